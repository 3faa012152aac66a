/*
 * Shows a full-screen pager of images taken from the launching intent, with a page counter and a
 * save button. loadData splits the "url" extra on "|" and builds one PicturePreviewFragment per
 * URL. These go into the fragments list, which the pager adapter shares, so the images array and
 * the pages line up by index. An optional "index" extra picks the starting page, and Save
 * downloads the URL of the page currently shown. initView must run before loadData, because
 * loadData uses the adapter, the pager and the counter view.
 */
package com.welnerix.appraisal_assistant.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.ItemEntity;
import com.welnerix.appraisal_assistant.utils.DonwloadSaveImg;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.barLibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class PhotoView2Activity extends FragmentActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private TextView tvBack;
    private TextView tvPage;
    private TextView tvSave;
    private ViewPager viewPager;
    private View view;
    private List<ItemEntity> categorys = new ArrayList<>();
    /**
     * The same list instance is handed to PhotoViewPagerAdapter, so items added here appear in the
     * pager once it is notified.
     */
    List<PicturePreviewFragment> fragments = new ArrayList<>();
    private PhotoViewPagerAdapter adapter;
    /**
     * One URL per page, in page order; Save indexes it with the pager's current item.
     */
    private String[] images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView creates the adapter and the ViewPager that loadData fills
        // and positions.
        initView();
        loadData();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.c_000);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    private void initView() {
        view = View.inflate(this, R.layout.activity_photo_view, null);
        setContentView(view);
        ImageView btnBack = (ImageView) findViewById(R.id.btnBack);
        // The image back button is hidden; the text back view closes the screen instead.
        btnBack.setVisibility(View.GONE);
        tvBack = (TextView) findViewById(R.id.tvBack);
        tvPage = (TextView) findViewById(R.id.tvPage);
        tvSave = (TextView) findViewById(R.id.tvSave);
        tvBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        initViewPager();
    }

    private void initViewPager() {
        adapter = new PhotoViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based, so selecting position 2 of five pages shows "3/5".
                tvPage.setText(String.format("%d/%d", position + 1, fragments.size()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void loadData() {
        fragments.clear();
        // The pager is told the list is empty before it is rebuilt, then notified again after the
        // new pages are added.
        adapter.notifyDataSetChanged();
        Bundle bundle = getIntent().getExtras();
        // "|" must be escaped because split takes a regex. "a|b" gives two pages, and a missing
        // "url" extra gives the single entry "" and so one page.
        images = getBundleValue("url").split("\\|");
        for (String url : images) {
            // Each page gets the URL and the "type" extra; every other argument is blank or zero.
            PicturePreviewFragment fragment = PicturePreviewFragment.newInstance("", getBundleValue("type"), url, "", 0, 0, "");
            fragments.add(fragment);
        }
        adapter.notifyDataSetChanged();
        if (bundle != null && bundle.containsKey("index")) {
            // With index 2 and four URLs, the pager opens on the third page and shows "3/4";
            // without the extra the counter starts at 1.
            viewPager.setCurrentItem(bundle.getInt("index"));
            tvPage.setText(String.format("%d/%d", bundle.getInt("index") + 1, fragments.size()));
        } else {
            tvPage.setText(String.format("%d/%d", 1, fragments.size()));
        }
    }

    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            case R.id.tvBack:
                finish();
                break;

            case R.id.tvSave:
                // The URL of the page currently showing is downloaded. The completion callback
                // reads the current item again, so it logs whichever page is showing when the
                // download finishes.
                DonwloadSaveImg.donwloadImg(this, images[viewPager.getCurrentItem()], true, new DonwloadSaveImg.DownloadComplateListener() {
                    @Override
                    public void onDownloadComplate() {
                        LogUtils.d("image_url", images[viewPager.getCurrentItem()] + "cs");
                        ToastUtil.showLongToast("图片保存成功，请到相册中查找！");
                    }

                    @Override
                    public void onDownloadProcessing(int progress) {

                    }
                });
                break;
        }

    }

    protected String getBundleValue(String str) {
        // Missing extras come back as "", not null.
        return getBundleValue(str, "");
    }

    /**
     * The default is returned only when there are no extras or the key is absent.
     */
    protected String getBundleValue(String str, String defaultValue) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(str))
            return bundle.getString(str);
        return defaultValue;
    }

    /**
     * FragmentPagerAdapter over the list shared with the activity; page count and order follow
     * that list directly.
     */
    public class PhotoViewPagerAdapter extends FragmentPagerAdapter {
        private List<PicturePreviewFragment> fragments = new ArrayList<>();
        private FragmentManager fm;
        private FragmentTransaction mCurTransaction = null;

        public PhotoViewPagerAdapter(FragmentManager fm, List<PicturePreviewFragment> fragments) {
            super(fm);
            this.fm = fm;
            this.fragments = fragments;
        }

        /**
         * Only appends; the caller must call notifyDataSetChanged before the pager shows the new
         * page.
         */
        public void addFragment(PicturePreviewFragment fragment) {
            this.fragments.add(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // Pages are kept; only a transaction is started, nothing is removed.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mCurTransaction == null) {
                mCurTransaction = fm.beginTransaction();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
