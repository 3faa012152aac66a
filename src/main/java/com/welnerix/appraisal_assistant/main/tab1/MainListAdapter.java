/*
 * Binds the home list's header row: for items of view type 1 it fills an image banner from the
 * item's banner entries and a three-column grid of the item's devices. The context set through
 * setmContext is handed to the grid's layout manager and to the device adapter, so it should be
 * set before rows are bound. Other view types get no binding here.
 */
package com.welnerix.appraisal_assistant.main.tab1;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.BannerEntity;
import com.welnerix.appraisal_assistant.entitys.MainListEntity;
import com.welnerix.appraisal_assistant.main.adapter.DeviceAdpter;
import com.welnerix.appraisal_assistant.utils.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MainListAdapter extends BaseMultiItemQuickAdapter<MainListEntity, BaseViewHolder> {
    /**
     * Stays null until setmContext is called, because the constructor does not take a context.
     */
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only type 1 is registered, mapped to item_main_top, and it is the only type that convert
     * binds.
     */
    public MainListAdapter(List<MainListEntity> data) {
        super(data);

        // 此方法必须添加，不同布局对应不同的常量
        addItemType(1, R.layout.item_main_top);
    }


    @Override
    protected void convert(BaseViewHolder helper, final MainListEntity item) {
        if (helper.getItemViewType() == 1) {

            List<String> images = new ArrayList<>();
            String imagesParam = "";
            int index = 0;
            // Banner URLs are collected in list order, so a banner position matches the same index
            // in getBannerList.
            for (BannerEntity bannerEntity : item.getBannerList()) {
                images.add(bannerEntity.getPic_url());
                if (index == 0) {
                    imagesParam += bannerEntity.getPic_url();
                } else {
                    imagesParam += "|" + bannerEntity.getPic_url();
                }
                index++;
            }
            Banner banner = (Banner) helper.getView(R.id.banner);
            // 自定义图片加载器
            banner.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context)
                            .load(path)
                            .placeholder(R.mipmap.m_default)
                            .into(imageView);
                }
            });
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    BannerEntity entity = item.getBannerList().get(position);

                }
            });
            // Each bind replaces the banner's images with this item's URLs and starts the banner
            // again.
            banner.setImages(images);
            banner.start();
            RecyclerView mRecyclerView = helper.getView(R.id.mRecyclerView);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false));
            //判断下分割线的数量等于0的时候才添加
            if (mRecyclerView.getItemDecorationCount() == 0) {
                mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
            }
            // A new DeviceAdpter is built on every bind, so the grid always shows the device list
            // of the item being bound.
            DeviceAdpter adpter = new DeviceAdpter(mContext, item.getDeviceList());
            mRecyclerView.setAdapter(adpter);
            adpter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
    }
}
