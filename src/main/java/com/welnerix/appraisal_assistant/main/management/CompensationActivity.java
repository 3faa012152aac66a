/*
 * Shows a paged salary list in one of two forms, chosen by screen orientation: a portrait list of
 * employee records with add, edit and delete actions, or a landscape two-pane table whose lists
 * scroll together and whose 22 columns are set in a dialog. Every load goes through initList,
 * which packs the shared page, keyword, sort and month state into a PageTimeReqRes for the
 * presenter. Results return through getUserCompensationList or getHorizonList, and failures
 * through getError. onRefresh is the only way back to page one. Column state lives in
 * tableEntityList, and setSelectData copies it onto each loaded row.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.TableEntity;
import com.welnerix.appraisal_assistant.main.management.adapter.CompensationHeadAdapter;
import com.welnerix.appraisal_assistant.main.management.adapter.HorizontalContentAdapter;
import com.welnerix.appraisal_assistant.main.management.adapter.HorizontalLeftContentAdapter;
import com.welnerix.appraisal_assistant.main.management.contract.CompensationContract;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationEntity;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationHorizontalEntity;
import com.welnerix.appraisal_assistant.main.management.entity.IdRes;
import com.welnerix.appraisal_assistant.main.management.prsesnter.CompensationPresenter;
import com.welnerix.appraisal_assistant.main.survey.adapter.ProjectSelectCustomAdapter;
import com.welnerix.appraisal_assistant.request.PageTimeReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.ShakeUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.CustomLoadMoreView;
import com.welnerix.appraisal_assistant.weight.MyScrollListener;
import com.welnerix.appraisal_assistant.weight.RecyclerClassicsHeader;
import com.welnerix.appraisal_assistant.weight.StickHeaderDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as both the MVP view and the pull-to-refresh listener, so a pull on mSmartRefresh and every
 * internal reload share the same onRefresh path.
 */
public class CompensationActivity extends BaseActivity<CompensationContract.View,CompensationContract.Presenter> implements CompensationContract.View, OnRefreshListener {

    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.ivSearchClose)
    ImageView ivSearchClose;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mSmartRefreshHead)
    RecyclerClassicsHeader mSmartRefreshHead;
    @BindView(R.id.mSmartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tvKeyword)
    EditText tvKeyword;
    @BindView(R.id.ivSort)
    ImageView ivSort;
    @BindView(R.id.recycler_user)
    RecyclerView mRecyclerView;
    @BindView(R.id.main_floating_action_btn)
    FloatingActionButton mFloatingActionButton;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.iv_custom)
    ImageView ivCustom;
    @BindView(R.id.mRecyclerViewContent)
    RecyclerView mRecyclerViewContent;
    @BindView(R.id.mRecyclerViewLeft)
    RecyclerView mRecyclerViewLeft;
    @BindView(R.id.linHorizontalScreen)
    LinearLayout linHorizontalScreen;
    @BindView(R.id.linVerticalScreen)
    LinearLayout linVerticalScreen;


    /**
     * One entry per landscape column, in display order. The entry at position i drives the row
     * setter setSelect(i+1), and its select value (0, 1 or 2) is the column's state, which is
     * copied onto every row.
     */
    private List<TableEntity> tableEntityList = new ArrayList<>();
    private List<CompensationHorizontalEntity> newCompensation = new ArrayList<>();
    private HorizontalLeftContentAdapter mHorizontalLeftContentAdapter;
    private HorizontalContentAdapter mHorizontalContentAdapter;
    private CompensationHeadAdapter mCompensationHeadAdapter;
    /**
     * Rebuilt each time the column dialog opens, always over the same tableEntityList, so taps in
     * one dialog are still there when the next one opens.
     */
    private ProjectSelectCustomAdapter mProjectSelectCustomAdapter;
    private ShakeUtils mShakeUtils;

    /**
     * Decides which adapter set initViews builds and which request type initList sends; it is read
     * again from the display on every refresh.
     */
    private boolean isHorizontalScreen;
    /**
     * The keyword actually sent to the server. It changes only on the search action or the clear
     * icon, not while the user types, so a typed but unsubmitted keyword is not applied by a
     * pull-to-refresh.
     */
    private String mKeyword = "";
    /**
     * One-based page index. Load-more increments it before requesting, onRefresh puts it back to
     * 1, and getError steps it back after a failed later page, so the next load-more asks for the
     * same page again.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Starts at 2 to match the sort_down icon set in initViews, and is flipped between 1 and 2 by
     * ivSort.
     */
    private int mSort = 2;// 1 升序 2降序
    /**
     * Running row number across loaded pages in landscape; getHorizonList adds one per row
     * received. It is reset by every refresh, since each refresh restarts at page 1.
     */
    private int num = 0;

    @Override
    public CompensationContract.Presenter createPresenter() {
        // BaseActivity takes the presenter from here and the view from createView; the presenter
        // gets mContext, so it is built after the base class has set the context.
        return new CompensationPresenter(mContext);
    }

    @Override
    public CompensationContract.View createView(){ return this; }

    @Override
    public void initListeners() {
        // Pads the toolbar for the status bar through the immersion helper from BaseActivity, with
        // light status-bar icons.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("薪酬管理");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The order of these 22 headers is the column order. Position 0 maps to setSelect1 and
        // position 21 to setSelect22 in both setSelectData overloads, so inserting or reordering a
        // header shifts which row field each dialog cell controls.
        tableEntityList.add(new TableEntity("序号"));
        tableEntityList.add(new TableEntity("薪酬日期"));
        tableEntityList.add(new TableEntity("姓名"));
        tableEntityList.add(new TableEntity("工号"));
        tableEntityList.add(new TableEntity("所在部门"));
        tableEntityList.add(new TableEntity("入职时间"));
        tableEntityList.add(new TableEntity("基本工资"));
        tableEntityList.add(new TableEntity("其他工资"));
        tableEntityList.add(new TableEntity("满勤天数"));
        tableEntityList.add(new TableEntity("出勤天数"));
        tableEntityList.add(new TableEntity("缺勤扣款"));
        tableEntityList.add(new TableEntity("绩效/预发/业务提成"));
        tableEntityList.add(new TableEntity("证书费用"));
        tableEntityList.add(new TableEntity("工龄工资"));
        tableEntityList.add(new TableEntity("住房补贴"));
        tableEntityList.add(new TableEntity("岗位补贴"));
        tableEntityList.add(new TableEntity("应发金额"));
        tableEntityList.add(new TableEntity("社保个人部分"));
        tableEntityList.add(new TableEntity("个税"));
        tableEntityList.add(new TableEntity("实发金额"));
        tableEntityList.add(new TableEntity("备注"));
        tableEntityList.add(new TableEntity("签收状态"));

        // The month label starts from DateUtils.getUpMonth(), and initList and the time picker
        // both read their month from this text, so its format must be the one they parse.
        tvDate.setText(DateUtils.getUpMonth());
        isHorizontalScreen = StringUtils.isHorizontalScreen(this);// 获取当前的屏幕方向竖屏还是横屏

        mShakeUtils = new ShakeUtils(this);
        // A shake only acts while in portrait: it beeps, vibrates and asks for landscape. Once the
        // screen is landscape the guard makes later shakes do nothing beyond the toast.
        mShakeUtils.setOnShakeListener(new ShakeUtils.OnShakeListener() {
            @Override
            public void onShake() {
                ToastUtil.showShortToast(isHorizontalScreen+"");
                if (!isHorizontalScreen) {
                    StringUtils.playBeepSoundAndVibrate(getApplicationContext());
                    ToastUtil.showShortToast("切换屏幕方向");
                    if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                }
            }
        });

        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setPrimaryColors(getResources().getColor(R.color.title_bg));//设置背景颜色
        mSmartRefresh.setRefreshHeader(mSmartRefreshHead);
        mSmartRefresh.setReboundDuration(500);//设置回弹时常
        // The header height is given as the dp value converted from 220 pixels.
        mSmartRefresh.setHeaderHeight(DensityUtil.px2dp(220));//设置Head高度
        onRefresh(mSmartRefresh);
        // Only one adapter set is built for the lifetime of the activity instance. Landscape gets
        // the left and content adapters with sticky-header decorations; portrait gets the head
        // adapter with its item callbacks.
        if (isHorizontalScreen) {
            tvDate.setVisibility(View.VISIBLE);
            ivCustom.setVisibility(View.VISIBLE);
            linHorizontalScreen.setVisibility(View.VISIBLE);
            // 设置左边区域显示的内容
            mHorizontalLeftContentAdapter = new HorizontalLeftContentAdapter(CompensationActivity.this, null);
            mRecyclerViewLeft.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mRecyclerViewLeft.setAdapter(mHorizontalLeftContentAdapter);
            mRecyclerViewLeft.addItemDecoration(new StickHeaderDecoration(mRecyclerViewLeft));

            // 设置右边内容区域的列表
            mHorizontalContentAdapter = new HorizontalContentAdapter(CompensationActivity.this, null);
            mRecyclerViewContent.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerViewContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            mRecyclerViewContent.setAdapter(mHorizontalContentAdapter);
            mRecyclerViewContent.addItemDecoration(new StickHeaderDecoration(mRecyclerViewContent));

            // Paging in landscape is driven by the right-hand content list only; the left list
            // receives the same loadMoreComplete/loadMoreEnd calls in getHorizonList.
            mHorizontalContentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageno++;
                    initList();
                    mSmartRefresh.setEnabled(true);
                }
            });
        } else {
            tvDate.setVisibility(View.GONE);
            ivCustom.setVisibility(View.GONE);
            linHorizontalScreen.setVisibility(View.GONE);
            mCompensationHeadAdapter = new CompensationHeadAdapter(null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setHasFixedSize(true);//item高度固定，不会重新计算
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//关闭默认动画
            mRecyclerView.setAdapter(mCompensationHeadAdapter);
            mCompensationHeadAdapter.setOnItemClickListener(new CompensationHeadAdapter.OnButtonClickListener() {
                @Override
                public void onAddClick(CompensationEntity data) {
                    // Starts the add screen with the record's data list, its user model and that
                    // user's id. Request code 1001 makes a RESULT_OK return trigger a refresh in
                    // onActivityResult.
                    Intent intent = new Intent(CompensationActivity.this, CompensationAddActivity.class);
                    intent.putExtra("data", (Serializable) data.getDatalist());
                    intent.putExtra("user_data",data.getUsermodel());
                    intent.putExtra("type", "add");
                    intent.putExtra("user_id", data.getUsermodel().getId());
                    startActivityForResult(intent, 1001);
                }

                @Override
                public void onDeleteClick(CompensationEntity.UserSalaryListDTO item) {
                    ToastUtil.showShortToast(item.getId()+"");
                    List<Integer> ids = new ArrayList<>();
                    ids.add(item.getId());
                    IdRes idRes = new IdRes();
                    idRes.setIds(ids);
                    mPresenter.getDeleteList(idRes);
                }

                @Override
                public void onEditClick(CompensationEntity.UserSalaryListDTO item, CompensationEntity data) {
                    Intent intent = new Intent(CompensationActivity.this, CompensationAddActivity.class);
                    intent.putExtra("salary_data", item);
                    intent.putExtra("data", (Serializable) data.getDatalist());
                    intent.putExtra("user_data",data.getUsermodel());
                    intent.putExtra("id", item.getId());
                    intent.putExtra("user_id", item.getUser_id());
                    intent.putExtra("type", "edit");
                    startActivityForResult(intent, 1001);
                }
            });

            mCompensationHeadAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageno++;
                    initList();
                    mSmartRefresh.setEnabled(true);
                }
            });
        }

        tvKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action commits the keyword; returning true consumes
                // it, while every other editor action returns false and keeps its default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = tvKeyword.getText().toString();
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(tvKeyword.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onRefresh(mSmartRefresh);
                    num = 0;
                    return true;
                }
                return false;
            }
        });

        tvKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field has text, so it cannot be tapped on
                // an empty field.
                ivSearchClose.setVisibility(s.toString().equals("") ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSearchClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the visible text and the committed keyword before reloading, so the
                // next request goes out with an empty keyword.
                tvKeyword.setText("");
                mKeyword = "";
                onRefresh(mSmartRefresh);
                num = 0;
            }
        });

        ivSort.setImageResource(R.mipmap.sort_down);
        ivSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num = 0;
                // Flips between 1 and 2 and sets the matching icon, then reloads from page one
                // with the new order.
                mSort = mSort == 1 ? 2 : 1;
                ivSort.setImageResource(mSort == 1 ? R.mipmap.sort_up : R.mipmap.sort_down);
                onRefresh(mSmartRefresh);
            }
        });

        mFloatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scroll-to-top button targets only the portrait list, so it does nothing to
                // the landscape panes.
                if (mRecyclerView != null) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        ivCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog("定制列");
            }
        });
        // The floating button's visibility follows the portrait list's scrolling, as reported by
        // MyScrollListener's hide and show callbacks.
        mRecyclerView.addOnScrollListener(new MyScrollListener(new MyScrollListener.HideAndShowListener() {
            @Override
            public void hide() {
                mFloatingActionButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void show() {
                mFloatingActionButton.setVisibility(View.GONE);
            }
        }));
        // 设置上下滚动的关联
        mRecyclerViewLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A programmatic scrollBy on the other list leaves that list idle, so its own
                // listener returns here. This is what stops the two panes from passing the same
                // scroll back and forth forever; only a list the user is scrolling pushes its
                // movement to its partner.
                if ((recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)) return;
                mRecyclerViewContent.scrollBy(dx, dy);
            }
        });

        mRecyclerViewContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if ((recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE)) return;
                mRecyclerViewLeft.scrollBy(dx, dy);
            }
        });
    }

    /**
     * Checkbox state for select-all, kept on the activity so the next dialog opens with the box as
     * the user last left it.
     */
    boolean isSelect = true;

    /**
     * Builds the column dialog over tableEntityList. Tap, long-press and select-all change the
     * shared column flags and the loaded rows at once, and Confirm runs a final pass over all
     * columns before redrawing the table.
     */
    public void customDialog(String msg) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_custom);
        WindowManager.LayoutParams params = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The width is scaled from the screen height in landscape and from the width in
            // portrait, with integer division first. For example, a height of 1085 gives 1085/10 =
            // 108, times 12 = 1296 px, and a portrait width of 1080 gives 108 × 8 = 864 px.
            params.width = StringUtils.getScreenHeight(this) / 10 * 12;
        } else {
            params.width = StringUtils.getScreenWidth(this) / 10 * 8;
        }
        window.setAttributes(params);
        RecyclerView recyclerList = window.findViewById(R.id.recycler_list);
        TextView tvTitle = window.findViewById(R.id.tvTitle);
        CheckBox chkSelect = window.findViewById(R.id.chkSelect);
        tvTitle.setText(msg);

        chkSelect.setChecked(isSelect);
        // The select-all checkbox sets every column to 0 when checked and to 1 when unchecked, on
        // both the column entries and every loaded row, then redraws the grid from the shared
        // list.
        chkSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isSelect = isChecked;
                if (isChecked) {
                    for (int i = 0; i < tableEntityList.size(); i++) {
                        tableEntityList.get(i).setSelect(0);
                        setSelectData(i, mHorizontalContentAdapter, 0);
                    }
                } else {
                    for (int i = 0; i < tableEntityList.size(); i++) {
                        tableEntityList.get(i).setSelect(1);
                        setSelectData(i, mHorizontalContentAdapter, 1);
                    }
                }
                mProjectSelectCustomAdapter.setNewData(tableEntityList);
                mProjectSelectCustomAdapter.notifyDataSetChanged();
            }
        });
        mProjectSelectCustomAdapter = new ProjectSelectCustomAdapter(mContext, tableEntityList);
        recyclerList.setLayoutManager(new GridLayoutManager(mContext, 4));
        recyclerList.setAdapter(mProjectSelectCustomAdapter);
        mProjectSelectCustomAdapter.notifyDataSetChanged();
        mProjectSelectCustomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvText:
                        // A tap toggles by the grid entry's value: 1 becomes 0, and anything else,
                        // including the long-press value 2, becomes 1. The column entry and all
                        // loaded rows get the same value.
                        if (mProjectSelectCustomAdapter.getData().get(position).getSelect() == 1) {
                            tableEntityList.get(position).setSelect(0);
                            mProjectSelectCustomAdapter.getData().get(position).setSelect(0);
                            setSelectData(position, mHorizontalContentAdapter, 0);
                        } else {
                            tableEntityList.get(position).setSelect(1);
                            mProjectSelectCustomAdapter.getData().get(position).setSelect(1);
                            setSelectData(position, mHorizontalContentAdapter, 1);
                        }
                        mProjectSelectCustomAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        mProjectSelectCustomAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvText:
                        // A long press always sets state 2, whatever the column held before; a
                        // later tap moves it to 1.
                        tableEntityList.get(position).setSelect(2);
                        mProjectSelectCustomAdapter.getData().get(position).setSelect(2);
                        setSelectData(position, mHorizontalContentAdapter, 2);
                        mProjectSelectCustomAdapter.notifyDataSetChanged();
                        break;
                }
                return true;
            }
        });

        TextView tvConfirm = window.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // loadMoreEnd is called first. The loop then calls loadMoreComplete once for each
                // column on state 0, so load-more stays open only if at least one column is on 0.
                mHorizontalContentAdapter.loadMoreEnd();
                for (int i = 0; i < tableEntityList.size(); i++) {
                    if (tableEntityList.get(i).getSelect() == 0) {
                        mHorizontalContentAdapter.loadMoreComplete();
                        mHorizontalLeftContentAdapter.notifyDataSetChanged();
                    } else if (tableEntityList.get(i).getSelect() == 2) {
                        setSelectData(i, mHorizontalContentAdapter, 2);
                        mHorizontalLeftContentAdapter.setNewData(mHorizontalContentAdapter.getData());
                        mHorizontalLeftContentAdapter.notifyDataSetChanged();
                        if (mRecyclerViewContent != null) {
                            mRecyclerViewContent.smoothScrollToPosition(0);
                        }
                    } else if (tableEntityList.get(i).getSelect() == 1) {
                        setSelectData(i, mHorizontalContentAdapter, 1);
                    }
                }
                mHorizontalContentAdapter.notifyDataSetChanged();
                downloadDialog.dismiss();
            }
        });

        TextView tvCancel = window.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Applies one column state to every row in the adapter's current data. Position p maps to
     * setSelect(p+1), so position 0 sets setSelect1 and position 21 sets setSelect22. Positions
     * outside 0–21 change nothing, and an empty adapter makes every branch a no-op.
     */
    public void setSelectData(int position, HorizontalContentAdapter data, int isSelect) {
        if (position == 0) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect1(isSelect);
            }
        }
        if (position == 1) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect2(isSelect);
            }
        }
        if (position == 2) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect3(isSelect);
            }
        }
        if (position == 3) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect4(isSelect);
            }
        }
        if (position == 4) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect5(isSelect);
            }
        }
        if (position == 5) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect6(isSelect);
            }
        }
        if (position == 6) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect7(isSelect);
            }
        }
        if (position == 7) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect8(isSelect);
            }
        }
        if (position == 8) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect9(isSelect);
            }
        }
        if (position == 9) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect10(isSelect);
            }
        }
        if (position == 10) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect11(isSelect);
            }
        }
        if (position == 11) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect12(isSelect);
            }
        }
        if (position == 12) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect13(isSelect);
            }
        }
        if (position == 13) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect14(isSelect);
            }
        }
        if (position == 14) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect15(isSelect);
            }
        }
        if (position == 15) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect16(isSelect);
            }
        }
        if (position == 16) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect17(isSelect);
            }
        }
        if (position == 17) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect18(isSelect);
            }
        }
        if (position == 18) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect19(isSelect);
            }
        }
        if (position == 19) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect20(isSelect);
            }
        }
        if (position == 20) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect21(isSelect);
            }
        }
        if (position == 21) {
            for (int i = 0; i < data.getData().size(); i++) {
                data.getData().get(i).setSelect22(isSelect);
            }
        }
    }

    /**
     * Same mapping as the adapter overload, but over a list that may not be attached to an adapter
     * yet. getHorizonList uses it to flag a page before or just after it is handed to the content
     * adapter.
     */
    public void setSelectData(int position, List<CompensationHorizontalEntity> data, int isSelect) {
        if (position == 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect1(isSelect);
            }
        }
        if (position == 1) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect2(isSelect);
            }
        }
        if (position == 2) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect3(isSelect);
            }
        }
        if (position == 3) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect4(isSelect);
            }
        }
        if (position == 4) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect5(isSelect);
            }
        }
        if (position == 5) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect6(isSelect);
            }
        }
        if (position == 6) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect7(isSelect);
            }
        }
        if (position == 7) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect8(isSelect);
            }
        }
        if (position == 8) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect9(isSelect);
            }
        }
        if (position == 9) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect10(isSelect);
            }
        }
        if (position == 10) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect11(isSelect);
            }
        }
        if (position == 11) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect12(isSelect);
            }
        }
        if (position == 12) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect13(isSelect);
            }
        }
        if (position == 13) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect14(isSelect);
            }
        }
        if (position == 14) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect15(isSelect);
            }
        }
        if (position == 15) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect16(isSelect);
            }
        }
        if (position == 16) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect17(isSelect);
            }
        }
        if (position == 17) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect18(isSelect);
            }
        }
        if (position == 18) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect19(isSelect);
            }
        }
        if (position == 19) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect20(isSelect);
            }
        }
        if (position == 20) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect21(isSelect);
            }
        }
        if (position == 21) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect22(isSelect);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from request 1001, the add/edit screen, reloads; a cancelled
        // edit leaves the loaded pages as they are.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001://薪酬管理
                    onRefresh(mSmartRefresh);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_compensation;
    }

    private void showTimePicker() {

        // Picking a month rewrites the label in yy-MM form and reloads from page one; initList
        // then turns that label into the request's time range.
        TimePickerBuilder pvTime = new TimePickerBuilder(CompensationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvDate.setText(DateUtils.formatDate(date, "yy-MM"));
                onRefresh(mSmartRefresh);
            }
        });
        // Only the year and month wheels are enabled. The wheels start at the current label and
        // are limited to the range from the fixed "20-01" to getUpMonth(), both parsed by the same
        // DateUtils helper.
        pvTime.setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2f)
                .setDate(DateUtils.StringToYYYYMM(tvDate.getText().toString()))
                .setRangDate(DateUtils.getStringToCalendar("20-01"), DateUtils.getStringToCalendar(DateUtils.getUpMonth()))//起始终止年月日设定
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null).build().show();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageno = 1;
        num = 0;
        // The orientation is read again only after initList has built its request, so a changed
        // value affects the next request, not the one just sent.
        initList();
        isHorizontalScreen = StringUtils.isHorizontalScreen(this);// 获取当前的屏幕方向竖屏还是横屏
    }

    private void initList() {
        PageTimeReqRes reqRes = new PageTimeReqRes();
        reqRes.setPage(pageno);
        // The page size is fixed at 10. The request type is 2 in landscape and 0 in portrait, and
        // the presenter also gets the orientation flag directly.
        reqRes.setPagesize(10);
        reqRes.setKeyword(mKeyword);
        reqRes.setOrder(mSort);
        reqRes.setType(isHorizontalScreen ? 2 : 0);
        if (isHorizontalScreen) {
            // Prefixing "20" and appending "-01" turns a label such as 24-05 into 2024-05-01. The
            // start time is that date passed through getLastMonthDate once, and the end time is
            // the same date passed through it twice.
            reqRes.setStartTime(DateUtils.getLastMonthDate("20"+tvDate.getText().toString()+"-01"));
            reqRes.setEndTime(DateUtils.getLastMonthDate(DateUtils.getLastMonthDate("20"+tvDate.getText().toString()+"-01")));
        }
        mPresenter.getCompensationList(reqRes,isHorizontalScreen);
    }

    /**
     * 获取薪酬列表
     * @param list
     */
    @Override
    public void getUserCompensationList(List<CompensationEntity> list, int total) {
        // The refresh spinner is stopped on every response, whether from a pull, a reload or a
        // load-more.
        mSmartRefresh.finishRefresh();
        ToastUtil.showShortToast("总数" + total);
        // Page one replaces the whole list and re-enables load-more, which a previous loadMoreEnd
        // may have closed. A later page appends when non-empty, and an empty page ends paging.
        if (pageno == 1) {
            mCompensationHeadAdapter.getData().clear();
            mCompensationHeadAdapter.setNewData(list);
            mCompensationHeadAdapter.setEnableLoadMore(true);
            mCompensationHeadAdapter.setLoadMoreView(new CustomLoadMoreView());
        } else {
            mCompensationHeadAdapter.setLoadMoreView(new CustomLoadMoreView());
            if (list.size() > 0) {
                mCompensationHeadAdapter.addData(list);
                mCompensationHeadAdapter.loadMoreComplete();
            } else {
                mCompensationHeadAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getHorizonList(List<CompensationHorizontalEntity> list, int total) {
        mSmartRefresh.finishRefresh();
        ToastUtil.showShortToast("总数" + total);
        // 给右边的列表编号码
        for (int i=0;i<list.size();i++){
            CompensationHorizontalEntity info = list.get(i);
            num++;
            info.setIndex(StringUtils.getString(num));
        }
        if (pageno == 1) {
            // On the first page an empty entity goes in at position 0, so data rows start at index
            // 1. Page one's rows, the empty entity included, get the current column flags, as
            // appended pages do.
            list.add(0, new CompensationHorizontalEntity());
            for (int i = 0; i < tableEntityList.size(); i++) {
                int select = tableEntityList.get(i).getSelect();
                if (select == 0 || select == 1 || select == 2) setSelectData(i, list, select);
            }
            mHorizontalContentAdapter.setNewData(list);
            mHorizontalContentAdapter.setEnableLoadMore(true);
        } else {
            if (list.size() > 0) {
                // The entities added here are the same objects flagged just below, so setting
                // their column flags after addData still reaches the shown rows, and the
                // notifyDataSetChanged at the end redraws them.
                mHorizontalContentAdapter.addData(list);
                mHorizontalContentAdapter.loadMoreComplete();
                mHorizontalLeftContentAdapter.loadMoreComplete();

                for (int i = 0; i < tableEntityList.size(); i++) {
                    if (tableEntityList.get(i).getSelect() == 0) {
                        setSelectData(i, list, 0);
                    } else if (tableEntityList.get(i).getSelect() == 2) {
                        setSelectData(i, list, 2);
                    } else if (tableEntityList.get(i).getSelect() == 1) {
                        setSelectData(i, list, 1);
                    }
                }

            } else {
                // An empty later page ends paging on both panes. Passing true to loadMoreEnd is
                // the library's flag for the end view's visibility.
                mHorizontalContentAdapter.loadMoreEnd(true);
                mHorizontalLeftContentAdapter.loadMoreEnd(true);
            }
        }
        mHorizontalLeftContentAdapter.notifyDataSetChanged();
        mHorizontalContentAdapter.notifyDataSetChanged();
    }

    /**
     * 删除薪酬
     */
    @Override
    public void getDeleteListSuccess(String msg) {
        // Shows the presenter's message as it is.
        ToastUtil.showShortToast(msg);
        // Reloads from page 1, which also resets the row counter.
        onRefresh(mSmartRefresh);
    }

    @Override
    public void getError(int code) {
        // A failed first page only stops the spinner. A failed later page rolls pageno back by one
        // and marks load-more failed on whichever adapter this orientation built, so a retry asks
        // for the same page.
        mSmartRefresh.finishRefresh();
        if (pageno > 1) {
            pageno--;
            if (mHorizontalContentAdapter != null) mHorizontalContentAdapter.loadMoreFail();
            if (mCompensationHeadAdapter != null) mCompensationHeadAdapter.loadMoreFail();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the lifecycle-bound transformer from BaseActivity's bindToLifecycle,
        // so its streams are tied to this activity.
        return bindToLifecycle();
    }

}
