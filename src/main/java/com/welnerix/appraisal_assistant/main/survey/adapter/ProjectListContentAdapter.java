/*
 * Binds a list of project records to a wide table of text cells, one row per record, with the
 * first row drawn as a header of fixed column titles. convert fills a row in two phases. It writes
 * either the header titles or the record's field values into the cells. It then applies the
 * record's per-column select values, which set each column's width and whether its cell and
 * separator are shown or removed. isStick marks only position 0 as the row that
 * StickHeaderDecoration pins. Every row, the header included, therefore takes its column layout
 * from its own record's select values.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.view.View;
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
 * Adapter that inflates R.layout.item_content for every record and reports to
 * StickHeaderDecoration which adapter positions are sticky headers.
 */
public class ProjectListContentAdapter extends BaseQuickAdapter<BizProjectReqRes, BaseViewHolder> implements StickHeaderDecoration.StickHeaderInterface {

    /**
     * Context kept for reading colour resources and converting dip values to pixels in the helper
     * methods below.
     */
    Context mContext;

    /**
     * The list is handed to BaseQuickAdapter, which owns it from then on. The record at index 0 is
     * used as the header row, so its field values are never shown as data.
     */
    public ProjectListContentAdapter(Context context, List<BizProjectReqRes> data) {
        super(R.layout.item_content, data);
        this.mContext = context;
    }

    /**
     * Called for every row that is bound or re-bound. Because view holders are recycled, each
     * branch must set all fields it touches, including colours and click state, so nothing is left
     * over from a previous row.
     */
    @Override
    protected void convert(BaseViewHolder helper, BizProjectReqRes item) {
        // Uses the layout position, so only the row at position 0 enters this branch; its item
        // still supplies the select values applied after the if/else.
        if (isStick(helper.getLayoutPosition())) {
            helper.setText(R.id.tv1, "序号");
            helper.setText(R.id.tv3, "流水号");
            helper.setText(R.id.tv2, "实时状态");
            // A recycled holder may have served as a data row where tv2 was registered for child
            // clicks. Clearing the listener and clickable flag here keeps the header's status
            // title from reacting to taps.
            helper.getView(R.id.tv2).setOnClickListener(null);
            helper.getView(R.id.tv2).setClickable(false);
            helper.setText(R.id.tv4, "财务信息标识");
            helper.setText(R.id.tv5, "评估类型");
            helper.setText(R.id.tv6, "价值类型");
            helper.setText(R.id.tv7, "正评编号");
            helper.setText(R.id.tv8, "项目名称");
            helper.setText(R.id.tv9, "市场价值(元)");
            helper.setText(R.id.tv10, "所在地区");
            helper.setText(R.id.tv11, "收款日期");
            helper.setText(R.id.tv12, "收款账号");
            helper.setText(R.id.tv13, "付款账户名称");
            helper.setText(R.id.tv14, "标准收费(元)");
            helper.setText(R.id.tv15, "应收金额(元)");
            helper.setText(R.id.tv16, "累计收款(元)");
            helper.setText(R.id.tv17, "收款金额(元)");
            helper.setText(R.id.tv18, "税费(元)");
            helper.setText(R.id.tv19, "营销结算账户");
            helper.setText(R.id.tv20, "营销费用(元)");
            helper.setText(R.id.tv50, "营销结算日期");
            helper.setText(R.id.tv21, "营销比例(%)");
            helper.setText(R.id.tv22, "净回款(元)");
            helper.setText(R.id.tv51, "分摊费用(元)");
            helper.setText(R.id.tv52, "净利润率(%)");
            helper.setText(R.id.tv23, "开票类型");
            helper.setText(R.id.tv24, "创办人");
            helper.setText(R.id.tv25, "发票号码");
            helper.setText(R.id.tv26, "开票日期");
            helper.setText(R.id.tv27, "含税价金额(元)");
            helper.setText(R.id.tv28, "购买方名称");
            helper.setText(R.id.tv29, "购买方税号");
            helper.setText(R.id.tv30, "发票税额(元)");
            helper.setText(R.id.tv31, "附加税额(元)");
            helper.setText(R.id.tv32, "预评编号");
            helper.setText(R.id.tv33, "业务来源");
            helper.setText(R.id.tv34, "承接者");
            helper.setText(R.id.tv35, "对接者");
            helper.setText(R.id.tv36, "委托方名称");
            helper.setText(R.id.tv37, "估价期日");
            helper.setText(R.id.tv38, "出具日期");
            helper.setText(R.id.tv39, "建筑面积(m²)");
            helper.setText(R.id.tv40, "土地面积(m²)");
            helper.setText(R.id.tv41, "报告撰写人");
            helper.setText(R.id.tv42, "预评初审人");
            helper.setText(R.id.tv43, "预评复审人");
            helper.setText(R.id.tv44, "预评终审人");
            helper.setText(R.id.tv45, "正评初审人");
            helper.setText(R.id.tv46, "正评复审人");
            helper.setText(R.id.tv47, "正评终审人");
            helper.setText(R.id.tv48, "报告归档人");
            helper.setText(R.id.tv49, "备注");
            helper.setText(R.id.tv53, "是否收费");
            // Header cells get their colours through setTextRes while data cells use
            // setOldTextRes. Both helpers currently apply the same white background and title_bg
            // text colour, so header and data rows look alike unless one of them is changed.
            setTextRes(helper, R.id.tv1);
            setTextRes(helper, R.id.tv3);
            setTextRes(helper, R.id.tv2);
            setTextRes(helper, R.id.tv4);
            setTextRes(helper, R.id.tv5);
            setTextRes(helper, R.id.tv6);
            setTextRes(helper, R.id.tv7);
            setTextRes(helper, R.id.tv8);
            setTextRes(helper, R.id.tv9);
            setTextRes(helper, R.id.tv10);
            setTextRes(helper, R.id.tv11);
            setTextRes(helper, R.id.tv12);
            setTextRes(helper, R.id.tv13);
            setTextRes(helper, R.id.tv14);
            setTextRes(helper, R.id.tv15);
            setTextRes(helper, R.id.tv16);
            setTextRes(helper, R.id.tv17);
            setTextRes(helper, R.id.tv18);
            setTextRes(helper, R.id.tv19);
            setTextRes(helper, R.id.tv20);
            setTextRes(helper, R.id.tv50);
            setTextRes(helper, R.id.tv21);
            setTextRes(helper, R.id.tv22);
            setTextRes(helper, R.id.tv51);
            setTextRes(helper, R.id.tv52);
            setTextRes(helper, R.id.tv23);
            setTextRes(helper, R.id.tv24);
            setTextRes(helper, R.id.tv25);
            setTextRes(helper, R.id.tv26);
            setTextRes(helper, R.id.tv27);
            setTextRes(helper, R.id.tv28);
            setTextRes(helper, R.id.tv29);
            setTextRes(helper, R.id.tv30);
            setTextRes(helper, R.id.tv31);
            setTextRes(helper, R.id.tv32);
            setTextRes(helper, R.id.tv33);
            setTextRes(helper, R.id.tv34);
            setTextRes(helper, R.id.tv35);
            setTextRes(helper, R.id.tv36);
            setTextRes(helper, R.id.tv37);
            setTextRes(helper, R.id.tv38);
            setTextRes(helper, R.id.tv39);
            setTextRes(helper, R.id.tv40);
            setTextRes(helper, R.id.tv41);
            setTextRes(helper, R.id.tv42);
            setTextRes(helper, R.id.tv43);
            setTextRes(helper, R.id.tv44);
            setTextRes(helper, R.id.tv45);
            setTextRes(helper, R.id.tv46);
            setTextRes(helper, R.id.tv47);
            setTextRes(helper, R.id.tv48);
            setTextRes(helper, R.id.tv49);
            setTextRes(helper, R.id.tv53);
        } else {
            // Builds the status label for tv2. The is_preview flag picks one of two prefixes, and
            // project_to_do_status may append a suffix or replace the label outright.
            String type = "";
            if (item.isIs_preview()) {
                type = "预评";
            } else {
                type = "正评";
            }

            // Status 2 appends a reviewer-layer suffix only for layers 1, 2 or 3; any other layer
            // leaves just the prefix. For example, is_preview true with status 2 and layer 1 gives
            // "预评初审".
            if (item.getProject_to_do_status() == 2) {
                if (item.getReviewer_layer() == 1) {
                    type += "初审";
                } else if (item.getReviewer_layer() == 2) {
                    type += "复审";
                } else if (item.getReviewer_layer() == 3) {
                    type += "终审";
                }
            } else if (item.getProject_to_do_status() == 3) {
                type += "待出具";
            } else if (item.getProject_to_do_status() == -1) {
                type = "已终止";
            }

            // The displayed sequence number comes from the record's own index field, not from the
            // adapter position.
            helper.setText(R.id.tv1, item.getIndex() + "");
            helper.setText(R.id.tv3, StringUtils.getString(item.getProject_no()));
            // The cell reads label, a hyphen, then the archive user, e.g. "正评待出具-" followed by
            // that name. addOnClickListener registers tv2 so taps reach the adapter's child-click
            // callback, which the header branch undoes for its own row.
            helper.setText(R.id.tv2, type + "-" + StringUtils.getString(item.getArchive_user())).addOnClickListener(R.id.tv2);
            helper.setText(R.id.tv4, StringUtils.getString(item.getRevenue_code()));
            helper.setText(R.id.tv5, StringUtils.getString(item.getAppraisal_type()));
            helper.setText(R.id.tv6, StringUtils.getString(item.getValue_type()));
            helper.setText(R.id.tv7, StringUtils.getString(item.getOfficial_no()));
            helper.setText(R.id.tv8, StringUtils.getString(item.getProject_name()));
            // Numeric fields are turned into text by concatenation with an empty string, so they
            // appear in Java's default number format with no rounding or digit grouping. String
            // fields go through StringUtils.getString instead.
            helper.setText(R.id.tv9, item.getMarket_value() + "");
            helper.setText(R.id.tv10, StringUtils.getString(item.getRegion()));
            helper.setText(R.id.tv11, StringUtils.getString(item.getDate_of_payment()));
            helper.setText(R.id.tv12, StringUtils.getString(item.getReceiving_account()));
            helper.setText(R.id.tv13, StringUtils.getString(item.getPayment_account_name()));
            helper.setText(R.id.tv14, item.getStandard_fee() + "");
            helper.setText(R.id.tv15, item.getReceivable_money() + "");
            helper.setText(R.id.tv16, item.getPaid_money() + "");
            helper.setText(R.id.tv17, item.getPayment_amount() + "");
            helper.setText(R.id.tv18, item.getTaxation() + "");
            helper.setText(R.id.tv19, StringUtils.getString(item.getMarketing_account()));
            helper.setText(R.id.tv20, item.getMarketing_expenses() + "");
            helper.setText(R.id.tv50, StringUtils.getString(item.getMarketing_date()));
            // The rate is multiplied by 100 before "%" is appended, so it is expected as a
            // fraction. If it is a double holding 0.25, the cell reads "25.0%".
            helper.setText(R.id.tv21, item.getMarketing_rates() * 100 + "%");
            helper.setText(R.id.tv22, item.getNet_collection() + "");
            helper.setText(R.id.tv51, StringUtils.getString(item.getApportionment_costs()));
            // Same scaling as the marketing rate: a stored 0.1 as a double becomes 10.0 before the
            // percent sign.
            helper.setText(R.id.tv52,  item.getNet_profit_margin()* 100+ "%");
            helper.setText(R.id.tv23, StringUtils.getString(item.getType_of_invoicing()));
            helper.setText(R.id.tv24, StringUtils.getString(item.getManager()));
            helper.setText(R.id.tv25, StringUtils.getString(item.getInvoice_code()));
            helper.setText(R.id.tv26, StringUtils.getString(item.getInvoice_date()));
            helper.setText(R.id.tv27, item.getTaxes_included() + "");
            helper.setText(R.id.tv28, StringUtils.getString(item.getInvoice_name()));
            helper.setText(R.id.tv29, StringUtils.getString(item.getInvoice_num()));
            helper.setText(R.id.tv30, item.getInvoice_taxation() + "");
            helper.setText(R.id.tv31, item.getSurtax() + "");
            helper.setText(R.id.tv32, StringUtils.getString(item.getPreview_no()));
            helper.setText(R.id.tv33, StringUtils.getString(item.getBusiness_source()));
            helper.setText(R.id.tv34, StringUtils.getString(item.getProject_undertaker()));
            helper.setText(R.id.tv35, StringUtils.getString(item.getBusiness_docking()));
            helper.setText(R.id.tv36, StringUtils.getString(item.getClient_name()));
            helper.setText(R.id.tv37, StringUtils.getString(item.getAppraisal_date()));
            helper.setText(R.id.tv38, StringUtils.getString(item.getReport_date()));
            helper.setText(R.id.tv39, item.getTotal_building_area() + "");
            helper.setText(R.id.tv40, item.getTotal_land_area() + "");
            helper.setText(R.id.tv41, StringUtils.getString(item.getAuthor()));
            helper.setText(R.id.tv42, StringUtils.getString(item.getYu_chu_audit_user_name()));
            helper.setText(R.id.tv43, StringUtils.getString(item.getYu_fu_audit_user_name()));
            helper.setText(R.id.tv44, StringUtils.getString(item.getYu_zhong_audit_user_name()));
            helper.setText(R.id.tv45, StringUtils.getString(item.getZheng_chu_audit_user_name()));
            helper.setText(R.id.tv46, StringUtils.getString(item.getZheng_fu_audit_user_name()));
            helper.setText(R.id.tv47, StringUtils.getString(item.getZheng_zhong_audit_user_name()));
            helper.setText(R.id.tv48, StringUtils.getString(item.getArchive_user()));
            helper.setText(R.id.tv49, StringUtils.getString(item.getRemark()));
            // Shows one of two fixed texts depending on the is_fee flag, rather than the raw
            // boolean.
            helper.setText(R.id.tv53, item.isIs_fee() ? "已结清" : "未结清");

            // Reapplies the data-row colours on every bind, so a holder that last showed the
            // header keeps no header styling.
            setOldTextRes(helper, R.id.tv1);
            setOldTextRes(helper, R.id.tv3);
            setOldTextRes(helper, R.id.tv2);
            setOldTextRes(helper, R.id.tv4);
            setOldTextRes(helper, R.id.tv5);
            setOldTextRes(helper, R.id.tv6);
            setOldTextRes(helper, R.id.tv7);
            setOldTextRes(helper, R.id.tv8);
            setOldTextRes(helper, R.id.tv9);
            setOldTextRes(helper, R.id.tv10);
            setOldTextRes(helper, R.id.tv11);
            setOldTextRes(helper, R.id.tv12);
            setOldTextRes(helper, R.id.tv13);
            setOldTextRes(helper, R.id.tv14);
            setOldTextRes(helper, R.id.tv15);
            setOldTextRes(helper, R.id.tv16);
            setOldTextRes(helper, R.id.tv17);
            setOldTextRes(helper, R.id.tv18);
            setOldTextRes(helper, R.id.tv19);
            setOldTextRes(helper, R.id.tv20);
            setOldTextRes(helper, R.id.tv50);
            setOldTextRes(helper, R.id.tv21);
            setOldTextRes(helper, R.id.tv22);
            setOldTextRes(helper, R.id.tv51);
            setOldTextRes(helper, R.id.tv52);
            setOldTextRes(helper, R.id.tv23);
            setOldTextRes(helper, R.id.tv24);
            setOldTextRes(helper, R.id.tv25);
            setOldTextRes(helper, R.id.tv26);
            setOldTextRes(helper, R.id.tv27);
            setOldTextRes(helper, R.id.tv28);
            setOldTextRes(helper, R.id.tv29);
            setOldTextRes(helper, R.id.tv30);
            setOldTextRes(helper, R.id.tv31);
            setOldTextRes(helper, R.id.tv32);
            setOldTextRes(helper, R.id.tv33);
            setOldTextRes(helper, R.id.tv34);
            setOldTextRes(helper, R.id.tv35);
            setOldTextRes(helper, R.id.tv36);
            setOldTextRes(helper, R.id.tv37);
            setOldTextRes(helper, R.id.tv38);
            setOldTextRes(helper, R.id.tv39);
            setOldTextRes(helper, R.id.tv40);
            setOldTextRes(helper, R.id.tv41);
            setOldTextRes(helper, R.id.tv42);
            setOldTextRes(helper, R.id.tv43);
            setOldTextRes(helper, R.id.tv44);
            setOldTextRes(helper, R.id.tv45);
            setOldTextRes(helper, R.id.tv46);
            setOldTextRes(helper, R.id.tv47);
            setOldTextRes(helper, R.id.tv48);
            setOldTextRes(helper, R.id.tv49);
            setOldTextRes(helper, R.id.tv53);
        }

        // Runs for header and data rows alike. Each call pairs a column's text cell with the
        // separator view that follows it, under that record's select value. The select getters are
        // numbered in column order starting at 0, while the tv ids are not: select1 drives tv3 and
        // select2 drives tv2.
        setVisibility(item.getSelect0(), helper.getView(R.id.tv1), helper.getView(R.id.view1));
        setVisibility(item.getSelect1(), helper.getView(R.id.tv3), helper.getView(R.id.view2));
        setVisibility(item.getSelect2(), helper.getView(R.id.tv2), helper.getView(R.id.view3));
        setVisibility(item.getSelect3(), helper.getView(R.id.tv4), helper.getView(R.id.view4));
        setVisibility(item.getSelect4(), helper.getView(R.id.tv5), helper.getView(R.id.view5));
        setVisibility(item.getSelect5(), helper.getView(R.id.tv6), helper.getView(R.id.view6));
        setVisibility(item.getSelect6(), helper.getView(R.id.tv7), helper.getView(R.id.view7));
        setVisibility(item.getSelect7(), helper.getView(R.id.tv8), helper.getView(R.id.view8));
        setVisibility(item.getSelect8(), helper.getView(R.id.tv9), helper.getView(R.id.view9));
        setVisibility(item.getSelect9(), helper.getView(R.id.tv10), helper.getView(R.id.view10));
        setVisibility(item.getSelect10(), helper.getView(R.id.tv11), helper.getView(R.id.view11));
        setVisibility(item.getSelect11(), helper.getView(R.id.tv12), helper.getView(R.id.view12));
        setVisibility(item.getSelect12(), helper.getView(R.id.tv13), helper.getView(R.id.view13));
        setVisibility(item.getSelect13(), helper.getView(R.id.tv14), helper.getView(R.id.view14));
        setVisibility(item.getSelect14(), helper.getView(R.id.tv15), helper.getView(R.id.view15));
        setVisibility(item.getSelect15(), helper.getView(R.id.tv16), helper.getView(R.id.view16));
        setVisibility(item.getSelect16(), helper.getView(R.id.tv17), helper.getView(R.id.view17));
        setVisibility(item.getSelect17(), helper.getView(R.id.tv18), helper.getView(R.id.view18));
        setVisibility(item.getSelect18(), helper.getView(R.id.tv19), helper.getView(R.id.view19));
        setVisibility(item.getSelect19(), helper.getView(R.id.tv20), helper.getView(R.id.view20));
        // The columns added later (tv50, tv51, tv52, tv53) take select49 to select52, but sit at
        // their display positions. Here tv50 uses select49 together with the twenty-first
        // separator, view21.
        setVisibility(item.getSelect49(), helper.getView(R.id.tv50), helper.getView(R.id.view21));
        setVisibility(item.getSelect20(), helper.getView(R.id.tv21), helper.getView(R.id.view22));
        setVisibility(item.getSelect21(), helper.getView(R.id.tv22), helper.getView(R.id.view23));
        setVisibility(item.getSelect50(), helper.getView(R.id.tv51), helper.getView(R.id.view24));
        setVisibility(item.getSelect51(), helper.getView(R.id.tv52), helper.getView(R.id.view25));
        setVisibility(item.getSelect22(), helper.getView(R.id.tv23), helper.getView(R.id.view26));
        setVisibility(item.getSelect23(), helper.getView(R.id.tv24), helper.getView(R.id.view27));
        setVisibility(item.getSelect24(), helper.getView(R.id.tv25), helper.getView(R.id.view28));
        setVisibility(item.getSelect25(), helper.getView(R.id.tv26), helper.getView(R.id.view29));
        setVisibility(item.getSelect26(), helper.getView(R.id.tv27), helper.getView(R.id.view30));
        setVisibility(item.getSelect27(), helper.getView(R.id.tv28), helper.getView(R.id.view31));
        setVisibility(item.getSelect28(), helper.getView(R.id.tv29), helper.getView(R.id.view32));
        setVisibility(item.getSelect29(), helper.getView(R.id.tv30), helper.getView(R.id.view33));
        setVisibility(item.getSelect30(), helper.getView(R.id.tv31), helper.getView(R.id.view34));
        setVisibility(item.getSelect31(), helper.getView(R.id.tv32), helper.getView(R.id.view35));
        setVisibility(item.getSelect32(), helper.getView(R.id.tv33), helper.getView(R.id.view36));
        setVisibility(item.getSelect33(), helper.getView(R.id.tv34), helper.getView(R.id.view37));
        setVisibility(item.getSelect34(), helper.getView(R.id.tv35), helper.getView(R.id.view38));
        setVisibility(item.getSelect35(), helper.getView(R.id.tv36), helper.getView(R.id.view39));
        setVisibility(item.getSelect36(), helper.getView(R.id.tv37), helper.getView(R.id.view40));
        setVisibility(item.getSelect37(), helper.getView(R.id.tv38), helper.getView(R.id.view41));
        setVisibility(item.getSelect38(), helper.getView(R.id.tv39), helper.getView(R.id.view42));
        setVisibility(item.getSelect39(), helper.getView(R.id.tv40), helper.getView(R.id.view43));
        setVisibility(item.getSelect40(), helper.getView(R.id.tv41), helper.getView(R.id.view44));
        setVisibility(item.getSelect41(), helper.getView(R.id.tv42), helper.getView(R.id.view45));
        setVisibility(item.getSelect42(), helper.getView(R.id.tv43), helper.getView(R.id.view46));
        setVisibility(item.getSelect43(), helper.getView(R.id.tv44), helper.getView(R.id.view47));
        setVisibility(item.getSelect44(), helper.getView(R.id.tv45), helper.getView(R.id.view48));
        setVisibility(item.getSelect45(), helper.getView(R.id.tv46), helper.getView(R.id.view49));
        setVisibility(item.getSelect46(), helper.getView(R.id.tv47), helper.getView(R.id.view50));
        setVisibility(item.getSelect47(), helper.getView(R.id.tv48), helper.getView(R.id.view51));
        setVisibility(item.getSelect48(), helper.getView(R.id.tv49), helper.getView(R.id.view52));
        setVisibility(item.getSelect52(), helper.getView(R.id.tv53), helper.getView(R.id.view53));
    }

    /**
     * Sets a column's size and visibility from one select value. A select of 0 shows the cell at
     * 90 dip wide and full row height. A select of 1 or 2 removes both the cell and its separator
     * with zero size. Any other value leaves visibility as it was and gives the cell match-parent
     * width and wrap-content height.
     */
    public void setVisibility(int select, TextView textView, View view) {
        // A fresh LayoutParams object is built on each call, so nothing carries over from the
        // holder's previous binding. Its match-parent/wrap-content defaults survive only when
        // select matches none of the branches.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The fixed 90 dip width keeps every visible column equally wide. That matters because the
        // header row and each data row lay out their columns independently, yet must line up.
        if (select == 0) {
            layoutParams.width = DensityUtil.dip2px(mContext, 90);
            layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;

            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else if (select == 1 || select == 2) {
            layoutParams.width = 0;
            layoutParams.height = 0;

            textView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // Applied in every case, so a cell that was hidden on a recycled holder gets its size back
        // when its select returns to 0.
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Applies the header styling: white background and the title_bg colour for text, both read
     * from resources through the stored context.
     */
    public void setTextRes(BaseViewHolder helper, int id) {
        helper.setBackgroundColor(id, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(id, mContext.getResources().getColor(R.color.title_bg));
    }

    /**
     * Applies the data-row styling. It currently sets the same two colours as setTextRes, so a
     * change meant for one row kind must be made in the matching helper.
     */
    public void setOldTextRes(BaseViewHolder helper, int id) {
        helper.setBackgroundColor(id, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(id, mContext.getResources().getColor(R.color.title_bg));
    }

    /**
     * Tells StickHeaderDecoration which positions are headers. Only position 0 returns true, which
     * matches the check at the start of convert, so the pinned row and the row filled with titles
     * are the same one.
     */
    @Override
    public boolean isStick(int position) {
        if (position == 0) {
            return true;
        } else {
            return false;
        }
    }
}
