package com.welnerix.appraisal_assistant.main.survey;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.base.BaseFragment;
import com.welnerix.appraisal_assistant.main.survey.adapter.SelectStatusAdapter;
import com.welnerix.appraisal_assistant.main.survey.entity.FiltrateEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.weight.ActionWheelDialog;
import com.welnerix.appraisal_assistant.weight.listDailog.ListItem;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import java.util.Date;
import java.util.List;

public class ProjectListFragment extends BaseFragment<ProjectListContract.View, ProjectListContract.Presenter> implements ProjectListContract.View, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    public onRefreshCountListener onRefreshCountListener;

    /**
     * 办公室筛选适配器
     */

    public class OfficeFiltrateAdapter  extends BaseQuickAdapter<FiltrateEntity, BaseViewHolder> {

        /**
         * 时间选择器
         */
        private void showTimePicker(TextView tvDayBegin, TextView tvDayEnd, final FiltrateEntity item) {
            String string = "";
            String string1 = "";
            // Callers pass exactly one of the two views and leave the other null; the null one
            // decides whether the pick becomes the end date or the start date.
            if (tvDayBegin == null) {
                string1 = "";
                string = tvDayEnd.getText().toString();
            } else if (tvDayEnd == null) {
                string = "";
                string1 = tvDayBegin.getText().toString();
            }
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Only the non-null view is written, and the same day string is copied into
                    // the matching time field of the item.
                    if (tvDayBegin == null) {
                        tvDayEnd.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        item.setEnd_time(tvDayEnd.getText().toString());
                    }
                    if (tvDayEnd == null) {
                        tvDayBegin.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
                        item.setStart_time(tvDayBegin.getText().toString());
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "")
                    .isCenterLabel(false)
                    .setDividerColor(Color.GRAY)
                    .setTextColorCenter(Color.BLACK)
                    .setDate(DateUtils.StringToDate(string1.isEmpty() ? string : string1))
                    .setLineSpacingMultiplier(2.0f)
                    .setRangDate(DateUtils.getSixMonth1(), DateUtils.getSixYear())
                    .setCancelColor(Color.GRAY)
                    .setSubmitColor(Color.RED)
                    .setTitleColor(Color.WHITE)
                    .setTitleBgColor(0xFF02458C)
                    .setTitleText("选择时间")
                    .setDecorView(null)
                    .isDialog(true)
                    .build();
            // Full width and bottom gravity on both the container and the dialog window make the
            // picker sit at the bottom like a sheet.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Dialog mDialog = pvTime.getDialog();
            mDialog.getWindow().setGravity(Gravity.BOTTOM);
            mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pvTime.show();
        }

        /**
         * 多选不同状态选择
         *
         * @param i
         * @param entities
         * @param adapter
         */
        private void setSelectMore(int i, List<ListItem> entities, SelectStatusAdapter adapter) {
            // Toggles only entry i, so i must be a valid index; the whole list is then redrawn.
            if (entities.get(i).isSelected()) {
                entities.get(i).setSelected(false);
            } else {
                entities.get(i).setSelected(true);
            }
            adapter.notifyDataSetChanged();
        }

        /**
         * 相关条件选择器
         */
        public void showDialog(final TextView tvDayBegin, final TextView tvDayEnd, final String[] content, final FiltrateEntity item) {
            final ActionWheelDialog dialog = new ActionWheelDialog(getActivity());
            dialog.builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setTitle("请选择筛选条件")
                    .addItems(content)
                    .addConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When both views are given, both receive the same chosen label and
                            // set both the start and end numbers.
                            if (tvDayBegin != null) {
                                tvDayBegin.setText(dialog.getItem());
                                if (!tvDayBegin.getText().toString().isEmpty()) {
                                    // The converted label must be numeric or Double.parseDouble
                                    // throws NumberFormatException; an empty label leaves the
                                    // number unchanged.
                                    item.setStart_num(Double.parseDouble(getStatus(tvDayBegin.getText().toString())));
                                }
                            }
                            if (tvDayEnd != null) {
                                tvDayEnd.setText(dialog.getItem());
                                if (!tvDayEnd.getText().toString().isEmpty()) {
                                    item.setEnd_num(Double.parseDouble(getStatus(tvDayEnd.getText().toString())));
                                }
                            }
                            // Dismissed only after both views are updated, and only on confirm;
                            // cancelling changes nothing.
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    /**
     * 刷新数量的回调
     */
    public interface onRefreshCountListener {
        /**
         * Receives the refreshed item count.
         */
        void onRefresh(int count);
    }
}
