/*
 * Shows one level of an administrative-area tree as a list and lets the user add, edit, delete and
 * drill into rows. initViews picks the parent id from the launching intent and asks the presenter
 * for its children. The presenter answers through getListSuccess, which fills the RecAdapter, and
 * addSuccess, editSuccess and deleteSuccess each reload that same id. The adapter reports taps,
 * swipe actions and delete requests through the listener interfaces this class implements.
 * Drilling down starts a new screen whose breadcrumb name is built in the static Constants.name1
 * to name3 fields, so those must be filled in drill-down order.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.we.swipe.helper.WeSwipe;

import com.welnerix.appraisal_assistant.Constants;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.main.management.contract.BgAnalysisContract;
import com.welnerix.appraisal_assistant.main.management.entity.BgAnalysisEntity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.BgAnalysisPresenter;
import com.welnerix.appraisal_assistant.main.my.adapter.RecAdapter;
import com.welnerix.appraisal_assistant.request.AddReqRes;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class BgAnalysisActivity extends BaseActivity<BgAnalysisContract.View, BgAnalysisContract.Presenter> implements BgAnalysisContract.View, RecAdapter.DeletedItemListener, RecAdapter.OnclickItemListener, RecAdapter.EditOnclickItemListener {
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private RecAdapter mBgAnalysis1Adapter;
    /**
     * Id of the area whose children are listed. It stays 0 (the top level) unless the launching
     * intent carries a nonzero "id", and it is the id reloaded after every add, edit or delete.
     */
    private int id = 0;
    /**
     * Overwritten by showDialog with the parent_id of the last loaded row. It falls back to the
     * current id when the list is empty.
     */
    private int parent_id = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bg_analysis;
    }

    @Override
    public BgAnalysisContract.Presenter createPresenter() {
        return new BgAnalysisPresenter(mContext);
    }

    @Override
    public BgAnalysisContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("背景分析");
        mTvConfirm.setText("新增");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
    }

    /**
     * Builds the "add" dialog. The parent field is prefilled from the rows already shown, and on
     * submit the form is validated and sent to the presenter; the list refresh happens later in
     * addSuccess.
     */
    public void showDialog() {
        final AlertDialog aboutDialog = new android.app.AlertDialog.Builder(BgAnalysisActivity.this, R.style.dialogStyle).create();
        aboutDialog.setCanceledOnTouchOutside(false);//点击对话框外部不可取消对话框
        aboutDialog.show();
        Window downloadWindow = aboutDialog.getWindow();
        // AlertDialog can leave the window flagged as not taking input-method focus. Setting and
        // then clearing these flags lets the soft keyboard open for the input fields, while the
        // soft-input mode keeps it hidden until a field is touched.
        downloadWindow.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        downloadWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        downloadWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        downloadWindow.setContentView(R.layout.layout_bgalysis);
        TextView btnSubmit = (TextView) downloadWindow.findViewById(R.id.btnSubmit);
        CaptionInputView edSSQY = (CaptionInputView) downloadWindow.findViewById(R.id.edSSQY);
        CaptionInputView edSZQY = (CaptionInputView) downloadWindow.findViewById(R.id.edSZQY);
        CaptionInputView edQYDM = (CaptionInputView) downloadWindow.findViewById(R.id.edQYDM);
        CaptionInputView edBZ = (CaptionInputView) downloadWindow.findViewById(R.id.edBZ);
        CaptionTextView cvTitle = (CaptionTextView) downloadWindow.findViewById(R.id.cv_title);
        TextView tvTitle = (TextView) downloadWindow.findViewById(R.id.tvTitle);
        tvTitle.setText("行政区划管理-新增");
        cvTitle.setVisibility(View.VISIBLE);
        // Starts from the current id so an empty list still gives a parent. Otherwise each loop
        // pass overwrites it, leaving the last row's parent_id.
        parent_id = id;
        for (int i = 0; i < mBgAnalysis1Adapter.getData().size(); i++) {
            parent_id = mBgAnalysis1Adapter.getData().get(i).getParent_id();
        }
        // The "name" extra is the breadcrumb set by onclick. When it is empty, a placeholder is
        // shown instead.
        if (getBundleValue("name").equals("")) {
            cvTitle.setValue("当前父级为空");
        } else {
            cvTitle.setValue(getBundleValue("name"));
        }
        // The parent is shown as its decimal text, for example 110100000 becomes "110100000", and
        // is parsed back with Integer.parseInt on submit.
        edSSQY.setValue(parent_id + "");

        downloadWindow.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) BgAnalysisActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    aboutDialog.dismiss();

                } catch (Exception e) {
                    Log.e("BgAnalysisActivity",e.toString());

                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure, so only one toast shows per tap, and nothing
                // is sent until every check passes.
                if (edSSQY.isEmpty()) {
                    ToastUtil.showShortToast("所属区域不能为空");
                } else if (edSZQY.isEmpty()) {
                    ToastUtil.showShortToast("所在区域不能为空");
                } else if (edQYDM.isEmpty()) {
                    ToastUtil.showShortToast("区域代码不能为空");
                } else if (edQYDM.getValue().length() < 9) {
                    ToastUtil.showShortToast("区域代码必须为九位数字");
                } else {
                    int code;
                    try {
                        code = Integer.parseInt(edQYDM.getValue());
                    } catch (NumberFormatException e) {
                        ToastUtil.showShortToast("区域代码必须为九位数字");
                        return;
                    }
                    AddReqRes entity = new AddReqRes();
                    // A code Integer.parseInt can't read (non-digits, or above 2147483647 such as
                    // any 10-digit code from 2147483648 up) got the toast above.
                    entity.setParent_id(Integer.parseInt(edSSQY.getValue()));
                    entity.setName(edSZQY.getValue());
                    entity.setSortnum(code);
                    entity.setAbbreviation(edBZ.getValue());
                    // The dialog closes right after the request is handed to the presenter,
                    // without waiting for its result.
                    mPresenter.addId(entity);

                    try {
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) BgAnalysisActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                        aboutDialog.dismiss();

                    } catch (Exception e) {
                        Log.e("BgAnalysisActivity",e.toString());

                    }

                }
            }
        });
    }

    /**
     * The parameters id and parent_id shadow the fields of the same names, so inside this method
     * they are the edited row's values, not the screen's.
     */
    public void showEditDialog(int id, int parent_id, String name, int sortnum, String abbreviation) {
        final AlertDialog aboutDialog = new android.app.AlertDialog.Builder(BgAnalysisActivity.this, R.style.dialogStyle).create();
        aboutDialog.setCanceledOnTouchOutside(false);//点击对话框外部不可取消对话框
        aboutDialog.show();
        Window downloadWindow = aboutDialog.getWindow();
        downloadWindow.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        downloadWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        downloadWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        downloadWindow.setContentView(R.layout.layout_bgalysis);
        TextView tvTitle = (TextView) downloadWindow.findViewById(R.id.tvTitle);
        CaptionInputView edSSQY = (CaptionInputView) downloadWindow.findViewById(R.id.edSSQY);
        CaptionInputView edSZQY = (CaptionInputView) downloadWindow.findViewById(R.id.edSZQY);
        CaptionInputView edQYDM = (CaptionInputView) downloadWindow.findViewById(R.id.edQYDM);
        CaptionInputView edBZ = (CaptionInputView) downloadWindow.findViewById(R.id.edBZ);
        TextView btnSubmit = (TextView) downloadWindow.findViewById(R.id.btnSubmit);
        tvTitle.setText("行政区划管理-编辑");
        // Fills every field from the row so the user edits its current values. The sortnum goes
        // into the area-code field.
        edSSQY.setValue(parent_id + "");
        edSZQY.setValue(name);
        edQYDM.setValue(sortnum + "");
        edBZ.setValue(abbreviation);
        downloadWindow.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) BgAnalysisActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    aboutDialog.dismiss();

                } catch (Exception e) {
                    Log.e("BgAnalysisActivity",e.toString());

                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edSSQY.isEmpty()) {
                    ToastUtil.showShortToast("所属区域不能为空");
                } else if (edSZQY.isEmpty()) {
                    ToastUtil.showShortToast("所在区域不能为空");
                } else if (edQYDM.isEmpty()) {
                    ToastUtil.showShortToast("区域代码不能为空");
                } else if (edQYDM.getValue().length() < 9) {
                    ToastUtil.showShortToast("区域代码必须为九位数字");
                } else {
                    int code;
                    try {
                        code = Integer.parseInt(edQYDM.getValue());
                    } catch (NumberFormatException e) {
                        ToastUtil.showShortToast("区域代码必须为九位数字");
                        return;
                    }
                    AddReqRes entity = new AddReqRes();
                    entity.setParent_id(Integer.parseInt(edSSQY.getValue()));
                    entity.setName(edSZQY.getValue());
                    entity.setSortnum(code);
                    entity.setAbbreviation(edBZ.getValue());
                    // Because of the shadowing, this id is the row's id passed in by editContent,
                    // which tells editId which record to change.
                    entity.setId(id);
                    mPresenter.editId(entity);

                    try {
                        // 隐藏软键盘
                        InputMethodManager imm = (InputMethodManager) BgAnalysisActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                        aboutDialog.dismiss();

                    } catch (Exception e) {
                        Log.e("BgAnalysisActivity",e.toString());

                    }

                }
            }
        });

    }

    @Override
    public void initViews() {
        // A missing or zero "id" extra leaves id at 0, so the top level is requested.
        if (getBundleIntValue("id") != 0) {
            id = getBundleIntValue("id");
        }
        // getListSuccess writes straight into mBgAnalysis1Adapter, which is assigned on the next
        // lines of this method.
        mPresenter.getList(id);
        mBgAnalysis1Adapter = new RecAdapter(this);
        mBgAnalysis1Adapter.setDelectedItemListener(this);
        mBgAnalysis1Adapter.setOnclickItemListener(this);
        mBgAnalysis1Adapter.setEditOnclickItemListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mBgAnalysis1Adapter);
        WeSwipe weSwipe = WeSwipe.attach(mRecyclerView).setType(2);
        // Giving the adapter the WeSwipe instance lets it reach the swipe helper attached to this
        // RecyclerView.
        mBgAnalysis1Adapter.setWeSwipe(weSwipe);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void getListSuccess(List<BgAnalysisEntity> bgAnalysisEntityList) {
        // Replaces the whole list and redraws every row. This is how results from each reload
        // reach the screen.
        mBgAnalysis1Adapter.setList(bgAnalysisEntityList);
        mBgAnalysis1Adapter.notifyDataSetChanged();
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public void deleteSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        // Reloads the same level so the screen shows the server's state after the change;
        // addSuccess and editSuccess do the same.
        mPresenter.getList(id);
    }

    @Override
    public void addSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        mPresenter.getList(id);
    }

    @Override
    public void editSuccess(String msg) {
        ToastUtil.showShortToast(msg);
        mPresenter.getList(id);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter, through the contract, tie its requests to this activity's lifecycle
        // using the base class's transformer.
        return bindToLifecycle();
    }

    @Override
    public void onclick(int position) {
        // Drills into the tapped row by opening another instance of this screen with the row's id
        // as its parent. The row's name is appended to the breadcrumb.
        BgAnalysisEntity entity = mBgAnalysis1Adapter.getData().get(position);
        Intent intent = new Intent(this, BgAnalysisActivity.class);
        intent.putExtra("id", entity.getId());
        intent.putExtra("parent_id", entity.getParent_id());
        // A top-level row starts the breadcrumb, and its name is stored in Constants.name1 for the
        // deeper levels.
        if (entity.getParent_id() == 0) {
            intent.putExtra("name", entity.getName());
            Constants.name1 = entity.getName();
        }
        if (entity.getParent_id() != 0) {
            // Takes the parent id's text from 7 characters before its end up to the id's text
            // length. For example, parent 110000000 with id 110100000 gives substring(2, 9) =
            // "0000000", and parent 110100000 gives "0100000".
            String tail = (String.valueOf(entity.getParent_id()).substring(String.valueOf(entity.getParent_id()).length() - 7, String.valueOf(entity.getId()).length()));
            // The longest run of zeros is tested first, because "0000000" also contains "00000"
            // and "000". A tail with none of these adds no "name" extra.
            if (tail.contains("0000000")) {
                intent.putExtra("name", Constants.name1 + "-" + entity.getName());
                Constants.name2 = Constants.name1 + "-" + entity.getName();
            } else if (tail.contains("00000")) {
                intent.putExtra("name", Constants.name2 + "-" + entity.getName());
                Constants.name3 = Constants.name2 + "-" + entity.getName();
            } else if (tail.contains("000")) {
                intent.putExtra("name", Constants.name3 + "-" + entity.getName());
            }
        }
        startActivity(intent);
    }

    /**
     * Opens BgAnalysisListActivity for the swiped row, passing its id and the same breadcrumb
     * rules as onclick, but not parent_id.
     */
    @Override
    public void onLeftClick(int position) {
        BgAnalysisEntity entity = mBgAnalysis1Adapter.getData().get(position);
        Intent intent = new Intent(this, BgAnalysisListActivity.class);
        intent.putExtra("id", entity.getId());
        if (entity.getParent_id() == 0) {
            intent.putExtra("name", entity.getName());
            Constants.name1 = entity.getName();
        }
        if (entity.getParent_id() != 0) {
            String tail = (String.valueOf(entity.getParent_id()).substring(String.valueOf(entity.getParent_id()).length() - 7, String.valueOf(entity.getId()).length()));
            if (tail.contains("0000000")) {
                intent.putExtra("name", Constants.name1 + "-" + entity.getName());
                Constants.name2 = Constants.name1 + "-" + entity.getName();
            } else if (tail.contains("00000")) {
                intent.putExtra("name", Constants.name2 + "-" + entity.getName());
                Constants.name3 = Constants.name2 + "-" + entity.getName();
            } else if (tail.contains("000")) {
                intent.putExtra("name", Constants.name3 + "-" + entity.getName());
            }
        }
        startActivity(intent);
    }


    @Override
    public void deleted(int positon) {
        // Asks for confirmation before deleting. Only the confirm button is shown, because
        // showCancelButton is false.
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("请确认是否删除该信息！")
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(false)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Reads the row when the user confirms, not when the dialog opened. Its id
                        // goes to deleteId, and the list reloads in deleteSuccess.
                        BgAnalysisEntity entity = mBgAnalysis1Adapter.getData().get(positon);
                        mPresenter.deleteId(entity.getId());
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void editContent(int position) {
        BgAnalysisEntity entity = mBgAnalysis1Adapter.getData().get(position);
        showEditDialog(entity.getId(), entity.getParent_id(), entity.getName(), entity.getSortnum(), entity.getAbbreviation());
    }
}
