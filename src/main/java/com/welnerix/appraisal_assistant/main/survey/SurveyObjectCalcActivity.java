/*
 * Runs the valuation screen for one survey object. The calcType extra decides which method
 * sections are shown. The comparison method is edited as a table of six parallel ListItem lists,
 * and the cost method as fourteen input fields. initViews builds the views and asks the presenter
 * for the record; getById, getByType, getCaseList and onActivityResult then fill or replace the
 * lists and fields. Row taps open text, date or option dialogs that change ListItem objects in
 * place and refresh their adapter. The calculate buttons write the lists or fields back into
 * mRequest or mCbfRequest and call the presenter, whose callbacks switch each button between
 * calculating and saving.
 */
package com.welnerix.appraisal_assistant.main.survey;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.ibooker.ztextviewlib.MarqueeTextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.CaseListEntity;
import com.welnerix.appraisal_assistant.entitys.SurveyListEntity;
import com.welnerix.appraisal_assistant.main.adapter.ParameterListAdpter;
import com.welnerix.appraisal_assistant.main.adapter.ParameterListAdpter2;
import com.welnerix.appraisal_assistant.main.adapter.ParameterListAdpter6;
import com.welnerix.appraisal_assistant.main.login.FindPasswordContract;
import com.welnerix.appraisal_assistant.main.login.FindPasswordPresenter;
import com.welnerix.appraisal_assistant.main.my.entity.UserEntity;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.request.EditReqRes;
import com.welnerix.appraisal_assistant.request.EvaluationReqRes;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.LogUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.listDailog.ListCalcSelectDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListChangeSelectDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListSelectDialog;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SurveyObjectCalcActivity extends BaseActivity<FindPasswordContract.View, FindPasswordContract.Presenter>
        implements FindPasswordContract.View {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.llPrice1)
    LinearLayout llPrice1;
    @BindView(R.id.llPriceTitle1)
    RelativeLayout llPriceTitle1;
    @BindView(R.id.llPriceContent1)
    LinearLayout llPriceContent1;
    @BindView(R.id.tvPriceRight1)
    TextView tvPriceRight1;
    @BindView(R.id.llPriceTitle2)
    RelativeLayout llPriceTitle2;
    @BindView(R.id.llPriceContent2)
    LinearLayout llPriceContent2;
    @BindView(R.id.tvPriceRight2)
    TextView tvPriceRight2;
    @BindView(R.id.llPriceTitle3)
    RelativeLayout llPriceTitle3;
    @BindView(R.id.llPriceContent3)
    LinearLayout llPriceContent3;
    @BindView(R.id.tvPriceRight3)
    TextView tvPriceRight3;
    @BindView(R.id.llPriceTitle4)
    RelativeLayout llPriceTitle4;
    @BindView(R.id.llPriceContent4)
    LinearLayout llPriceContent4;
    @BindView(R.id.tvPriceRight4)
    TextView tvPriceRight4;
    @BindView(R.id.llPriceTitle5)
    RelativeLayout llPriceTitle5;
    @BindView(R.id.llPriceContent5)
    LinearLayout llPriceContent5;
    @BindView(R.id.tvPriceRight5)
    TextView tvPriceRight5;
    @BindView(R.id.llPriceTitle6)
    RelativeLayout llPriceTitle6;
    @BindView(R.id.llPriceContent6)
    LinearLayout llPriceContent6;
    @BindView(R.id.tvPriceRight6)
    TextView tvPriceRight6;
    @BindView(R.id.llPriceTitle7)
    RelativeLayout llPriceTitle7;
    @BindView(R.id.llPriceContent7)
    LinearLayout llPriceContent7;
    @BindView(R.id.tvPriceRight7)
    TextView tvPriceRight7;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;
    @BindView(R.id.llTdjz)
    LinearLayout llTdjz;
    @BindView(R.id.llButton)
    LinearLayout llButton;
    @BindView(R.id.cv_price3)
    CaptionTextView cv_price3;
    @BindView(R.id.ciParameter_2)
    CaptionInputView ciParameter2;
    @BindView(R.id.ciParameter_3)
    CaptionInputView ciParameter3;
    @BindView(R.id.ciParameter_4)
    CaptionInputView ciParameter4;
    @BindView(R.id.ciParameter_5)
    CaptionInputView ciParameter5;
    @BindView(R.id.ciParameter_6)
    CaptionInputView ciParameter6;
    @BindView(R.id.ciParameter_7)
    CaptionInputView ciParameter7;
    @BindView(R.id.ciParameter_8)
    CaptionInputView ciParameter8;
    @BindView(R.id.ciParameter_9)
    CaptionInputView ciParameter9;
    @BindView(R.id.ciParameter_10)
    CaptionInputView ciParameter10;
    @BindView(R.id.ciParameter_11)
    CaptionInputView ciParameter11;
    @BindView(R.id.ciParameter_12)
    CaptionInputView ciParameter12;
    @BindView(R.id.ciParameter_13)
    CaptionInputView ciParameter13;
    @BindView(R.id.ciParameter_14)
    CaptionInputView ciParameter14;
    @BindView(R.id.ciSYF_ZBHL)
    CaptionInputView ciSYFZBHL;
    @BindView(R.id.ciSYF_SNJSY)
    CaptionInputView ciSYFSNJSY;
    @BindView(R.id.ciSYF_ZJSR)
    CaptionInputView ciSYFZJSR;
    @BindView(R.id.ciSYF_CZJ)
    CaptionInputView ciSYFCZJ;
    @BindView(R.id.ciSYF_SF)
    CaptionInputView ciSYFSF;
    @BindView(R.id.ciSYF_WHYYFY)
    CaptionInputView ciSYFWHYYFY;
    @BindView(R.id.ciSYF_YL1)
    CaptionInputView ciSYFYL1;
    @BindView(R.id.ciSYF_YL2)
    CaptionInputView ciSYFYL2;
    @BindView(R.id.ciSYF_YL3)
    CaptionInputView ciSYFYL3;
    @BindView(R.id.ciSYF_YL4)
    CaptionInputView ciSYFYL4;
    @BindView(R.id.ciSYF_YL5)
    CaptionInputView ciSYFYL5;
    @BindView(R.id.ciSYF_ZJZZL)
    CaptionInputView ciSYFZJZZL;
    @BindView(R.id.ciSYF_SYNX)
    CaptionInputView ciSYFSYNX;
    @BindView(R.id.ciSYF_TDBCL)
    CaptionInputView ciSYFTDBCL;
    @BindView(R.id.ciSYF_FWBCL)
    CaptionInputView ciSYFFWBCL;
    @BindView(R.id.ciSYF_ZHBCL)
    CaptionInputView ciSYFZHBCL;
    /**
     * Income-method type picker. Its select id, "1" to "4", decides which income inputs initViews
     * makes visible.
     */
    @BindView(R.id.csPrice2Type)
    CaptionSelectView csPrice2Type;
    /**
     * Cost-method type picker. A pick stores only the chosen name and id, starting from id "2",
     * and changes no field visibility.
     */
    @BindView(R.id.csPrice3Type)
    CaptionSelectView csPrice3Type;
    @BindView(R.id.tvCbfJs)
    TextView tvCbfJs;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.cv_price1)
    CaptionTextView cv_price1;
    @BindView(R.id.tv_calculation1)
    TextView tv_calculation1;
    @BindView(R.id.tv_cd1)
    TextView tv_cd1;
    @BindView(R.id.tv_cd3)
    TextView tv_cd3;
    @BindView(R.id.recycler_price1)
    RecyclerView mRecycler_price1;
    @BindView(R.id.recycler_price2)
    RecyclerView mRecycler_price2;
    @BindView(R.id.recycler_price3)
    RecyclerView mRecycler_price3;
    @BindView(R.id.recycler_price4)
    RecyclerView mRecycler_price4;
    @BindView(R.id.recycler_price5)
    RecyclerView mRecycler_price5;
    @BindView(R.id.recycler_price6)
    RecyclerView mRecycler_price6;
    @BindView(R.id.bar_0_view)
    View bar0View;
    /**
     * initViews makes calcType1 to calcType6 visible from the calcType extra; this class does not
     * change calcType7's visibility.
     */
    @BindView(R.id.calcType1)
    LinearLayout calcType1;
    @BindView(R.id.calcType2)
    LinearLayout calcType2;
    @BindView(R.id.calcType3)
    LinearLayout calcType3;
    @BindView(R.id.calcType4)
    LinearLayout calcType4;
    @BindView(R.id.calcType5)
    LinearLayout calcType5;
    @BindView(R.id.calcType6)
    LinearLayout calcType6;
    @BindView(R.id.calcType7)
    LinearLayout calcType7;
    @BindView(R.id.ibHome)
    ImageButton ibHome;
    @BindView(R.id.ibSearch)
    ImageButton ibSearch;
    @BindView(R.id.ibAdd)
    ImageButton ibAdd;
    @BindView(R.id.tvMessage)
    MarqueeTextView tvMessage;
    //区分类型
    private int type;
    /**
     * The six adapters back the six comparison columns, each over the datalist with the same
     * number. Columns 2 to 5 share ParameterListAdpter2. All six stay null until the comparison
     * branch of initViews has run, and every later refresh goes through these references.
     */
    private ParameterListAdpter parameterListAdapter1;
    private ParameterListAdpter2 parameterListAdapter2;
    private ParameterListAdpter2 parameterListAdapter3;
    private ParameterListAdpter2 parameterListAdapter4;
    private ParameterListAdpter2 parameterListAdapter5;
    private ParameterListAdpter6 parameterListAdapter6;
    //数据
    private List<ListItem> datalist = new ArrayList<>();
    /**
     * Column lists for the comparison table. datalist1 rows keep a name and a separate id, rows in
     * lists 2 to 5 use the same text for both, and datalist6 holds correction fractions. The
     * dialogs change these ListItem objects in place, so each list and its adapter must keep
     * sharing the same objects.
     */
    private List<ListItem> datalist1 = new ArrayList<>();
    private List<ListItem> datalist2 = new ArrayList<>();
    private List<ListItem> datalist3 = new ArrayList<>();
    private List<ListItem> datalist4 = new ArrayList<>();
    private List<ListItem> datalist5 = new ArrayList<>();
    private List<ListItem> datalist6 = new ArrayList<>();
    /**
     * Raw comma-joined text of parameters 1 to 6 of the comparison record. These fields are taken
     * from getById, getByType and history results. They are rewritten from the lists just before a
     * calculation.
     */
    public String p1 = "";
    public String p2 = "";
    public String p3 = "";
    public String p4 = "";
    public String p5 = "";
    public String p6 = "";
    /**
     * Holds the last list passed to getById; tv_price2 reads the id of its first entry.
     */
    private List<SurveyListEntity> surveyListEntity = new ArrayList<>();

    @Override
    public FindPasswordContract.Presenter createPresenter() {
        // The presenter is built with mContext. Its results come back through the
        // FindPasswordContract.View overrides in this class, such as getById, getCaseList and
        // get_evaluation.
        return new FindPasswordPresenter(mContext);
    }

    @Override
    public FindPasswordContract.View createView() {
        // Returns this activity, so the presenter's callbacks reach the overrides below.
        return this;
    }

    /**
     * Like user_info, send_sms and project_get, this callback is required by
     * FindPasswordContract.View and does nothing on this screen.
     */
    @Override
    public void updateUI() {

    }

    @Override
    public void user_info(UserEntity userEntity) {

    }

    @Override
    public void send_sms(String codeEntity) {

    }

    @Override
    public void project_get(BizProjectReqRes res) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assessment_info;
    }

    /**
     * Loading starts in initViews, which calls mPresenter.getById, so this hook and initListeners
     * have nothing to do.
     */
    @Override
    public void initData() {

    }


    @Override
    public void initListeners() {

    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // bar_0_view is used as the status-bar spacer, and the status-bar text stays light.
        // keyboardEnable lets ImmersionBar adjust the layout when the soft keyboard opens.
        mImmersionBar.statusBarView(R.id.bar_0_view)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        // The toolbar's right text becomes the entry to the operation log, and the left image
        // becomes a back arrow that closes the screen.
        mTvConfirm.setVisibility(View.VISIBLE);
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);

        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("评估计算");

        mTvConfirm.setText("操作记录");
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //操作记录
                Intent intent = new Intent(SurveyObjectCalcActivity.this,SurveyLogActivity.class);
                intent.putExtra("survey_object_id",getBundleIntValue("id"));
                startActivity(intent);

                EditReqRes editReqRes = new EditReqRes();
                editReqRes.setIndex(mRequest.getIndex());
                editReqRes.setId(mRequest.getId());
                editReqRes.setSurvey_object_id(mRequest.getSurvey_object_id());
                editReqRes.setCalc_type(mRequest.getCalc_type());
                // Parameter_1 is datalist1 in name|id form with the last comma cut ("" when there
                // are no rows). Parameters 2 and 6 come from their current rows, and the rest
                // are copied from mRequest as loaded.
                editReqRes.setParameter_1(datalist1.size() > 0 ? getAddValue(datalist1).substring(0,getAddValue(datalist1).length()-1) : "");
                editReqRes.setParameter_2(getName(datalist2));
                editReqRes.setParameter_3(mRequest.getParameter_3());
                editReqRes.setParameter_4(mRequest.getParameter_4());
                editReqRes.setParameter_5(mRequest.getParameter_5());
                editReqRes.setParameter_6(getName(datalist6));
                editReqRes.setParameter_7(mRequest.getParameter_7());
                editReqRes.setParameter_8(mRequest.getParameter_8());
                editReqRes.setParameter_9(mRequest.getParameter_9());
                editReqRes.setParameter_10(mRequest.getParameter_10());
                editReqRes.setParameter_11(mRequest.getParameter_11());
                editReqRes.setParameter_12(mRequest.getParameter_12());
                editReqRes.setParameter_13(mRequest.getParameter_13());
                editReqRes.setParameter_14(mRequest.getParameter_14());
                editReqRes.setParameter_15(mRequest.getParameter_15());
                editReqRes.setParameter_16(mRequest.getParameter_16());
                editReqRes.setCreate_by(mRequest.getCreate_by());
                editReqRes.setCreate_time(mRequest.getCreate_time());
                editReqRes.setDel_flag(mRequest.getDel_flag());
                editReqRes.setPrice(mRequest.getPrice());
                editReqRes.setUpdate_by(mRequest.getUpdate_by());
                editReqRes.setUpdate_time(mRequest.getUpdate_time());
                editReqRes.setRemake(mRequest.getRemake());
                getAddValue(datalist1);
            }
        });
    }

    /*
    转成字符串
    */
    public String getValue(List<ListItem> list) {
        // Adds a comma after every name, so the result keeps a trailing comma. Names a and b give
        // "a,b,", and an empty list gives "".
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            value += list.get(i).getName() + ",";
        }
        return value;
    }

    /**
     * Cuts the last character from getValue, so a and b give "a,b". On an empty list getValue
     * returns "", and substring(0, -1) then throws StringIndexOutOfBoundsException. The list must
     * therefore hold at least one item; getName returns "" in that case instead.
     */
    public String getList(List<ListItem> list) {
        return getValue(list).substring(0, getValue(list).length() - 1);
    }

    /*
    转成字符串里面包含id
     */
    public String getAddValue(List<ListItem> list) {
        // Writes each row as its name, a pipe and its id, each followed by a comma. Rows (A, 7)
        // and (B, 9) give "A|7,B|9,". The trailing comma is kept, so callers cut the last
        // character themselves.
        String value = "";
        for (int i = 0; i < list.size(); i++) {
            ListItem listItem = list.get(i);
            value += listItem.getName() + "|" + listItem.getId() + ",";
        }
        return value;
    }

    /*
    滚动一起
    */
    private void syncScroll(final RecyclerView leftList, final RecyclerView rightList, final RecyclerView rightList3,
                            final RecyclerView rightList4, final RecyclerView rightList5, final RecyclerView rightList6) {
        // Each of the six lists forwards its dx and dy to the other five, but only while the
        // source list is dragging or settling. scrollBy on a follower fires that follower's
        // onScrolled while its state stays idle. The idle check therefore stops followers from
        // echoing the movement back into an endless loop.
        leftList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int offsetX = dx;
                int offsetY = dy;
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rightList.scrollBy(offsetX, offsetY);
                    rightList3.scrollBy(offsetX, offsetY);
                    rightList4.scrollBy(offsetX, offsetY);
                    rightList5.scrollBy(offsetX, offsetY);
                    rightList6.scrollBy(offsetX, offsetY);
                }
            }
        });

        // The listener on the second column works the same way: it skips its own list and moves
        // the other five.
        rightList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int offsetX = dx;
                int offsetY = dy;
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftList.scrollBy(offsetX, offsetY);
                    rightList3.scrollBy(offsetX, offsetY);
                    rightList4.scrollBy(offsetX, offsetY);
                    rightList5.scrollBy(offsetX, offsetY);
                    rightList6.scrollBy(offsetX, offsetY);
                }
            }
        });

        // Same forwarding for the third column; only the list skipped differs.
        rightList3.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int offsetX = dx;
                int offsetY = dy;
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftList.scrollBy(offsetX, offsetY);
                    rightList.scrollBy(offsetX, offsetY);
                    rightList4.scrollBy(offsetX, offsetY);
                    rightList5.scrollBy(offsetX, offsetY);
                    rightList6.scrollBy(offsetX, offsetY);
                }
            }
        });

        // Same forwarding for the fourth column.
        rightList4.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int offsetX = dx;
                int offsetY = dy;
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftList.scrollBy(offsetX, offsetY);
                    rightList.scrollBy(offsetX, offsetY);
                    rightList3.scrollBy(offsetX, offsetY);
                    rightList5.scrollBy(offsetX, offsetY);
                    rightList6.scrollBy(offsetX, offsetY);
                }
            }
        });

        // Same forwarding for the fifth column.
        rightList5.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int offsetX = dx;
                int offsetY = dy;
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftList.scrollBy(offsetX, offsetY);
                    rightList.scrollBy(offsetX, offsetY);
                    rightList3.scrollBy(offsetX, offsetY);
                    rightList4.scrollBy(offsetX, offsetY);
                    rightList6.scrollBy(offsetX, offsetY);
                }
            }
        });

        // Same forwarding for the sixth column, which closes the set so that any list can lead.
        rightList6.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int offsetX = dx;
                int offsetY = dy;
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    leftList.scrollBy(offsetX, offsetY);
                    rightList.scrollBy(offsetX, offsetY);
                    rightList3.scrollBy(offsetX, offsetY);
                    rightList4.scrollBy(offsetX, offsetY);
                    rightList5.scrollBy(offsetX, offsetY);
                }
            }
        });
    }

    /**
     * Reads calcType and the object id from the extras and requests the record. It then reveals
     * the matching sections and builds the comparison table when that method is present. Finally
     * it resets the income and cost pickers to their defaults and links the table's scrolling.
     */
    @Override
    public void initViews() {
        //目前开发的评估方法有哪些（ 比较法，收益法，成本法，假设开发法，基准地价，其他方法）
        String calcType = getBundleValue("calcType");
        int id = getBundleIntValue("id");
        mPresenter.getById(id);
        Log.d("TAG", "initViews: ===calcType=======" + calcType);
        Log.d("TAG", "initViews: ===id=======" + id);
        // Each method is checked on its own, so several sections can be visible at once. The six
        // parameter adapters are created only in this branch. getByType and the edit dialogs call
        // them, so they rely on this branch having run; getById refreshes them only after it.
        if (calcType.contains("比较法")) {
            // Column 1 rows open modifyInput to edit the name on a tap and the id on a long press;
            // both refresh adapter 1.
            calcType1.setVisibility(View.VISIBLE);
            parameterListAdapter1 = new ParameterListAdpter(SurveyObjectCalcActivity.this, datalist1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SurveyObjectCalcActivity.this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecycler_price1.setLayoutManager(linearLayoutManager);
            mRecycler_price1.setAdapter(parameterListAdapter1);
            parameterListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ListItem listItem =datalist1.get(position);
                    modifyInput("请输入修改内容",listItem.getName(),listItem,false,false,false,1);
                }
            });
            parameterListAdapter1.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                    ListItem listItem =datalist1.get(position);
                    // The long press passes the id as the starting text and sets onLongClick, so
                    // Sure writes to the id. Returning true consumes the long press.
                    modifyInput("请输入修改内容",listItem.getId(),listItem,false,false,true,1);
                    return true;
                }
            });

            // Columns 2 to 5 share one tap rule, chosen from the row's name. A date opens
            // showTimePicker, text containing "#" opens an option list, and any other text opens
            // the plain text dialog.
            parameterListAdapter2 = new ParameterListAdpter2(SurveyObjectCalcActivity.this, datalist2);
            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(SurveyObjectCalcActivity.this);
            linearLayoutManager2.setOrientation(RecyclerView.VERTICAL);
            mRecycler_price2.setLayoutManager(linearLayoutManager2);
            mRecycler_price2.setAdapter(parameterListAdapter2);
            parameterListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ListItem listItem = datalist2.get(position);
                    // Both date checks run, joined by a non-short-circuit |, and either one sends
                    // the row to the date picker. The picker receives the text with slashes turned
                    // into dashes.
                    if (DateUtils.isDate(listItem.getName())|DateUtils.isDateType(listItem.getName())){
                        showTimePicker(listItem.getName().replace("/", "-"),listItem,2);
                    }else if (listItem.getName().contains("#")){
                        // Option rows hold choices joined by "|", followed by "#" and the 1-based
                        // number of the chosen one. The text before "#" goes to
                        // StringUtils.stringAnalytical with "|". Each piece it returns becomes a
                        // dialog item, numbered from 1 and unselected.
                        String content = listItem.getName().substring(0,listItem.getName().indexOf("#"));
                        List<ListItem> listItems = new ArrayList<>();
                        String[] contents = StringUtils.stringAnalytical(content,"|");
                        int num = 0;
                        for (String s : contents){
                            num++;
                            ListItem listItem1 = new ListItem(num,s,false);
                            listItems.add(listItem1);
                        }
                        LogUtils.d("datalist2",new Gson().toJson(listItems));
                        ListChangeSelectDialog listDialog = new ListChangeSelectDialog(SurveyObjectCalcActivity.this,
                                "请选择",listItems,true,false,false);
                        listDialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> items) {
                                Log.d("items",new Gson().toJson(items));
                                // The name is rebuilt from listItems, the list handed to the
                                // dialog, not from the items argument. pos is one more than the
                                // index of the last selected item and stays 0 when none is
                                // selected. With pieces a, b and c and b picked, the name becomes
                                // a|b|c#2.
                                String value = "";
                                int pos = 0;
                                for (int i = 0; i <listItems.size(); i++) {
                                    value += listItems.get(i).getName() + "|";
                                    if (listItems.get(i).isSelected()){
                                        pos = i+1;
                                    }
                                }
                                // Drops the "|" that the loop added after the last piece.
                                value = value.substring(0,value.length()-1);
                                listItem.setName(value+"#"+pos);
                                // The changed ListItem is the one held in datalist2, so notifying
                                // the adapter is enough to show the new text.
                                parameterListAdapter2.notifyDataSetChanged();
                                listDialog.dismiss();
                            }
                        });
                        listDialog.show();
                    }else {
                        modifyInput("请输入修改内容",listItem.getName(),listItem,false,false,false,2);
                    }
                }
            });

            // Column 3 follows the same date, option and text rules as column 2, and refreshes
            // adapter 3.
            parameterListAdapter3 = new ParameterListAdpter2(SurveyObjectCalcActivity.this, datalist3);
            LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(SurveyObjectCalcActivity.this);
            linearLayoutManager3.setOrientation(RecyclerView.VERTICAL);
            mRecycler_price3.setLayoutManager(linearLayoutManager3);
            mRecycler_price3.setAdapter(parameterListAdapter3);
            parameterListAdapter3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ListItem listItem = datalist3.get(position);
                    if (DateUtils.isDate(listItem.getName())|DateUtils.isDateType(listItem.getName())){
                        showTimePicker(listItem.getName().replace("/", "-"),listItem,3);
                    }else if (listItem.getName().contains("#")){
                        String content = listItem.getName().substring(0,listItem.getName().indexOf("#"));
                        List<ListItem> listItems = new ArrayList<>();
                        String[] contents = StringUtils.stringAnalytical(content,"|");
                        int num = 0;
                        for (String s : contents){
                            num++;
                            ListItem listItem1 = new ListItem(num,s,false);
                            listItems.add(listItem1);
                        }
                        ListChangeSelectDialog listDialog = new ListChangeSelectDialog(SurveyObjectCalcActivity.this,
                                "请选择",listItems,true,false,false);
                        listDialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> items) {
                                String value = "";
                                int pos = 0;
                                for (int i = 0; i <listItems.size(); i++) {
                                    value += listItems.get(i).getName() + "|";
                                    if (listItems.get(i).isSelected()){
                                        pos = i+1;
                                    }
                                }
                                value = value.substring(0,value.length()-1);

                                listItem.setName(value+"#"+pos);
                                parameterListAdapter3.notifyDataSetChanged();
                                listDialog.dismiss();
                            }
                        });
                        listDialog.show();
                    }else {
                        modifyInput("请输入修改内容",listItem.getName(),listItem,false,false,false,3);
                    }
                }
            });

            // Column 4 follows the same rules and refreshes adapter 4.
            parameterListAdapter4 = new ParameterListAdpter2(SurveyObjectCalcActivity.this, datalist4);
            LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(SurveyObjectCalcActivity.this);
            linearLayoutManager3.setOrientation(RecyclerView.VERTICAL);
            mRecycler_price4.setLayoutManager(linearLayoutManager4);
            mRecycler_price4.setAdapter(parameterListAdapter4);
            parameterListAdapter4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ListItem listItem = datalist4.get(position);
                    if (DateUtils.isDate(listItem.getName())|DateUtils.isDateType(listItem.getName())){
                        showTimePicker(listItem.getName().replace("/", "-"),listItem,4);
                    }else if (listItem.getName().contains("#")){
                        String content = listItem.getName().substring(0,listItem.getName().indexOf("#"));
                        List<ListItem> listItems = new ArrayList<>();
                        String[] contents = StringUtils.stringAnalytical(content,"|");
                        int num = 0;
                        for (String s : contents){
                            num++;
                            ListItem listItem1 = new ListItem(num,s,false);
                            listItems.add(listItem1);
                        }
                        ListChangeSelectDialog listDialog = new ListChangeSelectDialog(SurveyObjectCalcActivity.this,
                                "请选择",listItems,true,false,false);
                        listDialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> items) {
                                String value = "";
                                int pos = 0;
                                for (int i = 0; i <listItems.size(); i++) {
                                    value += listItems.get(i).getName() + "|";
                                    if (listItems.get(i).isSelected()){
                                        pos = i+1;
                                    }
                                }
                                value = value.substring(0,value.length()-1);

                                listItem.setName(value+"#"+pos);
                                parameterListAdapter4.notifyDataSetChanged();
                                listDialog.dismiss();
                            }
                        });
                        listDialog.show();
                    }else {
                        modifyInput("请输入修改内容",listItem.getName(),listItem,false,false,false,4);
                    }


                }
            });

            // Column 5 follows the same rules and refreshes adapter 5.
            parameterListAdapter5 = new ParameterListAdpter2(SurveyObjectCalcActivity.this, datalist5);
            LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(SurveyObjectCalcActivity.this);
            linearLayoutManager5.setOrientation(RecyclerView.VERTICAL);
            mRecycler_price5.setLayoutManager(linearLayoutManager5);
            mRecycler_price5.setAdapter(parameterListAdapter5);
            parameterListAdapter5.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ListItem listItem = datalist5.get(position);
                    if (DateUtils.isDate(listItem.getName())|DateUtils.isDateType(listItem.getName())){
                        showTimePicker(listItem.getName().replace("/", "-"),listItem,5);
                    }else if (listItem.getName().contains("#")){
                        String content = listItem.getName().substring(0,listItem.getName().indexOf("#"));
                        List<ListItem> listItems = new ArrayList<>();
                        String[] contents = StringUtils.stringAnalytical(content,"|");
                        int num = 0;
                        for (String s : contents){
                            num++;
                            ListItem listItem1 = new ListItem(num,s,false);
                            listItems.add(listItem1);
                        }
                        ListChangeSelectDialog listDialog = new ListChangeSelectDialog(SurveyObjectCalcActivity.this,
                                "请选择",listItems,true,false,false);
                        listDialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> items) {
                                String value = "";
                                int pos = 0;
                                for (int i = 0; i <listItems.size(); i++) {
                                    value += listItems.get(i).getName() + "|";
                                    if (listItems.get(i).isSelected()){
                                        pos = i+1;
                                    }
                                }
                                value = value.substring(0,value.length()-1);

                                listItem.setName(value+"#"+pos);
                                parameterListAdapter5.notifyDataSetChanged();
                                listDialog.dismiss();
                            }
                        });
                        listDialog.show();
                    }else {
                        modifyInput("请输入修改内容",listItem.getName(),listItem,false,false,false,5);
                    }
                }
            });

            // Column 6 rows are correction percentages. A tap opens modifyInput in percentage
            // mode, which shows the stored fraction times 100 and stores the input divided by 100.
            parameterListAdapter6 = new ParameterListAdpter6(SurveyObjectCalcActivity.this, datalist6);
            LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(SurveyObjectCalcActivity.this);
            linearLayoutManager6.setOrientation(RecyclerView.VERTICAL);
            mRecycler_price6.setLayoutManager(linearLayoutManager6);
            mRecycler_price6.setAdapter(parameterListAdapter6);
            parameterListAdapter6.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ListItem listItem = datalist6.get(position);
                    modifyInput("请输入修正幅度(%)",listItem.getName(),listItem,false,true,false,6);
                }
            });
        }

        // The remaining methods only reveal their own section here; no lists or adapters are set
        // up for them.
        if (calcType.contains("收益法")) {
            calcType2.setVisibility(View.VISIBLE);
        }


        if (calcType.contains("成本法")) {
            calcType3.setVisibility(View.VISIBLE);
        }

        if (calcType.contains("假设开发法")) {
            calcType4.setVisibility(View.VISIBLE);
        }

        if (calcType.contains("基准地价")) {
            calcType5.setVisibility(View.VISIBLE);
        }

        if (calcType.contains("其他方法")) {
            calcType6.setVisibility(View.VISIBLE);
            Log.d("TAG", "initViews: ===calcType==222=====" + calcType);
        }
        //收益法
        hideSYF();
        // The income picker starts on direct capitalisation, id "1". After hideSYF has hidden
        // every income field, it shows the same two fields that case 1 of the picker shows.
        csPrice2Type.setValue("直接资本化");
        csPrice2Type.setSelectId("1");
        ciSYFSNJSY.setVisibility(View.VISIBLE);
        ciSYFZBHL.setVisibility(View.VISIBLE);

        csPrice2Type.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The click handler parses these ids with Integer.parseInt, so each id must stay a
                // plain integer.
                final List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("1", "直接资本化", false));
                items.add(new ListItem("2", "平稳增长型", false));
                items.add(new ListItem("3", "五年转售型", false));
                items.add(new ListItem("4", "波动型", false));
                final ListCalcSelectDialog listDialog = new ListCalcSelectDialog(SurveyObjectCalcActivity.this, "请选择", items, false);
                listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        csPrice2Type.setValue(items.get(position).getName());
                        csPrice2Type.setSelectId(items.get(position).getId());
                        // Every pick first hides all sixteen income fields, so nothing from the
                        // previous type stays visible. The switch then shows the set for the new
                        // id.
                        hideSYF();
                        int i = Integer.parseInt(items.get(position).getId());
                        switch (i) {
                            case 1:
                                //直接资本化
                                ciSYFSNJSY.setVisibility(View.VISIBLE);
                                ciSYFZBHL.setVisibility(View.VISIBLE);
                                break;
                            // Types 2 and 3 show the same fourteen fields and differ only in the
                            // caption given to ciSYFZJZZL.
                            case 2:
                                //平稳增长型
                                ciSYFZJSR.setVisibility(View.VISIBLE);
                                ciSYFCZJ.setVisibility(View.VISIBLE);
                                ciSYFSF.setVisibility(View.VISIBLE);
                                ciSYFWHYYFY.setVisibility(View.VISIBLE);
                                ciSYFYL1.setVisibility(View.VISIBLE);
                                ciSYFYL2.setVisibility(View.VISIBLE);
                                ciSYFYL3.setVisibility(View.VISIBLE);
                                ciSYFYL4.setVisibility(View.VISIBLE);
                                ciSYFYL5.setVisibility(View.VISIBLE);
                                ciSYFZJZZL.setVisibility(View.VISIBLE);
                                ciSYFZJZZL.setCaption("租金增长率/净收益增长率：");
                                ciSYFSYNX.setVisibility(View.VISIBLE);
                                ciSYFTDBCL.setVisibility(View.VISIBLE);
                                ciSYFFWBCL.setVisibility(View.VISIBLE);
                                ciSYFZHBCL.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                //五年转售型
                                ciSYFZJSR.setVisibility(View.VISIBLE);
                                ciSYFCZJ.setVisibility(View.VISIBLE);
                                ciSYFSF.setVisibility(View.VISIBLE);
                                ciSYFWHYYFY.setVisibility(View.VISIBLE);
                                ciSYFYL1.setVisibility(View.VISIBLE);
                                ciSYFYL2.setVisibility(View.VISIBLE);
                                ciSYFYL3.setVisibility(View.VISIBLE);
                                ciSYFYL4.setVisibility(View.VISIBLE);
                                ciSYFYL5.setVisibility(View.VISIBLE);
                                ciSYFZJZZL.setVisibility(View.VISIBLE);
                                ciSYFZJZZL.setCaption("期末转售增值率：");
                                ciSYFSYNX.setVisibility(View.VISIBLE);
                                ciSYFTDBCL.setVisibility(View.VISIBLE);
                                ciSYFFWBCL.setVisibility(View.VISIBLE);
                                ciSYFZHBCL.setVisibility(View.VISIBLE);
                                break;
                            // Type 4 leaves every income field hidden.
                            case 4:
                                //波动型
                                break;
                        }
                        listDialog.dismiss();
                    }
                });
                listDialog.show();
            }
        });

        //成本法类型，默认土地成本法
        csPrice3Type.setValue("土地成本法");
        // Id "2" matches the land cost method's entry in the picker list below.
        csPrice3Type.setSelectId("2");
        csPrice3Type.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final List<ListItem> items = new ArrayList<>();
                items.add(new ListItem("1", "建筑物成本法", false));
                items.add(new ListItem("2", "土地成本法", false));
                items.add(new ListItem("3", "房地合一成本法", false));
                items.add(new ListItem("4", "房地分估成本法", false));
                final ListSelectDialog listDialog = new ListSelectDialog(SurveyObjectCalcActivity.this, "请选择", items, false);
                listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        csPrice3Type.setValue(items.get(position).getName());
                        String index = items.get(position).getId();
                        csPrice3Type.setSelectId(index);

                        listDialog.dismiss();
                    }
                });
                listDialog.show();
            }
        });

        //同步滚动
        syncScroll(mRecycler_price1, mRecycler_price2, mRecycler_price3, mRecycler_price4, mRecycler_price5, mRecycler_price6);
    }


    //将所有收益法隐藏
    private void hideSYF() {
        // Hides all sixteen income-method inputs; callers then show the subset for the chosen
        // type.
        ciSYFSNJSY.setVisibility(View.GONE);
        ciSYFZBHL.setVisibility(View.GONE);
        ciSYFZJSR.setVisibility(View.GONE);
        ciSYFCZJ.setVisibility(View.GONE);
        ciSYFSF.setVisibility(View.GONE);
        ciSYFWHYYFY.setVisibility(View.GONE);
        ciSYFYL1.setVisibility(View.GONE);
        ciSYFYL2.setVisibility(View.GONE);
        ciSYFYL3.setVisibility(View.GONE);
        ciSYFYL4.setVisibility(View.GONE);
        ciSYFYL5.setVisibility(View.GONE);
        ciSYFZJZZL.setVisibility(View.GONE);
        ciSYFSYNX.setVisibility(View.GONE);
        ciSYFTDBCL.setVisibility(View.GONE);
        ciSYFFWBCL.setVisibility(View.GONE);
        ciSYFZHBCL.setVisibility(View.GONE);
    }


    /**
     * 用于修改项目名
     */
    public void modifyInput(String title, String edit, final ListItem listItem,final boolean numberInput,final boolean isNum,boolean onLongClick,final int adapterIndex) {
        // Opens a text dialog for one ListItem. edit is the starting text, numberInput limits the
        // keyboard to digits, and isNum switches to percentage mode. onLongClick makes Sure write
        // the id instead of the name. adapterIndex picks the adapter to refresh: 1 to 5 pick their
        // own adapter, and any other value picks adapter 6.
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        // show comes before setContentView because AlertDialog installs its own content when it is
        // first shown, which would replace a layout set earlier.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // 允许弹出软键盘
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog is 80% of the screen width in portrait and 80% of the screen height in
        // landscape. The integer division rounds down first: a width of 1085 gives 1085 / 10 * 8 =
        // 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (StringUtils.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else {
            layoutParams.width = (StringUtils.getScreenWidth(getApplicationContext()) / 10) * 8;
        }

        window.setAttributes(layoutParams);
        final TextView tv_title = (TextView) window.findViewById(R.id.tvTitle);
        final TextView tvCancel = (TextView) window.findViewById(R.id.tvcancel);
        final TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        final EditText editResult = window.findViewById(R.id.edit_result);
        tv_title.setText(title);
        if (isNum){
            // Percentage rows store fractions. The dialog shows them times 100, rounded to an int:
            // 0.05 shows as 5 and 0.29 shows as 29. The stored text must parse as a double.
            String value = String.valueOf((int)Math.round(Double.parseDouble(edit)*100));
            editResult.setText(value);
        }else {
            editResult.setText(edit);
        }
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);

        // TYPE_CLASS_NUMBER without the decimal or signed flags lets the keyboard enter only
        // whole, unsigned numbers. It is applied after the starting text has been set.
        if (numberInput){
            editResult.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String content = editResult.getText().toString();
                // Empty text is refused with a toast in every mode, and the dialog stays open.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                // In percentage mode the text must parse as a double and be at most 30; it is then
                // stored divided by 100. 12 is stored as "0.12" and 30 as "0.3", while 31 is
                // refused. Negative values pass the check, so -5 becomes "-0.05".
                if (isNum){
                    Double num;
                    try {
                        num = Double.valueOf(editResult.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showShortToast("请输入数字");
                        return;
                    }
                    if (num>30){
                        ToastUtil.showShortToast("输入修正幅度不能大于30");
                        return;
                    }
                    num = num/100;
                    listItem.setName(String.valueOf(num));
                    Log.d("edit_num",""+num);
                }else {
                    // A long press on column 1 edits the id, which the calculation later writes
                    // after "#" in parameter 1. Otherwise the name is replaced.
                    if (onLongClick){
                        listItem.setId(editResult.getText().toString());
                    }else {
                        listItem.setName(editResult.getText().toString());
                    }

                }
                // The ListItem is changed in place, so only the adapter over the edited list needs
                // a refresh.
                if (adapterIndex==1){
                    parameterListAdapter1.notifyDataSetChanged();
                }else if (adapterIndex==2){
                    parameterListAdapter2.notifyDataSetChanged();
                }else if (adapterIndex==3){
                    parameterListAdapter3.notifyDataSetChanged();
                }else if (adapterIndex==4){
                    parameterListAdapter4.notifyDataSetChanged();
                }else if (adapterIndex==5){
                    parameterListAdapter5.notifyDataSetChanged();
                }else {
                    parameterListAdapter6.notifyDataSetChanged();
                }
                // In both Sure and Cancel, the keyboard is hidden through the window token of the
                // dialog's focused view before the dialog is dismissed.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Text dialog in the same style as modifyInput, but the caller passes the ParameterListAdpter2
     * to refresh. It has no number, percentage or id mode: Sure replaces the name whenever the
     * text is not empty.
     */
    public void modifyToInput(String title, String edit, final ListItem listItem,final ParameterListAdpter2 adapter) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);  // 允许弹出软键盘
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = (StringUtils.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else {
            layoutParams.width = (StringUtils.getScreenWidth(getApplicationContext()) / 10) * 8;
        }

        window.setAttributes(layoutParams);
        final TextView tv_title = (TextView) window.findViewById(R.id.tvTitle);
        final TextView tvCancel = (TextView) window.findViewById(R.id.tvcancel);
        final TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        final EditText editResult = window.findViewById(R.id.edit_result);
        tv_title.setText(title);
        editResult.setText(edit);
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String content = editResult.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShortToast("内容不能为空");
                    return;
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
                listItem.setName(editResult.getText().toString());
                adapter.notifyDataSetChanged();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    /*
    时间选择器 检验时间格式
    content 时间格式
    listItem item对象
    adapterIndex 第几个adapter数据
     */
    private void showTimePicker(final String content, final ListItem listItem, final int adapterIndex) {
        // Date-only wheel for columns 2 to 5, starting at the row's date as read by
        // DateUtils.StringToYYYYMMDD. The picked date is written back as yyyy/MM/dd, with slashes.
        // adapterIndex 2 to 5 picks the adapter to refresh; any other value refreshes none.
        TimePickerView timePickerview = new TimePickerBuilder(SurveyObjectCalcActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                listItem.setName(DateUtils.formatDate(date, "yyyy/MM/dd"));
                if (adapterIndex==2){
                    parameterListAdapter2.notifyDataSetChanged();
                }else if (adapterIndex==3){
                    parameterListAdapter3.notifyDataSetChanged();
                }else if (adapterIndex==4){
                    parameterListAdapter4.notifyDataSetChanged();
                }else if (adapterIndex==5){
                    parameterListAdapter5.notifyDataSetChanged();
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setDate(DateUtils.StringToYYYYMMDD(content))
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.WHITE)
                .setTitleBgColor(0xFF02458C)
                .setTitleText("选择时间")
                .setDecorView(null)
                .build();
        // The row changes only in onTimeSelect, when the user confirms a date.
        timePickerview.show();
    }


    /**
     * Each header toggles its own content panel. Header 1 toggles both llPriceContent1 and
     * llPrice1, and both calls set tvPriceRight1's arrow, so the arrow ends up matching llPrice1's
     * new state.
     */
    @OnClick({R.id.llPriceTitle1, R.id.llPriceTitle2, R.id.llPriceTitle3, R.id.llPriceTitle4, R.id.llPriceTitle5, R.id.llPriceTitle6, R.id.llPriceTitle7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llPriceTitle1:
                showContent(llPriceContent1, tvPriceRight1);
                showContent(llPrice1, tvPriceRight1);
                break;
            case R.id.llPriceTitle2:
                showContent(llPriceContent2, tvPriceRight2);
                break;
            case R.id.llPriceTitle3:
                showContent(llPriceContent3, tvPriceRight3);
                break;
            case R.id.llPriceTitle4:
                showContent(llPriceContent4, tvPriceRight4);
                break;
            case R.id.llPriceTitle5:
                showContent(llPriceContent5, tvPriceRight5);
                break;
            case R.id.llPriceTitle6:
                showContent(llPriceContent6, tvPriceRight6);
                break;
            case R.id.llPriceTitle7:
                showContent(llPriceContent7, tvPriceRight7);
                break;
        }
    }

    /**
     * A GONE panel becomes VISIBLE with an up arrow; a VISIBLE or INVISIBLE panel becomes GONE
     * with a down arrow. setBounds is needed because setCompoundDrawables draws a drawable at its
     * own bounds, which are empty on a freshly loaded drawable.
     */
    private void showContent(LinearLayout linearLayout, TextView textView) {
        if (linearLayout.getVisibility() == View.GONE) {
            linearLayout.setVisibility(View.VISIBLE);

            Drawable drawableTop = getResources().getDrawable(R.mipmap.icon_up);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawableTop, null);
        } else {
            linearLayout.setVisibility(View.GONE);

            Drawable drawableTop = getResources().getDrawable(R.mipmap.icon_down);
            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawableTop, null);
        }
    }

    /*
    获取单个的详情
     */
    private SurveyListEntity mCbfRequest = new SurveyListEntity();//成本法 请求
    /**
     * mRequest is entry 0 of the getById list, the comparison record, and mCbfRequest above is
     * entry 2, the cost record. Both start as empty entities and are replaced by getById. They are
     * then changed in place before each calculate, save or reset.
     */
    private SurveyListEntity mRequest = new SurveyListEntity();

    /**
     * Needs a list of at least three entries. Entry 0 feeds the comparison lists and price, and
     * entry 2 feeds the fourteen cost inputs and the cost price; entry 1 is not read. A null list
     * changes nothing.
     */
    @Override
    public void getById(List<SurveyListEntity> result) {
        if (result != null) {
            surveyListEntity = result;
            mRequest = result.get(0);
            // mCbfRequest keeps entry 2's id and other fields, which the cost calculation, save
            // and reset send back.
            mCbfRequest = result.get(2);
            ciParameter2.setValue(StringUtils.getString(result.get(2).getParameter_2()));
            ciParameter3.setValue(StringUtils.getString(result.get(2).getParameter_3()));
            ciParameter4.setValue(StringUtils.getString(result.get(2).getParameter_4()));
            ciParameter5.setValue(StringUtils.getString(result.get(2).getParameter_5()));
            ciParameter6.setValue(StringUtils.getString(result.get(2).getParameter_6()));
            ciParameter7.setValue(StringUtils.getString(result.get(2).getParameter_7()));
            ciParameter8.setValue(StringUtils.getString(result.get(2).getParameter_8()));
            ciParameter9.setValue(StringUtils.getString(result.get(2).getParameter_9()));
            ciParameter10.setValue(StringUtils.getString(result.get(2).getParameter_10()));
            ciParameter11.setValue(StringUtils.getString(result.get(2).getParameter_11()));
            ciParameter12.setValue(StringUtils.getString(result.get(2).getParameter_12()));
            ciParameter13.setValue(StringUtils.getString(result.get(2).getParameter_13()));
            ciParameter14.setValue(StringUtils.getString(result.get(2).getParameter_14()));
            cv_price3.setValue(StringUtils.getString(String.valueOf(result.get(2).getPrice())));

            //比较法
            p1 = StringUtils.getString(result.get(0).getParameter_1());
            p2 = StringUtils.getString(result.get(0).getParameter_2());
            p3 = StringUtils.getString(result.get(0).getParameter_3());
            p4 = StringUtils.getString(result.get(0).getParameter_4());
            p5 = StringUtils.getString(result.get(0).getParameter_5());
            p6 = StringUtils.getString(result.get(0).getParameter_6());
            // Each parameter goes to StringUtils.stringAnalytical with ",", and every piece it
            // returns becomes one row.
            String[] p11 = StringUtils.stringAnalytical(p1, ",");
            String[] p21 = StringUtils.stringAnalytical(p2, ",");
            String[] p31 = StringUtils.stringAnalytical(p3, ",");
            String[] p41 = StringUtils.stringAnalytical(p4, ",");
            String[] p51 = StringUtils.stringAnalytical(p5, ",");
            String[] p61 = StringUtils.stringAnalytical(p6, ",");

            // In columns 2 to 5 each row uses the piece as both its id and its name.
            for (String s : p21) {
                ListItem listItem = new ListItem(s, s, false, "");
                datalist2.add(listItem);
            }
            for (String s : p31) {
                ListItem listItem = new ListItem(s, s, false, "");
                datalist3.add(listItem);
            }
            for (String s : p41) {
                ListItem listItem = new ListItem(s, s, false, "");
                datalist4.add(listItem);
            }
            for (String s : p51) {
                ListItem listItem = new ListItem(s, s, false, "");
                datalist5.add(listItem);
            }

            // StringUtils.index1Before and index1After turn parameter 1 into two comma lists. The
            // first gives the row names and the second the ids, matched by position. The id list
            // must not be longer than the name list, or datalist1.get(i) throws
            // IndexOutOfBoundsException.
            String p110 = StringUtils.index1Before(p11, "");
            String p111 = StringUtils.index1After(p11, "");
            //区分 内容
            String[] p110s = StringUtils.stringAnalytical(p110, ",");
            String[] p111s = StringUtils.stringAnalytical(p111, ",");

            for (String s : p110s) {
                // Rows start with an empty id, so a row with no matching id keeps "".
                ListItem listItem = new ListItem("", s, false);
                datalist1.add(listItem);
            }
            //将id赋值
            for (int i = 0; i < p111s.length; i++) {
                String id = p111s[i];
                datalist1.get(i).setId(id);
            }

            // Column 6 rows hold the stored correction fractions as both id and name; modifyInput
            // later parses the name as a double.
            for (String s : p61) {
                ListItem listItem = new ListItem(s, s, false);
                datalist6.add(listItem);
            }
            cv_price1.setValue(StringUtils.getString(String.valueOf(mRequest.getPrice())));
            if (getBundleValue("calcType").contains("比较法")) {
                parameterListAdapter1.notifyDataSetChanged();
                parameterListAdapter2.notifyDataSetChanged();
                parameterListAdapter3.notifyDataSetChanged();
                parameterListAdapter4.notifyDataSetChanged();
                parameterListAdapter5.notifyDataSetChanged();
                parameterListAdapter6.notifyDataSetChanged();
            }
        }


    }

    /*
 * 根据类型获取项目列表
 */
    @Override
    public void getByType(SurveyListEntity result) {

        // Handles the reply to a case picked in getCaseList. Lists 1 and 6 are cleared each time,
        // and list 1 is refilled only when parameter 1 is present. The type field picks the one
        // list among 3, 4 and 5 that is replaced, and list 2 is left alone.
        datalist1.clear();
        datalist6.clear();
        if (result.getParameter_1() != null) {
            p1 = result.getParameter_1();
            String[] p11 = StringUtils.stringAnalytical(p1, ",");
            String p110 = StringUtils.index1Before(p11, "");
            String p111 = StringUtils.index1After(p11, "");
            //区分 内容
            String[] p110s = StringUtils.stringAnalytical(p110, ",");
            String[] p111s = StringUtils.stringAnalytical(p111, ",");

            // Each row here starts with the piece as both its id and its name before the id is
            // overwritten.
            for (String s : p110s) {
                // As in getById, each row's id is then set from the part after "#", by position.
                ListItem listItem = new ListItem(s, s, false);
                datalist1.add(listItem);
            }
            for (int i = 0; i < p111s.length; i++) {
                datalist1.get(i).setId(p111s[i]);
            }
        }

        // p3 to p5 change only when the reply carries a value, so a null parameter keeps the
        // earlier text.
        if (result.getParameter_3() != null) {
            p3 = result.getParameter_3();
        }

        if (result.getParameter_4() != null) {
            p4 = result.getParameter_4();
        }

        if (result.getParameter_5() != null) {
            p5 = result.getParameter_5();
        }
        String[] p6 = StringUtils.stringAnalytical(result.getParameter_6(), ",");
        // Type 1 replaces column 3 from parameter 3, and type 2 replaces column 4 from parameter
        // 4. Any other value, 3 from tv_price5 or the starting 0, replaces column 5 from parameter
        // 5.
        if (type==1){
            String[] p31 = StringUtils.stringAnalytical(result.getParameter_3(), ",");
            datalist3.clear();
            for (String s : p31) {
                ListItem listItem = new ListItem(s, s, false);
                datalist3.add(listItem);
            }
            parameterListAdapter3.notifyDataSetChanged();
        }else if (type==2){
            String[] p31 = StringUtils.stringAnalytical(result.getParameter_4(), ",");
            datalist4.clear();
            for (String s : p31) {
                ListItem listItem = new ListItem(s, s, false);
                datalist4.add(listItem);
            }
            parameterListAdapter4.notifyDataSetChanged();
        }else {
            String[] p31 = StringUtils.stringAnalytical(result.getParameter_5(), ",");
            datalist5.clear();
            for (String s : p31) {
                ListItem listItem = new ListItem(s, s, false);
                datalist5.add(listItem);
            }
            parameterListAdapter5.notifyDataSetChanged();
        }

        // Column 6 is refilled after the switch. Only adapters 1 and 6 are notified here, because
        // the switch has already refreshed the one column it replaced.
        for (String s : p6) {
            ListItem listItem = new ListItem(s, s, false);
            datalist6.add(listItem);
        }
        parameterListAdapter1.notifyDataSetChanged();
        parameterListAdapter6.notifyDataSetChanged();

    }

    /*
  类型列表
   */
    private List<CaseListEntity> caseList = new ArrayList<>();

    @Override
    public void getCaseList(final List<CaseListEntity> result) {
        // The reply is cached in caseList, so later taps reuse it in getCaseList() without a new
        // request. An empty reply leaves the cache empty, and the next tap asks again.
        caseList = result;
        final ListDialog listDialog = new ListDialog(SurveyObjectCalcActivity.this, "请选择", result, false);
        listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                CaseListEntity item = result.get(position);
                // The picked case's id is sent with the current type, which getByType then uses to
                // choose the column to replace.
                mPresenter.getByType(item.getId(), type);
                listDialog.dismiss();
            }
        });
        listDialog.show();
    }

    /**
     * isBjf and isCbf say whether the comparison and cost buttons calculate (true) or save (false)
     * on their next tap. get_evaluation sets them to false, and editSuccess sets them back to
     * true.
     */
    private boolean isBjf = true;
    private boolean isCbf = true;

    /**
     * Shows an evaluation result; id "1" is the comparison method and "3" the cost method. The
     * result is parsed as a double into the matching record's price, so it must be numeric or
     * parseDouble throws. Any other id is ignored.
     */
    @Override
    public void get_evaluation(String result, String id) {
        if (id.equals("1")) {
            cv_price1.setValue(result);
            mRequest.setPrice(Double.parseDouble(cv_price1.getValue()));
            tv_calculation1.setText("保存");
            isBjf = false;
        } else if (id.equals("3")) {
            cv_price3.setValue(result);
            mCbfRequest.setPrice(Double.parseDouble(cv_price3.getValue()));
            tvCbfJs.setText("保存");
            isCbf = false;
        }
    }

    @Override
    public void editSuccess(String result) {
        // Only "1" and "3" restore the calculate labels and flags; any other value just shows the
        // toast.
        if (result.equals("1")) {
            tv_calculation1.setText("计算");
            isBjf = true;
        } else if (result.equals("3")) {
            tvCbfJs.setText("计算");
            isCbf = true;
        }
        ToastUtil.showShortToast("保存成功");
    }


    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns this activity's bindToLifecycle transformer for the presenter to apply to its
        // observables.
        return this.bindToLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are used. 1002 comes from tvFY and 1003 from tv_price2, both type
        // 1 history lists; 1004 comes from tvFZ, type 3.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1002 | requestCode == 1003) {
                // All six lists are cleared first, so a missing extra leaves its column empty
                // instead of keeping old rows. The adapters notified below must already exist from
                // the comparison branch of initViews.
                datalist1.clear();
                datalist2.clear();
                datalist3.clear();
                datalist4.clear();
                datalist5.clear();
                datalist6.clear();

                p1 = data.getStringExtra("parameter_1");
                p2 = data.getStringExtra("parameter_2");
                p3 = data.getStringExtra("parameter_3");
                p4 = data.getStringExtra("parameter_4");
                p5 = data.getStringExtra("parameter_5");
                p6 = data.getStringExtra("parameter_6");
                if (p1 != null) {
                    String[] p11 = StringUtils.stringAnalytical(p1, ",");
                    String p110 = StringUtils.index1Before(p11, "");
                    String p111 = StringUtils.index1After(p11, "");
                    //区分 内容
                    String[] p110s = StringUtils.stringAnalytical(p110, ",");
                    String[] p111s = StringUtils.stringAnalytical(p111, ",");

                    for (String s : p110s) {
                        // Rows rebuilt from a history pick get their ids as in getById.
                        ListItem listItem = new ListItem(s, s, false);
                        datalist1.add(listItem);
                    }
                    for (int i = 0; i < p111s.length; i++) {
                        datalist1.get(i).setId(p111s[i]);
                    }
                }
                if (p2 != null) {
                    String[] strings = StringUtils.stringAnalytical(p2, ",");
                    for (String string : strings) {
                        // Columns 2 to 5 take the extra's pieces as both id and name, as getById
                        // does.
                        ListItem listItem = new ListItem(string, string, false, "");
                        datalist2.add(listItem);
                    }
                }

                if (p3 != null) {
                    String[] strings = StringUtils.stringAnalytical(p3, ",");
                    for (String string : strings) {
                        ListItem listItem = new ListItem(string, string, false, "");
                        datalist3.add(listItem);
                    }
                }

                if (p4 != null) {
                    String[] strings = StringUtils.stringAnalytical(p4, ",");
                    for (String string : strings) {
                        ListItem listItem = new ListItem(string, string, false, "");
                        datalist4.add(listItem);
                    }
                }

                if (p5 != null) {
                    String[] strings = StringUtils.stringAnalytical(p5, ",");
                    for (String string : strings) {
                        ListItem listItem = new ListItem(string, string, false, "");
                        datalist5.add(listItem);
                    }
                }

                if (p6 != null) {
                    String[] strings = StringUtils.stringAnalytical(p6, ",");
                    for (String string : strings) {
                        ListItem listItem = new ListItem(string, string, false);
                        datalist6.add(listItem);
                    }
                }
                parameterListAdapter1.notifyDataSetChanged();
                parameterListAdapter2.notifyDataSetChanged();
                parameterListAdapter3.notifyDataSetChanged();
                parameterListAdapter4.notifyDataSetChanged();
                parameterListAdapter5.notifyDataSetChanged();
                parameterListAdapter6.notifyDataSetChanged();
            } else if (requestCode == 1004) {
                // The cost history fills inputs 2 to 14 directly; mCbfRequest takes these values
                // only on the next cost calculation tap.
                ciParameter2.setValue(StringUtils.getString(data.getStringExtra("parameter_2")));
                ciParameter3.setValue(StringUtils.getString(data.getStringExtra("parameter_3")));
                ciParameter4.setValue(StringUtils.getString(data.getStringExtra("parameter_4")));
                ciParameter5.setValue(StringUtils.getString(data.getStringExtra("parameter_5")));
                ciParameter6.setValue(StringUtils.getString(data.getStringExtra("parameter_6")));
                ciParameter7.setValue(StringUtils.getString(data.getStringExtra("parameter_7")));
                ciParameter8.setValue(StringUtils.getString(data.getStringExtra("parameter_8")));
                ciParameter9.setValue(StringUtils.getString(data.getStringExtra("parameter_9")));
                ciParameter10.setValue(StringUtils.getString(data.getStringExtra("parameter_10")));
                ciParameter11.setValue(StringUtils.getString(data.getStringExtra("parameter_11")));
                ciParameter12.setValue(StringUtils.getString(data.getStringExtra("parameter_12")));
                ciParameter13.setValue(StringUtils.getString(data.getStringExtra("parameter_13")));
                ciParameter14.setValue(StringUtils.getString(data.getStringExtra("parameter_14")));
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind wires the @BindView fields and both @OnClick methods to this activity's
        // views once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    public void getCaseList() {
        // Asks the presenter only while the cache is empty. The request carries this object's id,
        // page 1, page size 10 and an empty keyword, and the reply arrives in getCaseList(List).
        if (caseList.size() == 0) {
            PageReqRes reqRes = new PageReqRes();
            reqRes.setId(getBundleIntValue("id"));
            reqRes.setPage(1);
            reqRes.setPagesize(10);
            reqRes.setKeyword("");
            mPresenter.getCaseList(reqRes);
        } else {
            // With a cached list the same dialog opens at once, and a pick is sent to getByType
            // with the current type.
            final ListDialog listDialog = new ListDialog(SurveyObjectCalcActivity.this, "请选择", caseList, false);
            listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CaseListEntity item = caseList.get(position);
                    mPresenter.getByType(item.getId(), type);
                    listDialog.dismiss();
                }
            });
            listDialog.show();
        }
    }

    /**
     * Joins the names with commas and no trailing comma, so a and b give "a,b". An empty list
     * gives "" instead of failing as getList does.
     */
    public String getName(List<ListItem> list) {
        String value = "";
        if (list.size() > 0) {
            String content = "";
            for (int i = 0; i < list.size(); i++) {
                content += list.get(i).getName() + ",";
            }
            value = content.substring(0, content.length() - 1);
        }
        return value;
    }

    /**
     * Handles the calculate, history, reset and case-list buttons of the comparison and cost
     * sections.
     */
    @OnClick({R.id.tvCbfJs, R.id.tvFY, R.id.tvFZ, R.id.tv_calculation1, R.id.tv_cd1, R.id.tv_cd3, R.id.tv_price2, R.id.tv_price3, R.id.tv_price4, R.id.tv_price5})
    public void onClick(View view) {
        switch (view.getId()) {
            // The cost calculation copies inputs 2 to 14 into mCbfRequest and sets calc type 3.
            // Parameter 1 and the rest of the record stay as getById left them.
            case R.id.tvCbfJs:
                //成本法计算
                mCbfRequest.setParameter_2(StringUtils.getString(ciParameter2.getValue()));
                mCbfRequest.setParameter_3(StringUtils.getString(ciParameter3.getValue()));
                mCbfRequest.setParameter_4(StringUtils.getString(ciParameter4.getValue()));
                mCbfRequest.setParameter_5(StringUtils.getString(ciParameter5.getValue()));
                mCbfRequest.setParameter_6(StringUtils.getString(ciParameter6.getValue()));
                mCbfRequest.setParameter_7(StringUtils.getString(ciParameter7.getValue()));
                mCbfRequest.setParameter_8(StringUtils.getString(ciParameter8.getValue()));
                mCbfRequest.setParameter_9(StringUtils.getString(ciParameter9.getValue()));
                mCbfRequest.setParameter_10(StringUtils.getString(ciParameter10.getValue()));
                mCbfRequest.setParameter_11(StringUtils.getString(ciParameter11.getValue()));
                mCbfRequest.setParameter_12(StringUtils.getString(ciParameter12.getValue()));
                mCbfRequest.setParameter_13(StringUtils.getString(ciParameter13.getValue()));
                mCbfRequest.setParameter_14(StringUtils.getString(ciParameter14.getValue()));
                mCbfRequest.setCalc_type(3);//计算方法

                // isCbf chooses between asking for an evaluation, tagged "3", and saving the
                // record, now holding its new price, through method_edit.
                if (isCbf) {
                    EvaluationReqRes evaluationReqRes = new EvaluationReqRes();
                    evaluationReqRes.setBiz_Survey_Object_Method(mCbfRequest);
                    evaluationReqRes.setInorout(true);
                    mPresenter.get_evaluation(evaluationReqRes, "3");
                } else {
                    mPresenter.method_edit(mCbfRequest, "3");
                }
                break;
            // Opens the type 1 history list with status "-1". The reply comes back under 1002 and
            // rebuilds all six comparison columns.
            case R.id.tvFY:
                Intent intent = new Intent(SurveyObjectCalcActivity.this, HistoryListActivity.class);
                intent.putExtra("id", getBundleIntValue("id"));
                intent.putExtra("status", "-1");
                //根据type区分 交互 接口
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1002);
                break;
            // Opens the type 3 history list, with no status extra. The reply comes back under 1004
            // and refills the cost inputs.
            case R.id.tvFZ:
                Intent intent1 = new Intent(SurveyObjectCalcActivity.this, HistoryListActivity.class);
                intent1.putExtra("id", getBundleIntValue("id"));
                //根据type区分 交互 接口
                intent1.putExtra("type", 3);
                startActivityForResult(intent1, 1004);
                break;
            case R.id.tv_calculation1:
                //比较法计算
                // The factor rows go back in the name#id form they were read in, edits included.
                p1 = "";
                // Rows (A, 7) and (B, 9) give "A#7,B#9", and no rows give "". The comma is added
                // only before the second and later rows, so no trailing comma needs cutting.
                for (ListItem item : datalist1) {
                    p1 += (p1.isEmpty() ? "" : ",") + item.getName() + "#" + item.getId();
                }
                // The other columns are joined by getName, so edited names, chosen options and
                // picked dates go back as comma lists.
                p2 = getName(datalist2);
                p3 = getName(datalist3);
                p4 = getName(datalist4);
                p5 = getName(datalist5);
                p6 = getName(datalist6);

                mRequest.setParameter_1(p1);
                mRequest.setParameter_2(p2);
                mRequest.setParameter_3(p3);
                mRequest.setParameter_4(p4);
                mRequest.setParameter_5(p5);
                mRequest.setParameter_6(p6);
                mRequest.setCalc_type(1);

                // isBjf decides between a fresh evaluation, tagged "1", and saving mRequest with
                // its new price through method_edit.
                if (isBjf) {
                    EvaluationReqRes evaluationReqRes = new EvaluationReqRes();
                    evaluationReqRes.setBiz_Survey_Object_Method(mRequest);
                    evaluationReqRes.setInorout(true);
                    mPresenter.get_evaluation(evaluationReqRes, "1");
                } else {
                    mPresenter.method_edit(mRequest, "1");
                }
                break;
            // Reset sets the comparison record's id to 0 and sends it with tag "0". The id stays 0
            // on mRequest afterwards, so later saves from this screen also send id 0.
            case R.id.tv_cd1:
                //比较法重置
                mRequest.setId(0);
                mPresenter.method_edit(mRequest, "0");
                break;
            // The cost reset works the same way on mCbfRequest, whose id then stays 0 for later
            // cost saves.
            case R.id.tv_cd3:
                //成本法重置
                mCbfRequest.setId(0);
                mPresenter.method_edit(mCbfRequest, "0");
                break;
            case R.id.tv_price2:
                //获取历史记录
                int id = 0;
                if (surveyListEntity.size() > 0) {
                    id = surveyListEntity.get(0).getId();
                }
                // Opens the same type 1 history list as tvFY but without a status extra; the reply
                // comes back under 1003.
                Intent intent2 = new Intent(SurveyObjectCalcActivity.this, HistoryListActivity.class);
                intent2.putExtra("id", getBundleIntValue("id"));
                //根据type区分 交互 接口
                intent2.putExtra("type", 1);
                startActivityForResult(intent2, 1003);
                break;
            // tv_price3, tv_price4 and tv_price5 set type to 1, 2 and 3 before opening the case
            // list, so the later getByType reply knows which of columns 3 to 5 to replace.
            case R.id.tv_price3:
                //根据类型获取列表
                type = 1;
                getCaseList();
                break;
            case R.id.tv_price4:
                //根据类型获得列表
                type = 2;
                getCaseList();
                break;
            case R.id.tv_price5:
                //根据类型获得列表
                type = 3;
                getCaseList();
                break;
        }
    }
}
