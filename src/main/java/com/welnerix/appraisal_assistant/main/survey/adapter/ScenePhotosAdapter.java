/*
 * Binds each photo group to a row showing its group name and an inner RecyclerView of its images,
 * backed by a new SceneGridPhotoAdapter on every bind. The type chosen at construction sets the
 * inner layout for all rows: 2 gives a vertical list and 4 gives a two-column grid. For any other
 * type, the inner list gets no layout manager or adapter here.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.my.adapter.SceneGridPhotoAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.PhotoListEntity;
import com.welnerix.appraisal_assistant.utils.GridSpaceItemDecoration;

import java.util.List;

/**
 * desc   : 根据 type 设置 Photos 列表适配器
 */
public class ScenePhotosAdapter extends BaseQuickAdapter<PhotoListEntity, BaseViewHolder> {
    private int type = 2;

    public ScenePhotosAdapter(List<PhotoListEntity> list,int type) {
        super(R.layout.item_photo_list, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoListEntity item) {
        helper.setText(R.id.tvTitle, item.getGroup_name());
        RecyclerView mRecyclerList=helper.getView(R.id.recycler_list);
       // mContext here is the field inherited from BaseQuickAdapter, since this class declares
       // none.
       SceneGridPhotoAdapter mGridPhotoAdapter = new SceneGridPhotoAdapter(mContext, item.getImageList());
        if (type == 2) {
            mRecyclerList.setHasFixedSize(true);
            mRecyclerList.setLayoutManager(new LinearLayoutManager(App.getContext(), RecyclerView.VERTICAL, false));
            mRecyclerList.setAdapter(mGridPhotoAdapter);
        }else if (type == 4){
            mRecyclerList.setHasFixedSize(true);
            mRecyclerList.setLayoutManager(new GridLayoutManager(App.getContext(), 2));
            // A recycled row keeps its decorations, so this check stops a second spacing
            // decoration from being added on each rebind.
            if (mRecyclerList.getItemDecorationCount() == 0) {
                mRecyclerList.addItemDecoration(new GridSpaceItemDecoration(2, 0, 10));
            }
            mRecyclerList.setAdapter(mGridPhotoAdapter);
        }
    }

}
