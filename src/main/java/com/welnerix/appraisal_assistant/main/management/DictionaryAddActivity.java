/*
 * Runs the form that creates or edits one data dictionary entry. The bundle value "type" chooses
 * add or edit. initViews builds the pick lists, restores values from the bundle and shows or hides
 * inputs to suit dict_type. The save button set up in initImmersionBar checks the inputs, builds a
 * DictionaryAddReqRes and sends it through the presenter's addId or editId. The success callbacks
 * then show a toast and close with RESULT_OK. A picked icon is MD5-checked through the presenter
 * and is uploaded only when the server returns no URL for it; the resulting URL is kept in
 * image_url for saving. Fields such as type, status, dict_sort, rule_id, Preview_rule_id and
 * billing_count are filled by selection listeners and read later by the save handler or the
 * discount dialog.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.base.BaseActivity;
import com.welnerix.appraisal_assistant.entitys.DictListEntity;
import com.welnerix.appraisal_assistant.main.management.contract.DictionaryAddContract;
import com.welnerix.appraisal_assistant.main.management.entity.DictionarySelectEntity;
import com.welnerix.appraisal_assistant.main.management.entity.UploadMd5Entity;
import com.welnerix.appraisal_assistant.main.management.prsesnter.DictionaryAddPresenter;
import com.welnerix.appraisal_assistant.request.AllFileUploadReq;
import com.welnerix.appraisal_assistant.request.DictionaryAddReqRes;
import com.welnerix.appraisal_assistant.request.FileCheckReq;
import com.welnerix.appraisal_assistant.request.PageReqRes;
import com.welnerix.appraisal_assistant.utils.FileUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.utils.ToastUtil;
import com.welnerix.appraisal_assistant.weight.AmountView;
import com.welnerix.appraisal_assistant.weight.CircleImageView;
import com.welnerix.appraisal_assistant.weight.listDailog.ListInputDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.listDailog.ListRateDialog;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as its own contract view, so the presenter reports back through getAddSuccess,
 * getEditSuccess, getListSuccess, get_md5 and upload_ok on this instance.
 */
public class DictionaryAddActivity extends BaseActivity<DictionaryAddContract.View, DictionaryAddContract.Presenter> implements DictionaryAddContract.View {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.edZDMC)
    CaptionInputView edZDMC;
    @BindView(R.id.edZDJZ)
    CaptionInputView edZDJZ;
    @BindView(R.id.edMRXS)
    CaptionInputView edMRXS;
    @BindView(R.id.edKJSX)
    CaptionInputView edKJSX;
    @BindView(R.id.edSSLB)
    CaptionTextView edSSLB;
    @BindView(R.id.edZDLX)
    CaptionTextView edZDLX;
    @BindView(R.id.edBZ)
    CaptionInputView edBZ;
    @BindView(R.id.csQZWS)
    CaptionInputSelectView csQZWS;
    @BindView(R.id.csJFFW)
    CaptionInputSelectView csJFFW;
    @BindView(R.id.ZKXL)
    CaptionInputSelectView ZKXL;
    @BindView(R.id.csKJLX)
    CaptionInputSelectView csKJLX;
    @BindView(R.id.csKJZT)
    CaptionInputSelectView csKJZT;
    @BindView(R.id.csZp)
    CaptionInputSelectView csZp;
    @BindView(R.id.csYp)
    CaptionInputSelectView csYp;
    @BindView(R.id.amount_view)
    AmountView mAmountView;
    @BindView(R.id.chkQYZT)
    CheckBox chkQYZT;
    @BindView(R.id.rlHeadImage)
    RelativeLayout rlHeadImage;
    @BindView(R.id.image)
    CircleImageView image;


    /**
     * Filled in initViews with the ten names Project_Type_00_Project to Project_Type_09_Project. A
     * dict_type found here shows the two rule pickers and adds both rule ids to the save request.
     */
    private List<String> count = new ArrayList<>();
    /**
     * Holds the id of the control-type item picked from listItems3, or the bundle's css_class when
     * editing. It is sent as css_class for every type except a root OFFICE_TYPE. In add mode it
     * stays null until a control type is picked.
     */
    private String type;
    /**
     * Rule items of type 1 from getListSuccess, offered by csZp and matched against rule_id when
     * editing.
     */
    private List<ListItem> listItems1 = new ArrayList<>();
    /**
     * Rule items of type 0 from getListSuccess, offered by csYp and matched against
     * preview_rule_id when editing.
     */
    private List<ListItem> listItems2 = new ArrayList<>();
    /**
     * Control-type choices; the set built in initViews depends on whether dict_type is
     * Custom_Filter.
     */
    private List<ListItem> listItems3 = new ArrayList<>();
    /**
     * Control-state choices with ids "-2" to "8"; the picked id goes into status.
     */
    private List<ListItem> listItems4 = new ArrayList<>();
    /**
     * Rounding-digit choices with ids "-2" to "4"; the item at index 2 (id "0") is the default
     * shown for Charging_Standard.
     */
    private List<ListItem> listItems5 = new ArrayList<>();


    /**
     * Icon URL sent as css_class for a root OFFICE_TYPE entry. When editing it is restored from
     * the bundle; after a pick it is set by get_md5 or upload_ok. It stays an empty string if
     * neither happens.
     */
    private String image_url = "";
    /**
     * Sort order copied from mAmountView by its change listener. In add mode it stays 0 unless the
     * counter is changed.
     */
    private int dict_sort = 0;
    /**
     * Id of the picked control state. It is sent as is_default only for Custom_Filter entries.
     */
    private String status = "";
    /**
     * Set by a csZp pick, or from the bundle in getListSuccess when editing. It is sent only when
     * dict_type is in count.
     */
    private int rule_id;
    /**
     * Set by a csYp pick, or from the bundle in getListSuccess when editing. Like rule_id, it is
     * sent only for project types.
     */
    private int Preview_rule_id;
    /**
     * Base64 of the last picked icon, kept from onActivityResult until get_md5 decides whether an
     * upload is needed.
     */
    private String file_base64 = "";
    /**
     * File name of the last picked icon, used together with file_base64 when building the upload.
     */
    private String file_name = "";
    /**
     * Tier count returned by the billing-range dialog; the discount dialog uses it as its minimum
     * row count. It stays 0 until that dialog confirms, so an empty discount field would open with
     * no rows.
     */
    private int billing_count = 0;



    @Override
    public DictionaryAddContract.Presenter createPresenter() {
        // The presenter receives the activity context; its results arrive through the View
        // callbacks in this class.
        return new DictionaryAddPresenter(mContext);
    }

    @Override
    public DictionaryAddContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dictionary_add;
    }


    @Override
    public void initListeners() {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and keeps the status-bar text light.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false,0.2f).init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Any "type" other than "add" gets the edit title, while initViews checks for the exact
        // value "edit".
        if (getBundleValue("type").equals("add")) {
            mTvTitle.setText("新增数据字典");
        } else {
            mTvTitle.setText("编辑数据字典");
        }
        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Name and value are required on every path; the further checks below apply only
                // when adding.
                if (edZDMC.getValue().isEmpty()){
                    ToastUtil.showShortToast("字典名称不能为空");
                }else if (edZDJZ.getValue().isEmpty()){
                    ToastUtil.showShortToast("字典键值不能为空");
                }else {
                    DictionaryAddReqRes req = new DictionaryAddReqRes();
                    req.setDict_label(edZDMC.getValue());
                    // A parent_id of 0 marks a root entry in the branch checks below.
                    req.setParent_id(getBundleIntValue("parent_id"));
                    req.setDict_type(edZDLX.getValue());
                    req.setRemark(edBZ.getValue());
                    req.setDict_sort(dict_sort);
                    // The checkbox maps to status "1" when checked and "0" otherwise.
                    if (chkQYZT.isChecked()) {
                        req.setStatus("1");
                    } else {
                        req.setStatus("0");
                    }
                    // Rule ids are attached only for the project dictionary types listed in count.
                    if (count.contains(getBundleValue("dict_type"))) {
                        req.setPreview_rule_id(Preview_rule_id);
                        req.setRule_id(rule_id);
                    }
                    if (getBundleValue("type").equals("add")) {
                        req.setDict_value(edZDJZ.getValue());
                        boolean is_root=getBundleIntValue("parent_id")==0;
                        // A root OFFICE_TYPE entry carries the icon URL in css_class and the
                        // default text in is_default. The request is filled before the empty
                        // check, but returning here means it is never sent.
                        if (is_root & getBundleValue("dict_type").equals("OFFICE_TYPE")) {
                            req.setCss_class(image_url);
                            req.setIs_default(edMRXS.getValue());
                            if(edMRXS.getValue().isEmpty()){
                                ToastUtil.showShortToast("默认显示不能为空");
                                return;
                            }
                        } else {
                            // Custom_Filter uses the control-type id and control-state id taken
                            // from the pickers, with no emptiness checks.
                            if (getBundleValue("dict_type").equals("Custom_Filter")) {
                                req.setCss_class(type);
                                req.setList_class(edKJSX.getValue());
                                req.setIs_default(status);
                            } else {
                                // All other types must have a control type, the default-state text
                                // and the attribute text before the request is sent.
                                if (csKJLX.getValue().isEmpty()){
                                    ToastUtil.showShortToast("控件类型不能为空");
                                    return;
                                }else if (edMRXS.getValue().isEmpty()){
                                    ToastUtil.showShortToast("控件状态不能为空");
                                    return;
                                }else if (edKJSX.getValue().isEmpty()){
                                    ToastUtil.showShortToast("控件属性不能为空");
                                    return;
                                }

                                // For Charging_Standard the typed remark is replaced by the
                                // billing range, the discount value and the rounding vid, joined
                                // by "|". For example, range A, discount B|C and vid V give
                                // A|B|C|V.
                                if (getBundleValue("dict_type").equals("Charging_Standard")) {
                                    req.setRemark(csJFFW.getValue() + "|" + ZKXL.getValue() + "|" + csQZWS.getVid());
                                }
                                req.setCss_class(type);
                                req.setList_class(edKJSX.getValue());
                                req.setIs_default(edMRXS.getValue());
                            }
                        }
                        // Level comes straight from the bundle and is sent unchanged.
                        req.setLevel(getBundleIntValue("level"));
                        mPresenter.addId(req);
                    } else {
                        // In edit mode the value and class fields are sent only if the entry
                        // arrived with a non-empty dict_value. Otherwise the request carries just
                        // label, type, remark, sort, status, rule ids, id and level. No picker
                        // checks run when editing.
                        if (getBundleValue("dict_value") != null && !getBundleValue("dict_value").equals("")) {
                            req.setDict_value(edZDJZ.getValue());
                            boolean is_root=getBundleIntValue("parent_id")==0;
                            if (is_root & getBundleValue("dict_type").equals("OFFICE_TYPE")) {
                                req.setCss_class(image_url);
                                req.setIs_default(edMRXS.getValue());
                            } else {
                                if (getBundleValue("dict_type").equals("Custom_Filter")) {
                                    req.setCss_class(type);
                                    req.setList_class(edKJSX.getValue());
                                    req.setIs_default(status);
                                } else {
                                    if (getBundleValue("dict_type").equals("Charging_Standard")) {
                                        req.setRemark(csJFFW.getValue() + "|" + ZKXL.getValue() + "|" + csQZWS.getVid());
                                    }
                                    req.setCss_class(type);
                                    req.setList_class(edKJSX.getValue());
                                    req.setIs_default(edMRXS.getValue());
                                }
                            }
                        }

                        // The bundle id names the entry the server should update.
                        req.setId(getBundleIntValue("id"));
                        req.setLevel(getBundleIntValue("level"));
                        mPresenter.editId(req);
                    }

                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to the views of this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        /**
         * 数量监听
         */
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                dict_sort = amount;
            }
        });
        // Rounding-digit list shown by csQZWS; each item pairs a digit offset id with its display
        // name.
        listItems5.add(new ListItem("-2", "分"));
        listItems5.add(new ListItem("-1", "角"));
        listItems5.add(new ListItem("0", "元"));
        listItems5.add(new ListItem("1", "拾元"));
        listItems5.add(new ListItem("2", "佰元"));
        listItems5.add(new ListItem("3", "仟元"));
        listItems5.add(new ListItem("4", "萬元"));
        csQZWS.setDataTitleList(listItems5, "请选择取整位数");
        // The picker shows the chosen name; the save handler later reads csQZWS.getVid() for the
        // remark.
        csQZWS.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem ListItem) {
                csQZWS.setValue(ListItem.getName());
            }
        });

        csJFFW.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the dialog rows from the current billing-range text. An empty field gives
                // a single row with id "∞" and name "0". Otherwise the text is split on commas and
                // each piece is passed to StringUtils.stringAnalytical; every string it returns
                // becomes a row name with an empty id.
                List<ListItem> listRate = new ArrayList<>();
                if (TextUtils.isEmpty(csJFFW.getValue())) {
                    listRate.add(new ListItem("∞", "0"));

                } else {
                    listRate.clear();
                    //包含的阶梯
                    String[] str = csJFFW.getValue().split("[,]");
                    for (int i = 0; i < str.length; i++) {
                        List<String> strs = Arrays.asList(StringUtils.stringAnalytical(str[i], ","));
                        for (int m = 0; m < strs.size(); m++) {
                            listRate.add(new ListItem("", strs.get(m)));
                        }
                    }
                }

                // 调用弹框方法
                final ListInputDialog dialog = new ListInputDialog(DictionaryAddActivity.this, "请选择计费范围", listRate,true);
                // The dialog returns the joined range text and a tier count. The count is kept in
                // billing_count so the discount dialog can size its rows.
                dialog.setOnButtonClickListener(new ListInputDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirmButtonClick(String list,int count) {
                        // 确定按钮事件监听,确定后返回数据
                        billing_count=count;
                        csJFFW.setValue(list);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        /**
         * 折扣序列
         */
        ZKXL.setSearchOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The discount rows depend on billing_count, so a billing range must be chosen
                // first.
                if (csJFFW.getValue().equals("")){
                    ToastUtil.showShortToast("请先选择计费范围");
                }else {
                    List<ListItem> listRate = new ArrayList<>();

                    if (TextUtils.isEmpty(ZKXL.getValue())) {
                        // For an empty discount field, builds billing_count rows, each named
                        // "100"; three tiers give three such rows.
                        for (int i = 0; i < billing_count; i++) {
                            listRate.add(new ListItem("", "100"));
                        }

                    } else {
                        listRate.clear();
                        // The stored value is split on "|" and only segment 0, the ids, is parsed,
                        // with every "‰" removed. Row names always restart at "100". Rows are
                        // padded with empty ids up to billing_count, so a segment giving two
                        // strings with billing_count 3 yields three rows, the last one with an
                        // empty id.
                        String[] str = ZKXL.getValue().split("[|]");

                        for (int i = 0; i < str.length; i++) {
                            //包含的阶梯
                            if(i==0){
                                List<String> strs = Arrays.asList(StringUtils.stringAnalytical(str[i], ","));
                                int max = strs.size();
                                if (billing_count > strs.size()) {
                                    max = billing_count;
                                }

                                for (int m = 0; m < max; m++) {
                                    if (m < strs.size()) {

                                        listRate.add(new ListItem(strs.get(m).replace("‰",""), "100"));
                                    } else {
                                        listRate.add(new ListItem("", "100"));
                                    }
                                }
                            }
                        }

                    }

                    // 调用弹框方法
                    final ListRateDialog dialog = new ListRateDialog(DictionaryAddActivity.this, "请选择费率----折扣序列", listRate,true);
                    dialog.setOnButtonClickListener(new ListRateDialog.OnButtonClickListener() {
                        @Override
                        public void onConfirmButtonClick(List<ListItem> list) {
                            // Joins the row ids and the row names with commas, drops each trailing
                            // comma and stores the result as ids|names. Rows with ids 5 and 8 and
                            // names 100 and 90 give 5,8|100,90.
                            String str="";
                            String s="";
                            for (int i = 0; i < list.size(); i++) {
                                str+=list.get(i).getId()+",";
                                s+=list.get(i).getName()+",";
                            }
                            // 确定按钮事件监听,确定后返回数据
                            ZKXL.setValue(str.substring(0,str.length()-1)+"|"+s.substring(0,s.length()-1));
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            }
        });
        // Custom_Filter offers four control types; every other dict_type gets the longer list of
        // fifteen.
        if (getBundleValue("dict_type").equals("Custom_Filter")) {
            listItems3.add(new ListItem("select_user", "选择用户多选"));
            listItems3.add(new ListItem("shuru", "输入"));
            listItems3.add(new ListItem("datetime", "时间选择"));
            listItems3.add(new ListItem("select_str", "选择配置"));
        } else {
            listItems3.add(new ListItem("biz_no", "流水号单选"));
            listItems3.add(new ListItem("bool", "切换是否"));
            listItems3.add(new ListItem("button|shuru", "按钮+输入"));
            listItems3.add(new ListItem("danxuan", "单选"));
            listItems3.add(new ListItem("danxuanradio", "单选+按钮"));
            listItems3.add(new ListItem("danxuanshuru", "单选+输入"));
            listItems3.add(new ListItem("date", "日期选择"));
            listItems3.add(new ListItem("datetime", "时间选择"));
            listItems3.add(new ListItem("dept", "部门选择"));
            listItems3.add(new ListItem("hand_person", "选择用户单选"));
            listItems3.add(new ListItem("list_biz_no", "流水号多选"));
            listItems3.add(new ListItem("select_str", "选择配置"));
            listItems3.add(new ListItem("select_user", "选择用户多选"));
            listItems3.add(new ListItem("shuru", "输入"));
            listItems3.add(new ListItem("uneditable", "只读不可编辑"));
        }

        csKJLX.setDataTitleList(listItems3, "请选择控件类型");
        csKJLX.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem ListItem) {

                // Only the id is kept in type for saving; the picker shows the name.
                type = ListItem.getId();
                csKJLX.setValue(ListItem.getName());
            }
        });
        // Control-state list for csKJZT, with ids "-2" to "8".
        listItems4.add(new ListItem("-2", "属于"));
        listItems4.add(new ListItem("-1", "包含"));
        listItems4.add(new ListItem("0", "等于"));
        listItems4.add(new ListItem("1", "全开"));
        listItems4.add(new ListItem("2", "半开1"));
        listItems4.add(new ListItem("3", "半开2"));
        listItems4.add(new ListItem("4", "全闭"));
        listItems4.add(new ListItem("5", "排除全开"));
        listItems4.add(new ListItem("6", "排除半开1"));
        listItems4.add(new ListItem("7", "排除半开2"));
        listItems4.add(new ListItem("8", "排除全闭"));
        csKJZT.setDataTitleList(listItems4, "请选择控件状态");
        csKJZT.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
            @Override
            public void onItemLickListener(ListItem ListItem) {

                // Only the id is kept in status for saving; the picker shows the name.
                status = ListItem.getId();
                csKJZT.setValue(ListItem.getName());
            }
        });


        // The index runs from 0 to 9, so the names made are Project_Type_00_Project through
        // Project_Type_09_Project.
        for (int i = 0; i <= 9; i++) {
            count.add("Project_Type_0" + i + "_Project");
        }

        // For project types the rule pickers are shown and the first page of ten rules is
        // requested; the picker items are filled later in getListSuccess.
        if (count.contains(getBundleValue("dict_type"))) {
            csYp.setVisibility(View.VISIBLE);
            csZp.setVisibility(View.VISIBLE);
            PageReqRes pageReqRes = new PageReqRes();
            pageReqRes.setPage(1);
            pageReqRes.setPagesize(10);
            this.mPresenter.getList(pageReqRes);
            csYp.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                @Override
                public void onItemLickListener(ListItem ListItem) {

                    // Keeps the numeric item_id of the chosen preview rule for the save request.
                    Preview_rule_id = ListItem.getItem_id();
                    csYp.setValue(ListItem.getName());
                }
            });
            csZp.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                @Override
                public void onItemLickListener(ListItem ListItem) {

                    // Keeps the numeric item_id of the chosen rule for the save request.
                    rule_id = ListItem.getItem_id();
                    csZp.setValue(ListItem.getName());
                }
            });
        } else {
            csYp.setVisibility(View.GONE);
            csZp.setVisibility(View.GONE);
        }


        // Dictionary type and category name are shown from the bundle in both modes.
        edZDLX.setValue(getBundleValue("dict_type"));
        edSSLB.setValue(getBundleValue("dict_name"));
        // Edit mode restores the sort order, icon, label, remark, status and the fields that
        // depend on the value.
        if (getBundleValue("type").equals("edit")) {
            mAmountView.setAmount(getBundleIntValue("dict_sort"));

            // Any non-empty css_class is loaded as an image here, whatever the dict_type, with the
            // launcher icon as placeholder.
            if (getBundleValue("css_class") != null && !getBundleValue("css_class").equals("")) {
                Picasso.with(mContext)
                        .load(getBundleValue("css_class"))
                        .placeholder(R.mipmap.ic_launcher)
                        .into(image);
            }
            edZDMC.setValue(getBundleValue("dict_label"));
            edBZ.setValue(getBundleValue("remark"));
            // Only the exact status "1" ticks the checkbox.
            if (getBundleValue("status").equals("1")) {
                chkQYZT.setChecked(true);
            } else {
                chkQYZT.setChecked(false);
            }

            // A non-empty dict_value shows the value-dependent inputs to suit dict_type, and an
            // empty one hides them. A null dict_value leaves their visibility as laid out.
            if (getBundleValue("dict_value") != null) {
                if (!getBundleValue("dict_value").equals("")) {
                    edZDJZ.setValue(getBundleValue("dict_value"));
                    edMRXS.setValue(getBundleValue("is_default"));
                    edZDJZ.setVisibility(View.VISIBLE);
                    boolean is_root=getBundleIntValue("parent_id")==0;
                    if (is_root & getBundleValue("dict_type").equals("OFFICE_TYPE")) {
                        rlHeadImage.setVisibility(View.VISIBLE);
                        // Keeping the existing URL means saving without a new pick resends the
                        // same icon.
                        image_url = getBundleValue("css_class");
                        if (!TextUtils.isEmpty(getBundleValue("css_class"))) {
                            Picasso.with(mContext)
                                    .load(getBundleValue("css_class"))
                                    .placeholder(R.mipmap.ic_launcher)
                                    .into(image);
                        } else {
                            Picasso.with(mContext)
                                    .load(R.mipmap.ic_launcher)
                                    .into(image);
                        }
                        edMRXS.setVisibility(View.VISIBLE);
                        edKJSX.setVisibility(View.GONE);
                        csKJLX.setVisibility(View.GONE);
                        csKJZT.setVisibility(View.GONE);
                    } else {
                        if (getBundleValue("dict_type").equals("Custom_Filter")) {
                            // Restores type and status from the bundle, so a save with untouched
                            // pickers sends the old ids back.
                            type = getBundleValue("css_class");
                            status = getBundleValue("is_default");
                            csKJZT.setVisibility(View.VISIBLE);
                            edMRXS.setVisibility(View.GONE);
                            edKJSX.setValue(getBundleValue("list_class"));
                            // Finds the control-type name by id; with no match the picker stays
                            // empty, and with several matches the last one wins.
                            for (int i = 0; i < listItems3.size(); i++) {
                                if (listItems3.get(i).getId().equals(getBundleValue("css_class"))) {
                                    csKJLX.setValue(listItems3.get(i).getName());
                                }
                            }
                            csKJLX.setVisibility(View.VISIBLE);
                            edKJSX.setVisibility(View.VISIBLE);
                            for (int i = 0; i < listItems4.size(); i++) {
                                if (listItems4.get(i).getId().equals(getBundleValue("is_default"))) {
                                    csKJZT.setValue(listItems4.get(i).getName());
                                }
                            }
                        } else {
                            // Same id-to-name restore for the other non-root types; the control
                            // state here is typed text, not a picker.
                            type = getBundleValue("css_class");
                            for (int i = 0; i < listItems3.size(); i++) {

                                if (listItems3.get(i).getId().equals(getBundleValue("css_class"))) {

                                    csKJLX.setValue(listItems3.get(i).getName());
                                }
                            }
                            edKJSX.setValue(getBundleValue("list_class"));
                            csKJLX.setVisibility(View.VISIBLE);
                            edMRXS.setVisibility(View.VISIBLE);
                            edKJSX.setVisibility(View.VISIBLE);
                            rlHeadImage.setVisibility(View.GONE);
                            edMRXS.setCaption("控件状态 ");
                            // Charging_Standard shows the tariff inputs in place of the remark,
                            // and the rounding picker starts at the item with id "0".
                            if (getBundleValue("dict_type").equals("Charging_Standard")) {
                                csQZWS.setVisibility(View.VISIBLE);
                                csQZWS.setValue(listItems5.get(2).getName());

                                ZKXL.setVisibility(View.VISIBLE);
                                csJFFW.setVisibility(View.VISIBLE);
                                edBZ.setVisibility(View.GONE);
                                // The remark is split on "|": segment 0 fills the billing range
                                // and segment 1 the discount, so a saved A|B|C|V restores range A
                                // and discount B. The loop repeats the same two assignments once
                                // per segment.
                                String[] biaozhun = getBundleValue("remark").split("[|]");
                                for (int i = 0; i < biaozhun.length; i++) {
                                    csJFFW.setValue(biaozhun[0]);
                                    ZKXL.setValue(biaozhun[1]);
                                }
                            }
                        }

                    }
                } else {
                    // An entry with an empty value hides the value field and every input that
                    // depends on it.
                    edZDJZ.setVisibility(View.GONE);
                    rlHeadImage.setVisibility(View.GONE);
                    edMRXS.setVisibility(View.GONE);
                    edKJSX.setVisibility(View.GONE);
                    csKJLX.setVisibility(View.GONE);
                    csKJZT.setVisibility(View.GONE);
                }
            }
        } else {
            // Add mode shows the tariff inputs for Charging_Standard, with the rounding picker at
            // the item with id "0".
            if (getBundleValue("dict_type").equals("Charging_Standard")) {
                csQZWS.setVisibility(View.VISIBLE);
                csQZWS.setValue(listItems5.get(2).getName());

                ZKXL.setVisibility(View.VISIBLE);
                csJFFW.setVisibility(View.VISIBLE);
                edBZ.setVisibility(View.GONE);
            }

        }
        // Runs after all the branches above, so the value field is always visible, including in
        // the edit case that hid it.
        edZDJZ.setVisibility(View.VISIBLE);
        // Each change to the value text reapplies the layout for dict_type. Typing into an entry
        // that arrived with an empty value therefore brings back its dependent inputs.
        edZDJZ.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same root test as in the save handler: a parent_id of 0 together with
                // OFFICE_TYPE selects the icon layout.
                boolean is_root=getBundleIntValue("parent_id")==0;
                if (is_root & getBundleValue("dict_type").equals("OFFICE_TYPE")) {
                    rlHeadImage.setVisibility(View.VISIBLE);
                    edMRXS.setVisibility(View.VISIBLE);
                    edKJSX.setVisibility(View.GONE);
                    csKJLX.setVisibility(View.GONE);

                } else if (getBundleValue("dict_type").equals("Custom_Filter")) {
                    edMRXS.setVisibility(View.GONE);
                    edKJSX.setVisibility(View.VISIBLE);
                    csKJLX.setVisibility(View.VISIBLE);
                    rlHeadImage.setVisibility(View.GONE);
                    csKJZT.setVisibility(View.VISIBLE);
                } else {
                    edMRXS.setVisibility(View.VISIBLE);
                    edKJSX.setVisibility(View.VISIBLE);
                    csKJLX.setVisibility(View.VISIBLE);
                    rlHeadImage.setVisibility(View.GONE);
                    edMRXS.setCaption("控件状态 ");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens a single-image picker with 1:1 cropping, compression and the format from
        // getImageFormat; the result comes back to onActivityResult under CHOOSE_REQUEST.
        rlHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(DictionaryAddActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 只选图片
                        .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                        .isUseCustomCamera(false)// 是否开启自定义相机
                        .isWithVideoImage(false)
                        .maxSelectNum(9)//最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .maxVideoSelectNum(1)
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())//如果视频有旋转角度则对换宽高
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                        .selectionMode(PictureConfig.SINGLE)// 单选
                        .isPreviewImage(true)// 是否可预览图片
                        .isPreviewVideo(true)// 是否可预览视频
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .imageFormat(getImageFormat())// 设置最终选择的图片格式
                        .isEnableCrop(true)// 是否裁剪
                        .compressQuality(50)// 图片压缩后输出质量 0~ 100
                        .synOrAsy(false)//同步true或异步false 压缩
                        .withAspectRatio(1, 1)// 裁剪比例
                        .recordVideoSecond(60)// 录制视频秒数
                        .cutOutQuality(90)
                        .minimumCompressSize(100)// 小于多少kb的图片不压缩
                        .videoQuality(1)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks, or results without data, are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // 图片选择结果回调，只处理第一张
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    Iterator<LocalMedia> iterator = selectList.iterator();
                    // Only the first selected item is used; an empty selection does nothing.
                    if (iterator.hasNext()) {
                        LocalMedia media = iterator.next();
                        // Path order is cropped path first, then real path, then the plain path.
                        String path = TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath();
                        if (!TextUtils.isEmpty(media.getCutPath())) {
                            path = media.getCutPath();

                        }
                        // Decodes the image with 1024 by 1024 as the size bounds, then keeps its
                        // Base64 for a possible upload.
                        Bitmap bitmap = StringUtils.getBitmapFromFile(path, 1024,
                                1024);
                        file_base64 = StringUtils.getImageBase64(bitmap);
                        // Falls back to a name taken from the path when the media item has no file
                        // name.
                        if (TextUtils.isEmpty(media.getFileName())) {
                            file_name = StringUtils.getFileName(path);
                        } else {
                            file_name = media.getFileName();
                        }
                        // Sends the file's MD5 so the server can report an existing copy; the
                        // answer arrives in get_md5.
                        String md5 = FileUtils.getFileMD51(new File(path));
                        List<String> multiFileMD5 = new ArrayList<>();
                        multiFileMD5.add(md5);
                        FileCheckReq fileCheckReq = new FileCheckReq();
                        fileCheckReq.setMultiFileMD5(multiFileMD5);
                        mPresenter.CheckFileMD5(fileCheckReq);

                    }
                    break;
            }
        }

    }

    /**
     * Android Q and later get the MIME type "image/png"; older versions get the extension ".png".
     * Both are passed to the picker's imageFormat.
     */
    private String getImageFormat() {
        String imageFormat;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageFormat = "image/png";
        } else {
            imageFormat = ".png";
        }
        return imageFormat;
    }


    /**
     * Errors are not handled here, so a failed request leaves the form open as it is.
     */
    @Override
    public void getError(int code) {

    }

    /**
     * Shows the server message and returns RESULT_OK, letting the caller know an entry was added.
     */
    @Override
    public void getAddSuccess(String data) {
        ToastUtil.showShortToast(data);
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void getEditSuccess(String data) {
        ToastUtil.showShortToast(data);
        setResult(RESULT_OK);
        this.finish();
    }

    @Override
    public void get_dict_by_id_ok(DictListEntity entity) {

    }

    /**
     * Rules of type 1 go to the rule picker and rules of type 0 to the preview picker; other types
     * are dropped. The items are appended, so each call adds to the lists.
     */
    @Override
    public void getListSuccess(List<DictionarySelectEntity> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                listItems1.add(new ListItem(list.get(i).getId(), list.get(i).getName()));
            } else if (list.get(i).getType() == 0) {
                listItems2.add(new ListItem(list.get(i).getId(), list.get(i).getName()));
            }
        }
        csZp.setDataList(listItems1, "dictionary_select");
        csYp.setDataList(listItems2, "dictionary_select");

        // When editing, both rule ids are restored before any pick, so saving without touching the
        // pickers resends them. The matching names are shown by comparing item ids.
        if (getBundleValue("type").equals("edit")) {
            Preview_rule_id = getBundleIntValue("preview_rule_id");
            rule_id = getBundleIntValue("rule_id");
            for (int i = 0; i < listItems1.size(); i++) {
                if (listItems1.get(i).getItem_id() == getBundleIntValue("rule_id")) {

                    csZp.setValue(listItems1.get(i).getName());
                }
            }
            for (int i = 0; i < listItems2.size(); i++) {
                if (listItems2.get(i).getItem_id() == getBundleIntValue("preview_rule_id")) {
                    csYp.setValue(listItems2.get(i).getName());
                }
            }
        }
    }

    /**
     * Only the first result is read. A null URL means the server has no copy, so the stored Base64
     * is uploaded with category 3; otherwise the existing URL is reused with no upload.
     */
    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> list) {
        if (list.get(0).getFile_url() == null) {

            List<AllFileUploadReq.MultiFileDTO> multiFile = new ArrayList<>();
            multiFile.add(new AllFileUploadReq.MultiFileDTO(3, file_name,
                    file_base64, "入口图标"));
            AllFileUploadReq req = new AllFileUploadReq();
            req.setMultiFile(multiFile);
            mPresenter.upload(req);
        } else {
            image_url = list.get(0).getFile_url();
            Picasso.with(mContext)
                    .load(image_url)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(image);
        }
    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> list) {
        // Takes the URL of the first uploaded file as the icon and shows it; saving will send it
        // as css_class.
        image_url = list.get(0).getFile_url();
        Picasso.with(mContext)
                .load(image_url)
                .placeholder(R.mipmap.ic_launcher)
                .into(image);
    }

    /**
     * Exposes this activity's bindToLifecycle transformer through the contract view.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }
}
