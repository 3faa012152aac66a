/*
 * Shows the site photos of one survey in a vertical RecyclerView, split into numbered groups whose
 * size the user picks from a popup. initData sends the survey and appraisal-purpose ids from the
 * bundle to the presenter. survey_photo_list takes the returned image lists and keeps the images
 * whose status is 1, in fetch order. It saves a copy in oldPhotoListEntityList and shows the
 * photos in groups of two. Tapping the count label in the toolbar opens the popup and dims the
 * window, and each choice regroups the saved photos with addTwoImage, addFourImage, addSixImage or
 * addEightImage. toggleBright runs once on opening and once on dismissal, and the bright flag it
 * flips makes those two runs a dim-then-brighten pair.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.survey.adapter.ScenePhotosAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.PhotoListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.SurveyPhotoListEntity;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_imageEntity;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.utils.AnimUtil;
import com.welnerix.appraisal_assistant.utils.LogUtils;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class ScenePhotosActivity extends BaseActivity<PhotoContract.View, PhotoContract.Presenter> implements PhotoContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Tag for the debug log written in survey_photo_list.
     */
    private static final String TAG = ScenePhotosActivity.class.getSimpleName();
    @BindView(R.id.recycler_list)
    RecyclerView recycler_list;


    /**
     * Replaced by a new instance each time a group size is picked, so code that needs the current
     * adapter must read this field rather than keep its own reference.
     */
    private ScenePhotosAdapter mScenePhotosAdapter;

    @Override
    public PhotoContract.Presenter createPresenter() {
        return new PhotoPresenter(mContext);
    }

    @Override
    public PhotoContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scene_photos;
    }

    @Override
    public void initViews() {
        // The popup and the animator are created once here and reused by every showPop and
        // toggleBright call, so initViews must run before the count label is tapped.
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        // Starts with no data; the groups arrive later through setNewData in survey_photo_list.
        mScenePhotosAdapter = new ScenePhotosAdapter(null,2);
        recycler_list.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        recycler_list.setAdapter(mScenePhotosAdapter);
    }

    @Override
    public void initData() {
        BizSurveyImageReq req = new BizSurveyImageReq();
        // Both ids come from the launching bundle under these keys and fill the survey_id and
        // dict_data_id fields of the request.
        req.setSurvey_id(getBundleIntValue("project_object_id"));
        req.setDict_data_id(getBundleIntValue("appraisal_purpose_id"));
        // survey_photo_list(List) below takes the image lists and fills the screen; onRefresh
        // repeats this same request.
        mPresenter.survey_photo_list(req);
    }

    @Override
    public void initListeners() {
    }

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the status bar over the custom toolbar and keeps the status-bar text light rather
        // than dark.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mTvConfirm.setVisibility(View.VISIBLE);
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("评估现场照片");
        // Initial label for the groups of two shown after loading; each popup option rewrites it
        // with its own size.
        mTvConfirm.setText("2张");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPop comes first so the popup is up; then the first toggle, with bright still
                // false, dims the window from alpha 1 to 0.7.
                showPop();
                toggleBright();
            }
        });
    }

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    private PopupWindow mPopupWindow;
    private AnimUtil animUtil;
    private static final long DURATION = 500;   //动画持续时间
    private static final float START_ALPHA = 0.7f;   //动画开始的alpha值
    private static final float END_ALPHA = 1f;   //动画结束的alpha值

    /**
     * Inflates a fresh content view from pop_page_size on each call, attaches it to the one shared
     * PopupWindow and wires its four size options. The option handlers share one pattern and
     * differ only in grouping method, adapter argument and label text.
     */
    private void showPop() {
        // With a null root the layout's own root size is dropped, so width and height come from
        // the two setters below.
        View view = LayoutInflater.from(this).inflate(R.layout.pop_page_size, null);
        mPopupWindow.setContentView(view);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pairs with setOutsideTouchable below so that a tap outside closes the popup, which then
        // fires the dismiss listener.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置pop获取焦点，如果为false点击返回按钮会退出当前Activity，如果pop中有Editor的话，focusable必须要为true
        mPopupWindow.setFocusable(true);
        //设置pop可点击，为false点击事件无效，默认为true
        mPopupWindow.setTouchable(true);
        //设置点击pop外侧消失，默认为false；在focusable为true时点击外侧始终消失
        mPopupWindow.setOutsideTouchable(true);

        // Anchored under the count label and shifted 40 px left and 40 px up.
        mPopupWindow.showAsDropDown(mTvConfirm, -40, -40);
        // Every way of closing (tap outside, back key or an option's dismiss call) runs
        // toggleBright again, which, with bright now true, raises the alpha from 0.7 back to 1.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                toggleBright();
            }
        });

        // Looked up in the content view just inflated, so each call wires new views; these ids
        // must exist in pop_page_size.
        TextView tvTwo = mPopupWindow.getContentView().findViewById(R.id.tvTwo);
        TextView tvFour = mPopupWindow.getContentView().findViewById(R.id.tvFour);
        TextView tvSix = mPopupWindow.getContentView().findViewById(R.id.tvSix);
        TextView tvEight = mPopupWindow.getContentView().findViewById(R.id.tvEight);
        tvTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // list is a fresh local, so groups from an earlier choice never carry over into
                // this one.
                List<PhotoListEntity>list =new ArrayList<>();
                // Cleared first because addAll alone would append the saved photos after the ones
                // already there and duplicate them; restoring from the copy keeps the same order
                // and count on every switch.
                photoListEntityList.clear();
                photoListEntityList.addAll(oldPhotoListEntityList);
                addTwoImage(photoListEntityList,list);


                // A new adapter and layout manager replace the old ones rather than being reused;
                // setNewData then hands over the groups built above.
                mScenePhotosAdapter = new ScenePhotosAdapter(null,2);
                recycler_list.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                recycler_list.setAdapter(mScenePhotosAdapter);
                mScenePhotosAdapter.setNewData(list);
                mScenePhotosAdapter.notifyDataSetChanged();
                // Dismissing fires the dismiss listener, which brightens the window back.
                mPopupWindow.dismiss();
                mTvConfirm.setText("2张");
            }
        });
        tvFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PhotoListEntity>list =new ArrayList<>();
                photoListEntityList.clear();
                photoListEntityList.addAll(oldPhotoListEntityList);
                addFourImage(photoListEntityList,list);
                mScenePhotosAdapter = new ScenePhotosAdapter(null,4);
                recycler_list.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                recycler_list.setAdapter(mScenePhotosAdapter);
                mScenePhotosAdapter.setNewData(list);
                mScenePhotosAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                mTvConfirm.setText("4张");
            }
        });
        tvSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PhotoListEntity>list =new ArrayList<>();
                photoListEntityList.clear();
                photoListEntityList.addAll(oldPhotoListEntityList);
                addSixImage(photoListEntityList,list);

                mScenePhotosAdapter = new ScenePhotosAdapter(null,4);
                recycler_list.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                recycler_list.setAdapter(mScenePhotosAdapter);
                mScenePhotosAdapter.setNewData(list);
                mScenePhotosAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                mTvConfirm.setText("6张");
            }
        });
        tvEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<PhotoListEntity>list =new ArrayList<>();
                photoListEntityList.clear();
                photoListEntityList.addAll(oldPhotoListEntityList);
                addEightImage(photoListEntityList,list);
                mScenePhotosAdapter = new ScenePhotosAdapter(null,4);
                recycler_list.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
                recycler_list.setAdapter(mScenePhotosAdapter);
                mScenePhotosAdapter.setNewData(list);
                mScenePhotosAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
                mTvConfirm.setText("8张");
            }
        });
    }

    /**
     * Animates the window alpha between 0.7 and 1 over 500 ms, in the direction set by bright.
     * With bright false, the progress from 0.7 to 1 is mirrored as 1.7 - progress, so alpha falls
     * from 1 to 0.7; for example, progress 0.8 gives 0.9. With bright true, alpha equals progress
     * and rises back to 1.
     */
    private void toggleBright() {
        //三个参数分别为起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                //此处系统会根据上述三个值，计算每次回调的值是多少，我们根据这个值来改变透明度
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
                backgroundAlpha(bgAlpha);
            }
        });
        // The flag flips only when a run ends, so the next call goes the other way: dim on open,
        // brighten on dismiss.
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                //在一次动画结束的时候，翻转状态
                bright = !bright;
            }
        });
        animUtil.startAnimator();
    }
    /**
     * Last alpha applied to the window; starts fully opaque.
     */
    private float bgAlpha = 1f;
    /**
     * False means the next toggleBright dims the window; true means it brightens it.
     */
    private boolean bright = false;

    /**
     * Applies the alpha to the whole activity window, content included.
     */
    private void backgroundAlpha(float bgAlpha) {
        // The params from getAttributes only take effect once they are passed back through
        // setAttributes, which is why the next two lines are needed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        // FLAG_DIM_BEHIND is added on every call and never cleared in this class.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    /**
     * Working list that the grouping methods read; refilled from oldPhotoListEntityList before
     * each regroup.
     */
    private List<SurveyPhotoListEntity> photoListEntityList = new ArrayList<>();
    /**
     * Copy of the filtered photos taken after loading, in fetch order; the popup options regroup
     * from it.
     */
    private List<SurveyPhotoListEntity> oldPhotoListEntityList = new ArrayList<>();

    /**
     * Flattens every image list in response order and keeps only the images whose status is 1.
     * Each kept image becomes one SurveyPhotoListEntity built from its img_url and name. Example:
     * two entries whose images have statuses 1,0 and 1 give two photos, in that order.
     */
    @Override
    public void survey_photo_list(List<BizSurveyImageReqRes> list) {
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getImageList().size(); j++) {
                if (list.get(i).getImageList().get(j).getStatus() == 1) {
                    photoListEntityList.add(new SurveyPhotoListEntity(list.get(i).getImageList().get(j).getImg_url(), list.get(i).getImageList().get(j).getName()));
                }
            }
        }
        // Snapshot taken after filtering, so later regroups can restore the working list.
        oldPhotoListEntityList.addAll(photoListEntityList);
        List<PhotoListEntity>photoLists =new ArrayList<>();
        // The first display after a load always uses groups of two.
        addTwoImage(photoListEntityList,photoLists);
        mScenePhotosAdapter.setNewData(photoLists);
        mScenePhotosAdapter.notifyDataSetChanged();
        // Logs the grouped result as JSON.
        LogUtils.d(TAG, "survey_photo_list: ." +new Gson().toJson(photoLists));
    }
    /**
     * Groups photos two at a time, labelled 1, 2, 3 and so on. Pass i reads entries i*2 and i*2+1.
     * Once those run past the end, get throws and the catch puts a last single photo in a group of
     * its own. Example: 5 photos give groups [0,1], [2,3] and [4], and passes 3 and 4 add nothing.
     * An empty list adds no groups.
     */
    public void addTwoImage(List<SurveyPhotoListEntity> photoListEntityList,List<PhotoListEntity>list){
        for (int i = 0; i < photoListEntityList.size(); i++) {
            try {
                if (i == 0) {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(0).getImage_url(), photoListEntityList.get(0).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(1).getImage_url(), photoListEntityList.get(1).getGroup_name()));
                    // The i == 0 branch reads the same indices that the general branch would read
                    // at i = 0.
                    list.add(new PhotoListEntity("评估现场照片" + (1), mLists));
                } else {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 2).getImage_url(), photoListEntityList.get(i * 2).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 2 + 1).getImage_url(), photoListEntityList.get(i * 2 + 1).getGroup_name()));
                    list.add(new PhotoListEntity("评估现场照片" + (i + 1), mLists));

                }
            } catch (Exception e) {
                if (i * 2 < photoListEntityList.size()) {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 2).getImage_url(), photoListEntityList.get(i * 2).getGroup_name()));
                    list.add(new PhotoListEntity("评估现场照片" + (i + 1), mLists));
                }
            }
        }
    }
    /**
     * Builds groups of four labelled i / 4 + 1. A full group starts only on a pass where i is a
     * multiple of 4. A full group that would read past the end throws, and the empty catch drops
     * it; the checks after the try then take the last three, two or one photos as a final group
     * and stop the loop. A tail check can't fire on a pass whose full group succeeded, because a
     * full group at i needs at least i + 4 photos, which puts size - 3 above i. With 4 or 8 photos
     * no tail case fires and the loop simply runs out; an empty list adds nothing.
     */
    public void addFourImage(List<SurveyPhotoListEntity> photoListEntityList,List<PhotoListEntity>list){
        for (int i = 0; i < photoListEntityList.size(); i++) {
            try {
                if (i == 0) {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(0).getImage_url(), photoListEntityList.get(0).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(1).getImage_url(), photoListEntityList.get(1).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(2).getImage_url(), photoListEntityList.get(2).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(3).getImage_url(), photoListEntityList.get(3).getGroup_name()));
                    list.add(new PhotoListEntity("评估现场照片" + (1), mLists));
                } else if (i % 4 == 0) {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i).getImage_url(), photoListEntityList.get(i).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i + 1).getImage_url(), photoListEntityList.get(i + 1).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i + 2).getImage_url(), photoListEntityList.get(i + 2).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i + 3).getImage_url(), photoListEntityList.get(i + 3).getGroup_name()));
                    list.add(new PhotoListEntity("评估现场照片" + (i / 4 + 1), mLists));

                }
            } catch (Exception e) {

            }
            // 到达倒数第三、二、一张时，把剩余的3、2、1张图片归为一组并结束
            if (i % 4 == 0 && i == photoListEntityList.size() - 3) {
                // Traced: with 7 photos, pass 0 takes [0..3]; at pass 4, get(7) throws, and since
                // 4 equals 7 - 3, [4,5,6] becomes group 2. With 6 photos, pass 4 matches size - 2
                // and gives [4,5]; with 5, it matches size - 1 and gives [4]; with 3, pass 0 gives
                // [0,1,2] as group 1.
                List<biz_survey_imageEntity> mLists = new ArrayList<>();
                mLists.add(new biz_survey_imageEntity(photoListEntityList.get(photoListEntityList.size() - 3).getImage_url(), photoListEntityList.get(photoListEntityList.size() - 3).getGroup_name()));
                mLists.add(new biz_survey_imageEntity(photoListEntityList.get(photoListEntityList.size() - 2).getImage_url(), photoListEntityList.get(photoListEntityList.size() - 2).getGroup_name()));
                mLists.add(new biz_survey_imageEntity(photoListEntityList.get(photoListEntityList.size() - 1).getImage_url(), photoListEntityList.get(photoListEntityList.size() - 1).getGroup_name()));
                list.add(new PhotoListEntity("评估现场照片" + (i / 4 + 1), mLists));
                break;
            } else if (i % 4 == 0 && i == photoListEntityList.size() - 2) {
                List<biz_survey_imageEntity> mLists = new ArrayList<>();
                mLists.add(new biz_survey_imageEntity(photoListEntityList.get(photoListEntityList.size() - 2).getImage_url(), photoListEntityList.get(photoListEntityList.size() - 2).getGroup_name()));
                mLists.add(new biz_survey_imageEntity(photoListEntityList.get(photoListEntityList.size() - 1).getImage_url(), photoListEntityList.get(photoListEntityList.size() - 1).getGroup_name()));
                list.add(new PhotoListEntity("评估现场照片" + (i / 4 + 1), mLists));
                break;
            } else if (i % 4 == 0 && i == photoListEntityList.size() - 1) {
                List<biz_survey_imageEntity> mLists = new ArrayList<>();
                mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i).getImage_url(), photoListEntityList.get(i).getGroup_name()));
                list.add(new PhotoListEntity("评估现场照片" + (i / 4 + 1), mLists));
                break;
            }
        }
    }
    /**
     * Builds groups of six for the "6张" choice. A pass whose get call goes out of range collects
     * the remaining photos, if any, into a final group in the catch.
     */
    public void addSixImage(List<SurveyPhotoListEntity> photoListEntityList,List<PhotoListEntity>list){
        for (int i = 0; i < photoListEntityList.size(); i++) {
            try {
                if (i == 0) {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(0).getImage_url(), photoListEntityList.get(0).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(1).getImage_url(), photoListEntityList.get(1).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(2).getImage_url(), photoListEntityList.get(2).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(3).getImage_url(), photoListEntityList.get(3).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(4).getImage_url(), photoListEntityList.get(4).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(5).getImage_url(), photoListEntityList.get(5).getGroup_name()));
                    list.add(new PhotoListEntity("评估现场照片" + (1), mLists));
                } else {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    // Pass i covers indices i*6 to i*6+5 and is labelled i + 1, so pass 1 is group
                    // 2.
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 6).getImage_url(), photoListEntityList.get(i * 6).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 6 + 1).getImage_url(), photoListEntityList.get(i * 6 + 1).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 6 + 2).getImage_url(), photoListEntityList.get(i * 6 + 2).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 6 + 3).getImage_url(), photoListEntityList.get(i * 6 + 3).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 6 + 4).getImage_url(), photoListEntityList.get(i * 6 + 4).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 6 + 5).getImage_url(), photoListEntityList.get(i * 6 + 5).getGroup_name()));
                    list.add(new PhotoListEntity("评估现场照片" + (i + 1), mLists));

                }
            } catch (Exception e) {
                // Example with 8 photos: pass 0 takes [0..5]; pass 1 throws at get(8), and since 6
                // < 8 the rest, [6,7], becomes group 2. From pass 2 on, i * 6 is past the end and
                // the catch adds nothing.
                if (i * 6 < photoListEntityList.size()) {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    for (int j = i * 6; j < photoListEntityList.size(); j++) {
                        mLists.add(new biz_survey_imageEntity(photoListEntityList.get(j).getImage_url(), photoListEntityList.get(j).getGroup_name()));
                    }
                    list.add(new PhotoListEntity("评估现场照片" + (i + 1), mLists));
                }
            }
        }
    }

    /**
     * Builds groups of eight for the "8张" choice. A pass whose get call goes out of range collects
     * the remaining photos, if any, into a final group in the catch.
     */
    public void addEightImage(List<SurveyPhotoListEntity> photoListEntityList,List<PhotoListEntity>list){
        for (int i = 0; i < photoListEntityList.size(); i++) {
            try {
                if (i == 0) {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(0).getImage_url(), photoListEntityList.get(0).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(1).getImage_url(), photoListEntityList.get(1).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(2).getImage_url(), photoListEntityList.get(2).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(3).getImage_url(), photoListEntityList.get(3).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(4).getImage_url(), photoListEntityList.get(4).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(5).getImage_url(), photoListEntityList.get(5).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(6).getImage_url(), photoListEntityList.get(6).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(7).getImage_url(), photoListEntityList.get(7).getGroup_name()));
                    list.add(new PhotoListEntity("评估现场照片" + (1), mLists));
                } else {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    // Pass i covers indices i*8 to i*8+7 and is labelled i + 1.
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 8).getImage_url(), photoListEntityList.get(i * 8).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 8 + 1).getImage_url(), photoListEntityList.get(i * 8 + 1).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 8 + 2).getImage_url(), photoListEntityList.get(i * 8 + 2).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 8 + 3).getImage_url(), photoListEntityList.get(i * 8 + 3).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 8 + 4).getImage_url(), photoListEntityList.get(i * 8 + 4).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 8 + 5).getImage_url(), photoListEntityList.get(i * 8 + 5).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 8 + 6).getImage_url(), photoListEntityList.get(i * 8 + 6).getGroup_name()));
                    mLists.add(new biz_survey_imageEntity(photoListEntityList.get(i * 8 + 7).getImage_url(), photoListEntityList.get(i * 8 + 7).getGroup_name()));

                    list.add(new PhotoListEntity("评估现场照片" + (i + 1), mLists));

                }
            } catch (Exception e) {
                // Example with 10 photos: pass 0 takes [0..7]; pass 1 throws at get(10), and 8 <
                // 10 puts [8,9] in group 2. With exactly 16 photos, pass 2 throws at get(16), but
                // 16 is not below 16, so nothing is added.
                if (i * 8 < photoListEntityList.size()) {
                    List<biz_survey_imageEntity> mLists = new ArrayList<>();
                    for (int j = i * 8; j < photoListEntityList.size(); j++) {
                        mLists.add(new biz_survey_imageEntity(photoListEntityList.get(j).getImage_url(), photoListEntityList.get(j).getGroup_name()));
                    }
                    list.add(new PhotoListEntity("评估现场照片" + (i + 1), mLists));
                }
            }
        }
    }
    @Override
    public void changeGroupList() {

    }

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> list) {

    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> list) {

    }

    @Override
    public void get_md5_add(List<UploadMd5Entity.DataDTO> list) {

    }

    @Override
    public void upload_add_ok(List<UploadMd5Entity.DataDTO> list) {

    }

    @Override
    public void delete_ok(String message) {

    }

    @Override
    public void update_mark_ok(String message) {

    }

    @Override
    public void survey_photo_add_ok() {

    }

    @Override
    public void getError(int id) {

    }


    @Override
    public void onRefresh() {
        // Repeats the whole request from initData, reading the same ids from the bundle again.
        initData();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base activity's bindToLifecycle() transformer as this view's lifecycle
        // binding.
        return bindToLifecycle();
    }
}
