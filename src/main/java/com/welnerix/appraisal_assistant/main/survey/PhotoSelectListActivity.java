/*
 * Shows the images of one survey group in a three-column grid and lets the user reorder, move or
 * mark them. getList asks the presenter for all groups of the survey, and survey_photo_list, the
 * view callback that receives a group list, keeps the list and binds the group at the "position"
 * extra to a fresh adapter. A single tap opens the full-screen viewer, a double tap opens a dialog
 * to change the image's sort number, and a long press toggles selection mode. In selection mode
 * taps build up checkList and its integer copy image_id, which the two bottom buttons submit
 * through updateGroup. The list reloads after a viewer result, an "image_refresh" event, a group
 * change callback or a successful update.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.api.Api;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.base.ObserverResponseListener;
import com.welnerix.appraisal_assistant.base.ProgressObserver;
import com.welnerix.appraisal_assistant.entitys.ResultEntity;
import com.welnerix.appraisal_assistant.event.RefreshEvent;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.survey.adapter.RecSelectAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.biz_survey_imageEntity;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReq;
import com.welnerix.appraisal_assistant.request.BizSurveyImageReqRes;
import com.welnerix.appraisal_assistant.request.GroupListReq;
import com.welnerix.appraisal_assistant.request.ImageGroupUpdateRes;
import com.welnerix.appraisal_assistant.utils.PreferencesManager;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoSelectListActivity extends BaseActivity<PhotoContract.View, PhotoContract.Presenter>
        implements PhotoContract.View {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.rcv)
    RecyclerView recyclerSelect;
    /**
     * Created by the first survey_photo_list call and replaced on each later one. refreshUI only
     * creates it when it is still null.
     */
    private RecSelectAdapter mRecSelectAdapter;
    /**
     * Screen width in pixels, read once in initViews and passed to every adapter instance.
     */
    private int screenWidth;
    @BindView(R.id.tvLayer1)
    TextView tvLayer1;
    @BindView(R.id.tvLayer2)
    TextView tvLayer2;
    /**
     * Integer copy of checkList and the id list sent by updateGroup. Each change to checkList is
     * followed by re-parsing it here, so the two stay equal.
     */
    List<Integer> image_id = new ArrayList<>();
    /**
     * Toggled on each long press. It picks whether the next long press leaves or enters selection
     * mode.
     */
    private boolean isShowCheck;
    /**
     * Ids of the selected images as strings. Keeping strings lets contains and remove(Object)
     * match by value, not by list index.
     */
    private List<String> checkList = new ArrayList<>();
    private Dialog mTagingDialog = null;
    private boolean isShow = false;
    /**
     * Groups from the last load, replaced whole on each reload. The current group is always looked
     * up through the "position" extra.
     */
    private List<BizSurveyImageReqRes> bizSurveyImageReqResList = new ArrayList<>();

    @Override
    public PhotoContract.Presenter createPresenter() {
        return new PhotoPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The confirm view starts visible here and is hidden a few lines below. It only shows
        // again when a long press enters selection mode.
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
        // The title comes from the "group_name" extra passed in by the caller.
        mTvTitle.setText(getBundleValue("group_name"));
        mTvConfirm.setText("全选");
        mTvConfirm.setVisibility(View.GONE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's check states are edited in place, so changes here show up in the
                // grid after notifyDataSetChanged.
                SparseBooleanArray mCheckStates = mRecSelectAdapter.getSparseBooleanArray();
                Log.d("mCheckStates", "" + mCheckStates.size());
                // The select-all button alternates: while isFirst is false a press checks every
                // image of the group and sets isFirst. The next press clears all check states,
                // empties checkList and resets isFirst.
                if (isFirst) {
                    mCheckStates.clear();
                    mRecSelectAdapter.notifyDataSetChanged();
                    checkList.clear();
                    image_id = StringUtils.parseIntegersList(checkList);
                    isFirst = false;
                } else {
                    for (int i = 0; i < 100; i++) {
                        mCheckStates.put(i, true);
                        mRecSelectAdapter.notifyDataSetChanged();
                    }
                    // Each id of the current group is added unless checkList already holds it, so
                    // an image selected before stays selected.
                    BizSurveyImageReqRes bizSurveyImageReqRes = bizSurveyImageReqResList.get(getBundleIntValue("position"));
                    for (int i = 0; i < bizSurveyImageReqRes.getImageList().size(); i++) {
                        if (!checkList.contains(String.valueOf(bizSurveyImageReqRes.getImageList().get(i).getId()))) {
                            checkList.add(String.valueOf(bizSurveyImageReqRes.getImageList().get(i).getId()));
                        }
                    }
                    image_id = StringUtils.parseIntegersList(checkList);
                    isFirst = true;
                }

            }
        });


    }

    /**
     * Select-all toggle state. It is false at start, so the first press of the button selects
     * everything.
     */
    private boolean isFirst = false;

    /**
     * Sends image_id with the target group's name, sort and highest image sort to the update
     * endpoint, using the stored token as a Bearer header. type "change_group" closes the screen
     * on success. Any other type, such as "change_status", only shows the marking toast and
     * reloads the list.
     */
    private void updateGroup(String group_name, int group_sort, int img_sort_max, String type) {
        ImageGroupUpdateRes imageGroupUpdateRes = new ImageGroupUpdateRes();
        imageGroupUpdateRes.setIds(image_id);
        imageGroupUpdateRes.setImg_sort_max(img_sort_max);
        imageGroupUpdateRes.setGroup_sort(group_sort);
        // The request runs on the IO scheduler and its result is handled on the main thread, so
        // the toast, finish and getList calls below touch views safely.
        imageGroupUpdateRes.setGroup_name(group_name);
        //提交数据
        Api.getApiService().UpdateGroup(imageGroupUpdateRes, "Bearer " + PreferencesManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())//网络请求的线程
                .unsubscribeOn(Schedulers.io())//取消网络请求的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this, new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String jsons) {
                        // The raw JSON string is parsed into ResultEntity here; code 0 means
                        // success and any other code shows the server message.
                        ResultEntity result = new Gson().fromJson(jsons, ResultEntity.class);
                        if (result.getCode() == 0) {
                            if (type.equals("change_group")) {
                                ToastUtil.showShortToast("修改分组成功");
                                finish();
                            }
                            ToastUtil.showShortToast("标记照片成功");
                            getList();
                            if (type.equals("change_group")) {
                                finish();
                            }
                        } else {
                            ToastUtil.showShortToast(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }, true, false, "正在处理..."));
    }


    @Override
    public void initViews() {
        // The load is started before the layout manager is set. The adapter itself is attached
        // later, when survey_photo_list receives data.
        getList();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Vertical grid with three images per row.
        recyclerSelect.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));


    }

    /**
     * firstClickTime is 0 when no tap is waiting. The delayed thread in the click handler and a
     * completed double tap both reset it to 0.
     */
    private long firstClickTime = 0;
    private long secondClickTime = 0;
    private boolean isDoubleClick;

    /**
     * Opens a dialog that moves the image at positions to a new sort number within its group. The
     * slider is 0-based while the shown count and the submitted img_sort are 1-based. If the
     * slider is left unchanged, the dialog just closes; otherwise the presenter gets a
     * GroupListReq with type 1.
     */
    public void changeNumInput(String str, int positions, String group_name, int id, int survey_id) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_group_num);
        WindowManager.LayoutParams attributes = window.getAttributes();

        // Width is 80% of the side that is horizontal in the current orientation. Integer division
        // runs first: a side of 1085 px gives 1085 / 10 * 8 = 864.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            attributes.width =
                    StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;//适应横竖转换
        } else {
            attributes.width =
                    StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(attributes);

        TextView tvTitle = window.findViewById(R.id.tvTitle);
        TextView tvSeekBarCount = window.findViewById(R.id.tvSeekBarCount);
        SeekBar SeekBar = window.findViewById(R.id.SeekBar);
        // With 5 images the slider runs 0 to 4, one step per image.
        SeekBar.setMax(bizSurveyImageReqResList.get(getBundleIntValue("position")).getImageList().size() - 1);
        SeekBar.setProgress(positions);
        // Shown as progress + 1, so slot 0 reads "1".
        tvSeekBarCount.setText("" + (positions + 1));
        SeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvSeekBarCount.setText("" + (progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        tvTitle.setText(str);
        TextView tvCommit = window.findViewById(R.id.tvSure);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position unchanged, nothing to submit
                if (SeekBar.getProgress() == positions) {
                    ToastUtil.showShortToast("修改成功");
                    dialog.dismiss();
                    return;
                }
                GroupListReq groupListReq = new GroupListReq();
                // img_sort is read from the label, not the slider. Dragging to progress 2 shows
                // "3", so 3 is sent.
                groupListReq.setImg_sort(Integer.parseInt(tvSeekBarCount.getText().toString()));
                groupListReq.setId(id);
                groupListReq.setSurvey_id(survey_id);
                groupListReq.setType(1);
                groupListReq.setGroup_name(group_name);
                // The dialog is closed right after the request is handed off. The reload happens
                // later, through the changeGroupList callback.
                mPresenter.changeGroupList(groupListReq);
                dialog.dismiss();
            }
        });
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * The survey and the photo type come from the "survey_id" and "type_id" extras. The request
     * always covers every group of that type, and the current one is picked out of the result by
     * "position".
     */
    public void getList() {
        BizSurveyImageReq bizSurveyImageReq = new BizSurveyImageReq();
        bizSurveyImageReq.setSurvey_id(getBundleIntValue("survey_id"));
        bizSurveyImageReq.setDict_data_id(getBundleIntValue("type_id"));
        mPresenter.survey_photo_list(bizSurveyImageReq);
    }


    /**
     * Makes an adapter for the current group when none exists yet; otherwise it only redraws the
     * existing one.
     */
    private void refreshUI() {
        if (mRecSelectAdapter == null) {
            mRecSelectAdapter = new RecSelectAdapter(this, bizSurveyImageReqResList.get(getBundleIntValue("position")), screenWidth);
            recyclerSelect.setAdapter(mRecSelectAdapter);
        } else {
            mRecSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration here is matched by unregister in onDestroy, so onEvent only gets events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void update_mark_ok(String message) {

    }

    @Override
    public void delete_ok(String message) {

    }

    @Override
    public void survey_photo_list(List<BizSurveyImageReqRes> list) {
        // When the "is_check" extra is false, entries whose image count is zero are removed by
        // index, over four passes of the list.
        if (!getBundleBoolValue("is_check")) {
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).getImage_count() == 0) {
                        list.remove(j);
                    }
                }
            }
        }
        // An empty result closes the screen instead of showing an empty grid.
        if (list.size() == 0) {
            finish();
            return;
        }
        try {
            bizSurveyImageReqResList = list;
            // The new adapter shows no checkboxes, so a reload ends selection mode as a long
            // press does: the select-all button hides and the selection is cleared.
            isShow = false;
            isShowCheck = false;
            mTvConfirm.setVisibility(View.GONE);
            checkList.clear();
            image_id = StringUtils.parseIntegersList(checkList);
            // A fresh adapter is bound to the current group on every load. Because
            // mRecSelectAdapter is now non-null, the refreshUI call after it only redraws.
            mRecSelectAdapter = new RecSelectAdapter(this, list.get(getBundleIntValue("position")), screenWidth);
            recyclerSelect.setAdapter(mRecSelectAdapter);
            refreshUI();
            mRecSelectAdapter.setOnItemClickListener(new RecSelectAdapter.onItemClickListener() {

                @Override
                public void onClick(View v, int position) {
                    // Double-tap detection: a second tap less than 200 ms after the first opens
                    // the sort dialog. Taps at 0 and 150 ms give a double tap. A tap at 250 ms
                    // finds firstClickTime already reset to 0 and counts as a new single tap.
                    if (firstClickTime > 0) {
                        secondClickTime = System.currentTimeMillis();
                        if (secondClickTime - firstClickTime < 200) {//双击事件
                            isDoubleClick = true;
                            BizSurveyImageReqRes bizSurveyImageReqRes = bizSurveyImageReqResList.get(getBundleIntValue("position"));
                            changeNumInput("请选择图片序号", position, bizSurveyImageReqRes.getImageList().get(position).getGroup_name(), bizSurveyImageReqRes.getImageList().get(position).getId()
                                    , bizSurveyImageReqRes.getImageList().get(position).getSurvey_id());

                            firstClickTime = 0;
                            return;
                        }
                    }
                    // Starts a 200 ms window. The thread below opens the viewer only if no second
                    // tap arrived and selection mode is off.
                    firstClickTime = System.currentTimeMillis();
                    isDoubleClick = false;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(200);
                                firstClickTime = 0;
                                if (!isDoubleClick && !isShow) {

                                    BizSurveyImageReqRes bizSurveyImageReqRes = list.get(getBundleIntValue("position"));
                                    if (bizSurveyImageReqRes.getImageList().size() <= 0) {
                                        return;
                                    }
                                    List<biz_survey_imageEntity> photoEntities = bizSurveyImageReqRes.getImageList();
                                    String url = "";
                                    String ids = "";
                                    String survey_id = "";
                                    // Image urls are joined with "|", while ids and survey ids are
                                    // joined with ",". For two images with ids 5 and 7, ids
                                    // becomes "5,7".
                                    for (biz_survey_imageEntity entity : photoEntities) {
                                        if (url.equals("")) {
                                            url = entity.getImg_url();
                                        } else {
                                            url += "|" + entity.getImg_url();
                                        }
                                        ids += ids.equals("") ? entity.getId() : "," + entity.getId();
                                        survey_id += survey_id.equals("") ? entity.getSurvey_id() : "," + entity.getSurvey_id();
                                    }
                                    Intent intent = new Intent(PhotoSelectListActivity.this, PhotoListActivity.class);
                                    intent.putExtra("url", url);
                                    intent.putExtra("index", position);
                                    intent.putExtra("ids", ids);
                                    intent.putExtra("survey_id", survey_id);
                                    intent.putExtra("group_name", bizSurveyImageReqRes.getImageList().get(position).getGroup_name());
                                    intent.putExtra("count", bizSurveyImageReqResList.get(getBundleIntValue("position")).getImageList().size());
                                    // Request code 1001 is what onActivityResult checks to reload
                                    // after the viewer returns OK.
                                    startActivityForResult(intent, 1001);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                    // In selection mode a tap toggles the tapped image's id in checkList. This
                    // runs at once, not after the 200 ms wait.
                    if (isShow) {
                        BizSurveyImageReqRes bizSurveyImageReqRes = bizSurveyImageReqResList.get(getBundleIntValue("position"));
                        if (checkList.contains(String.valueOf(bizSurveyImageReqRes.getImageList().get(position).getId()))) {
                            checkList.remove(String.valueOf(bizSurveyImageReqRes.getImageList().get(position).getId()));
                        } else {
                            checkList.add(String.valueOf(bizSurveyImageReqRes.getImageList().get(position).getId()));
                        }
                        image_id = StringUtils.parseIntegersList(checkList);
                    }
                }


                @Override
                public boolean onLongClick(View v, int position) {
                    // Leaving selection mode hides the checkboxes and the select-all button and
                    // clears the selection. Entering it shows both and keeps any existing
                    // selection.
                    if (isShowCheck) {
                        mRecSelectAdapter.setShowCheckBox(false);
                        mTvConfirm.setVisibility(View.GONE);
                        refreshUI();
                        checkList.clear();
                        image_id = StringUtils.parseIntegersList(checkList);
                        isShow = false;

                    } else {
                        mTvConfirm.setVisibility(View.VISIBLE);
                        isShow = true;
                        mRecSelectAdapter.setShowCheckBox(true);
                        refreshUI();
                    }
                    // Returning false passes the long press on to the adapter.
                    isShowCheck = !isShowCheck;
                    return false;
                }
            });
        } catch (Exception e) {
            // Any exception while binding the new list closes the screen.
            finish();
            Log.d("error", e.getMessage().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a viewer launched with code 1001 that returns RESULT_OK triggers a reload; a
        // cancelled viewer leaves the grid as it is.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            getList();
        }
    }

    @Override
    public void survey_photo_add_ok() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // Other RefreshEvent messages are ignored.
        if (event.getMessage().equals("image_refresh")) {
            getList();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void changeGroupList() {
        // Called after a sort change has gone through, so the grid shows the new order.
        getList();

    }

    @OnClick({R.id.tvLayer1, R.id.tvLayer2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLayer1:
                // Both buttons need at least one selected image; otherwise they show a toast and
                // do nothing else.
                if (image_id.size() == 0) {
                    ToastUtil.showShortToast("请选择图片");
                    break;
                }
                // The target groups come from the list stored in preferences, not from the list
                // loaded on this screen. This local variable shadows the field.
                List<BizSurveyImageReqRes> bizSurveyImageReqResList = new Gson().fromJson(
                        PreferencesManager.getInstance().getBizSurveyImageReqRes(), new TypeToken<List<BizSurveyImageReqRes>>() {
                        }.getType());
                List<ListItem> items = new ArrayList<>();
                for (BizSurveyImageReqRes entity : bizSurveyImageReqResList) {
                    // Each entry takes the group sort as its id and the dictionary label as its
                    // name, and keeps the image list so the highest sort can be read later.
                    items.add(new ListItem(entity.getGroup_sort(), entity.getDict_label(), entity.getImageList()));
                }
                ListSelectDialog dialog = new ListSelectDialog(this, "请选择", items, false);
                dialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        new SweetAlertDialog(PhotoSelectListActivity.this, SweetAlertDialog.NORMAL_TYPE)
                                .setTitleText("确定修改图片到" + items.get(position).getName() + "分组下吗？")
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // The new images go after the last image of the target
                                        // group, using that image's img_sort as the max. An empty
                                        // group sends 0.
                                        if (items.get(position).getImageList().size() == 0) {
                                            updateGroup(items.get(position).getName(), items.get(position).getItem_id(), 0, "change_group");
                                        } else {
                                            updateGroup(items.get(position).getName(), items.get(position).getItem_id(), items.get(position).getImageList().get(items.get(position).getImageList().size() - 1).getImg_sort(), "change_group");
                                        }

                                        sweetAlertDialog.dismiss();
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();


                                    }
                                })

                                .show();
                    }
                });
                dialog.show();
                break;
            case R.id.tvLayer2:
                if (image_id.size() == 0) {
                    ToastUtil.showShortToast("请选择图片");
                    break;
                }
                // Sends the selected ids with an empty group name and zero sorts under type
                // "change_status". On success this shows the marking toast and reloads rather than
                // closing.
                updateGroup("", 0, 0, "change_status");
                break;
            default:
                break;

        }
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
    public void getError(int code) {

    }

    @Override
    public PhotoContract.View createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_select_list;
    }
}
