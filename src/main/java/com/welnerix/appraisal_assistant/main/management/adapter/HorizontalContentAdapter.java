/*
 * Binds each salary record into a wide table row whose cells are TextViews in
 * item_horizon_content, and tells a StickHeaderDecoration which row is the pinned header.
 * convert() takes one of two paths. The row at layout position 0 gets fixed column titles. Every
 * other row gets employee fields from getUsermodel() and pay fields from getUser_salary(), most of
 * them passed through StringUtils.getString. Both paths then style each cell and call
 * setVisibility once per column, so each item's select flags decide which of the 22 columns are
 * shown at a fixed width and which collapse.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.CompensationHorizontalEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;
import com.welnerix.appraisal_assistant.weight.StickHeaderDecoration;
import com.welnerix.appraisal_assistant.weight.floatball.utils.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Row 0 is both the first adapter item and the header; its data object is still passed to convert,
 * and its select flags still control column visibility.
 */
public class HorizontalContentAdapter extends BaseQuickAdapter<CompensationHorizontalEntity, BaseViewHolder> implements StickHeaderDecoration.StickHeaderInterface {
    /**
     * Context used by setTextRes, setOldTextRes and setVisibility to resolve colors and convert dp
     * to pixels; set once in the constructor.
     */
    Context mContext;

    public HorizontalContentAdapter(Context context, List<CompensationHorizontalEntity> data) {
        // All rows, header included, inflate the same layout, so header and data cells share view
        // ids and column structure.
        super(R.layout.item_horizon_content, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompensationHorizontalEntity item) {
        // Position 0 becomes the title row whatever the item holds; the title strings overwrite
        // whatever a recycled view showed before.
        if (isStick(helper.getLayoutPosition())) {
            helper.setText(R.id.tv_xh, "序号");
            helper.setText(R.id.tv_xcrq, "薪酬日期");
            helper.setText(R.id.tv_xm, "姓名");
            helper.setText(R.id.tv_gh, "工号");
            helper.setText(R.id.tv_szbm, "所在部门");
            helper.setText(R.id.tv_rzsj, "入职时间");
            helper.setText(R.id.tv_content_id, "基本工资");
            helper.setText(R.id.tv_content3, "其他工资");
            helper.setText(R.id.tv_content4, "满勤天数");
            helper.setText(R.id.tv_content5, "出勤天数");
            helper.setText(R.id.tv_content6, "缺勤扣款");
            helper.setText(R.id.tv_content7, "绩效/预发/业务提成");
            helper.setText(R.id.tv_content8, "证书费用");
            helper.setText(R.id.tv_content9, "工龄工资");
            helper.setText(R.id.tv_content10, "住房补贴");
            helper.setText(R.id.tv_content11, "岗位补贴");
            helper.setText(R.id.tv_content12, "应发金额");
            helper.setText(R.id.tv_content13, "社保个人部分");
            helper.setText(R.id.tv_content15, "个税");
            helper.setText(R.id.tv_content16, "实发金额");
            helper.setText(R.id.tv_content17, "备注");
            helper.setText(R.id.tv_content18, "状态");
            // Header cells get a white background and title_bg text color; these calls run on
            // every bind because the holder may be reused for another position.
            setTextRes(helper, R.id.tv_xh);
            setTextRes(helper, R.id.tv_xcrq);
            setTextRes(helper, R.id.tv_xm);
            setTextRes(helper, R.id.tv_gh);
            setTextRes(helper, R.id.tv_szbm);
            setTextRes(helper, R.id.tv_rzsj);
            setTextRes(helper, R.id.tv_content_id);
            setTextRes(helper, R.id.tv_content3);
            setTextRes(helper, R.id.tv_content4);
            setTextRes(helper, R.id.tv_content5);
            setTextRes(helper, R.id.tv_content6);
            setTextRes(helper, R.id.tv_content7);
            setTextRes(helper, R.id.tv_content8);
            setTextRes(helper, R.id.tv_content9);
            setTextRes(helper, R.id.tv_content10);
            setTextRes(helper, R.id.tv_content11);
            setTextRes(helper, R.id.tv_content12);
            setTextRes(helper, R.id.tv_content13);
            setTextRes(helper, R.id.tv_content15);
            setTextRes(helper, R.id.tv_content16);
            setTextRes(helper, R.id.tv_content17);
            setTextRes(helper, R.id.tv_content18);
        } else {
            // Concatenating with an empty string turns the index into text; the number comes from
            // the item, not from the adapter position.
            helper.setText(R.id.tv_xh, item.getIndex() + "");
            // The date cell shows the shifted month when salary_date comes back non-empty; otherwise
            // this bind clears tv_xcrq.
            if (!StringUtils.getString(item.getUser_salary().getSalary_date()).equals("")) {
                // The salary is shown for the month before salary_date
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM");
                // Stays null if parsing fails, and the null check below then writes an empty
                // string rather than leaving a stale date in the cell.
                Date d = null;
                try {
                    // addMonthDate shifts salary_date back one month. For the yyyy-MM pattern to
                    // parse, the result must begin with a four-digit year, a dash and a two-digit
                    // month. SimpleDateFormat.parse(String) stops once the pattern is matched and
                    // ignores any trailing text such as a day part.
                    String dateStr = DateUtils.addMonthDate(item.getUser_salary().getSalary_date(), -1);
                    d = f.parse(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The parsed date is printed again as a separate year and month, so each number
                // can be followed by its own unit character.
                SimpleDateFormat s_y = new SimpleDateFormat("yyyy");
                SimpleDateFormat s_m = new SimpleDateFormat("MM");
                helper.setText(R.id.tv_xcrq, d == null ? "" : s_y.format(d) + "年" + s_m.format(d) + "月");
            } else {
                // Clearing the cell keeps a recycled view from showing the previous row's date.
                helper.setText(R.id.tv_xcrq, "");
            }
            // Employee columns read from getUsermodel() and pay columns from getUser_salary().
            // Both are dereferenced without a null check, so each data item needs both objects set
            // or binding throws NullPointerException.
            helper.setText(R.id.tv_xm, StringUtils.getString(item.getUsermodel().getReal_name()));
            helper.setText(R.id.tv_gh, StringUtils.getString(item.getUsermodel().getWork_no()));
            helper.setText(R.id.tv_szbm, StringUtils.getString(item.getUsermodel().getDept_ids()));
            helper.setText(R.id.tv_rzsj, StringUtils.getString(item.getUsermodel().getJob_time()));
            // The base-pay column is read from the user model rather than from the salary record,
            // unlike the pay columns after it.
            helper.setText(R.id.tv_content_id, StringUtils.getString(item.getUsermodel().getBasci_pay()));
            helper.setText(R.id.tv_content3, StringUtils.getString(item.getUser_salary().getParameter_1()));
            helper.setText(R.id.tv_content4, StringUtils.getString(item.getUser_salary().getParameter_2()));
            helper.setText(R.id.tv_content5, StringUtils.getString(item.getUser_salary().getParameter_3()));
            helper.setText(R.id.tv_content6, StringUtils.getString(item.getUser_salary().getParameter_4()));
            helper.setText(R.id.tv_content7, StringUtils.getString(item.getUser_salary().getPerformance()));
            helper.setText(R.id.tv_content8, StringUtils.getString(item.getUser_salary().getParameter_5()));
            helper.setText(R.id.tv_content9, StringUtils.getString(item.getUser_salary().getParameter_6()));
            helper.setText(R.id.tv_content10, StringUtils.getString(item.getUser_salary().getFood_stay_cost()));
            helper.setText(R.id.tv_content11, StringUtils.getString(item.getUser_salary().getParameter_7()));
            helper.setText(R.id.tv_content12, StringUtils.getString(item.getUser_salary().getPayable()));
            helper.setText(R.id.tv_content13, StringUtils.getString(item.getUser_salary().getSocial_security()));
            helper.setText(R.id.tv_content15, StringUtils.getString(item.getUser_salary().getPersonal_tax()));
            helper.setText(R.id.tv_content16, StringUtils.getString(item.getUser_salary().getActual_pay()));
            helper.setText(R.id.tv_content17, StringUtils.getString(item.getUser_salary().getRemark()));
            // The status cell is not wrapped in getString; it shows one of two fixed labels
            // depending on the sign-for flag.
            helper.setText(R.id.tv_content18, item.getUser_salary().getIs_sign_for() ? "已签收" : "未签收");
            // Data cells receive the same white background and title_bg text color as the header,
            // so within this adapter the header row differs only in its text.
            setOldTextRes(helper, R.id.tv_xh);
            setOldTextRes(helper, R.id.tv_xcrq);
            setOldTextRes(helper, R.id.tv_xm);
            setOldTextRes(helper, R.id.tv_gh);
            setOldTextRes(helper, R.id.tv_szbm);
            setOldTextRes(helper, R.id.tv_rzsj);
            setOldTextRes(helper, R.id.tv_content_id);
            setOldTextRes(helper, R.id.tv_content3);
            setOldTextRes(helper, R.id.tv_content4);
            setOldTextRes(helper, R.id.tv_content5);
            setOldTextRes(helper, R.id.tv_content6);
            setOldTextRes(helper, R.id.tv_content7);
            setOldTextRes(helper, R.id.tv_content8);
            setOldTextRes(helper, R.id.tv_content9);
            setOldTextRes(helper, R.id.tv_content10);
            setOldTextRes(helper, R.id.tv_content11);
            setOldTextRes(helper, R.id.tv_content12);
            setOldTextRes(helper, R.id.tv_content13);
            setOldTextRes(helper, R.id.tv_content15);
            setOldTextRes(helper, R.id.tv_content16);
            setOldTextRes(helper, R.id.tv_content17);
            setOldTextRes(helper, R.id.tv_content18);
        }
        // Runs for the header and for data rows alike. Each selectN flag pairs one TextView with
        // the viewN beside it, so hiding a column hides both. Columns line up across rows only
        // when every item, including the one at position 0, carries the same flags.
        setVisibility(item.getSelect1(), (TextView) helper.getView(R.id.tv_xh), helper.getView(R.id.view1));
        setVisibility(item.getSelect2(), (TextView) helper.getView(R.id.tv_xcrq), helper.getView(R.id.view2));
        setVisibility(item.getSelect3(), (TextView) helper.getView(R.id.tv_xm), helper.getView(R.id.view3));
        setVisibility(item.getSelect4(), (TextView) helper.getView(R.id.tv_gh), helper.getView(R.id.view4));
        setVisibility(item.getSelect5(), (TextView) helper.getView(R.id.tv_szbm), helper.getView(R.id.view5));
        setVisibility(item.getSelect6(), (TextView) helper.getView(R.id.tv_rzsj), helper.getView(R.id.view6));
        setVisibility(item.getSelect7(), (TextView) helper.getView(R.id.tv_content_id), helper.getView(R.id.view7));
        setVisibility(item.getSelect8(), (TextView) helper.getView(R.id.tv_content3), helper.getView(R.id.view8));
        setVisibility(item.getSelect9(), (TextView) helper.getView(R.id.tv_content4), helper.getView(R.id.view9));
        setVisibility(item.getSelect10(), (TextView) helper.getView(R.id.tv_content5), helper.getView(R.id.view10));
        setVisibility(item.getSelect11(), (TextView) helper.getView(R.id.tv_content6), helper.getView(R.id.view11));
        setVisibility(item.getSelect12(), (TextView) helper.getView(R.id.tv_content7), helper.getView(R.id.view12));
        setVisibility(item.getSelect13(), (TextView) helper.getView(R.id.tv_content8), helper.getView(R.id.view13));
        setVisibility(item.getSelect14(), (TextView) helper.getView(R.id.tv_content9), helper.getView(R.id.view14));
        setVisibility(item.getSelect15(), (TextView) helper.getView(R.id.tv_content10), helper.getView(R.id.view15));
        setVisibility(item.getSelect16(), (TextView) helper.getView(R.id.tv_content11), helper.getView(R.id.view16));
        setVisibility(item.getSelect17(), (TextView) helper.getView(R.id.tv_content12), helper.getView(R.id.view17));
        setVisibility(item.getSelect18(), (TextView) helper.getView(R.id.tv_content13), helper.getView(R.id.view18));
        setVisibility(item.getSelect19(), (TextView) helper.getView(R.id.tv_content15), helper.getView(R.id.view19));
        setVisibility(item.getSelect20(), (TextView) helper.getView(R.id.tv_content16), helper.getView(R.id.view20));
        setVisibility(item.getSelect21(), (TextView) helper.getView(R.id.tv_content17), helper.getView(R.id.view21));
        setVisibility(item.getSelect22(), (TextView) helper.getView(R.id.tv_content18), helper.getView(R.id.view22));
    }

    /**
     * Header styling: resolves both colors through mContext on each call and applies them to the
     * cell with the given id.
     */
    public void setTextRes(BaseViewHolder helper, int resId) {
        helper.setBackgroundColor(resId, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(resId, mContext.getResources().getColor(R.color.title_bg));
    }

    /**
     * Data-cell styling; applies the same white background and title_bg text color that setTextRes
     * does.
     */
    public void setOldTextRes(BaseViewHolder helper, int resId) {
        helper.setBackgroundColor(resId, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(resId, mContext.getResources().getColor(R.color.title_bg));
    }

    /**
     * Applies one column's show or hide state. A select of 0 shows the cell at 90dp wide, filling
     * the row height. A select of 1 or 2 hides it and gives it zero size. Any other value leaves
     * visibility unchanged and gives the cell match-parent width and wrap-content height.
     */
    public void setVisibility(int select, TextView v, View v2) {
        // New params are built on every call, so a width set during an earlier bind of this
        // recycled view never carries over.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (select == 0) {
            params.width = DensityUtil.dip2px(mContext, 90);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            v.setVisibility(View.VISIBLE);
            v2.setVisibility(View.VISIBLE);
        } else if (select == 1 || select == 2) {
            params.width = 0;
            params.height = 0;
            v.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);

        }
        // Only the TextView receives the new params; v2 keeps its own layout params and only has
        // its visibility switched.
        v.setLayoutParams(params);
    }

    /**
     * Implements StickHeaderDecoration.StickHeaderInterface and is also used by convert; only
     * position 0 is reported as sticky.
     */
    @Override
    public boolean isStick(int position) {
        return position == 0;
    }
}
