/*
 * Shows a swipeable full-screen gallery of images. The URLs arrive as one semicolon-separated
 * string in the intent extra "url", and each URL gets one PicturePreviewFragment. initViews wires
 * the back and save texts and creates the pager and its adapter, so it has to run before initData.
 * initData fills the fragment list shared with the adapter and picks the start page from the
 * optional "index" extra. A page listener keeps the "current/total" label in step, and the save
 * text downloads the URL of the page on screen.
 */
package com.welnerix.appraisal_assistant.main.office.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseFragmentActivity;
import com.welnerix.appraisal_assistant.base.BasePresenter;
import com.welnerix.appraisal_assistant.base.BaseView;
import com.welnerix.appraisal_assistant.main.PicturePreviewFragment;
import com.welnerix.appraisal_assistant.utils.DonwloadSaveImg;
import com.welnerix.appraisal_assistant.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoShowActivity extends BaseFragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * This is the same list instance the adapter reads, so changes here reach the pager once
     * notifyDataSetChanged is called.
     */
    List<PicturePreviewFragment> fragments = new ArrayList<>();
    /**
     * URLs are held in page order, so pager position i maps to images[i], and the save action
     * relies on that.
     */
    private String[] images;
    /**
     * Looked up by id in initViewPager; every pager call in this class goes through this field,
     * not the bound viewpager.
     */
    private ViewPager viewPager;
    private PhotoViewPagerAdapter adapter;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvPage)
    TextView tvPage;
    @BindView(R.id.tvSave)
    TextView tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initViews() {
        tvBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        // The image back button is hidden, so tvBack is the only back control.
        btnBack.setVisibility(View.GONE);
        initViewPager();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarColor(R.color.title_bg)
                .statusBarDarkFont(false)
                .init();

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initData() {
        // The list is emptied and the adapter told first, so a repeated call rebuilds the pages
        // instead of appending to the old ones.
        fragments.clear();
        adapter.notifyDataSetChanged();
        Bundle bundle = getIntent().getExtras();

        // The "url" extra must be present. For example "a.jpg;b.jpg" gives two pages, and a
        // trailing ";" adds none because split drops trailing empty strings.
        images = bundle.getString("url").split(";");

        for (String url : images) {

            PicturePreviewFragment fragment2 = PicturePreviewFragment.newInstance(
                    "", getBundleValue("type"), url, "", 0, 0, "");
            fragments.add(fragment2);
        }
        adapter.notifyDataSetChanged();
        // "index" is zero-based: index 2 with 5 images opens the third page and shows "3/5".
        // Without it the pager stays on the first page and shows "1/5".
        if (bundle.containsKey("index")) {
            viewPager.setCurrentItem(bundle.getInt("index"));
            tvPage.setText(String.format("%d/%d", bundle.getInt("index") + 1, fragments.size()));
        } else {
            tvPage.setText(String.format("%d/%d", 1, fragments.size()));
        }

    }

    private void initViewPager() {
        adapter = new PhotoViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, hence the +1 for the label.
                tvPage.setText(String.format("%d/%d", position + 1, fragments.size()));
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                finish();
                break;
            case R.id.tvSave:
                // Saves the image of the page on screen, found by the same index in images. Only
                // completion shows a toast; progress reports are ignored.
                DonwloadSaveImg.donwloadImg(this, images[viewPager.getCurrentItem()], true, new DonwloadSaveImg.DownloadComplateListener() {
                    @Override
                    public void onDownloadComplate() {
                        ToastUtil.showLongToast("图片保存成功，请到相册中查找！");
                    }

                    @Override
                    public void onDownloadProcessing(int length) {

                    }
                });

                break;

        }

    }

    /**
     * Serves pages straight from the shared list, so page count and order follow that list.
     */
    public class PhotoViewPagerAdapter extends FragmentPagerAdapter {
        private List<PicturePreviewFragment> fragments = new ArrayList<>();
        /**
         * Kept only so destroyItem can open a transaction.
         */
        private FragmentManager fm;
        private FragmentTransaction mCurTransaction = null;


        public PhotoViewPagerAdapter(FragmentManager fm, List<PicturePreviewFragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }


        /**
         * Adds to the shared list; the caller still has to call notifyDataSetChanged for the pager
         * to see the new page.
         */
        public void addFragment(PicturePreviewFragment fragment) {
            fragments.add(fragment);
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // Pages are kept in memory; only a transaction is opened here
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mCurTransaction == null) {
                mCurTransaction = fm.beginTransaction();
            }
        }
    }
}
