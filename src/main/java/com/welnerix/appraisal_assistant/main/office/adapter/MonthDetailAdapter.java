/*
 * Binds each attendance record of an OfficeStatisticsEntity list into an item_office_statistics
 * row. convert maps the record's numeric type through getType, fills the date and status text for
 * that kind, and decides whether the llDo action area is shown and how it reacts to taps. Taps
 * reach either the library's child-click callback or the listener given to
 * setOnItemDialogClickListener. The caller must set userid (constructor or setUserid) and call
 * setData before rows bind, because convert reads both on every bind.
 */
package com.welnerix.appraisal_assistant.main.office.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.App;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.entitys.OfficeStatisticsEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class MonthDetailAdapter extends BaseQuickAdapter<OfficeStatisticsEntity.MissingCardDTO.ListDTO, BaseViewHolder> {

    /**
     * Compared with "0" to choose between the library child-click route and the direct dialog
     * listener for llDo; it must not be null.
     */
    String userid;
    Context mContext;//上下文
    /**
     * Screen-level entity whose IsHandle flag greys out the action text on every row; convert
     * dereferences it on each bind.
     */
    private OfficeStatisticsEntity data;
    /**
     * Receives the tapped record on the direct click path; while it is null, taps on that path do
     * nothing.
     */
    private OnButtonClickListener mListener;

    String type;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setData(OfficeStatisticsEntity data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOnItemDialogClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }


    public MonthDetailAdapter(Context context, List<OfficeStatisticsEntity.MissingCardDTO.ListDTO> data, String userid) {
        super(R.layout.item_office_statistics, data);
        this.mContext = context;
        this.userid = userid;

    }



    /**
     * Row views are recycled, so the first steps reset the icon, action area and audit time before
     * the branch for the record's kind overwrites them. The click wiring after the branches sets
     * llDo's listener last, so it decides the final tap behaviour.
     */
    @Override
    protected void convert(BaseViewHolder helper, OfficeStatisticsEntity.MissingCardDTO.ListDTO ListDTO) {
        LinearLayout llDo = helper.getView(R.id.llDo);
        TextView tvTimes = helper.getView(R.id.tvTimes);
        TextView tvDoText = helper.getView(R.id.tvDoText);
        TextView tv_audit_time = helper.getView(R.id.tv_audit_time);
        TextView tv_audit_person = helper.getView(R.id.tv_audit_person);
        ImageView img = helper.getView(R.id.icAddress);
        String audit_by = ListDTO.getAudit_by();
        String audit_time = ListDTO.getAudit_time();
        String bill_type = ListDTO.getBill_type();
        // The location icon always reports through the child-click callback, even when it is
        // hidden below.
        helper.addOnClickListener(R.id.icAddress);
        // A kq_id of 0 means there is no clock-in entry to locate, so the icon is hidden.
        if (ListDTO.getKq_id() == 0) {
            img.setVisibility(View.GONE);

        } else {
            img.setVisibility(View.VISIBLE);
        }
        llDo.setVisibility(View.VISIBLE);
        tvDoText.setVisibility(View.VISIBLE);
        tv_audit_time.setText("");

        // Default date line: for a work_time whose characters 11–16 read "09:00", getWorkDate adds
        // the weekday plus an on-duty or off-duty label, giving "kq_time (week 上班)".
        helper.setText(R.id.tvDate, String.format("%s (%s)", ListDTO.getKq_time(), getWorkDate(ListDTO.getWork_time(), ListDTO.getWeek())));
        // Later branches and the final click wiring compare against this label, so the exact text
        // "去处理" marks a row that can still be acted on.
        tvDoText.setText(ListDTO.isHandle() ? "已处理" : "去处理");
        tvDoText.setTextColor(Color.parseColor(ListDTO.isHandle() ? "#999999" : "#1678ff"));
        // Kind 0: a plain check-in row shows only the address and has no action area.
        if (getType(ListDTO.getType()).equals("出勤") ) {
            llDo.setVisibility(View.GONE);
            helper.setText(R.id.tvDate, String.format("%s (%s)", ListDTO.getKq_time(), getWorkDate(ListDTO.getWork_time(), ListDTO.getWeek())));
            tvTimes.setText(ListDTO.getAddress());
            tv_audit_person.setVisibility(View.GONE);

        }else if (getType(ListDTO.getType()).equals("外勤")){
            helper.setText(R.id.tvDate, String.format("%s (%s)", ListDTO.getKq_time(), getWorkDate(ListDTO.getWork_time(), ListDTO.getWeek())));
            tvTimes.setText(ListDTO.getDetails());
            if (ListDTO.getDetails() == null) {
                tvTimes.setText(ListDTO.getAddress());
            }
            // When both the auditor and the audit time are present, the auditor lines are shown
            // and the action label is hidden.
            if (ListDTO.getAudit_by() != null & ListDTO.getAudit_time() != null) {
                tv_audit_person.setVisibility(View.VISIBLE);
                tv_audit_person.setText("审核人:\n" +ListDTO.getAudit_by());
                tv_audit_time.setText("审核时间:"+ListDTO.getAudit_time());
                tvDoText.setVisibility(View.GONE);
            }

            // With no auditor, a bill_id of 0 means nothing has been filed yet, so the action area
            // is offered. A non-zero id shows "待处理" in place of the action area.
            if (ListDTO.getAudit_by() == null) {
                if (ListDTO.getBill_id() == 0) {
                    llDo.setVisibility(View.VISIBLE);
                    tv_audit_person.setVisibility(View.GONE);
                    if (ListDTO.isHandle() == false) {
                        // Users other than "0" are wired only while the label still reads "去处理";
                        // user "0" is always routed through child-click here.
                        if (!userid.equals("0")) {
                            if (tvDoText.getText().equals("去处理")) {
                                helper.addOnClickListener(R.id.llDo);
                            }else {
                                //处理后点击不了
                                llDo.setOnClickListener(null);
                            }

                        } else {
                            helper.addOnClickListener(R.id.llDo);
                        }

                    } else {
                        if (tvDoText.getText().equals("去处理")) {
                            helper.addOnClickListener(R.id.llDo);
                        }else {
                            //处理后点击不了
                            llDo.setOnClickListener(null);
                        }

                    }

                    // When the screen-level flag is set, the label is greyed regardless of the
                    // record's own state.
                    if (data.IsHandle()) {
                        if (tvDoText.getText().equals("去处理")) {
                            helper.addOnClickListener(R.id.llDo);
                        }else {
                            //处理后点击不了
                            llDo.setOnClickListener(null);
                        }
                        helper.setTextColor(R.id.tvDoText, App.getContext().getResources().getColor(R.color.c_999));
                    }
                } else {
                    tv_audit_person.setVisibility(View.VISIBLE);
                    llDo.setVisibility(View.GONE);
                    tv_audit_person.setText("待处理");
                }

            }
        }else if (getType(ListDTO.getType()).equals("补卡")){
            llDo.setVisibility(View.GONE);
            tv_audit_person.setVisibility(View.GONE);
            helper.setText(R.id.tvDate, String.format("%s (%s)", ListDTO.getWork_time(), getWorkDate(ListDTO.getWork_time(), ListDTO.getWeek())));
            if (ListDTO.getAudit_by() == null | ListDTO.getAudit_time() == null) {
                tvTimes.setText("当前补卡待审批");
            }else {
                tvTimes.setText("审核人："+ListDTO.getAudit_by()+",审核时间："+ListDTO.getAudit_time());
            }

        }else if ((getType(ListDTO.getType()).equals("上班迟到")) | (getType(ListDTO.getType()).equals("早退"))) {
            tv_audit_person.setVisibility(View.GONE);
            // Clears any listener a recycled row carried; the final wiring below may attach one
            // again.
            if (!userid.equals("0")) {
                llDo.setOnClickListener(null);
                llDo.setVisibility(View.VISIBLE);
            }
            // A handled and audited record shows the auditor line. bill_type "1", "2", "3" or "13"
            // picks the matching done label, and any other code keeps the label set earlier.
            if (ListDTO.isHandle() == true) {
                if (ListDTO.getAudit_time() != null) {
                    helper.setText(R.id.tvTimes, "审核人：" + audit_by + "，审核时间：" + audit_time);
                    if (bill_type.equals("1")) {
                        tvDoText.setText("已请假");
                    } else if (bill_type.equals("2")) {
                        tvDoText.setText("已外出");
                    } else if (bill_type.equals("3")) {
                        tvDoText.setText("已出差");
                    } else if (bill_type.equals("13")) {
                        tvDoText.setText("已补卡");
                    }
                } else {
                    // The record is handled but the audit time is missing, so it shows a pending
                    // label and keeps the minutes text.
                    tvDoText.setText("待处理");
                    helper.setText(R.id.tvTimes, String.format(getType(ListDTO.getType()) + "%s分钟", ListDTO.getLeave_minute()));
                }

            } else {
                helper.setText(R.id.tvTimes, String.format(getType(ListDTO.getType()) + "%s分钟", ListDTO.getLeave_minute()));
            }
        }else if (getType(ListDTO.getType()).equals("缺卡")){
            tv_audit_person.setVisibility(View.GONE);
            helper.setText(R.id.tvDate, String.format("%s (%s)", ListDTO.getKq_time(), getWorkDate(ListDTO.getWork_time(), ListDTO.getWeek())));
            if (!userid.equals("0")) {
                llDo.setOnClickListener(null);
                llDo.setVisibility(View.VISIBLE);
            }
            if (ListDTO.isHandle() == true) {
                if (ListDTO.getAudit_time() != null) {
                    helper.setText(R.id.tvTimes, "审核人：" + audit_by + "，审核时间：" + audit_time);
                    if (bill_type.equals("1")) {
                    tvDoText.setText("已请假");
                } else if (bill_type.equals("2")) {
                    tvDoText.setText("已外出");
                } else if (bill_type.equals("3")) {
                    tvDoText.setText("已出差");
                } else if (bill_type.equals("13")) {
                    tvDoText.setText("已补卡");
                }
                } else {
                    tvDoText.setText("待处理");
                    helper.setText(R.id.tvTimes, "缺卡1次");
                }

            }else {
                helper.setText(R.id.tvTimes, "缺卡1次");
            }
            // Any address other than the literal "缺卡" replaces whatever tvTimes text was chosen
            // above.
            if (!ListDTO.getAddress().equals("缺卡")) {
                helper.setText(R.id.tvTimes, ListDTO.getAddress());
            }
        } else {
            tv_audit_person.setVisibility(View.GONE);
            helper.setText(R.id.tvDate, String.format("%s (%s)", ListDTO.getKq_time(), getWorkDate(ListDTO.getWork_time(), ListDTO.getWeek())));
            helper.setText(R.id.tvTimes, String.format(getType(ListDTO.getType()) + "%s分钟", ListDTO.getLeave_minute()));
        }





        // The divider is hidden only on the last row.
        View line = helper.getView(R.id.line);
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        // Taps on the whole row go through the library's child-click callback.
        helper.addOnClickListener(R.id.lin_office);
        // A view keeps only its last click listener, so these assignments replace any set in the
        // branches. A "去处理" row calls mListener directly, except for an unhandled record of user
        // "0", which goes through child-click; any other label disables the tap.
        if (ListDTO.isHandle() == false) {
            if (!userid.equals("0")) {
                if (tvDoText.getText().equals("去处理")) {
                    helper.getView(R.id.llDo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mListener != null) {
                                mListener.onDialogClick(ListDTO);
                            }
                        }
                    });
                }else {
                    //处理后点击不了
                    llDo.setOnClickListener(null);
                }
            } else {
                helper.addOnClickListener(R.id.llDo);

            }

        } else {
            if (tvDoText.getText().equals("去处理")) {
                helper.getView(R.id.llDo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onDialogClick(ListDTO);
                        }
                    }
                });
            }else {
                //处理后点击不了
                llDo.setOnClickListener(null);
            }


        }

        // The screen-level flag repeats the wiring and greys the label, this time using the stored
        // Context's resources.
        if (data.IsHandle()) {
            if (tvDoText.getText().equals("去处理")) {
                helper.getView(R.id.llDo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mListener != null) {
                            mListener.onDialogClick(ListDTO);
                        }
                    }
                });
            }else {
                //处理后点击不了
                llDo.setOnClickListener(null);
            }

            helper.setTextColor(R.id.tvDoText, mContext.getResources().getColor(R.color.c_999));
        }


    }


    /**
     * Takes characters 11–16 of date as the HH:mm part, so date must be at least 16 characters
     * long. A true result from compareDateHHMM against "12:00" yields "week 上班"; otherwise it
     * yields "week 下班".
     */
    public String getWorkDate(String date, String weeks) {

        if (DateUtils.compareDateHHMM(StringUtils.getString(date.substring(11, 16)), "12:00")) {
            return weeks + " 上班";
        } else {

            return weeks + " 下班";
        }
    }

    /**
     * Item ids equal positions, so an id follows the slot and not the record.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取打卡种类
     */
    public String getType(int type) {
        String typeName = "";
        // Codes 0–4 map to labels that convert compares by text. Any other code yields "", which
        // sends convert into its final else branch.
        switch (type) {
            case 0://出勤
                typeName = "出勤";
                break;
            case 1://外勤
                typeName = "外勤";
                break;
            case 2://迟到
                typeName = "上班迟到";
                break;
            case 3://早退
                typeName = "早退";
                break;
            case 4://缺卡
                typeName = "缺卡";
                break;

        }

        return typeName;
    }

    /**
     * Implemented by the screen that opens the handling dialog for a tapped record.
     */
    public interface OnButtonClickListener {
        void onDialogClick(OfficeStatisticsEntity.MissingCardDTO.ListDTO ListDTO);


    }
}
