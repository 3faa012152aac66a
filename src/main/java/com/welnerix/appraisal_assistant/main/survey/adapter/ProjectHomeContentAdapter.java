/*
 * Binds each project record to one row of a 21-column table, with position 0 used as a header row.
 * For every row, convert first fills the cells, either with fixed column titles on the sticky
 * header or with the record's fields on other rows. It then colours the cells and finally shows or
 * hides each column according to the item's select1..select21 values. The header row still reads
 * those select values from the item at position 0, so header and data columns stay aligned only
 * while every item carries the same select flags. In this adapter a column is shown when its flag
 * is 0 and hidden when it is 1 or 2.
 */
package com.welnerix.appraisal_assistant.main.survey.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.request.HomeBizProjectReqRes;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.StickHeaderDecoration;
import com.welnerix.appraisal_assistant.weight.floatball.utils.DensityUtil;

import java.util.List;

/**
 * Row layout comes from R.layout.item_home_content, and the StickHeaderInterface lets
 * StickHeaderDecoration ask which position is the sticky header.
 */
public class ProjectHomeContentAdapter extends BaseQuickAdapter<HomeBizProjectReqRes, BaseViewHolder> implements StickHeaderDecoration.StickHeaderInterface {

    /**
     * Kept from the constructor so resource colours can be read and the fixed column width
     * computed for each bound row.
     */
    Context mContext;

    public ProjectHomeContentAdapter(Context context, List<HomeBizProjectReqRes> data) {
        super(R.layout.item_home_content, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBizProjectReqRes item) {

        // getLayoutPosition is the row's place in the list, so only the first row gets the header
        // titles even though it also has a data item.
        if (isStick(helper.getLayoutPosition())) {

            helper.setText(R.id.tv1, "序号");
            helper.setText(R.id.tv2, "流水号");
            helper.setText(R.id.tv3, "项目名称");
            helper.setText(R.id.tv4, "预评编号");
            helper.setText(R.id.tv5, "正评编号");
            helper.setText(R.id.tv6, "建筑面积(m²)");
            helper.setText(R.id.tv7, "土地面积(m²)");
            helper.setText(R.id.tv8, "市场价值(元)");
            helper.setText(R.id.tv9, "应收金额(万元)");
            helper.setText(R.id.tv10, "评估类型");
            helper.setText(R.id.tv11, "价值类型");
            helper.setText(R.id.tv12, "委托方名称");
            helper.setText(R.id.tv13, "承接人名称");
            helper.setText(R.id.tv14, "对接人名称");
            helper.setText(R.id.tv15, "银行名称");
            helper.setText(R.id.tv16, "银行网点");


            helper.setText(R.id.tv17, "技术报告");
            helper.setText(R.id.tv18, "绩效金额(元)");
            helper.setText(R.id.tv19, "结算绩效");
            helper.setText(R.id.tv20, "业绩时间");
            helper.setText(R.id.tv21, "是否收费");

            // Header cells and data cells are given the same white background and title_bg text
            // colour through two separate helpers.
            setTextRes(helper, R.id.tv1);
            setTextRes(helper, R.id.tv2);
            setTextRes(helper, R.id.tv3);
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
            setTextRes(helper, R.id.tv21);

        } else {
            // A row with a table title, such as a summary row, shows that title in the first
            // column instead of its running index.
            if (item.getTable_title() == null) {
                helper.setText(R.id.tv1, item.getIndex() + "");
            } else {
                helper.setText(R.id.tv1, item.getTable_title());
            }
            helper.setText(R.id.tv2, StringUtils.getString(item.getProject_no()));
            helper.setText(R.id.tv3, StringUtils.getString(item.getProject_name()));
            helper.setText(R.id.tv4, StringUtils.getString(item.getPreview_no()));
            helper.setText(R.id.tv5, StringUtils.getString(item.getOfficial_no()));
            // These four numeric fields are turned into text by string concatenation, so they use
            // Java's default string form with no unit or rounding applied.
            helper.setText(R.id.tv6, item.getTotal_building_area() + "");
            helper.setText(R.id.tv7, item.getTotal_land_area() + "");
            helper.setText(R.id.tv8, item.getMarket_value() + "");
            helper.setText(R.id.tv9, item.getReceivable_money() + "");
            helper.setText(R.id.tv10, StringUtils.getString(item.getAppraisal_type()));
            helper.setText(R.id.tv11, StringUtils.getString(item.getValue_type()));
            helper.setText(R.id.tv12, StringUtils.getString(item.getClient_name()));
            helper.setText(R.id.tv13, StringUtils.getString(item.getProject_undertaker()));
            helper.setText(R.id.tv14, StringUtils.getString(item.getBusiness_docking()));
            helper.setText(R.id.tv15, StringUtils.getString(item.getBank_name()));
            helper.setText(R.id.tv16, StringUtils.getString(item.getBank_outlets()));


            // Concatenating the boolean gives the literal text "true" or "false" in the
            // technical-report column.
            helper.setText(R.id.tv17, item.isIs_technical() + "");
            helper.setText(R.id.tv18, item.getCommission() + "");
            // When performance text is absent the column falls back to the billing flag, again
            // shown as "true" or "false".
            if (item.getPerformance() == null) {
                helper.setText(R.id.tv19, item.isIs_billing() + "");
            } else {
                helper.setText(R.id.tv19, item.getPerformance());
            }
            helper.setText(R.id.tv20, StringUtils.getString(item.getPj_time()));
            // StringUtils.getString wraps the title before equals is called on it; the settlement
            // column shows a dash pair for the row titled 合计 and otherwise 已结清 or 未结清 from
            // isIs_fee.
            if (StringUtils.getString(item.getTable_title()).equals("合计")) {
                helper.setText(R.id.tv21,"— —");
            } else {
                helper.setText(R.id.tv21, item.isIs_fee() ? "已结清" : "未结清");
            }

            // Setting colours on every bind, not only on the header, means a recycled holder that
            // last showed the header still ends up with the data colours.
            setOldTextRes(helper, R.id.tv1);
            setOldTextRes(helper, R.id.tv2);
            setOldTextRes(helper, R.id.tv3);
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
            setOldTextRes(helper, R.id.tv21);
        }

        // Each pair is the cell TextView and its matching view1..view21 element, and both are
        // hidden or shown together so a hidden column leaves no stray element behind.
        setVisibility(item.getSelect1(), helper.getView(R.id.tv1), helper.getView(R.id.view1));
        setVisibility(item.getSelect2(), helper.getView(R.id.tv2), helper.getView(R.id.view2));
        setVisibility(item.getSelect3(), helper.getView(R.id.tv3), helper.getView(R.id.view3));
        setVisibility(item.getSelect4(), helper.getView(R.id.tv4), helper.getView(R.id.view4));
        setVisibility(item.getSelect5(), helper.getView(R.id.tv5), helper.getView(R.id.view5));
        setVisibility(item.getSelect6(), helper.getView(R.id.tv6), helper.getView(R.id.view6));
        setVisibility(item.getSelect7(), helper.getView(R.id.tv7), helper.getView(R.id.view7));
        setVisibility(item.getSelect8(), helper.getView(R.id.tv8), helper.getView(R.id.view8));
        setVisibility(item.getSelect9(), helper.getView(R.id.tv9), helper.getView(R.id.view9));
        setVisibility(item.getSelect10(), helper.getView(R.id.tv10), helper.getView(R.id.view10));
        setVisibility(item.getSelect11(), helper.getView(R.id.tv11), helper.getView(R.id.view11));
        setVisibility(item.getSelect12(), helper.getView(R.id.tv12), helper.getView(R.id.view12));
        setVisibility(item.getSelect13(), helper.getView(R.id.tv13), helper.getView(R.id.view13));
        setVisibility(item.getSelect14(), helper.getView(R.id.tv14), helper.getView(R.id.view14));
        setVisibility(item.getSelect15(), helper.getView(R.id.tv15), helper.getView(R.id.view15));
        setVisibility(item.getSelect16(), helper.getView(R.id.tv16), helper.getView(R.id.view16));
        setVisibility(item.getSelect17(), helper.getView(R.id.tv17), helper.getView(R.id.view17));
        setVisibility(item.getSelect18(), helper.getView(R.id.tv18), helper.getView(R.id.view18));
        setVisibility(item.getSelect19(), helper.getView(R.id.tv19), helper.getView(R.id.view19));
        setVisibility(item.getSelect20(), helper.getView(R.id.tv20), helper.getView(R.id.view20));
        setVisibility(item.getSelect21(), helper.getView(R.id.tv21), helper.getView(R.id.view21));
    }

    /**
     * Shows or hides one column and sets its size. A type of 0 gives a visible cell whose width
     * comes from DensityUtil.dip2px(mContext, 90), with height MATCH_PARENT. A type of 1 or 2
     * gives width and height 0 with both views GONE. Any other value leaves visibility as it was
     * and keeps the default MATCH_PARENT width and WRAP_CONTENT height.
     */
    public void setVisibility(int type, TextView textView, View view) {
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (type == 0) {
            tvParams.width = DensityUtil.dip2px(mContext, 90);
            tvParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else if (type == 1 || type == 2) {
            tvParams.width = 0;
            tvParams.height = 0;
            textView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // New LayoutParams are built and applied on every call, so sizes from an earlier bind of a
        // recycled holder never carry over.
        textView.setLayoutParams(tvParams);
    }

    /**
     * Colours applied to the header cells; getColor is read through the stored context on each
     * call.
     */
    public void setTextRes(BaseViewHolder helper, int viewId) {
        helper.setBackgroundColor(viewId, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(viewId, mContext.getResources().getColor(R.color.title_bg));
    }

    /**
     * Colours applied to the data cells; they are currently the same white background and title_bg
     * text as the header.
     */
    public void setOldTextRes(BaseViewHolder helper, int viewId) {
        helper.setBackgroundColor(viewId, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(viewId, mContext.getResources().getColor(R.color.title_bg));
    }

    /**
     * Only position 0 is sticky, so StickHeaderDecoration pins the first row, and the header
     * branch in convert is chosen by the same position test.
     */
    @Override
    public boolean isStick(int position) {
        return position == 0;
    }
}
