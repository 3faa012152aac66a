/*
 * Binds salary records into rows of a horizontally scrolling table in which the row at layout
 * position 0 serves as the header. isStick reports that position to StickHeaderDecoration, and
 * convert fills that row with fixed column captions instead of the entity's values. Every other
 * row shows the entity's index, a salary month, user fields and salary fields, with white
 * backgrounds and title_bg text. After either branch, each of the 22 columns is shown or collapsed
 * by the entity's matching select flag, so the header row's columns follow the flags of whichever
 * entity sits at position 0.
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
 * Also acts as the StickHeaderInterface that the decoration queries for which positions are
 * headers.
 */
public class HorizontalLeftContentAdapter extends BaseQuickAdapter<CompensationHorizontalEntity,BaseViewHolder> implements StickHeaderDecoration.StickHeaderInterface{
    /**
     * Context used to resolve the color resources and to convert the 90dp column width into
     * pixels.
     */
    Context mContext;
    public HorizontalLeftContentAdapter(Context context, List<CompensationHorizontalEntity> data) {
        super( R.layout.item_horizon_content, data);
        mContext = context;
    }


    /**
     * Called for every bound row. Text, colors and column visibility are all rewritten on each
     * call, so a recycled row never keeps values from the entity it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, CompensationHorizontalEntity item) {
        // Header branch: the entity's own data is ignored and each cell gets a fixed caption, in
        // the same column order that the data branch below uses.
        if (isStick(helper.getLayoutPosition())){//悬浮栏。
            helper.setText(R.id.tv_xh,"序号");
            helper.setText(R.id.tv_xcrq,"薪酬日期");
            helper.setText(R.id.tv_xm,"姓名");
            helper.setText(R.id.tv_gh,"工号");
            helper.setText(R.id.tv_szbm,"所在部门");
            helper.setText(R.id.tv_rzsj,"入职时间");
            helper.setText(R.id.tv_content_id,"基本工资");
            helper.setText(R.id.tv_content3,"其他工资");
            helper.setText(R.id.tv_content4,"满勤天数");
            helper.setText(R.id.tv_content5,"出勤天数");
            helper.setText(R.id.tv_content6,"缺勤扣款");
            helper.setText(R.id.tv_content7,"绩效/预发/业务提成");
            helper.setText(R.id.tv_content8,"证书费用");
            helper.setText(R.id.tv_content9,"工龄工资");
            helper.setText(R.id.tv_content10,"住房补贴");
            helper.setText(R.id.tv_content11,"岗位补贴");
            helper.setText(R.id.tv_content12,"应发金额");
            helper.setText(R.id.tv_content13,"社保个人部分");
            helper.setText(R.id.tv_content15,"个税");
            helper.setText(R.id.tv_content16,"实发金额");
            helper.setText(R.id.tv_content17,"备注");
            helper.setText(R.id.tv_content18,"状态");
            // Applies the white background and title_bg text color to each header cell.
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
        }else {
            // The index comes from the entity itself, not from the adapter position.
            helper.setText(R.id.tv_xh,item.getIndex() + "");
            setOldTextRes(helper, R.id.tv_xh);
            // Only a non-empty salary date is formatted; otherwise the month cell is set to an
            // empty string.
            if (!StringUtils.getString(item.getUser_salary().getSalary_date()).equals("")) {
                Date date = null;
                try {
                    // The stored date is first shifted back one month by DateUtils.addMonthDate,
                    // and the result is parsed with the yyyy-MM pattern. If that text does not
                    // match the pattern, ParseException leaves date null.
                    date = new SimpleDateFormat("yyyy-MM").parse(DateUtils.addMonthDate(item.getUser_salary().getSalary_date() , -1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The yyyy and MM patterns give a four-digit year and a zero-padded two-digit
                // month, so month 4 is shown as "04". The year and month are joined with the 年 and
                // 月 suffixes.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM");
                SimpleDateFormat simpleDateFormatY = new SimpleDateFormat("yyyy");
                // A failed parse leaves date null, and the cell then shows an empty string instead
                // of throwing.
                helper.setText(R.id.tv_xcrq,  date == null ? "" : simpleDateFormatY.format(date) + "年" + simpleDateFormat.format(date) + "月");
            } else {
                helper.setText(R.id.tv_xcrq, "");
            }
            helper.setText(R.id.tv_xm, StringUtils.getString(item.getUsermodel().getReal_name()));
            helper.setText(R.id.tv_gh, StringUtils.getString(item.getUsermodel().getWork_no()));
            helper.setText(R.id.tv_szbm,  StringUtils.getString(item.getUsermodel().getDept_ids()));
            helper.setText(R.id.tv_rzsj,  StringUtils.getString(item.getUsermodel().getJob_time()));
            // This column takes its value from the user model, while the columns after it take
            // theirs from the salary record.
            helper.setText(R.id.tv_content_id,  StringUtils.getString(item.getUsermodel().getBasci_pay()));
            helper.setText(R.id.tv_content3,  StringUtils.getString(item.getUser_salary().getParameter_1()));
            helper.setText(R.id.tv_content4,  StringUtils.getString(item.getUser_salary().getParameter_2()));
            helper.setText(R.id.tv_content5,  StringUtils.getString(item.getUser_salary().getParameter_3()));
            helper.setText(R.id.tv_content6,  StringUtils.getString(item.getUser_salary().getParameter_4()));
            helper.setText(R.id.tv_content7,  StringUtils.getString(item.getUser_salary().getPerformance()));
            helper.setText(R.id.tv_content8,  StringUtils.getString(item.getUser_salary().getParameter_5()));
            helper.setText(R.id.tv_content9,  StringUtils.getString(item.getUser_salary().getParameter_6()));
            helper.setText(R.id.tv_content10,  StringUtils.getString(item.getUser_salary().getFood_stay_cost()));
            helper.setText(R.id.tv_content11,  StringUtils.getString(item.getUser_salary().getParameter_7()));
            helper.setText(R.id.tv_content12,  StringUtils.getString(item.getUser_salary().getPayable()));
            helper.setText(R.id.tv_content13,  StringUtils.getString(item.getUser_salary().getSocial_security()));
            helper.setText(R.id.tv_content15,  StringUtils.getString(item.getUser_salary().getPersonal_tax()));
            helper.setText(R.id.tv_content16,  StringUtils.getString(item.getUser_salary().getActual_pay()));
            helper.setText(R.id.tv_content17,  StringUtils.getString(item.getUser_salary().getRemark()));
            // The status column shows one of two fixed labels, signed or not signed, chosen by the
            // boolean sign-for flag.
            helper.setText(R.id.tv_content18,  item.getUser_salary().getIs_sign_for() ? "已签收" : "未签收");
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

        // Each selectN flag controls one column: its TextView and its paired viewN, numbered 1 to
        // 22 in column order. This runs for header and data rows alike.
        setVisibility(item.getSelect1(),(TextView) helper.getView(R.id.tv_xh), helper.getView(R.id.view1));
        setVisibility(item.getSelect2(),(TextView) helper.getView(R.id.tv_xcrq), helper.getView(R.id.view2));
        setVisibility(item.getSelect3(),(TextView) helper.getView(R.id.tv_xm), helper.getView(R.id.view3));
        setVisibility(item.getSelect4(),(TextView) helper.getView(R.id.tv_gh), helper.getView(R.id.view4));
        setVisibility(item.getSelect5(),(TextView) helper.getView(R.id.tv_szbm), helper.getView(R.id.view5));
        setVisibility(item.getSelect6(),(TextView) helper.getView(R.id.tv_rzsj), helper.getView(R.id.view6));
        setVisibility(item.getSelect7(),(TextView) helper.getView(R.id.tv_content_id), helper.getView(R.id.view7));
        setVisibility(item.getSelect8(),(TextView) helper.getView(R.id.tv_content3), helper.getView(R.id.view8));
        setVisibility(item.getSelect9(),(TextView) helper.getView(R.id.tv_content4), helper.getView(R.id.view9));
        setVisibility(item.getSelect10(),(TextView) helper.getView(R.id.tv_content5), helper.getView(R.id.view10));
        setVisibility(item.getSelect11(),(TextView) helper.getView(R.id.tv_content6), helper.getView(R.id.view11));
        setVisibility(item.getSelect12(),(TextView) helper.getView(R.id.tv_content7), helper.getView(R.id.view12));
        setVisibility(item.getSelect13(),(TextView) helper.getView(R.id.tv_content8), helper.getView(R.id.view13));
        setVisibility(item.getSelect14(),(TextView) helper.getView(R.id.tv_content9), helper.getView(R.id.view14));
        setVisibility(item.getSelect15(),(TextView) helper.getView(R.id.tv_content10), helper.getView(R.id.view15));
        setVisibility(item.getSelect16(),(TextView) helper.getView(R.id.tv_content11), helper.getView(R.id.view16));
        setVisibility(item.getSelect17(),(TextView) helper.getView(R.id.tv_content12), helper.getView(R.id.view17));
        setVisibility(item.getSelect18(),(TextView) helper.getView(R.id.tv_content13), helper.getView(R.id.view18));
        setVisibility(item.getSelect19(),(TextView) helper.getView(R.id.tv_content15), helper.getView(R.id.view19));
        setVisibility(item.getSelect20(),(TextView) helper.getView(R.id.tv_content16), helper.getView(R.id.view20));
        setVisibility(item.getSelect21(),(TextView) helper.getView(R.id.tv_content17), helper.getView(R.id.view21));
        setVisibility(item.getSelect22(),(TextView) helper.getView(R.id.tv_content18), helper.getView(R.id.view22));

    }
    /**
     * Shared styling for header cells: a white background and title_bg text color, both read from
     * resources on each call.
     */
    public void setTextRes(BaseViewHolder helper, int res){
        helper.setBackgroundColor(res, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(res, mContext.getResources().getColor(R.color.title_bg));
    }
    /**
     * Styling for data cells, which sets the same two colors as setTextRes.
     */
    public void setOldTextRes(BaseViewHolder helper, int res){
        helper.setBackgroundColor(res, mContext.getResources().getColor(R.color.white));
        helper.setTextColor(res, mContext.getResources().getColor(R.color.title_bg));
    }
    /**
     * A select value of exactly 2 shows the column at a fixed 90dp width and full row height. Any
     * other value, including 0, collapses the TextView to 0×0 and marks it GONE. A new
     * LinearLayout.LayoutParams is built on every call, replacing whatever params the layout gave
     * the TextView. The paired view only has its visibility changed, not its size.
     */
    public void setVisibility(int select, TextView textView, View view){
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (select == 2){
            // dip2px turns 90dp into pixels using the screen density held by mContext.
            layoutParams.width = DensityUtil.dip2px(mContext,90);
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            textView.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }else {
            layoutParams.width = 0;
            layoutParams.height = 0;
            textView.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        textView.setLayoutParams(layoutParams);
    }

    /**
     * Only position 0 is a header. Both convert and StickHeaderDecoration rely on this, so the
     * list data must reserve an entity at index 0 for the header row.
     */
    @Override
    public boolean isStick(int pos) {
        return pos == 0;
    }
}
