/*
 * Shows a swipeable full-screen preview of survey photos and lets the user delete the shown photo
 * or move it to another group. onCreate builds the views, then loadData reads the launching
 * intent's extras and creates one PicturePreviewFragment per image URL. The fragments go into a
 * list shared with the pager adapter. Delete and regroup call the API directly with the stored
 * bearer token and close the activity when the server returns code 0. The ids array is indexed by
 * the pager's current item, so ids and pages are assumed to line up by position.
 */
package com.welnerix.appraisal_assistant.main.survey;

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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.base.ProgressObserver;
import com.welnerix.appraisal_assistant.entitys.ItemEntity;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.main.PicturePreviewFragment;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.request.IdReqRes;
import com.welnerix.appraisal_assistant.request.ImageGroupUpdateRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.barLibrary.ImmersionBar;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PhotoListActivity extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private View view; //用于界面布局
    private ViewPager viewPager; //用于界面布局
    private List<ItemEntity> categorys = new ArrayList<>();
    /**
     * Filled from the intent extras in loadData: images from the pipe-separated "url", ids and
     * survey_id from comma-separated strings.
     */
    private String [] images,ids,survey_id;
    /**
     * The same list instance is handed to the adapter, so changes made here show in the pager
     * after notifyDataSetChanged.
     */
    List<PicturePreviewFragment> fragments = new ArrayList<PicturePreviewFragment>();
    private PhotoViewPagerAdapter adapter;
    private TextView tvBack,tvPage,tvSave,tvUpdateGroup,tvImageCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before loadData, because loadData uses the adapter, viewPager and
        // tvPage that initView creates.
        initView();
        loadData();

        // Status-bar styling is applied after the content is set: the c_000 colour resource with
        // non-dark status-bar text.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.c_000);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    private void initView(){
        // The layout is inflated without a parent and set as the content view; the findViewById
        // calls below depend on this.
        view = View.inflate(this, R.layout.activity_photo_list, null);
        setContentView(view);

        //去掉无用的图标
        ImageView imageBtnBack = (ImageView)findViewById(R.id.btnBack);
        imageBtnBack.setVisibility(View.GONE);

        tvBack = findViewById(R.id.tvBack) ;
        tvPage = findViewById(R.id.tvPage) ;
        tvSave = findViewById(R.id.tvSave) ;
        tvUpdateGroup = findViewById(R.id.tvUpdateGroup) ;
        tvImageCount = findViewById(R.id.tvImageCount) ;
        // Only back, save and update-group react to taps; tvPage and tvImageCount are for display
        // only.
        tvBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvUpdateGroup.setOnClickListener(this);
        initViewPager();
    }

    private void initViewPager(){
        // The adapter is built before the pager and reads the shared fragments list live.
        adapter = new PhotoViewPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager = (ViewPager)findViewById(R.id.viewpager);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page label is 1-based: selecting position 2 of 5 fragments shows "3/5".
                tvPage.setText(String.format("%d/%d", i+1, fragments.size()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void loadData(){
        // The list is cleared and the adapter notified before rebuilding, so the pager never shows
        // stale pages.
        fragments.clear();
        adapter.notifyDataSetChanged();
        Bundle bundle =getIntent().getExtras();
        // The "url", "ids" and "survey_id" extras must be present. The pipe is escaped because
        // String.split takes a regex: "a.jpg|b.jpg" yields two URLs and two pages.
        images = bundle.getString("url").split("\\|");
        ids = bundle.getString("ids").split(",");
        survey_id = bundle.getString("survey_id").split(",");
        for (String image:images){
            // Each fragment gets the group name, an empty string, its URL, the id at the intent's
            // "index", the "count" and "index" values (0 when absent), and the survey id at the
            // pager's current item. That current item is still 0 here, because setCurrentItem runs
            // only after the loop.
            PicturePreviewFragment picturePreviewFragment = PicturePreviewFragment.newInstance(bundle.getString("group_name"),"", image, ids[bundle.getInt("index")],getBundleIntValue("count"),getBundleIntValue("index"),survey_id[viewPager.getCurrentItem()]);
            fragments.add(picturePreviewFragment);
        }
        adapter.notifyDataSetChanged();
        // When "index" is present the pager jumps to it and the label is set directly, e.g. index
        // 1 with 3 photos shows "2/3". Setting the label here covers index 0, where the page does
        // not change and onPageSelected does not fire.
        if (bundle.containsKey("index")) {
            viewPager.setCurrentItem(bundle.getInt("index"));
            tvPage.setText(String.format("%d/%d", bundle.getInt("index") + 1, fragments.size()));
        } else {
            tvPage.setText(String.format("%d/%d", 1, fragments.size()));
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
               finish();
                break;
            case R.id.tvSave:
                if(ids.length>0){
                    // Deletes the photo whose id sits at the current page's position in ids.
                    onDelete(ids[viewPager.getCurrentItem()]);
                }
                break;
            case R.id.tvUpdateGroup:
                // The group choices come from a JSON list cached in preferences; each entry's
                // dict_label serves as both the identifier and the display name of an unchecked
                // list item.
                List<BizSurveyImageReqRes> dict_labelEntityList=new Gson().fromJson(PreferencesManager.getInstance().getBizSurveyImageReqRes(),new TypeToken<List<BizSurveyImageReqRes>>() {
                }.getType());
                List<ListItem> items= new ArrayList<>();;
                for(BizSurveyImageReqRes dict_labelEntity:dict_labelEntityList){
                    items.add(new ListItem(dict_labelEntity.getDict_label(),dict_labelEntity.getDict_label(),false));
                }
                ListSelectDialog dialog = new ListSelectDialog(this, "请选择",items, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The tapped group is confirmed in a second dialog before any request is
                        // sent; the title names items.get(i).
                        new SweetAlertDialog(PhotoListActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("确定修改图片到" + items.get(i).getName() + "分组下吗？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                        // The current page is read when confirm is pressed, so the
                                        // id refers to whichever photo is showing at that moment.
                                        updateGroup(ids[viewPager.getCurrentItem()],items.get(i).getName());
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                    }
                                })
                                .show();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 删除图片
     * @param id
     */
    private void onDelete(String id) {
        // The string id is parsed to an int, which throws NumberFormatException for non-numeric
        // ids. The token is sent as a Bearer value. The call runs on the io scheduler and delivers
        // results on the main thread, so onNext may touch views.
        Api.getApiService().survey_photo_delete(new IdReqRes(Integer.parseInt(id)),"Bearer " + PreferencesManager.getInstance().getToken()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(PhotoListActivity.this, new ObserverResponseListener<String>() {
                    @Override
                    public void onError(Throwable t) {
                    }
                    @Override
                    public void onNext(String response) {
                        ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            ToastUtil.showShortToast("删除成功");
                            // The fragment is removed and the pager refreshed before finishing;
                            // setResult(RESULT_OK) tells the launching screen that the photo set
                            // changed.
                            fragments.remove(viewPager.getCurrentItem());
                            adapter.notifyDataSetChanged();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // A nonzero code shows the server message and leaves the activity open
                            // on the same page.
                            ToastUtil.showShortToast(resultEntity.getMessage());
                        }
                    }
                }, false, false, "正在加载..."));

    }

    /**
     * 修改图片分组
     * @param id
     */
    private void updateGroup(String id,String group_name) {
        // The request carries the numeric photo id and the chosen group name; Integer.parseInt
        // throws for a non-numeric id.
        ImageGroupUpdateRes imageGroupUpdateRes=new ImageGroupUpdateRes();
        imageGroupUpdateRes.setId(Integer.parseInt(id));
        imageGroupUpdateRes.setGroup_name(group_name);
        Api.getApiService().UpdateGroup(imageGroupUpdateRes,"Bearer " + PreferencesManager.getInstance().getToken()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<String>(PhotoListActivity.this, new ObserverResponseListener<String>() {
                    @Override
                    public void onError(Throwable t) {
                    }
                    @Override
                    public void onNext(String response) {
                        ResultEntity resultEntity = new Gson().fromJson(response, ResultEntity.class);
                        if (resultEntity.getCode() == 0) {
                            ToastUtil.showShortToast("处理成功");
                            // Finishes without calling setResult, so the launching screen receives
                            // the default RESULT_CANCELED.
                            PhotoListActivity.this.finish();
                        } else {
                            ToastUtil.showShortToast(resultEntity.getMessage());
                        }
                    }
                }, true, false, "正在处理..."));
    }

    /**
     * Returns 0 when the intent has no extras or lacks the key, so callers cannot tell a missing
     * key from a stored 0.
     */
    protected int getBundleIntValue(String key) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getInt(key);
            }
        }

        return 0;
    }

    /**
     * Same lookup with a caller-chosen fallback, e.g. getBundleIntValue("count", 1) returns 1 when
     * "count" is absent.
     */
    protected int getBundleIntValue(String key, int defValue) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(key)) {
                return bundle.getInt(key);
            }
        }

        return defValue;
    }
    /**
     * Pages come from the activity's shared fragments list. Because getItemPosition returns
     * POSITION_NONE, each notifyDataSetChanged rebuilds every page, so removals and reloads
     * appear.
     */
    public class PhotoViewPagerAdapter extends FragmentPagerAdapter {
        private List<PicturePreviewFragment> fragments;
        public PhotoViewPagerAdapter(FragmentManager fm, List<PicturePreviewFragment> fragments) {
            super(fm);
            // The manager is kept so destroyItem can open a transaction on it.
            this.fm = fm;
            this.fragments = fragments;
        }
        private FragmentManager fm;
        private FragmentTransaction mCurTransaction;
        //添加
        public void addFragment(PicturePreviewFragment fragment) {
            // Appends to the shared list without notifying; the caller must call
            // notifyDataSetChanged for the pager to pick it up.
            fragments.add(fragment);
        }
        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (mCurTransaction == null) {
                mCurTransaction = fm.beginTransaction();
            }
        }
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
