/*
 * Provides the form for adding or editing one dictionary entry, with its layout and save rules
 * chosen from intent bundle values such as type, parent_id, dict_type and level. initViews fills
 * the option lists and wires the selectors, and in edit mode it restores the stored entry. The
 * save button wired in initImmersionBar reads that state into a DictionaryAddReqRes and passes it
 * to the presenter's addId or editId. Selector listeners store ids in shared fields (type, status,
 * rule ids, dict_sort, image_url) that the save handler reads. A picked icon goes through
 * onActivityResult, an MD5 check and, if needed, an upload before its URL lands in image_url.
 */
package com.welnerix.appraisal_assistant.main.management;

import android.content.Intent;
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
import android.widget.LinearLayout;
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
import com.welnerix.appraisal_assistant.weight.listDailog.ListChangeSelectDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.welnerix.appraisal_assistant.weight.pictureSelector.GlideEngine;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputSelectView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionInputView;
import com.welnerix.appraisal_assistant.weight.ui.CaptionTextView;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * View side of DictionaryAddContract. Presenter callbacks such as getAddSuccess, getListSuccess,
 * get_md5, upload_ok and get_dict_by_id_ok land here and either update the form or close the
 * screen. ButterKnife injects the fields below from activity_dictionary_add.
 */
public class PageSettingAddActivity extends BaseActivity<DictionaryAddContract.View, DictionaryAddContract.Presenter> implements DictionaryAddContract.View {
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.edZDLX)
    CaptionTextView edZDLX;
    @BindView(R.id.edSSLB)
    CaptionTextView edSSLB;
    @BindView(R.id.edZDMC)
    CaptionInputView edZDMC;
    @BindView(R.id.edZDJZ)
    CaptionInputView edZDJZ;
    @BindView(R.id.edBZ)
    CaptionInputView edBZ;
    /**
     * Has two roles: a rule selector for the Project_Type dict types, or the first of two
     * cascading selectors for a root SWZK entry. Either way the chosen item id goes into
     * Preview_rule_id.
     */
    @BindView(R.id.csYp)
    CaptionInputSelectView csYp;
    /**
     * Partner of csYp. Its chosen item id goes into rule_id, and its display text is saved as
     * list_class for Project_Type and root SWZK entries.
     */
    @BindView(R.id.csZp)
    CaptionInputSelectView csZp;
    /**
     * Saved as is_default "Y" when checked and "N" otherwise, except for Custom_Filter entries,
     * which send the csKJZT id instead.
     */
    @BindView(R.id.chkMRXS)
    CheckBox chkMRXS;
    /**
     * Control-type selector backed by listItems3. The chosen id goes into type, and for child
     * entries the chosen display name decides which secondary control appears.
     */
    @BindView(R.id.csKJLX)
    CaptionInputSelectView csKJLX;
    @BindView(R.id.tvMRXS)
    TextView tvMRXS;
    @BindView(R.id.image)
    CircleImageView image;
    /**
     * Attribute text saved as list_class whenever it is showing. Some control types make it
     * read-only and fill it with a fixed text.
     */
    @BindView(R.id.edKJSX)
    CaptionInputView edKJSX;
    /**
     * Status selector backed by listItems4. The chosen id goes into status.
     */
    @BindView(R.id.csKJZT)
    CaptionInputSelectView csKJZT;
    /**
     * Sort-order stepper mirrored into dict_sort by its change listener.
     */
    @BindView(R.id.amount_view)
    AmountView mAmountView;
    @BindView(R.id.llMrxs)
    LinearLayout llMrxs;
    @BindView(R.id.rlHeadImage)
    RelativeLayout rlHeadImage;
    /**
     * Wraps chkIsChange and tvIsChange. It is shown only for the toggle control type, and its
     * visibility makes the save handler write Y/N as list_class.
     */
    @BindView(R.id.llChange)
    LinearLayout llChange;
    @BindView(R.id.chkIsChange)
    CheckBox chkIsChange;
    @BindView(R.id.tvIsChange)
    TextView tvIsChange;
    /**
     * Holds the "|"-joined attribute string confirmed in the multi-select dialog. It is saved as
     * list_class when edKJSX is hidden.
     */
    @BindView(R.id.csKj)
    CaptionInputSelectView csKj;
    /**
     * Maps to status "1" when checked and "0" otherwise.
     */
    @BindView(R.id.chkQYZT)
    CheckBox chkQYZT;

    /**
     * Ten dict_type codes, Project_Type_00_Project through Project_Type_09_Project, filled by the
     * loop in initViews. Membership decides whether csYp and csZp act as rule selectors and
     * whether saving requires them.
     */
    List<String> count = new ArrayList<>();
    /**
     * Shared by two flows. getListSuccess appends type 1 rules here for csZp. get_dict_by_id_ok
     * clears the list and refills it from appraisal_type_list for csYp.
     */
    List<ListItem> listItems1 = new ArrayList<>();
    /**
     * Counterpart of listItems1. It holds type 0 rules for csYp from getListSuccess, or
     * appraisal_purpose_list entries for csZp from get_dict_by_id_ok, which clears it first.
     */
    List<ListItem> listItems2 = new ArrayList<>();
    /**
     * Control-type options for csKJLX: four table names for dict_type Field, fifteen control types
     * otherwise. Edit mode also scans it to turn a stored css_class id back into its display name.
     */
    List<ListItem> listItems3 = new ArrayList<>();
    /**
     * Eleven comparison options with string ids from "-2" to "8" for csKJZT. The chosen id becomes
     * status, and edit mode maps a stored is_default id back to its name through this list.
     */
    List<ListItem> listItems4 = new ArrayList<>();
    /**
     * URL of the chosen icon. get_md5 sets it when the server already has the file, and upload_ok
     * sets it after an upload. It is sent as css_class only for a root OFFICE_TYPE entry and stays
     * empty until an image completes that flow.
     */
    private String image_url = "";
    /**
     * Kept in step with mAmountView by its listener and 0 until the stepper reports. It is saved
     * as dict_sort and, for a root OFFICE_TYPE entry, also as the dict_value string.
     */
    private int  dict_sort = 0;
    /**
     * Item id picked in csYp, or preview_rule_id from the bundle in edit mode. It is sent as
     * preview_rule_id for Project_Type and root SWZK entries.
     */
    private int  Preview_rule_id;
    /**
     * Id picked in csKJZT, for example "-1", or is_default from the bundle when editing a
     * Custom_Filter entry. It is saved as is_default only on the Custom_Filter paths.
     */
    private String  status = "";
    /**
     * Item id picked in csZp, or rule_id from the bundle in edit mode. It is saved together with
     * Preview_rule_id.
     */
    private int  rule_id;
    /**
     * Id of the picked control type, for example "shuru" for the input option, or the stored
     * css_class in edit mode. It is saved as css_class and stays null when neither happens.
     */
    private String type;
    /**
     * Base64 text of the picked image, prepared in onActivityResult. It is held until get_md5
     * learns whether the server needs an upload.
     */
    private String file_base64 = "";
    /**
     * Display name of the picked image, sent with file_base64 if get_md5 triggers an upload.
     */
    private String file_name = "";

    @Override
    public DictionaryAddContract.Presenter createPresenter() {
        // The presenter built here becomes mPresenter, which the save button, initViews,
        // onActivityResult and the server callbacks all use.
        return new DictionaryAddPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        // Besides styling the status bar against mToolbar, this method sets up the back arrow, the
        // add-or-edit title and the save button whose handler builds the request.
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .init();
        mIvTitle.setVisibility(View.VISIBLE);
        mIvTitle.setImageResource(R.drawable.back_white);
        mIvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any "type" other than "add" gets the edit title. The bundle must carry "type", since
        // equals is called on the returned value.
        if (getBundleValue("type").equals("add")) {
            mTvTitle.setText("新增页面配置");
        } else {
            mTvTitle.setText("编辑页面配置");
        }

        mTvConfirm.setText("保存");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setTextColor(Color.parseColor("#FFFFFF"));
        // Validation runs in order and stops at the first failing check with a toast. Nothing
        // reaches the presenter until the entry name, the key (when its field is shown) and any
        // category-specific selectors are filled.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edZDMC.getValue().isEmpty()) {
                    ToastUtil.showShortToast("字典名称不能为空");
                    return;
                } else if (edZDJZ.getValue().isEmpty()&edZDJZ.getVisibility() == View.VISIBLE) {
                    ToastUtil.showShortToast("字典键值不能为空");
                    return;
                }
                // Common fields are set first. The branches below add or overwrite css_class,
                // list_class, dict_value, is_default and level, depending on the mode and
                // dict_type.
                DictionaryAddReqRes res = new DictionaryAddReqRes();
                res.setDict_label(edZDMC.getValue());
                res.setParent_id(getBundleIntValue("parent_id"));
                res.setDict_type(edZDLX.getValue());
                res.setRemark(edBZ.getValue());
                res.setDict_sort(dict_sort);
                if (chkQYZT.isChecked()){
                    res.setStatus("1");
                }else {
                    res.setStatus("0");
                }
                // For a Project_Type dict type, both rule selectors must hold a value when
                // visible, and their ids and display texts are sent. The add and edit branches
                // below run afterwards and can overwrite the css_class and list_class set here.
                if (count.contains(getBundleValue("dict_type"))) {
                    if (csYp.getValue().isEmpty()&csYp.getVisibility() == View.VISIBLE){
                        ToastUtil.showShortToast("请选择预评编号规则");
                        return;
                    }else if (csZp.getValue().isEmpty()&csZp.getVisibility() == View.VISIBLE){
                        ToastUtil.showShortToast("请选择正评编号规则");
                        return;
                    }
                    res.setPreview_rule_id(Preview_rule_id);
                    res.setRule_id(rule_id);
                    res.setCss_class(csYp.getValue());
                    res.setList_class(csZp.getValue());
                } else if (getBundleIntValue("parent_id") == 0&getBundleValue("dict_type").equals("SWZK")){
                    if (csYp.getValue().isEmpty()&csYp.getVisibility() == View.VISIBLE){
                        ToastUtil.showShortToast("请选择业务类型");
                        return;
                    }else if (csZp.getValue().isEmpty()&csZp.getVisibility() == View.VISIBLE){
                        ToastUtil.showShortToast("请选择查勘类型");
                        return;
                    }
                    res.setPreview_rule_id(Preview_rule_id);
                    res.setRule_id(rule_id);
                    res.setCss_class(csYp.getValue());
                    res.setList_class(csZp.getValue());
                }
                // Add mode: dict_value comes from edZDJZ unless a branch replaces it, and the
                // finished request goes to addId.
                if (getBundleValue("type").equals("add")) {
                    res.setDict_value(edZDJZ.getValue());
                    // A root OFFICE_TYPE entry stores its sort order as dict_value and the icon
                    // URL as css_class. With dict_sort 3 the dict_value is "3". No level is set on
                    // this path.
                    if (getBundleIntValue("parent_id") == 0 & getBundleValue("dict_type").equals("OFFICE_TYPE")) {
                        res.setDict_value(String.valueOf(dict_sort));
                        res.setCss_class(image_url);
                        if (chkMRXS.isChecked()) {
                            res.setIs_default("Y");
                        } else {
                            res.setIs_default("N");
                        }
                    } else if (getBundleValue("dict_type").equals("Custom_Filter")) {
                        res.setCss_class(type);
                        res.setList_class(edKJSX.getValue());
                        res.setIs_default(status);
                    } else {
                        // Child entries sit one level below their parent: with bundle level 2, the
                        // request level is 3.
                        if (getBundleIntValue("parent_id") != 0) {
                            // llChange is visible only after the toggle control type was picked or
                            // restored. In that case list_class becomes "Y" or "N" from
                            // chkIsChange instead of attribute text.
                            if (llChange.getVisibility() == View.VISIBLE){
                                res.setCss_class(type);
                                if (chkIsChange.isChecked()){
                                    res.setList_class("Y");
                                }else {
                                    res.setList_class("N");
                                }
                                if (chkMRXS.isChecked()) {
                                    res.setIs_default("Y");
                                } else {
                                    res.setIs_default("N");
                                }
                                res.setLevel(getBundleIntValue("level")+1);
                            }else {
                                res.setCss_class(type);
                                // When edKJSX is showing (serial-number, read-only, department or
                                // button-plus-input choices), its text is saved. Otherwise
                                // list_class takes the "|"-joined choice held by csKj, which is
                                // empty if nothing was confirmed.
                                if (edKJSX.getVisibility() == View.VISIBLE){
                                    res.setList_class(edKJSX.getValue());
                                }else {
                                    res.setList_class(csKj.getValue());
                                }

                                if (chkMRXS.isChecked()) {
                                    res.setIs_default("Y");
                                } else {
                                    res.setIs_default("N");
                                }
                                res.setLevel(getBundleIntValue("level")+1);
                            }
                        } else {
                            // Root entries outside the special dict types need a control type and
                            // an attribute whenever those fields are shown.
                            if (csKJLX.getValue().isEmpty()&csKJLX.getVisibility() == View.VISIBLE) {
                                ToastUtil.showShortToast("控件类型不能为空");
                                return;
                            } else if (edKJSX.getValue().isEmpty()&(edKJSX.getVisibility() == View.VISIBLE)) {
                                ToastUtil.showShortToast("控件属性不能为空");
                                return;
                            }
                            res.setCss_class(type);
                            res.setList_class(edKJSX.getValue());
                            if (chkMRXS.isChecked()) {
                                res.setIs_default("Y");
                            } else {
                                res.setIs_default("N");
                            }
                            res.setLevel(getBundleIntValue("level")+1);
                        }
                    }
                    // The presenter answers through getAddSuccess, which closes the screen.
                    mPresenter.addId(res);
                } else {
                    // Edit mode rebuilds the detailed fields only when the stored dict_value was
                    // non-empty, which matches initViews restoring them only in that case.
                    // Otherwise only the common fields, id and level are sent.
                    if (getBundleValue("dict_value")!=null&&!getBundleValue("dict_value").equals("")) {
                        res.setDict_value(edZDJZ.getValue());
                        boolean is_root = getBundleIntValue("parent_id") == 0;
                        // Same rule as in add mode: the sort order becomes dict_value and the icon
                        // URL becomes css_class.
                        if (getBundleValue("dict_type").equals("OFFICE_TYPE") & is_root) {
                            res.setDict_value(String.valueOf(dict_sort));
                            res.setCss_class(image_url);
                            if (chkMRXS.isChecked()) {
                                res.setIs_default("Y");
                            } else {
                                res.setIs_default("N");
                            }
                        }  else {
                            // Child entries follow the add-mode rules for css_class, list_class
                            // and is_default but keep their stored level, which is set after this
                            // block.
                            if (getBundleIntValue("parent_id") != 0) {
                                if (llChange.getVisibility() == View.VISIBLE){
                                    res.setCss_class(type);
                                    if (chkIsChange.isChecked()){
                                        res.setList_class("Y");
                                    }else {
                                        res.setList_class("N");
                                    }

                                    if (chkMRXS.isChecked()) {
                                        res.setIs_default("Y");
                                    } else {
                                        res.setIs_default("N");
                                    }
                                }else {
                                    res.setCss_class(type);
                                    if (edKJSX.getVisibility() == View.VISIBLE){
                                        res.setList_class(edKJSX.getValue());
                                    }else {
                                        res.setList_class(csKj.getValue());
                                    }
                                    if (chkMRXS.isChecked()) {
                                        res.setIs_default("Y");
                                    } else {
                                        res.setIs_default("N");
                                    }
                                }


                            } else {

                                // Root Custom_Filter entries send the csKJZT id as is_default,
                                // while other roots send Y or N from chkMRXS.
                                if (getBundleValue("dict_type").equals("Custom_Filter")) {
                                    res.setCss_class(type);
                                    res.setList_class(edKJSX.getValue());
                                    res.setIs_default(status);
                                } else {
                                    res.setCss_class(type);
                                    res.setList_class(edKJSX.getValue());
                                    if (chkMRXS.isChecked()) {
                                        res.setIs_default("Y");
                                    } else {
                                        res.setIs_default("N");
                                    }
                                }
                            }
                        }

                    }
                    // Edits target the stored id and resend the stored level unchanged, unlike add
                    // mode, which uses level + 1.
                    res.setId(getBundleIntValue("id"));
                    res.setLevel(getBundleIntValue("level"));
                    // The presenter answers through getEditSuccess.
                    mPresenter.editId(res);

                }


            }
        });


    }


    @Override
    public void initViews() {
        // Builds the form from the bundle in this order: option lists and selector listeners, then
        // edit-mode restoration, then the key-field watcher, the OFFICE_TYPE and SWZK root layouts
        // and the image picker. Later steps override visibility set by earlier ones, so this order
        // decides what the user sees. For dict_type Field the control-type selector offers table
        // names instead. None of those names matches a case in the child listener or editStatus,
        // so picking one leaves the secondary controls as they are.
        if (getBundleValue("dict_type").equals("Field")) {
            csKJLX.setVisibility(View.VISIBLE);
            edKJSX.setVisibility(View.VISIBLE);
            csKJLX.setCaption("查询表名");
            edKJSX.setCaption("键值属性");
            csKJLX.setHint("请选择查询表名");
            edKJSX.setHint("请输入键值属性");
            listItems3.add(new ListItem("biz_project", "项目信息表"));
            listItems3.add(new ListItem("biz_survey", "查勘信息表"));
            listItems3.add(new ListItem("biz_survey_object", " 查勘对象表"));
            listItems3.add(new ListItem("biz_survey_object_method", "查勘对象测算表"));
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

        // Both branches below share this list. They differ only in whether the display name also
        // switches the secondary controls.
        csKJLX.setDataTitleList(listItems3, "请选择控件类型");
        // Child entries react to the control-type choice by showing the matching secondary
        // control. Root entries only record the choice.
        if (getBundleIntValue("parent_id") != 0) {
            csKJLX.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                @Override
                public void onItemLickListener(ListItem listItem) {
                    type = listItem.getId();
                    csKJLX.setValue(listItem.getName());
                    // The switch keys on the display names in listItems3, and editStatus does the
                    // same. Renaming an option in that list therefore needs the matching case
                    // renamed in both places.
                    switch (listItem.getName()) {
                        // Choices here are workflow stages. Each confirmed item is written as
                        // name,item_id and the items are joined with |, so picking items 1 and 3
                        // yields "待查勘,1|预评初审,3". The last dialog argument is true in this case
                        // only.
                        case "选择配置":
                            csKj.setValue("");
                            edKJSX.setVisibility(View.GONE);
                            llChange.setVisibility(View.GONE);
                            csKj.setVisibility(View.VISIBLE);
                            csKj.setCaption("控件属性");
                            csKj.setHint("请选择控件属性");
                            List<ListItem> listItems = new ArrayList<>();
                            listItems.add(new ListItem(1, "待查勘", false));
                            listItems.add(new ListItem(2, "待预评", false));
                            listItems.add(new ListItem(3, "预评初审", false));
                            listItems.add(new ListItem(4, "预评复审", false));
                            listItems.add(new ListItem(5, "预评终审", false));
                            listItems.add(new ListItem(6, "待正评", false));
                            listItems.add(new ListItem(7, "正评初审", false));
                            listItems.add(new ListItem(8, "正评复审", false));
                            csKj.setSearchOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems, true, true, true);
                                    dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                                        @Override
                                        public void onConfirmButtonClick(List<ListItem> mList) {
                                            // An empty confirmed list returns with a toast before
                                            // any dismiss call. Otherwise the loop builds the
                                            // string and the trailing | is cut off.
                                            if (mList.size() == 0) {
                                                ToastUtil.showShortToast("请选择控件属性");
                                                return;
                                            } else {
                                                String carColor = "";
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (mList.get(i).isSelected()) {
                                                        carColor = carColor + mList.get(i).getName() + "," + mList.get(i).getItem_id() + "|";
                                                        dialog.dismiss();
                                                    }
                                                }
                                                csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                            }

                                        }
                                    });
                                    dialog.show();
                                }
                            });


                            break;
                        // Options "0" and "1"; picking both gives "0|1". The local lists in these
                        // cases reuse the names of the listItems fields and shadow them, so the
                        // fields' contents are untouched.
                        case "单选":
                            csKj.setValue("");
                            edKJSX.setVisibility(View.GONE);
                            llChange.setVisibility(View.GONE);
                            csKj.setVisibility(View.VISIBLE);
                            csKj.setCaption("控件属性");
                            csKj.setHint("请选择控件属性");
                            List<ListItem> listItems5 = new ArrayList<>();
                            listItems5.add(new ListItem(1, "0", false));
                            listItems5.add(new ListItem(2, "1", false));
                            csKj.setSearchOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems5, true, true, false);
                                    dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                                        @Override
                                        public void onConfirmButtonClick(List<ListItem> mList) {
                                            if (mList.size() == 0) {
                                                ToastUtil.showShortToast("请选择控件属性");
                                                return;
                                            } else {
                                                String carColor = "";
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (mList.get(i).isSelected()) {
                                                        carColor = carColor + mList.get(i).getName() + "|";
                                                        dialog.dismiss();
                                                    }
                                                }
                                                csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                            }

                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            break;
                        // Both radio variants share one list of three date-precision options.
                        // Picking the first and third gives "标准日期|保留到年".
                        case "单选+输入":
                        case "单选+按钮":
                            csKj.setValue("");
                            edKJSX.setVisibility(View.GONE);
                            llChange.setVisibility(View.GONE);
                            csKj.setVisibility(View.VISIBLE);
                            csKj.setCaption("控件属性");
                            csKj.setHint("请选择控件属性");
                            List<ListItem> listItems1 = new ArrayList<>();
                            listItems1.add(new ListItem(1, "标准日期", false));
                            listItems1.add(new ListItem(2, "估算日期", false));
                            listItems1.add(new ListItem(3, "保留到年", false));
                            csKj.setSearchOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems1, true, true, false);
                                    dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                                        @Override
                                        public void onConfirmButtonClick(List<ListItem> mList) {
                                            if (mList.size() == 0) {
                                                ToastUtil.showShortToast("请选择控件属性");
                                                return;
                                            } else {
                                                String carColor = "";
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (mList.get(i).isSelected()) {
                                                        carColor = carColor + mList.get(i).getName() + "|";
                                                        dialog.dismiss();
                                                    }
                                                }
                                                csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                            }

                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            break;
                        // Time formats: choosing "HH:mm" and "ss" gives "HH:mm|ss".
                        case "时间选择":
                            csKj.setValue("");
                            edKJSX.setVisibility(View.GONE);
                            llChange.setVisibility(View.GONE);
                            csKj.setVisibility(View.VISIBLE);
                            csKj.setCaption("控件属性");
                            csKj.setHint("请选择控件属性");
                            List<ListItem> listItems2 = new ArrayList<>();
                            listItems2.add(new ListItem(1, "HH:mm:ss", false));
                            listItems2.add(new ListItem(2, "HH:mm", false));
                            listItems2.add(new ListItem(3, "HH", false));
                            listItems2.add(new ListItem(4, "mm", false));
                            listItems2.add(new ListItem(5, "ss", false));
                            csKj.setSearchOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems2, true, true, false);
                                    dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                                        @Override
                                        public void onConfirmButtonClick(List<ListItem> mList) {
                                            if (mList.size() == 0) {
                                                ToastUtil.showShortToast("请选择控件属性");
                                                return;
                                            } else {
                                                String carColor = "";
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (mList.get(i).isSelected()) {
                                                        carColor = carColor + mList.get(i).getName() + "|";
                                                        dialog.dismiss();
                                                    }
                                                }
                                                csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                            }

                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            break;
                        // Input kinds "str" and "shuru", joined the same way, for example
                        // "str|shuru".
                        case "输入":
                            csKj.setValue("");
                            edKJSX.setVisibility(View.GONE);
                            llChange.setVisibility(View.GONE);
                            csKj.setVisibility(View.VISIBLE);
                            csKj.setCaption("控件属性");
                            csKj.setHint("请选择控件属性");
                            List<ListItem> listItems3 = new ArrayList<>();
                            listItems3.add(new ListItem(1, "str", false));
                            listItems3.add(new ListItem(2, "shuru", false));
                            csKj.setSearchOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems3, true, true, false);
                                    dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                                        @Override
                                        public void onConfirmButtonClick(List<ListItem> mList) {
                                            if (mList.size() == 0) {
                                                ToastUtil.showShortToast("请选择控件属性");
                                                return;
                                            } else {
                                                String carColor = "";
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (mList.get(i).isSelected()) {
                                                        carColor = carColor + mList.get(i).getName() + "|";
                                                        dialog.dismiss();
                                                    }
                                                }
                                                csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                            }

                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            break;

                        // Date formats: choosing only "yyyy-MM-dd" gives "yyyy-MM-dd" after the
                        // trailing | is removed.
                        case "日期选择":
                            csKj.setValue("");
                            edKJSX.setVisibility(View.GONE);
                            llChange.setVisibility(View.GONE);
                            csKj.setVisibility(View.VISIBLE);
                            csKj.setCaption("控件属性");
                            csKj.setHint("请选择控件属性");
                            List<ListItem> listItems4 = new ArrayList<>();
                            listItems4.add(new ListItem(1, "yyyy", false));
                            listItems4.add(new ListItem(2, "yyyy-MM", false));
                            listItems4.add(new ListItem(3, "yyyy-MM-dd", false));
                            listItems4.add(new ListItem(4, "MM/dd", false));
                            listItems4.add(new ListItem(5, "MM", false));
                            csKj.setSearchOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems4, true, true, false);
                                    dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                                        @Override
                                        public void onConfirmButtonClick(List<ListItem> mList) {
                                            if (mList.size() == 0) {
                                                ToastUtil.showShortToast("请选择控件属性");
                                                return;
                                            } else {
                                                String carColor = "";
                                                for (int i = 0; i < mList.size(); i++) {
                                                    if (mList.get(i).isSelected()) {
                                                        carColor = carColor + mList.get(i).getName() + "|";
                                                        dialog.dismiss();
                                                    }
                                                }
                                                csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                            }

                                        }
                                    });
                                    dialog.show();
                                }
                            });
                            break;
                        // Serial-number types show edKJSX read-only with a fixed explanatory text.
                        // Because edKJSX is then visible, that text is what gets saved as
                        // list_class.
                        case "流水号多选":
                        case "流水号单选":
                            llChange.setVisibility(View.GONE);
                            edKJSX.setVisibility(View.VISIBLE);
                            csKj.setVisibility(View.GONE);
                            edKJSX.setFalseEdit();
                            edKJSX.setValue("跳转选取（biz_no单选，list_biz_no多选");
                            break;
                        // The toggle type swaps in llChange, so saving writes Y or N as list_class
                        // and takes css_class from type.
                        case "切换是否":
                            edKJSX.setVisibility(View.GONE);
                            llChange.setVisibility(View.VISIBLE);
                            csKj.setVisibility(View.GONE);
                            tvIsChange.setText("控件属性");
                            break;
                        // Read-only and department types, like serial-number types, save their
                        // fixed edKJSX text.
                        case "只读不可编辑":
                            llChange.setVisibility(View.GONE);
                            edKJSX.setVisibility(View.VISIBLE);
                            csKj.setVisibility(View.GONE);
                            edKJSX.setFalseEdit();
                            edKJSX.setValue("只读不可编辑赋值说明");
                            break;

                        case "部门选择":
                            llChange.setVisibility(View.GONE);
                            edKJSX.setVisibility(View.VISIBLE);
                            csKj.setVisibility(View.GONE);
                            edKJSX.setFalseEdit();
                            edKJSX.setValue("部门选择赋值说明");
                            break;

                        // Button plus input shows edKJSX for attribute text and hides the other
                        // two secondary controls.
                        case "按钮+输入":
                            edKJSX.setVisibility(View.VISIBLE);
                            llChange.setVisibility(View.GONE);
                            csKj.setVisibility(View.GONE);
                            break;
                        // Any other name, for example date-time or user selection, keeps whatever
                        // secondary controls were already showing.
                        default:
                            break;
                    }
                }
            });
        } else {
            // Root entries record only the id and name. Which fields show is decided by the key
            // watcher and the root branches further down.
            csKJLX.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                @Override
                public void onItemLickListener(ListItem listItem) {
                    type = listItem.getId();
                    csKJLX.setValue(listItem.getName());
                }
            });
        }


        // Each stepper change overwrites dict_sort, so the save handler sends the last value
        // shown.
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                dict_sort = amount;
            }
        });
        // Ids are strings because they are saved as is_default and compared with the stored
        // is_default when editing.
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
            public void onItemLickListener(ListItem listItem) {
                status = listItem.getId();
                csKJZT.setValue(listItem.getName());
            }
        });
        // Ten codes: i = 0 gives Project_Type_00_Project and i = 9 gives Project_Type_09_Project.
        for (int i = 0; i <= 9; i++) {
            count.add("Project_Type_0" + i + "_Project");
        }
        // Project_Type entries show the rule selectors and request page 1 with page size 10.
        // getListSuccess fills the selectors only for child entries.
        if (count.contains(getBundleValue("dict_type"))) {
            csYp.setVisibility(View.VISIBLE);
            csZp.setVisibility(View.VISIBLE);
            PageReqRes res = new PageReqRes();
            res.setPage(1);
            res.setPagesize(10);
            mPresenter.getList(res);
            csYp.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                @Override
                public void onItemLickListener(ListItem listItem) {
                    Preview_rule_id = listItem.getItem_id();
                    csYp.setValue(listItem.getName());

                }
            });
            csZp.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                @Override
                public void onItemLickListener(ListItem listItem) {
                    rule_id = listItem.getItem_id();
                    csZp.setValue(listItem.getName());
                }
            });
        } else {
            csYp.setVisibility(View.GONE);
            csZp.setVisibility(View.GONE);
        }

        // Read-only captions showing the dict_type and dict_name passed by the caller.
        edZDLX.setValue(getBundleValue("dict_type"));
        edSSLB.setValue(getBundleValue("dict_name"));
        // Edit mode restores the stored entry. The bundle must carry status, since equals is
        // called on it.
        if (getBundleValue("type").equals("edit")) {
            Preview_rule_id = getBundleIntValue("preview_rule_id");
            rule_id = getBundleIntValue("rule_id");
            csYp.setValue(getBundleValue("css_class"));
            csZp.setValue(getBundleValue("list_class"));
            mAmountView.setAmount(getBundleIntValue("dict_sort"));
            // The stored css_class is loaded as an image URL whenever it is non-empty, whatever
            // the dict type. The image area may still be hidden further down.
            if (getBundleValue("css_class")!= null&&!getBundleValue("css_class").equals("")){
                Picasso.with(mContext).load(getBundleValue("css_class")).placeholder(R.mipmap.ic_launcher).into(image);
            }
            edZDMC.setValue(getBundleValue("dict_label"));
            edBZ.setValue(getBundleValue("remark"));
            if (getBundleValue("status").equals("1")){
                chkQYZT.setChecked(true);
            }else {
                chkQYZT.setChecked(false);
            }
            // A null dict_value restores nothing more and an empty one hides the detail fields.
            // Otherwise the key, default flag and control fields come back.
            if (getBundleValue("dict_value")!=null){
                if (!getBundleValue("dict_value").equals("")){
                    edZDJZ.setValue(getBundleValue("dict_value"));
                    if (StringUtils.getString(getBundleValue("is_default")).equals("Y")){
                        chkMRXS.setChecked(true);
                    }else {
                        chkMRXS.setChecked(false);
                    }
                    edZDJZ.setVisibility(View.VISIBLE);
                    // For Custom_Filter, the stored ids in css_class and is_default are looked up
                    // in listItems3 and listItems4 to show their names. When no id matches, the
                    // selector keeps its empty text.
                    if (getBundleValue("dict_type").equals("Custom_Filter")){
                        type = getBundleValue("css_class");
                        status = getBundleValue("is_default");
                        csKJZT.setVisibility(View.VISIBLE);
                        llMrxs.setVisibility(View.GONE);
                        edKJSX.setValue(getBundleValue("list_class"));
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

                    }else {
                        // Other types restore the control type through the same lookup and show
                        // the attribute text and default flag. The image area is hidden.
                        type = getBundleValue("css_class");
                        for (int i = 0; i < listItems3.size(); i++) {
                            if (listItems3.get(i).getId().equals(getBundleValue("css_class"))) {
                                csKJLX.setValue(listItems3.get(i).getName());
                            }
                        }
                        edKJSX.setValue(getBundleValue("list_class"));
                        csKJLX.setVisibility(View.VISIBLE);
                        llMrxs.setVisibility(View.VISIBLE);
                        edKJSX.setVisibility(View.VISIBLE);
                        rlHeadImage.setVisibility(View.GONE);
                        tvMRXS.setText("控件状态:");
                        if (getBundleValue("dict_type").equals("Field")) {
                            csKJLX.setVisibility(View.VISIBLE);
                            llMrxs.setVisibility(View.GONE);
                        }
                        // For child entries, editStatus must run after the lookup above, because
                        // it switches on the restored display name. It then decides whether
                        // llChange, edKJSX or csKj is the control whose value is saved.
                        if (getBundleIntValue("parent_id") != 0) {
                            csKJZT.setVisibility(View.GONE);
                            edKJSX.setVisibility(View.GONE);
                            csKJLX.setVisibility(View.VISIBLE);
                            editStatus(csKJLX.getValue());
                            if (llChange.getVisibility() == View.VISIBLE){
                                if (StringUtils.getString(getBundleValue("list_class")).equals("Y")){
                                    chkIsChange.setChecked(true);
                                }else {
                                    chkIsChange.setChecked(false);
                                }
                            }
                            // csKj receives the stored list_class here even when the toggle or
                            // edKJSX is the control shown.
                            csKj.setValue(getBundleValue("list_class"));
                        }
                    }
                }else {
                    // An empty stored key means an entry without control details, so those fields
                    // are hidden.
                    edZDJZ.setVisibility(View.GONE);
                    rlHeadImage.setVisibility(View.GONE);
                    llMrxs.setVisibility(View.GONE);
                    edKJSX.setVisibility(View.GONE);
                    csKJLX.setVisibility(View.GONE);
                    csKJZT.setVisibility(View.GONE);
                }
            }

        }
        // Shown regardless of the restoration above. Only the OFFICE_TYPE and SWZK root branches
        // below hide it again.
        edZDJZ.setVisibility(View.VISIBLE);
        // Each change to the key text re-applies the control-field layout for the entry's
        // category. In add mode, these fields therefore take their layout once the user types a
        // key.
        edZDJZ.addInput(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // For child entries, the control type and default flag show while csKJZT and
                // edKJSX hide. Typing in the key again re-hides edKJSX even after a control-type
                // choice showed it.
                if (getBundleIntValue("parent_id") != 0) {
                    llMrxs.setVisibility(View.VISIBLE);
                    tvMRXS.setText("控件状态");
                    csKJZT.setVisibility(View.GONE);
                    edKJSX.setVisibility(View.GONE);
                    csKJLX.setVisibility(View.VISIBLE);
                }else if (getBundleIntValue("parent_id") == 0&getBundleValue("dict_type").equals("SWZK")){
                    rlHeadImage.setVisibility(View.GONE);
                    csKJLX.setVisibility(View.GONE);
                    edKJSX.setVisibility(View.GONE);
                    llMrxs.setVisibility(View.GONE);
                } else {
                    // Root Custom_Filter shows the status selector instead of the default flag.
                    // Root Field keeps its layout, and other roots show type, attribute and
                    // default flag.
                    if (getBundleValue("dict_type").equals("Custom_Filter")) {
                        llMrxs.setVisibility(View.GONE);
                        edKJSX.setVisibility(View.VISIBLE);
                        csKJLX.setVisibility(View.VISIBLE);
                        rlHeadImage.setVisibility(View.GONE);
                        csKJZT.setVisibility(View.VISIBLE);
                    } else if (!getBundleValue("dict_type").equals("Field")) {
                        llMrxs.setVisibility(View.VISIBLE);
                        edKJSX.setVisibility(View.VISIBLE);
                        csKJLX.setVisibility(View.VISIBLE);
                        rlHeadImage.setVisibility(View.GONE);
                        tvMRXS.setText("控件状态 ");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // A root OFFICE_TYPE entry shows the image chooser and default flag and hides the control
        // fields and key. It displays the current css_class URL, or the launcher icon when there
        // is none.
        if (getBundleIntValue("parent_id") == 0  & getBundleValue("dict_type").equals("OFFICE_TYPE")) {

            rlHeadImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getBundleValue("css_class"))) {
                Picasso.with(mContext).load(getBundleValue("css_class")).placeholder(R.mipmap.ic_launcher).into(image);
            } else {
                Picasso.with(mContext).load(R.mipmap.ic_launcher).into(image);
            }
            llMrxs.setVisibility(View.VISIBLE);
            edKJSX.setVisibility(View.GONE);
            csKJLX.setVisibility(View.GONE);
            csKJZT.setVisibility(View.GONE);
            edZDJZ.setVisibility(View.GONE);

        } else {
            boolean is_root = getBundleIntValue("parent_id") == 0;
            // A root SWZK entry loads the first-level options with id 0. Each csYp choice requests
            // the options for that id, and get_dict_by_id_ok then refills both selectors.
            if (getBundleValue("dict_type").equals("SWZK")&is_root){
                mPresenter.get_dict_by_id(0);
                edZDJZ.setVisibility(View.GONE);
                csYp.setVisibility(View.VISIBLE);
                csZp.setVisibility(View.VISIBLE);
                csYp.setCaption("业务类型");
                csZp.setCaption("查勘类型");
                csYp.setHint("请选择业务类型");
                csZp.setHint("请选择查勘类型");
                csYp.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                    @Override
                    public void onItemLickListener(ListItem listItem) {
                        Preview_rule_id = listItem.getItem_id();
                        csYp.setValue(listItem.getName());
                        mPresenter.get_dict_by_id(listItem.getItem_id());
                    }
                });
                csZp.setOnEventListener(new CaptionInputSelectView.OnEventListener() {
                    @Override
                    public void onItemLickListener(ListItem listItem) {
                        rule_id = listItem.getItem_id();
                        csZp.setValue(listItem.getName());
                    }
                });
            }
        }




        // rlHeadImage is made visible only by the OFFICE_TYPE root branch above. A tap opens the
        // picker with 1:1 cropping enabled, and the result comes back to onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        rlHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureSelector.create(PageSettingAddActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                        .isUseCustomCamera(false) // 是否使用自定义相机
                        .isWithVideoImage(false) // 图片和视频是否可以同时选择
                        .maxSelectNum(9) // 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .maxVideoSelectNum(1)// 最大视频选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .isReturnEmpty(false)//未选择数据时点击按钮是否可以返回
                        .closeAndroidQChangeWH(true)
                        .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                        .setRequestedOrientation(-1)
                        .selectionMode(1)
                        .isPreviewImage(true)
                        .isPreviewVideo(true)
                        .isCamera(true)
                        .isZoomAnim(true)// 图片列表点击缩放效果
                        .imageFormat(getImageFormat())
                        .isEnableCrop(true)// 是否裁剪
                        .compressQuality(50)
                        .synOrAsy(false)
                        .withAspectRatio(1, 1)
                        .recordVideoSecond(60)
                        .cutOutQuality(90)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .videoQuality(1)// 录视频的质量 0 or 1
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });


    }

    /**
     * Rebuilds the secondary control for an already chosen control-type name and is used when
     * restoring a child entry in edit mode. It mirrors the child listener in initViews but does
     * not clear csKj's value first. Names outside the cases, including the Field table names,
     * leave the views unchanged.
     */
    public void editStatus(String str) {
        switch (str) {
            // Same fixed text as in the selection listener, so an edit resaves it unchanged as
            // list_class.
            case "流水号单选":
            case "流水号多选":
                llChange.setVisibility(View.GONE);
                edKJSX.setVisibility(View.VISIBLE);
                csKj.setVisibility(View.GONE);
                edKJSX.setFalseEdit();
                edKJSX.setValue("跳转选取（biz_no单选，list_biz_no多选");
                break;

            case "只读不可编辑":
                llChange.setVisibility(View.GONE);
                edKJSX.setVisibility(View.VISIBLE);
                csKj.setVisibility(View.GONE);
                edKJSX.setFalseEdit();
                edKJSX.setValue("只读不可编辑赋值说明");
                break;
            // Shows the Y/N toggle. initViews then checks chkIsChange when the stored list_class
            // is "Y".
            case "切换是否":
                edKJSX.setVisibility(View.GONE);
                llChange.setVisibility(View.VISIBLE);
                csKj.setVisibility(View.GONE);
                tvIsChange.setText("控件属性");
                break;
            case "部门选择":
                llChange.setVisibility(View.GONE);
                edKJSX.setVisibility(View.VISIBLE);
                csKj.setVisibility(View.GONE);
                edKJSX.setFalseEdit();
                edKJSX.setValue("部门选择赋值说明");
                break;

            case "按钮+输入":
                edKJSX.setVisibility(View.VISIBLE);
                llChange.setVisibility(View.GONE);
                csKj.setVisibility(View.GONE);
                break;

            // Confirming in the dialog replaces the restored value; choosing only "HH" gives "HH".
            case "时间选择":
                edKJSX.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);
                csKj.setVisibility(View.VISIBLE);
                csKj.setCaption("控件属性");
                csKj.setHint("请选择控件属性");
                List<ListItem> listItems2 = new ArrayList<>();
                listItems2.add(new ListItem(1, "HH:mm:ss", false));
                listItems2.add(new ListItem(2, "HH:mm", false));
                listItems2.add(new ListItem(3, "HH", false));
                listItems2.add(new ListItem(4, "mm", false));
                listItems2.add(new ListItem(5, "ss", false));
                csKj.setSearchOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems2, true, true, false);
                        dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> mList) {
                                if (mList.size() == 0) {
                                    ToastUtil.showShortToast("请选择控件属性");
                                    return;
                                } else {
                                    String carColor = "";
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).isSelected()) {
                                            carColor = carColor + mList.get(i).getName() + "|";
                                            dialog.dismiss();
                                        }
                                    }
                                    csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                }

                            }
                        });
                        dialog.show();
                    }
                });

                break;
            // Same "0"/"1" options as the selection listener; choosing only "1" gives "1".
            case "单选":
                edKJSX.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);
                csKj.setVisibility(View.VISIBLE);
                csKj.setCaption("控件属性");
                csKj.setHint("请选择控件属性");
                List<ListItem> listItems1 = new ArrayList<>();
                listItems1.add(new ListItem(1, "0", false));
                listItems1.add(new ListItem(2, "1", false));
                csKj.setSearchOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems1, true, true, false);
                        dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> mList) {
                                if (mList.size() == 0) {
                                    ToastUtil.showShortToast("请选择控件属性");
                                    return;
                                } else {
                                    String carColor = "";
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).isSelected()) {
                                            carColor = carColor + mList.get(i).getName() + "|";
                                            dialog.dismiss();
                                        }
                                    }
                                    csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                }

                            }
                        });
                        dialog.show();
                    }
                });
                break;


            // Confirmed stages are saved as name,item_id pairs, for example "待正评,6" for a single
            // choice.
            case "选择配置":
                edKJSX.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);
                csKj.setVisibility(View.VISIBLE);
                csKj.setCaption("控件属性");
                csKj.setHint("请选择控件属性");
                List<ListItem> listItems = new ArrayList<>();
                listItems.add(new ListItem(1, "待查勘", false));
                listItems.add(new ListItem(2, "待预评", false));
                listItems.add(new ListItem(3, "预评初审", false));
                listItems.add(new ListItem(4, "预评复审", false));
                listItems.add(new ListItem(5, "预评终审", false));
                listItems.add(new ListItem(6, "待正评", false));
                listItems.add(new ListItem(7, "正评初审", false));
                listItems.add(new ListItem(8, "正评复审", false));
                csKj.setSearchOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems, true, true, true);
                        dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> mList) {
                                if (mList.size() == 0) {
                                    ToastUtil.showShortToast("请选择控件属性");
                                    return;
                                } else {
                                    String carColor = "";
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).isSelected()) {
                                            carColor = carColor + mList.get(i).getName() + "," + mList.get(i).getItem_id() + "|";
                                            dialog.dismiss();
                                        }
                                    }
                                    csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                }

                            }
                        });
                        dialog.show();
                    }
                });

                break;
            // Confirming both input kinds gives "str|shuru", which replaces the restored csKj
            // value.
            case "输入":
                edKJSX.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);
                csKj.setVisibility(View.VISIBLE);
                csKj.setCaption("控件属性");
                csKj.setHint("请选择控件属性");
                List<ListItem> listItems3 = new ArrayList<>();
                listItems3.add(new ListItem(1, "str", false));
                listItems3.add(new ListItem(2, "shuru", false));
                csKj.setSearchOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems3, true, true, false);
                        dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> mList) {
                                if (mList.size() == 0) {
                                    ToastUtil.showShortToast("请选择控件属性");
                                    return;
                                } else {
                                    String carColor = "";
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).isSelected()) {
                                            carColor = carColor + mList.get(i).getName() + "|";
                                            dialog.dismiss();
                                        }
                                    }
                                    csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                }

                            }
                        });
                        dialog.show();
                    }
                });
                break;

            // Choosing "yyyy" and "MM" gives "yyyy|MM".
            case "日期选择":
                edKJSX.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);
                csKj.setVisibility(View.VISIBLE);
                csKj.setCaption("控件属性");
                csKj.setHint("请选择控件属性");
                List<ListItem> listItems4 = new ArrayList<>();
                listItems4.add(new ListItem(1, "yyyy", false));
                listItems4.add(new ListItem(2, "yyyy-MM", false));
                listItems4.add(new ListItem(3, "yyyy-MM-dd", false));
                listItems4.add(new ListItem(4, "MM/dd", false));
                listItems4.add(new ListItem(5, "MM", false));
                csKj.setSearchOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems4, true, true, false);
                        dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> mList) {
                                if (mList.size() == 0) {
                                    ToastUtil.showShortToast("请选择控件属性");
                                    return;
                                } else {
                                    String carColor = "";
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).isSelected()) {
                                            carColor = carColor + mList.get(i).getName() + "|";
                                            dialog.dismiss();
                                        }
                                    }
                                    csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                }

                            }
                        });
                        dialog.show();
                    }
                });
                break;
            // Both radio variants share this date-precision list, as in the selection listener.
            case "单选+输入":
            case "单选+按钮":
                edKJSX.setVisibility(View.GONE);
                llChange.setVisibility(View.GONE);
                csKj.setVisibility(View.VISIBLE);
                csKj.setCaption("控件属性");
                csKj.setHint("请选择控件属性");
                List<ListItem> listItems5 = new ArrayList<>();
                listItems5.add(new ListItem(1, "标准日期", false));
                listItems5.add(new ListItem(2, "估算日期", false));
                listItems5.add(new ListItem(3, "保留到年", false));
                csKj.setSearchOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ListChangeSelectDialog dialog = new ListChangeSelectDialog(PageSettingAddActivity.this, "请选择或增加控件属性", listItems5, true, true, false);
                        dialog.setOnButtonClickListener(new ListChangeSelectDialog.OnButtonClickListener() {
                            @Override
                            public void onConfirmButtonClick(List<ListItem> mList) {
                                if (mList.size() == 0) {
                                    ToastUtil.showShortToast("请选择控件属性");
                                    return;
                                } else {
                                    String carColor = "";
                                    for (int i = 0; i < mList.size(); i++) {
                                        if (mList.get(i).isSelected()) {
                                            carColor = carColor + mList.get(i).getName() + "|";
                                            dialog.dismiss();
                                        }
                                    }
                                    csKj.setValue(carColor.substring(0, carColor.length() - 1));
                                }

                            }
                        });
                        dialog.show();
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        // Only RESULT_OK with non-null data and the CHOOSE_REQUEST code is processed; cancelled or
        // other results change nothing.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                selectList = PictureSelector.obtainMultipleResult(data);
                // only the first selected image is used
                Iterator<LocalMedia> iterator = selectList.iterator();
                if (iterator.hasNext()) {
                    LocalMedia localMedia = iterator.next();
                    String path;
                    // The real path is preferred over the reported path, and a crop result
                    // replaces both. With cropping on, the cropped file is the one that gets
                    // encoded and hashed.
                    if (TextUtils.isEmpty(localMedia.getRealPath())) {
                        path = localMedia.getPath();
                    } else {
                        path = localMedia.getRealPath();
                    }
                    if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                        path = localMedia.getCutPath();
                    }
                    // The image is decoded with 1024 by 1024 passed as bounds and then
                    // Base64-encoded. The text waits in file_base64 until get_md5 decides whether
                    // to upload it.
                    Bitmap bitmap = StringUtils.getBitmapFromFile(path, 1024, 1024);
                    file_base64 = StringUtils.getImageBase64(bitmap);
                    // Uses the media entry's own name, or one derived from the path when the entry
                    // has none.
                    file_name = TextUtils.isEmpty(localMedia.getFileName()) ? StringUtils.getFileName(path) : localMedia.getFileName();
                    //获取md5
                    String fileMD5 = FileUtils.getFileMD51(new File(path));
                    // A one-element list holding the MD5 of the file bytes at path goes to
                    // CheckFileMD5, and the answer arrives in get_md5. Any later upload sends the
                    // re-encoded bitmap, not those bytes.
                    List<String> MultiFileMD5 = new ArrayList<>();
                    MultiFileMD5.add(fileMD5);
                    FileCheckReq fileCheckReq = new FileCheckReq();
                    fileCheckReq.setMultiFileMD5(MultiFileMD5);
                    mPresenter.CheckFileMD5(fileCheckReq);
                }
            }
        }
    }


    private String getImageFormat() {
        // API 29 (Android Q) and later get the MIME type "image/png", while earlier versions get
        // the ".png" suffix.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? "image/png" : ".png";
    }

    @Override
    public void getAddSuccess(String msg) {
        // Shows the server message and returns RESULT_OK before closing, so the calling screen can
        // tell that an entry was added.
        ToastUtil.showShortToast(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getEditSuccess(String msg) {
        // Same ending as an add: message, RESULT_OK, close.
        ToastUtil.showShortToast(msg);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getListSuccess(List<DictionarySelectEntity> res) {
        // Runs only for child entries outside SWZK. Type 1 rules go to listItems1 for csZp, type 0
        // rules go to listItems2 for csYp, and other types are dropped. Items are appended to
        // whatever the lists already hold.
        if (getBundleIntValue("parent_id") != 0&!getBundleValue("dict_type").equals("SWZK")) {
            for (int i = 0; i < res.size(); i++) {
                if (res.get(i).getType() == 1) {
                    listItems1.add(new ListItem(res.get(i).getId(), res.get(i).getName()));
                } else if (res.get(i).getType() == 0) {
                    listItems2.add(new ListItem(res.get(i).getId(), res.get(i).getName()));
                }
            }
            csZp.setDataList(listItems1, "dictionary_select");
            csYp.setDataList(listItems2, "dictionary_select");
        }


    }

    @Override
    public void get_md5(List<UploadMd5Entity.DataDTO> res) {
        // Decides on the first result entry. A null file_url means the server has no copy, so
        // file_name and file_base64 are uploaded with type 3. Otherwise the stored URL is used
        // directly and no upload happens.
        if (res.get(0).getFile_url() == null) {
            List<AllFileUploadReq.MultiFileDTO> dataDTOList = new ArrayList<>();
            dataDTOList.add(new AllFileUploadReq.MultiFileDTO(3, file_name, file_base64, "入口图标"));
            AllFileUploadReq allFileUploadReq = new AllFileUploadReq();
            allFileUploadReq.setMultiFile(dataDTOList);
            mPresenter.upload(allFileUploadReq);
        } else {
            image_url = res.get(0).getFile_url();
            Picasso.with(mContext).load(image_url).placeholder(R.mipmap.ic_launcher).into(image);
        }
    }

    @Override
    public void upload_ok(List<UploadMd5Entity.DataDTO> res) {
        // Takes the URL of the first uploaded file as image_url and shows it, with the launcher
        // icon as placeholder while loading.
        image_url = res.get(0).getFile_url();
        Picasso.with(mContext).load(image_url).placeholder(R.mipmap.ic_launcher).into(image);
    }

    @Override
    public void get_dict_by_id_ok(DictListEntity entity) {
        // Clears and refills both option lists, so each csYp choice replaces the previous options.
        // appraisal_type_list feeds csYp and appraisal_purpose_list feeds csZp.
        listItems1.clear();
        listItems2.clear();
        for (int i = 0; i < entity.getAppraisal_type_list().size(); i++) {
            listItems1.add(new ListItem(entity.getAppraisal_type_list().get(i).getId(), entity.getAppraisal_type_list().get(i).getDict_label()));
        }
        for (int i = 0; i < entity.getAppraisal_purpose_list().size(); i++) {
            listItems2.add(new ListItem(entity.getAppraisal_purpose_list().get(i).getId(), entity.getAppraisal_purpose_list().get(i).getDict_label()));
        }
        csYp.setDataTitleList(listItems1, "请选择业务类型");
        csZp.setDataTitleList(listItems2, "请选择查勘类型");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public DictionaryAddContract.View createView() {
        // The activity itself serves as the contract view handed to the presenter.
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base class's bindToLifecycle transformer so the presenter can tie its
        // streams to this activity's lifecycle.
        return this.bindToLifecycle();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public int getLayoutId() {
        // Inflates activity_dictionary_add, which holds every view bound above.
        return R.layout.activity_dictionary_add;
    }
}
