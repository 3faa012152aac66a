/*
 * Shows a survey's photos as a grid of group headers and image tiles, and lets the user reorder,
 * delete and mark photos and add new ones to an existing or a new group. initData asks the
 * presenter for the group list, and survey_photo_list sorts it, caches it in preferences and
 * flattens it with OrderDataHelper into the header/content rows that the adapter and drag helper
 * use. Adding photos opens the picker; each picked file is encoded and hashed and its MD5 checked,
 * then the MD5 callback either uploads the file first (upload_add, then upload_add_ok) or goes
 * straight to survey_photo_add. isAll, dict_label and imageReqRes must be set before the picker
 * opens, because the callbacks read them to decide which group the new images join. isFirst
 * switches between browse and edit mode; confirming edit mode sends the marked image ids and opens
 * ScenePhotosActivity.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.bizObjectList;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.my.adapter.RvPhotoAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_imageEntity;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.GroupListReq;
import com.welnerix.appraisal_assistant.request.ImageGroupUpdateRes;
import com.welnerix.appraisal_assistant.request.PhotoContentEntity;
import com.welnerix.appraisal_assistant.request.PhotoEntity;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.ImageUtil;
import com.welnerix.appraisal_assistant.utils.OrderDataHelper;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.TestItemTouchHelperCallback;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.RecyclerViewDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.RecyclerViewItem;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoActivity extends BaseActivity<PhotoContract.View, PhotoContract.Presenter> implements PhotoContract.View, SwipeRefreshLayout.OnRefreshListener{
    private static final String TAG = "PhotoActivity";
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.bar_0_view)
    View bar0View;
    @BindView(R.id.chk_fz)
    CheckBox chk_fz;
    @BindView(R.id.iv_fz_add)
    ImageView iv_fz_add;
    /**
     * Holds the flattened header/content list; the positions its listener reports are indexes into
     * OrderDataHelper.getDataAfterHandle(entitys).
     */
    private RvPhotoAdapter mAdapter;
    private int type;
    private TestItemTouchHelperCallback helperCallback;
    /**
     * String ids of the images whose status is 1 (marked), kept in step with the check boxes and
     * with the server status in survey_photo_list.
     */
    private List<String> checkList = new ArrayList<>();
    /**
     * Integer form of checkList, rebuilt after each change; the confirm button sends it in the
     * mark request.
     */
    private List<Integer> image_id = new ArrayList<>();
    /**
     * true while browsing, false in edit mode; the back and confirm buttons both branch on it.
     */
    private boolean isFirst = true;
    /**
     * Encoded content and name of the most recently picked file, used when an MD5 response has no
     * matching entry in the maps below.
     */
    private String file_base64 = "";
    private String file_name = "";
    /**
     * Per-MD5 encoded content and file name, filled for each file picked under request 1002 so
     * that each MD5 response in get_md5_add uploads its own file even though all picks are sent in
     * one loop.
     */
    private Map<String, String> base64ByMd5 = new HashMap<>();
    private Map<String, String> nameByMd5 = new HashMap<>();
    /**
     * The group that added photos go into when isAll is false; its type, level, parent and remark
     * are copied into every new group record as well.
     */
    private BizSurveyImageReqRes imageReqRes = new BizSurveyImageReqRes();
    /**
     * Groups sorted by StringUtils.sortList in survey_photo_list; a group_sort value n is read as
     * entitys.get(n - 1).
     */
    private List<BizSurveyImageReqRes> entitys = new ArrayList<>();
    private List<bizObjectList.ObjectImageListDTO> objectImageList = new ArrayList<>();
    /**
     * Zoom level from 1 to 4 set by pinch gestures: 4 gives 3 columns, 3 gives 4, 2 gives 6 and 1
     * gives 8.
     */
    private int count = 4;
    /**
     * true when the picked photos form a new group at the end of the list, false when they join
     * imageReqRes.
     */
    private boolean isAll = true;
    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }
    /**
     * Label written into every record created for the next batch of picked photos: the chosen
     * group's label or the name typed for a new group.
     */
    private String dict_label;
    @Override
    public PhotoContract.Presenter createPresenter() {
        return new PhotoPresenter(mContext);
    }

    @Override
    public PhotoContract.View createView() {
        return this;
    }

    /**
     * Besides the bar styling, wires the two toolbar actions that drive edit mode.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mTvConfirm.setVisibility(View.VISIBLE);
        mIvTitle.setVisibility(View.VISIBLE);
        chk_fz.setVisibility(View.VISIBLE);
        chk_fz.setVisibility(View.GONE);
        mIvTitle.setImageResource(R.drawable.back_white);
        // In edit mode the back arrow only leaves edit mode and hides the delete and check-box
        // controls; it finishes the activity only when already browsing.
        mIvTitle.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (isFirst){
                    PhotoActivity.this.finish();
                }else {
                    mTvTitle.setText("查勘照片");
                    isFirst = true;
                    mAdapter.setShowDelete(false);
                    mAdapter.setShowCheckBox(false);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mTvTitle.setText("查勘照片");
        mTvConfirm.setText("编辑");
        mTvConfirm.setVisibility(View.VISIBLE);
        // The first tap enters edit mode and relabels the button to the confirm text; a later tap
        // with that label sends the marked ids, or shows a toast when nothing is marked.
        mTvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (isFirst){
                    isFirst = false;
                    mTvTitle.setText("退出编辑");
                    mTvConfirm.setText("确认");
                    mAdapter.setShowDelete(true);
                    mAdapter.setShowCheckBox(true);
                    mAdapter.notifyDataSetChanged();
                }else {
                    if (mTvConfirm.getText().equals("确认")) {
                        if (image_id.size()==0) {
                            ToastUtil.showShortToast("标记图片为空");
                        } else {
                            ImageGroupUpdateRes imageGroupUpdateRes = new ImageGroupUpdateRes();
                            imageGroupUpdateRes.setIds(image_id);
                            mPresenter.update_mark(imageGroupUpdateRes);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    public void initListeners() {

    }

    /**
     * Reads the optional image list from the bundle, then wires drag reordering, the 3-column grid
     * (the span for the default zoom level 4) and the row click handlers.
     */
    @Override
    public void initViews() {
        if (!TextUtils.isEmpty(getBundleValue("objectImageList"))) {
            objectImageList = new Gson().fromJson(getBundleValue("objectImageList"), new TypeToken<List<bizObjectList.ObjectImageListDTO>>() {
            }.getType());
        }
        mAdapter = new RvPhotoAdapter();
        helperCallback = new TestItemTouchHelperCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(helperCallback);
        // The touch helper must be attached to the RecyclerView for long-press drags to reach the
        // callback and be reported back through onDragClick.
        touchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RvPhotoAdapter.onItemClickListener() {

            // Drag-and-drop reorder. The moved image takes the place the drop left it in the
            // shown list: the group of the header above it (its group_sort) and its place after
            // that header as img_sort; type 1 is sent with the request.
            @Override
            public void onDragClick(int firstPosition, int targetPosition) {
                // Rebuilt from entitys, which only survey_photo_list replaces, so firstPosition is
                // looked up in the order last loaded from the server, while shown is the adapter's
                // own list.
                List<Object>entitys1 = OrderDataHelper.getDataAfterHandle(entitys);
                List<Object> shown = mAdapter.getData();
                int head = targetPosition;
                while (head > 0 && !(shown.get(head) instanceof PhotoEntity)) head--;
                if (entitys1.get(firstPosition) instanceof PhotoContentEntity){
                    GroupListReq req = new GroupListReq();
                    req.setDict_data_id(getBundleIntValue("appraisal_purpose_id"));
                    req.setSurvey_id(getBundleIntValue("project_object_id"));
                    req.setType(1);
                    req.setId(((PhotoContentEntity)entitys1.get(firstPosition)).getProject_object_img_id());
                    req.setGroup_sort(((PhotoEntity)shown.get(head)).getGroup_sort());
                    req.setImg_sort(targetPosition - head);
                    req.setGroup_name(((PhotoEntity)shown.get(head)).getDict_label());
                    mPresenter.changeGroupList(req);
                }
            }

            // Reached from a header's upload control: takes that header's group_sort, selects the
            // group to add to and opens the picker with request code 1002.
            @Override
            public void onUploadClick(int position) {
                List<Object>entitys1 = OrderDataHelper.getDataAfterHandle(entitys);
                int group_sort = 0;
                if (entitys1.get(position) instanceof PhotoEntity){
                    group_sort = ((PhotoEntity)entitys1.get(position)).getGroup_sort();
                }
                isAll = false;
                // group_sort is 1-based, so a header with group_sort 3 selects entitys.get(2).
                imageReqRes = entitys.get(group_sort-1);
                dict_label = imageReqRes.getDict_label();
                PictureSelector.create(PhotoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isUseCustomCamera(false)
                        .isWithVideoImage(false)
                        .maxSelectNum(9) // 最大图片选择数量
                        .minSelectNum(1) // 最小选择数量
                        .maxVideoSelectNum(1) // 视频最大选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)//如果图片有旋转角度则对宽高进行互换
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()) // 如果视频有旋转角度则对宽高进行互换
                        .setRequestedOrientation(-1)
                        .selectionMode(PictureConfig.MULTIPLE)//多选
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .imageFormat(getImageFormat())// 拍照保存图片格式
                        .compressQuality(100)// 图片压缩后输出质量 0~ 100
                        .synOrAsy(false)//开启同步or异步
                        .recordVideoSecond(60)//录制视频秒数
                        .cutOutQuality(90)// 裁剪输出质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .videoQuality(1)// 视频录制质量
                        .forResult(1002);
            }

            // Only image tiles can be deleted; a header position is ignored, and delete_ok
            // refreshes the list afterwards.
            @Override
            public void onDeleteClick(int position) {
                List<Object>entitys1 = OrderDataHelper.getDataAfterHandle(entitys);
                if (entitys1.get(position) instanceof PhotoContentEntity){
                    mPresenter.delete(((PhotoContentEntity)entitys1.get(position)).getProject_object_img_id());
                }
            }

            // Lists the groups in a dialog for reordering; each item carries the id of its group's
            // first image, which exists because survey_photo_list gives an empty group a
            // placeholder image.
            @Override
            public void onGroupClick(int position) {
                // 展示列表
                List<RecyclerViewItem> items = new ArrayList<>();
                for (int i = 0; i < entitys.size(); i++){
                    items.add(new RecyclerViewItem(entitys.get(i).getGroup_sort(),entitys.get(i).getImageList().get(0).getProject_object_img_id(),entitys.get(i).getDict_label()));
                }
                RecyclerViewDialog dialog = new RecyclerViewDialog(PhotoActivity.this, "请选择", items, false);
                dialog.setItemClickListener(new RecyclerViewDialog.OnItemClickListener() {
                    // The dialog reports a 0-based position, so an item dropped at index 2 becomes
                    // group_sort 3; img_sort 1 and type 0 mark the request as a whole-group move
                    // rather than a single image move.
                    @Override
                    public void onItemDragClick(int scrollPosition) {
                        GroupListReq req = new GroupListReq();
                        req.setDict_data_id(getBundleIntValue("appraisal_purpose_id"));
                        req.setGroup_sort(scrollPosition+1);
                        req.setImg_sort(1);
                        req.setSurvey_id(getBundleIntValue("project_object_id"));
                        req.setType(0);
                        req.setGroup_name(items.get(scrollPosition).getName());
                        req.setId(items.get(scrollPosition).getImage_id());
                        mPresenter.changeGroupList(req);
                    }
                });
                dialog.show();
            }

            // Toggles the mark of an image tile between status 1 and 0 and keeps checkList and
            // image_id in step; header rows are skipped by the type check.
            @Override
            public void onCheckClick(View v, int position) {
                if (OrderDataHelper.getDataAfterHandle(entitys).get(position) instanceof PhotoContentEntity) {
                    PhotoContentEntity photoEntity = (PhotoContentEntity) mAdapter.getData().get(position);
                    if (photoEntity.getStatus() == 1) {
                        photoEntity.setStatus(0);
                        mAdapter.getData().get(position);
                        checkList.remove(String.valueOf(photoEntity.getProject_object_img_id()));
                    } else {
                        photoEntity.setStatus(1);
                        checkList.add(String.valueOf(photoEntity.getProject_object_img_id()));
                    }
                    image_id = StringUtils.parseIntegersList(checkList);
                }
            }

            // Returning false leaves the long press unconsumed, so other handlers can still react
            // to it.
            @Override
            public boolean onLongClick(View v, int position) {
                return false;
            }
        });
        // The add button in the title starts the new-group flow, asking for a group name before
        // the picker opens.
        iv_fz_add.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                modifyInput("新建分组");
            }
        });
    }

    // 两指按下时的间距
    private double nLenStart = 0;
    /**
     * Detects a two-finger pinch on the whole screen: the finger distance is stored when the
     * second finger goes down and compared when one of the two lifts. A wider spread raises count
     * (fewer, larger columns) and any other result, equal distance included, lowers it; count
     * stays between 1 and 4. Example: at count 4 (3 columns) a pinch-in gives count 3 and a
     * 4-column grid. The event is always passed on to super, so scrolling and taps keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int pointCount = ev.getPointerCount();
        if( (ev.getAction( )&MotionEvent.ACTION_MASK)==MotionEvent.ACTION_POINTER_DOWN &&  //多点触控
                2 == pointCount ) {
            // Coordinates are cut to int before the distance is taken, so the stored length is
            // that of a whole-pixel vector.
            int k = Math.abs((int) ev.getX( 0 ) - (int) ev.getX( 1 ));
            int l = Math.abs((int) ev.getY( 0 ) - (int) ev.getY( 1 ));
            nLenStart = Math.sqrt( k*k+l*l );
        }
        else if((ev.getAction( )&MotionEvent.ACTION_MASK)==MotionEvent.ACTION_POINTER_UP
                && 2 == pointCount ){
            int k = Math.abs((int) ev.getX( 0 ) - (int) ev.getX( 1 ));
            int l = Math.abs((int) ev.getY( 0 ) - (int) ev.getY( 1 ));

            double nLenEnd = Math.sqrt( k*k+l*l );
            if( nLenEnd > nLenStart )//侦测两点距离增加，所以放大
            {
                // Already at level 4 nothing changes; otherwise the step rebuilds the layout
                // manager with the new span count and sets the adapter again with freshly
                // flattened data so the new grid takes effect.
                if(count!=4) {
                    if (count < 4) {
                        count = count + 1;
                    }
                    if (count == 4) {
                        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        mAdapter.setData(OrderDataHelper.getDataAfterHandle(entitys));
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else if (count == 3) {
                        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                        mAdapter.setData(OrderDataHelper.getDataAfterHandle(entitys));
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();

                    } else if (count == 2) {
                        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
                        mRecyclerView.setHasFixedSize(true);
                        mAdapter.setData(OrderDataHelper.getDataAfterHandle(entitys));
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else if (count == 1) {
                        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
                        mRecyclerView.setHasFixedSize(true);
                        mAdapter.setData(OrderDataHelper.getDataAfterHandle(entitys));
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }


            }else{//反之，减小
                // Already at level 1 nothing changes, so repeated pinch-ins stop at the 8-column
                // grid.
                if(count!=1) {
                    if (count <= 4 && count > 1) {
                        count = count - 1;
                    }
                    if (count == 3) {
                        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                        mAdapter.setData(OrderDataHelper.getDataAfterHandle(entitys));
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else if (count == 2) {
                        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
                        mAdapter.setData(OrderDataHelper.getDataAfterHandle(entitys));
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    } else if (count == 1) {
                        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
                        mAdapter.setData(OrderDataHelper.getDataAfterHandle(entitys));
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Shows a dialog asking for a new group name; a name that is not empty and not yet used sets
     * dict_label, switches to new-group mode and opens the picker with request code 1002.
     */
    public void modifyInput(String title) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Clearing this flag lets the dialog's text field take keyboard input so the soft keyboard
        // can be shown for it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is 80% as wide as the screen's width, or its height in landscape; the value
        // is divided by 10 first, so a 1085-pixel side gives 108 * 8 = 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            layoutParams.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(layoutParams);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        EditText editResult = window.findViewById(R.id.edit_result);
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);
        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editResult.getText().toString())) {
                    ToastUtil.showShortToast("内容不能为空");
                } else {
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<BizSurveyImageReqRes>>() {
                    }.getType();
                    // Existing labels come from the group list that survey_photo_list last stored
                    // in preferences, not from the live entitys field.
                    List<BizSurveyImageReqRes> entitys1 = gson.fromJson(PreferencesManager.getInstance().getBizSurveyImageReqRes(), type);

                    for (int i = 0; i < entitys1.size();i++){
                        BizSurveyImageReqRes res = entitys1.get(i);
                        if (editResult.getText().toString().equals(res.getDict_label())){
                            ToastUtil.showShortToast("分组已添加");
                            return;
                        }

                    }
                    dict_label = editResult.getText().toString();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    downloadDialog.dismiss();
                    // Switches to new-group mode: the MD5 and upload callbacks will put the picked
                    // images into a group numbered one past the last.
                    isAll = true;
                    PictureSelector.create(PhotoActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isUseCustomCamera(false)
                            .isWithVideoImage(false)
                            .maxSelectNum(9) // 最大图片选择数量
                            .minSelectNum(1) // 最小选择数量
                            .maxVideoSelectNum(1) // 视频最大选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                            .closeAndroidQChangeWH(true)//如果图片有旋转角度则对宽高进行互换
                            .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q()) // 如果视频有旋转角度则对宽高进行互换
                            .setRequestedOrientation(-1)
                            .selectionMode(PictureConfig.MULTIPLE)//多选
                            .isPreviewImage(true)// 是否可预览图片
                            .isPreviewVideo(true)// 是否可预览视频
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果
                            .imageFormat(getImageFormat())// 拍照保存图片格式
                            .compressQuality(100)// 图片压缩后输出质量 0~ 100
                            .synOrAsy(false)//开启同步or异步
                            .recordVideoSecond(60)//录制视频秒数
                            .cutOutQuality(90)// 裁剪输出质量
                            .minimumCompressSize(100)// 小于100kb的图片不压缩
                            .videoQuality(1)// 视频录制质量
                            .forResult(1002);
                }
            }
        });
        // Cancel hides the keyboard and closes the dialog without changing any state.
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();

            }
        });
    }

    /**
     * Android Q and later get a MIME type here, older releases a file extension, as the picker's
     * capture format setting.
     */
    private String getImageFormat() {
        String imageFormat = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageFormat = "image/png";
        } else {
            imageFormat = ".png";
        }
        return imageFormat;
    }

    /**
     * Loads the survey's photo groups using the survey and appraisal purpose ids from the bundle;
     * the result arrives in survey_photo_list.
     */
    @Override
    public void initData() {
        BizSurveyImageReq req = new BizSurveyImageReq();
        req.setSurvey_id(getBundleIntValue("project_object_id"));
        req.setDict_data_id(getBundleIntValue("appraisal_purpose_id"));
        mPresenter.survey_photo_list(req);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Errors are ignored here, so the list keeps showing its last data.
     */
    @Override
    public void getError(int errorCode) {

    }

    /**
     * Receives the survey's groups and rebuilds all screen state from them: the placeholders, the
     * sort order, the default target group, the marked ids, the preferences cache and both
     * flattened lists.
     */
    @Override
    public void survey_photo_list(List<BizSurveyImageReqRes> entitys1) {
        // A group with no images gets a default-icon entry carrying its label and group_sort, so
        // every group shows a tile and has a first image for onGroupClick to read.
        for (int i = 0; i < entitys1.size(); i++) {
            List<biz_survey_imageEntity> list = entitys1.get(i).getImageList();
            if (list.size() == 0) {
                list.add(new biz_survey_imageEntity(ImageUtil.getMipmapToUri(this, R.mipmap.icon_default), entitys1.get(i).getDict_label(), entitys1.get(i).getGroup_sort()));
            }
        }
        entitys = StringUtils.sortList(entitys1);
        // The first group becomes the add target only while imageReqRes is still the blank
        // instance, so a group chosen in onUploadClick survives later refreshes.
        if (entitys.size() > 0 && imageReqRes.getDict_label() == null) {
            imageReqRes = entitys.get(0);
        }

        // The marks are rebuilt from the server status: every image whose status is not 0 is
        // added, so checkList mirrors what the server stores after each load.
        checkList.clear();
        for (int i = 0; i < entitys1.size(); i++) {
            for (int j = 0; j < entitys1.get(i).getImageList().size(); j++) {
                biz_survey_imageEntity photoEntity = entitys1.get(i).getImageList().get(j);
                if (photoEntity.getStatus() == 0) {
                    checkList.remove(String.valueOf(photoEntity.getProject_object_img_id()));
                } else {
                    checkList.add(String.valueOf(photoEntity.getProject_object_img_id()));
                }
            }
        }
        image_id = StringUtils.parseIntegersList(checkList);
        Log.e(TAG, "survey_photo_list: " + new Gson().toJson(image_id));
        // Cached so modifyInput can reject a new group name that matches an existing label.
        PreferencesManager.getInstance(this).setBizSurveyImageReqRes(new Gson().toJson(entitys));
        // The drag helper and the adapter each get a list built by their own getDataAfterHandle
        // call.
        helperCallback.setData(OrderDataHelper.getDataAfterHandle(entitys));
        mAdapter.setData(OrderDataHelper.getDataAfterHandle(entitys));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads each time the screen returns to the front, which includes coming back from the
     * picker and from ScenePhotosActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void survey_photo_add_ok() {
        ToastUtil.showShortToast("上传成功");
        onRefresh();
    }

    @Override
    public void changeGroupList() {
        ToastUtil.showShortToast("修改成功");
        onRefresh();
    }

    /**
     * Handles the MD5 check for files picked under PictureConfig.CHOOSE_REQUEST, judging by the
     * first entry only. Without a server URL it uploads the most recently picked file's encoded
     * content and name. With a URL it builds one group record from every returned entry and adds
     * it: in new-group mode group_sort is the group count plus one and image_count is the number
     * of entries; otherwise the chosen group keeps its group_sort and its current image count is
     * added, so a group of 3 with 1 new entry gets image_count 4.
     */
    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> data) {
        if (data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFile = new ArrayList<>();
            multiFile.add(new AllFileUploadReq.MultiFileDTO(StringUtils.getString(data.get(0).getMD5()), 2, file_name, file_base64, getBundleValue("project_no"), getBundleValue("survey_no")));
            AllFileUploadReq req = new AllFileUploadReq();
            req.setMultiFile(multiFile);
            mPresenter.upload(req);
        } else {
            onRefresh();
            BizSurveyImageReqRes obj = new BizSurveyImageReqRes();
            obj.setDict_label(dict_label);
            obj.setDict_type(imageReqRes.getDict_type());
            obj.setLevel(imageReqRes.getLevel());
            obj.setParent_id(imageReqRes.getParent_id());
            obj.setRemark(imageReqRes.getRemark());
            int count;
            int group_sort;
            if (isAll){
                count = data.size();
                group_sort = entitys.size()+1;
            }else {
                count = imageReqRes.getImageList().size() + data.size();
                group_sort = imageReqRes.getGroup_sort();
                Log.e(TAG, "get_md5: " + new Gson().toJson(imageReqRes));
                Log.e(TAG, "get_md5: " + imageReqRes.getImageList().size());
                Log.e(TAG, "get_md5: " + data.size());
                Log.e(TAG, "get_md5: " + imageReqRes.getGroup_sort());
            }
            obj.setImage_count(count);
            obj.setGroup_sort(group_sort);
            List<biz_survey_imageEntity> imageList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                // Each new image takes the server MD5 and URL from its entry and carries the
                // shared label, group_sort and count worked out above.
                biz_survey_imageEntity entity = new biz_survey_imageEntity(false, getBundleIntValue("project_object_id"), data.get(i).getMD5(), dict_label, 0, group_sort, count, data.get(i).getFile_url(), false);
                imageList.add(entity);
            }
            obj.setImageList(imageList);
            mPresenter.survey_photo_add(obj);
        }
    }

    /**
     * Handles the MD5 check for files picked under request 1002: the name and encoded content
     * stored under the returned MD5 are taken out of the maps so entries do not build up, with the
     * last picked file used as a fallback. A file unknown to the server is uploaded through
     * upload_add, and upload_add_ok then registers it; a known file is registered at once with the
     * same group_sort and image_count rules as get_md5.
     */
    @Override
    public void get_md5_add(List<UploadMd5Entity.DataDTO> data) {
        String md5 = StringUtils.getString(data.get(0).getMD5());
        String name = nameByMd5.remove(md5);
        String base64 = base64ByMd5.remove(md5);
        if (data.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> multiFile = new ArrayList<>();
            multiFile.add(new AllFileUploadReq.MultiFileDTO(md5, 2, name != null ? name : file_name, base64 != null ? base64 : file_base64, getBundleValue("project_no"), getBundleValue("survey_no")));
            AllFileUploadReq req = new AllFileUploadReq();
            req.setMultiFile(multiFile);
            mPresenter.upload_add(req);
        } else {
            onRefresh();
            BizSurveyImageReqRes obj = new BizSurveyImageReqRes();
            obj.setDict_label(dict_label);
            obj.setDict_type(imageReqRes.getDict_type());
            obj.setLevel(imageReqRes.getLevel());
            obj.setParent_id(imageReqRes.getParent_id());
            obj.setRemark(imageReqRes.getRemark());
            int count;
            int group_sort;
            if (isAll){
                count = data.size();
                group_sort = entitys.size()+1;
            }else {
                count = imageReqRes.getImageList().size() + data.size();
                group_sort = imageReqRes.getGroup_sort();
                Log.e(TAG, "get_md5: " + new Gson().toJson(imageReqRes));
                Log.e(TAG, "get_md5: " + imageReqRes.getImageList().size());
                Log.e(TAG, "get_md5: " + data.size());
                Log.e(TAG, "get_md5: " + imageReqRes.getGroup_sort());
            }
            obj.setImage_count(count);
            obj.setGroup_sort(group_sort);
            List<biz_survey_imageEntity> imageList = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                biz_survey_imageEntity entity = new biz_survey_imageEntity(false, getBundleIntValue("project_object_id"), data.get(i).getMD5(), dict_label, 0, group_sort, count, data.get(i).getFile_url(), false);
                imageList.add(entity);
            }
            obj.setImageList(imageList);
            mPresenter.survey_photo_add(obj);
        }
    }

    /**
     * Reloads the list after a delete and shows the message the server returned.
     */
    @Override
    public void delete_ok(String data) {
        onRefresh();
        ToastUtil.showShortToast(data);
    }

    /**
     * After the marks are saved, opens ScenePhotosActivity with the same survey and purpose ids;
     * this screen stays on the back stack.
     */
    @Override
    public void update_mark_ok(String s) {
        ToastUtil.showShortToast(s);
        Intent intent = new Intent(this,ScenePhotosActivity.class);
        intent.putExtra("project_object_id", getBundleIntValue("project_object_id"));
        intent.putExtra("appraisal_purpose_id", getBundleIntValue("appraisal_purpose_id"));
        startActivity(intent);

    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> data) {

    }

    /**
     * Called after a file unknown to the server was uploaded; registers the returned URLs as
     * images of the new or chosen group, using the same group_sort and image_count rules as
     * get_md5.
     */
    @Override
    public void upload_add_ok(List<UploadMd5Entity.DataDTO> data) {
        onRefresh();
        BizSurveyImageReqRes obj = new BizSurveyImageReqRes();
        obj.setDict_label(dict_label);
        obj.setDict_type(imageReqRes.getDict_type());
        obj.setLevel(imageReqRes.getLevel());
        obj.setParent_id(imageReqRes.getParent_id());
        obj.setRemark(imageReqRes.getRemark());
        int count;
        int group_sort;
        if (isAll){
            count = data.size();
            group_sort = entitys.size()+1;
        }else {
            count = imageReqRes.getImageList().size() + data.size();
            group_sort = imageReqRes.getGroup_sort();
        }
        obj.setImage_count(count);
        obj.setGroup_sort(group_sort);
        List<biz_survey_imageEntity> imageList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            biz_survey_imageEntity entity = new biz_survey_imageEntity(false, getBundleIntValue("project_object_id"), data.get(i).getMD5(), dict_label, 0, group_sort, count, data.get(i).getFile_url(), false);
            imageList.add(entity);
        }
        obj.setImageList(imageList);
        mPresenter.survey_photo_add(obj);
    }

    /**
     * Hands the presenter a transformer tied to this activity's lifecycle so its requests can be
     * bound to it.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Turns each picked file into an MD5 check request; a cancelled pick or a missing result
     * intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true 注意：音视频除外
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true 注意：音视频除外
                    for (LocalMedia media : selectList) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                        Log.i(TAG, "真实路径: " + media.getRealPath());
                        String path = "";
                        // The real path is used when the picker supplies one, otherwise the path
                        // it reported.
                        if (TextUtils.isEmpty(media.getRealPath())){
                            path = media.getPath();
                        }else {
                            path = media.getRealPath();
                        }
                        // The bitmap decoded from the file is what gets encoded for upload, while
                        // the MD5 is computed from the file on disk, so the server checks the hash
                        // of the original file.
                        Bitmap bitmap = StringUtils.getBitmapFromFile(path, 1024, 1024);
                        file_base64 = StringUtils.getImageBase64(bitmap);
                        file_name = TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(path) : media.getFileName();
                        String md5 = FileUtils.getFileMD51(new File(path));
                        List<String> MD5List = new ArrayList<>();
                        MD5List.add(md5);
                        FileCheckReq fileCheckReq = new FileCheckReq();
                        fileCheckReq.setMultiFileMD5(MD5List);
                        mPresenter.CheckFileMD5(fileCheckReq);
                    }
                    break;
                // Request code used by both picker calls in this class; unlike the branch above it
                // stores each file's content and name under its MD5 before sending the check.
                case 1002:
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList1) {
                        Log.i(TAG, "是否压缩:" + media.isCompressed());
                        Log.i(TAG, "压缩:" + media.getCompressPath());
                        Log.i(TAG, "原图:" + media.getPath());
                        Log.i(TAG, "是否裁剪:" + media.isCut());
                        Log.i(TAG, "裁剪:" + media.getCutPath());
                        Log.i(TAG, "是否开启原图:" + media.isOriginal());
                        Log.i(TAG, "原图路径:" + media.getOriginalPath());
                        Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                        Log.i(TAG, "Size: " + media.getSize());
                        Log.i(TAG, "真实路径: " + media.getRealPath());
                        String path = "";
                        if (TextUtils.isEmpty(media.getRealPath())){
                            path = media.getPath();
                        }else {
                            path = media.getRealPath();
                        }
                        Bitmap bitmap = StringUtils.getBitmapFromFile(path, 1024, 1024);
                        file_base64 = StringUtils.getImageBase64(bitmap);
                        file_name = TextUtils.isEmpty(media.getFileName()) ? StringUtils.getFileName(path) : media.getFileName();
                        String md5 = FileUtils.getFileMD51(new File(path));
                        base64ByMd5.put(md5, file_base64);
                        nameByMd5.put(md5, file_name);
                        List<String> MD5List = new ArrayList<>();
                        MD5List.add(md5);
                        FileCheckReq fileCheckReq = new FileCheckReq();
                        fileCheckReq.setMultiFileMD5(MD5List);
                        mPresenter.CheckFileMD5_add(fileCheckReq);
                    }
                    break;
            }
        }
    }
}
