/*
 * Binds a list of BizProjectReqRes records to rows of one wide table layout, with one TextView
 * column per field. Row zero is treated as a sticky header: convert fills it with fixed column
 * titles, while every other row gets its record's values. The live status cell in data rows is
 * built from the preview flag, the to-do status and the reviewer layer. After either branch, each
 * column and its divider view are shown or collapsed from the record's matching select value, and
 * only 2 means shown. The isStick answer is shared by convert and by the StickHeaderDecoration
 * that reads it through its interface, so both agree that the first layout position is the header.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.BizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.StickHeaderDecoration;
import com.welnerix.appraisal_assistant.weight.floatball.utils.DensityUtil;

import java.util.List;

/**
 * 项目列表的内容适配器
 */
public class ProjectListLeftContentAdapter extends BaseQuickAdapter<BizProjectReqRes, BaseViewHolder> implements StickHeaderDecoration.StickHeaderInterface {

    /**
     * Context given to the constructor. setVisibility uses it for dp-to-pixel conversion and both
     * colour helpers use it to read colour resources, so it must be non-null before any row is
     * bound.
     */
    Context mContext;

    /**
     * Every row, header included, inflates R.layout.item_content, so the header and the data rows
     * share the same column views and ids. BaseQuickAdapter then calls convert for each position
     * of the given list.
     */
    public ProjectListLeftContentAdapter(Context context, List<BizProjectReqRes> data) {
        super(R.layout.item_content, data);
        mContext = context;
    }

    /**
     * Called for each bound row, including recycled ones, so it sets every column's text, colour
     * and visibility on every call. If any one of these were left out, a recycled header row could
     * keep its titles in a data row, or the reverse.
     */
    @Override
    protected void convert(BaseViewHolder holder, BizProjectReqRes item) {
        // The record at position 0 is still passed in, but its values are never displayed. The row
        // shows titles instead, and only that record's select values are read further down to size
        // the header columns.
        if (isStick(holder.getLayoutPosition())) {
            // Column ids are not in display order. tv3 holds the serial number ahead of tv2's live
            // status, and tv50 to tv53 sit among the lower numbers, so match titles to data by id,
            // not by number.
            holder.setText(R.id.tv1, "序号");
            holder.setText(R.id.tv3, "流水号");
            holder.setText(R.id.tv2, "实时状态");
            holder.setText(R.id.tv4, "财务信息标识");
            holder.setText(R.id.tv5, "评估类型");
            holder.setText(R.id.tv6, "价值类型");
            holder.setText(R.id.tv7, "正评编号");
            holder.setText(R.id.tv8, "项目名称");
            holder.setText(R.id.tv9, "市场价值(元)");
            holder.setText(R.id.tv10, "所在地区");
            holder.setText(R.id.tv11, "收款日期");
            holder.setText(R.id.tv12, "收款账号");
            holder.setText(R.id.tv13, "付款账户名称");
            holder.setText(R.id.tv14, "标准收费(元)");
            holder.setText(R.id.tv15, "应收金额(元)");
            holder.setText(R.id.tv16, "累计收款(元)");
            holder.setText(R.id.tv17, "收款金额(元)");
            holder.setText(R.id.tv18, "税费(元)");
            holder.setText(R.id.tv19, "营销结算账户");
            holder.setText(R.id.tv20, "营销费用(元)");
            holder.setText(R.id.tv50, "营销结算日期");
            holder.setText(R.id.tv21, "营销比例(%)");
            holder.setText(R.id.tv22, "净回款(元)");
            holder.setText(R.id.tv51, "分摊费用(元)");
            holder.setText(R.id.tv52, "净利润率(%)");
            holder.setText(R.id.tv23, "开票类型");
            holder.setText(R.id.tv24, "创办人");
            holder.setText(R.id.tv25, "发票号码");
            holder.setText(R.id.tv26, "开票日期");
            holder.setText(R.id.tv27, "含税价金额(元)");
            holder.setText(R.id.tv28, "购买方名称");
            holder.setText(R.id.tv29, "购买方税号");
            holder.setText(R.id.tv30, "发票税额(元)");
            holder.setText(R.id.tv31, "附加税额(元)");
            holder.setText(R.id.tv32, "预评编号");
            holder.setText(R.id.tv33, "业务来源");
            holder.setText(R.id.tv34, "承接者");
            holder.setText(R.id.tv35, "对接者");
            holder.setText(R.id.tv36, "委托方名称");
            holder.setText(R.id.tv37, "估价期日");
            holder.setText(R.id.tv38, "出具日期");
            holder.setText(R.id.tv39, "建筑面积(m\u00B2)");
            holder.setText(R.id.tv40, "土地面积(m\u00B2)");
            holder.setText(R.id.tv41, "报告撰写人");
            holder.setText(R.id.tv42, "预评初审人");
            holder.setText(R.id.tv43, "预评复审人");
            holder.setText(R.id.tv44, "预评终审人");
            holder.setText(R.id.tv45, "正评初审人");
            holder.setText(R.id.tv46, "正评复审人");
            holder.setText(R.id.tv47, "正评终审人");
            holder.setText(R.id.tv48, "报告归档人");
            holder.setText(R.id.tv49, "备注");
            holder.setText(R.id.tv53, "是否收费");

            // Header cells get a white background and title_bg text colour. These are set on every
            // bind so the colours hold even on a recycled view.
            setTextRes(holder, R.id.tv1);
            setTextRes(holder, R.id.tv3);
            setTextRes(holder, R.id.tv2);
            setTextRes(holder, R.id.tv4);
            setTextRes(holder, R.id.tv5);
            setTextRes(holder, R.id.tv6);
            setTextRes(holder, R.id.tv7);
            setTextRes(holder, R.id.tv8);
            setTextRes(holder, R.id.tv9);
            setTextRes(holder, R.id.tv10);
            setTextRes(holder, R.id.tv11);
            setTextRes(holder, R.id.tv12);
            setTextRes(holder, R.id.tv13);
            setTextRes(holder, R.id.tv14);
            setTextRes(holder, R.id.tv15);
            setTextRes(holder, R.id.tv16);
            setTextRes(holder, R.id.tv17);
            setTextRes(holder, R.id.tv18);
            setTextRes(holder, R.id.tv19);
            setTextRes(holder, R.id.tv20);
            setTextRes(holder, R.id.tv50);
            setTextRes(holder, R.id.tv21);
            setTextRes(holder, R.id.tv22);
            setTextRes(holder, R.id.tv51);
            setTextRes(holder, R.id.tv52);
            setTextRes(holder, R.id.tv23);
            setTextRes(holder, R.id.tv24);
            setTextRes(holder, R.id.tv25);
            setTextRes(holder, R.id.tv26);
            setTextRes(holder, R.id.tv27);
            setTextRes(holder, R.id.tv28);
            setTextRes(holder, R.id.tv29);
            setTextRes(holder, R.id.tv30);
            setTextRes(holder, R.id.tv31);
            setTextRes(holder, R.id.tv32);
            setTextRes(holder, R.id.tv33);
            setTextRes(holder, R.id.tv34);
            setTextRes(holder, R.id.tv35);
            setTextRes(holder, R.id.tv36);
            setTextRes(holder, R.id.tv37);
            setTextRes(holder, R.id.tv38);
            setTextRes(holder, R.id.tv39);
            setTextRes(holder, R.id.tv40);
            setTextRes(holder, R.id.tv41);
            setTextRes(holder, R.id.tv42);
            setTextRes(holder, R.id.tv43);
            setTextRes(holder, R.id.tv44);
            setTextRes(holder, R.id.tv45);
            setTextRes(holder, R.id.tv46);
            setTextRes(holder, R.id.tv47);
            setTextRes(holder, R.id.tv48);
            setTextRes(holder, R.id.tv49);
            setTextRes(holder, R.id.tv53);
        } else {
            /**
             * 实时状态：预评/正评 加上审核层级（状态 2）或待出具（状态 3），状态 -1 为已终止
             */
            String state = item.isIs_preview() ? "预评" : "正评";
            // Status 2 appends the reviewer layer: 1 first, 2 second, 3 final review, and a layer
            // outside 1 to 3 adds nothing. Status 3 appends the awaiting-issue label. Status -1
            // replaces the whole text with the terminated label, whatever the preview flag is. For
            // example, is_preview true, status 2, layer 2 gives 预评复审, and any other status leaves
            // just 预评 or 正评.
            if (item.getProject_to_do_status() == 2) {
                if (item.getReviewer_layer() == 1) {
                    state += "初审";
                } else if (item.getReviewer_layer() == 2) {
                    state += "复审";
                } else if (item.getReviewer_layer() == 3) {
                    state += "终审";
                }
            } else if (item.getProject_to_do_status() == 3) {
                state += "待出具";
            } else if (item.getProject_to_do_status() == -1) {
                state = "已终止";
            }

            // Numeric fields become text by concatenation with an empty string, so they show
            // Java's default string form for their type rather than a formatted amount.
            holder.setText(R.id.tv1, item.getIndex() + "");
            holder.setText(R.id.tv3, StringUtils.getString(item.getProject_no()));
            // The cell shows the status, a hyphen, then the archive user; for example, is_preview
            // false with status 3 gives 正评待出具 followed by the hyphen and the user.
            // addOnClickListener registers tv2 for BaseQuickAdapter's child-click callback. Only
            // data rows register it, so the header's status title does not take part in that
            // callback.
            holder.setText(R.id.tv2, state + "-" +  StringUtils.getString(item.getArchive_user())).addOnClickListener(R.id.tv2);
            holder.setText(R.id.tv4, StringUtils.getString(item.getRevenue_code()));
            holder.setText(R.id.tv5, StringUtils.getString(item.getAppraisal_type()));
            holder.setText(R.id.tv6, StringUtils.getString(item.getValue_type()));
            holder.setText(R.id.tv7, StringUtils.getString(item.getOfficial_no()));
            holder.setText(R.id.tv8, StringUtils.getString(item.getProject_name()));
            holder.setText(R.id.tv9, item.getMarket_value() + "");
            holder.setText(R.id.tv10, StringUtils.getString(item.getRegion()));
            holder.setText(R.id.tv11, StringUtils.getString(item.getDate_of_payment()));
            holder.setText(R.id.tv12, StringUtils.getString(item.getReceiving_account()));
            holder.setText(R.id.tv13, StringUtils.getString(item.getPayment_account_name()));
            holder.setText(R.id.tv14, item.getStandard_fee() + "");
            holder.setText(R.id.tv15, item.getReceivable_money() + "");
            holder.setText(R.id.tv16, item.getPaid_money() + "");
            holder.setText(R.id.tv17, item.getPayment_amount() + "");
            holder.setText(R.id.tv18, item.getTaxation() + "");
            holder.setText(R.id.tv19, StringUtils.getString(item.getMarketing_account()));
            holder.setText(R.id.tv20, item.getMarketing_expenses() + "");
            holder.setText(R.id.tv50, StringUtils.getString(item.getMarketing_date()));
            // The stored rate is multiplied by 100 before the percent sign is added, so a stored
            // 0.25 shows as 25 in the type's default string form followed by %. The net profit
            // margin in tv52 follows the same rule.
            holder.setText(R.id.tv21, (item.getMarketing_rates() * 100) + "%");
            holder.setText(R.id.tv22, item.getNet_collection() + "");
            // Apportionment costs go through StringUtils.getString like the text fields, unlike
            // the other money columns, which use plain concatenation.
            holder.setText(R.id.tv51, StringUtils.getString(item.getApportionment_costs()));
            holder.setText(R.id.tv52, (item.getNet_profit_margin() * 100) + "%");
            holder.setText(R.id.tv23, StringUtils.getString(item.getType_of_invoicing()));
            holder.setText(R.id.tv24, StringUtils.getString(item.getManager()));
            holder.setText(R.id.tv25, StringUtils.getString(item.getInvoice_code()));
            holder.setText(R.id.tv26, StringUtils.getString(item.getInvoice_date()));
            holder.setText(R.id.tv27, item.getTaxes_included() + "");
            holder.setText(R.id.tv28, StringUtils.getString(item.getInvoice_name()));
            holder.setText(R.id.tv29, StringUtils.getString(item.getInvoice_num()));
            holder.setText(R.id.tv30, item.getInvoice_taxation() + "");
            holder.setText(R.id.tv31, item.getSurtax() + "");
            holder.setText(R.id.tv32, StringUtils.getString(item.getPreview_no()));
            holder.setText(R.id.tv33, StringUtils.getString(item.getBusiness_source()));
            holder.setText(R.id.tv34, StringUtils.getString(item.getProject_undertaker()));
            holder.setText(R.id.tv35, StringUtils.getString(item.getBusiness_docking()));
            holder.setText(R.id.tv36, StringUtils.getString(item.getClient_name()));
            holder.setText(R.id.tv37, StringUtils.getString(item.getAppraisal_date()));
            holder.setText(R.id.tv38, StringUtils.getString(item.getReport_date()));
            holder.setText(R.id.tv39, item.getTotal_building_area() + "");
            holder.setText(R.id.tv40, item.getTotal_land_area() + "");
            holder.setText(R.id.tv41, StringUtils.getString(item.getAuthor()));
            holder.setText(R.id.tv42, StringUtils.getString(item.getYu_chu_audit_user_name()));
            holder.setText(R.id.tv43, StringUtils.getString(item.getYu_fu_audit_user_name()));
            holder.setText(R.id.tv44, StringUtils.getString(item.getYu_zhong_audit_user_name()));
            holder.setText(R.id.tv45, StringUtils.getString(item.getZheng_chu_audit_user_name()));
            holder.setText(R.id.tv46, StringUtils.getString(item.getZheng_fu_audit_user_name()));
            holder.setText(R.id.tv47, StringUtils.getString(item.getZheng_zhong_audit_user_name()));
            holder.setText(R.id.tv48, StringUtils.getString(item.getArchive_user()));
            holder.setText(R.id.tv49, StringUtils.getString(item.getRemark()));
            // The fee cell reads settled when is_fee is true and unsettled otherwise, so it is
            // never blank.
            holder.setText(R.id.tv53, item.isIs_fee()?"已结清":"未结清");

            // Data cells get the same white background and title_bg text colour as header cells,
            // so header and data rows differ only in their content.
            setOldTextRes(holder, R.id.tv1);
            setOldTextRes(holder, R.id.tv3);
            setOldTextRes(holder, R.id.tv2);
            setOldTextRes(holder, R.id.tv4);
            setOldTextRes(holder, R.id.tv5);
            setOldTextRes(holder, R.id.tv6);
            setOldTextRes(holder, R.id.tv7);
            setOldTextRes(holder, R.id.tv8);
            setOldTextRes(holder, R.id.tv9);
            setOldTextRes(holder, R.id.tv10);
            setOldTextRes(holder, R.id.tv11);
            setOldTextRes(holder, R.id.tv12);
            setOldTextRes(holder, R.id.tv13);
            setOldTextRes(holder, R.id.tv14);
            setOldTextRes(holder, R.id.tv15);
            setOldTextRes(holder, R.id.tv16);
            setOldTextRes(holder, R.id.tv17);
            setOldTextRes(holder, R.id.tv18);
            setOldTextRes(holder, R.id.tv19);
            setOldTextRes(holder, R.id.tv20);
            setOldTextRes(holder, R.id.tv50);
            setOldTextRes(holder, R.id.tv21);
            setOldTextRes(holder, R.id.tv22);
            setOldTextRes(holder, R.id.tv51);
            setOldTextRes(holder, R.id.tv52);
            setOldTextRes(holder, R.id.tv23);
            setOldTextRes(holder, R.id.tv24);
            setOldTextRes(holder, R.id.tv25);
            setOldTextRes(holder, R.id.tv26);
            setOldTextRes(holder, R.id.tv27);
            setOldTextRes(holder, R.id.tv28);
            setOldTextRes(holder, R.id.tv29);
            setOldTextRes(holder, R.id.tv30);
            setOldTextRes(holder, R.id.tv31);
            setOldTextRes(holder, R.id.tv32);
            setOldTextRes(holder, R.id.tv33);
            setOldTextRes(holder, R.id.tv34);
            setOldTextRes(holder, R.id.tv35);
            setOldTextRes(holder, R.id.tv36);
            setOldTextRes(holder, R.id.tv37);
            setOldTextRes(holder, R.id.tv38);
            setOldTextRes(holder, R.id.tv39);
            setOldTextRes(holder, R.id.tv40);
            setOldTextRes(holder, R.id.tv41);
            setOldTextRes(holder, R.id.tv42);
            setOldTextRes(holder, R.id.tv43);
            setOldTextRes(holder, R.id.tv44);
            setOldTextRes(holder, R.id.tv45);
            setOldTextRes(holder, R.id.tv46);
            setOldTextRes(holder, R.id.tv47);
            setOldTextRes(holder, R.id.tv48);
            setOldTextRes(holder, R.id.tv49);
            setOldTextRes(holder, R.id.tv53);
        }

        // Runs for header and data rows alike, each using its own record's select values. Columns
        // line up across rows only if every record carries the same select value for a given
        // column, because a hidden cell collapses in its own row alone.
        setVisibility(item.getSelect0(), holder.getView(R.id.tv1), holder.getView(R.id.view1));
        setVisibility(item.getSelect1(), holder.getView(R.id.tv3), holder.getView(R.id.view2));
        setVisibility(item.getSelect2(), holder.getView(R.id.tv2), holder.getView(R.id.view3));
        setVisibility(item.getSelect3(), holder.getView(R.id.tv4), holder.getView(R.id.view4));
        setVisibility(item.getSelect4(), holder.getView(R.id.tv5), holder.getView(R.id.view5));
        setVisibility(item.getSelect5(), holder.getView(R.id.tv6), holder.getView(R.id.view6));
        setVisibility(item.getSelect6(), holder.getView(R.id.tv7), holder.getView(R.id.view7));
        setVisibility(item.getSelect7(), holder.getView(R.id.tv8), holder.getView(R.id.view8));
        setVisibility(item.getSelect8(), holder.getView(R.id.tv9), holder.getView(R.id.view9));
        setVisibility(item.getSelect9(), holder.getView(R.id.tv10), holder.getView(R.id.view10));
        setVisibility(item.getSelect10(), holder.getView(R.id.tv11), holder.getView(R.id.view11));
        setVisibility(item.getSelect11(), holder.getView(R.id.tv12), holder.getView(R.id.view12));
        setVisibility(item.getSelect12(), holder.getView(R.id.tv13), holder.getView(R.id.view13));
        setVisibility(item.getSelect13(), holder.getView(R.id.tv14), holder.getView(R.id.view14));
        setVisibility(item.getSelect14(), holder.getView(R.id.tv15), holder.getView(R.id.view15));
        setVisibility(item.getSelect15(), holder.getView(R.id.tv16), holder.getView(R.id.view16));
        setVisibility(item.getSelect16(), holder.getView(R.id.tv17), holder.getView(R.id.view17));
        setVisibility(item.getSelect17(), holder.getView(R.id.tv18), holder.getView(R.id.view18));
        setVisibility(item.getSelect18(), holder.getView(R.id.tv19), holder.getView(R.id.view19));
        setVisibility(item.getSelect19(), holder.getView(R.id.tv20), holder.getView(R.id.view20));
        // Select indexes follow field order, not id numbers. select49 drives tv50 and view21,
        // select50 and select51 drive tv51 and tv52, and select52 drives tv53, while the view ids
        // run from view1 to view53 in display order.
        setVisibility(item.getSelect49(), holder.getView(R.id.tv50), holder.getView(R.id.view21));
        setVisibility(item.getSelect20(), holder.getView(R.id.tv21), holder.getView(R.id.view22));
        setVisibility(item.getSelect21(), holder.getView(R.id.tv22), holder.getView(R.id.view23));
        setVisibility(item.getSelect50(), holder.getView(R.id.tv51), holder.getView(R.id.view24));
        setVisibility(item.getSelect51(), holder.getView(R.id.tv52), holder.getView(R.id.view25));
        setVisibility(item.getSelect22(), holder.getView(R.id.tv23), holder.getView(R.id.view26));
        setVisibility(item.getSelect23(), holder.getView(R.id.tv24), holder.getView(R.id.view27));
        setVisibility(item.getSelect24(), holder.getView(R.id.tv25), holder.getView(R.id.view28));
        setVisibility(item.getSelect25(), holder.getView(R.id.tv26), holder.getView(R.id.view29));
        setVisibility(item.getSelect26(), holder.getView(R.id.tv27), holder.getView(R.id.view30));
        setVisibility(item.getSelect27(), holder.getView(R.id.tv28), holder.getView(R.id.view31));
        setVisibility(item.getSelect28(), holder.getView(R.id.tv29), holder.getView(R.id.view32));
        setVisibility(item.getSelect29(), holder.getView(R.id.tv30), holder.getView(R.id.view33));
        setVisibility(item.getSelect30(), holder.getView(R.id.tv31), holder.getView(R.id.view34));
        setVisibility(item.getSelect31(), holder.getView(R.id.tv32), holder.getView(R.id.view35));
        setVisibility(item.getSelect32(), holder.getView(R.id.tv33), holder.getView(R.id.view36));
        setVisibility(item.getSelect33(), holder.getView(R.id.tv34), holder.getView(R.id.view37));
        setVisibility(item.getSelect34(), holder.getView(R.id.tv35), holder.getView(R.id.view38));
        setVisibility(item.getSelect35(), holder.getView(R.id.tv36), holder.getView(R.id.view39));
        setVisibility(item.getSelect36(), holder.getView(R.id.tv37), holder.getView(R.id.view40));
        setVisibility(item.getSelect37(), holder.getView(R.id.tv38), holder.getView(R.id.view41));
        setVisibility(item.getSelect38(), holder.getView(R.id.tv39), holder.getView(R.id.view42));
        setVisibility(item.getSelect39(), holder.getView(R.id.tv40), holder.getView(R.id.view43));
        setVisibility(item.getSelect40(), holder.getView(R.id.tv41), holder.getView(R.id.view44));
        setVisibility(item.getSelect41(), holder.getView(R.id.tv42), holder.getView(R.id.view45));
        setVisibility(item.getSelect42(), holder.getView(R.id.tv43), holder.getView(R.id.view46));
        setVisibility(item.getSelect43(), holder.getView(R.id.tv44), holder.getView(R.id.view47));
        setVisibility(item.getSelect44(), holder.getView(R.id.tv45), holder.getView(R.id.view48));
        setVisibility(item.getSelect45(), holder.getView(R.id.tv46), holder.getView(R.id.view49));
        setVisibility(item.getSelect46(), holder.getView(R.id.tv47), holder.getView(R.id.view50));
        setVisibility(item.getSelect47(), holder.getView(R.id.tv48), holder.getView(R.id.view51));
        setVisibility(item.getSelect48(), holder.getView(R.id.tv49), holder.getView(R.id.view52));
        setVisibility(item.getSelect52(), holder.getView(R.id.tv53), holder.getView(R.id.view53));
    }

    /**
     * Builds fresh LinearLayout params for the cell, which assumes the TextView's parent is a
     * LinearLayout. Only the TextView's size is changed; the divider view is only switched between
     * VISIBLE and GONE.
     */
    public void setVisibility(int select, TextView t, View view) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        // Only select value 2 shows a column; 0, 1 or any other value hides it. A shown cell is 90
        // dp wide, converted to pixels for the current screen through DensityUtil, and it fills
        // the row height.
        if (select == 2) {
            layoutParams.width = DensityUtil.dip2px(mContext, 90);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            t.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            // Hidden cells get zero width and height as well as GONE, and their divider view is
            // hidden with them.
            layoutParams.width = 0;
            layoutParams.height = 0;
            t.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // The params are applied in both branches, replacing whatever layout the recycled view
        // held from a previous bind.
        t.setLayoutParams(layoutParams);
    }

    /**
     * Applies the header cell colours, a white background and title_bg text, both read from
     * resources through mContext.
     */
    public void setTextRes(BaseViewHolder holder, int textRes) {
        holder.setBackgroundColor(textRes, mContext.getResources().getColor(R.color.white));
        holder.setTextColor(textRes, mContext.getResources().getColor(R.color.title_bg));
    }

    /**
     * Applies the data cell colours. The values match setTextRes, so changing only one of the two
     * helpers makes header and data rows look different.
     */
    public void setOldTextRes(BaseViewHolder holder, int textRes) {
        holder.setBackgroundColor(textRes, mContext.getResources().getColor(R.color.white));
        holder.setTextColor(textRes, mContext.getResources().getColor(R.color.title_bg));
    }

    /**
     * Tells StickHeaderDecoration whether a layout position is a sticky header. convert uses the
     * same test, so changing this rule changes both the drawn header and which row receives the
     * titles.
     */
    @Override
    public boolean isStick(int pos) {
        // Only position 0 qualifies. An empty list therefore shows no header at all, and a list
        // with one record shows only the titles.
        return pos == 0; //第一行为粘性表头
    }
}
