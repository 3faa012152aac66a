/*
 * Lists numbering rules for reports. Each row shows the rule's name, a preview of the next number
 * it would produce, and edit and delete buttons that pass the rule to one optional listener.
 * initData builds the preview from the system date and from the rule's prefix, year, month and day
 * settings, zero-padded counter and suffix, and it moves the rule's counter while doing so.
 * convert saves the counter and its date before calling initData and restores them afterwards, so
 * drawing a row leaves the rule unchanged.
 */
package com.welnerix.appraisal_assistant.main.management.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welnerix.appraisal_assistant.R;
import com.welnerix.appraisal_assistant.main.management.entity.ReportRulesEntity;
import com.welnerix.appraisal_assistant.utils.DateUtils;
import com.welnerix.appraisal_assistant.utils.StringUtils;

import java.util.List;

public class ReportRulesAdapter extends BaseQuickAdapter<ReportRulesEntity, BaseViewHolder> {
    Context mContext;

    public ReportRulesAdapter(Context mContext, List<ReportRulesEntity> categoryEntities) {
        super(R.layout.item_report_rules, categoryEntities);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportRulesEntity item ) {
        helper.setText(R.id.tvTitle, StringUtils.getString(item.getName()));
        // Saved because initData writes both fields. Without the restore, each rebind of the row,
        // such as during scrolling, would move the stored counter on by one.
        String savedNumberDate = item.getCurrent_number_date();
        int savedNumber = item.getCurrent_number();
        helper.setText(R.id.tvName, StringUtils.getString(initData(item)));
        item.setCurrent_number_date(savedNumberDate);
        item.setCurrent_number(savedNumber);
        // Listeners are set on every bind so a recycled row reports the rule it now shows. With no
        // listener set, the buttons do nothing.
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(item);
                }
            }
        });

        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onEditClick(item);
                }
            }
        });
    }

    /**
     * This builds the preview and also changes the item. It fills current_number_date when null
     * and moves current_number on, so every call advances the counter again. Both dates must have
     * year at 0-4, month at 5-7 and day at 8-10.
     */
    public String initData(ReportRulesEntity item) {
        String tvName;
        String date = DateUtils.getSystemDateTime();
        // When current_number_date is null it becomes the current date-time, so the period checks
        // below see the same period and the counter advances by one.
        if (item.getCurrent_number_date() == null) {
            item.setCurrent_number_date(date);
        }
        String year = DateUtils.getSystemDateYYYY();
        String month = DateUtils.getSystemDateMM();
        String day = DateUtils.getSystemDateDD();
        // year_number 0 drops the year segment and, below, the day segment. Value 1 keeps the
        // four-digit year. Value 2 keeps its last two digits, as the rule editor's preview does.
        switch (item.getYear_number()) {
            case 0:
                year = "";
                break;
            case 1: {
            }
            break;
            case 2: {
                year = year.substring(2);
            }
            break;
        }
        if (item.getYear_number() == 0) {
            day = "";
        }
        // Continue the running number within the same period, otherwise restart it
        switch (item.getMonth_number()) {
            // Yearly numbering: the month is left out and only the years are compared.
            case 0: {
                month = "";
                if (item.getCurrent_number_date().substring(0, 4).equals(date.substring(0, 4))) {
                    item.setCurrent_number(item.getCurrent_number() + 1);
                } else {
                    item.setCurrent_number(item.getStart_number());
                }
            }
            break;
            case 1: {
                // Value 1 drops a leading zero, so "05" prints as "5". Value 2 below keeps two
                // digits, so "05" stays "05".
                month = String.valueOf(Integer.parseInt(month));

                // The same day always continues the count. The same month on another day continues
                // only when day_number is 0. Another month or year restarts at start_number. Case
                // 2 applies the same rules.
                if (item.getCurrent_number_date().substring(0, 4).equals(date.substring(0, 4))) {
                    if (item.getCurrent_number_date().substring(5, 7).equals(date.substring(5, 7))) {
                        if (item.getCurrent_number_date().substring(8, 10).equals(date.substring(8, 10))) {
                            item.setCurrent_number(item.getCurrent_number() + 1);
                        } else {
                            if (item.getDay_number() == 0) {
                                item.setCurrent_number(item.getCurrent_number() + 1);
                            } else {
                                item.setCurrent_number(item.getStart_number());
                            }
                        }
                    } else {
                        item.setCurrent_number(item.getStart_number());
                    }
                } else {
                    item.setCurrent_number(item.getStart_number());
                }
            }
            break;
            case 2: {
                month = String.format("%02d", Integer.parseInt(month));

                if (item.getCurrent_number_date().substring(0, 4).equals(date.substring(0, 4))) {
                    if (item.getCurrent_number_date().substring(5, 7).equals(date.substring(5, 7))) {
                        if (item.getCurrent_number_date().substring(8, 10).equals(date.substring(8, 10))) {
                            item.setCurrent_number(item.getCurrent_number() + 1);
                        } else {
                            if (item.getDay_number() == 0) {
                                item.setCurrent_number(item.getCurrent_number() + 1);
                            } else {
                                item.setCurrent_number(item.getStart_number());
                            }
                        }
                    } else {
                        item.setCurrent_number(item.getStart_number());
                    }
                } else {
                    item.setCurrent_number(item.getStart_number());
                }
            }
            break;
        }
        // Other month_number values leave month as returned and the counter untouched. The
        // four-digit year from the system date-time always comes before connect, whatever
        // year_number is. Example: prefix "A", connect "-", empty year and day, month "5",
        // order_number 3, counter 7 and an empty suffix give "A", then the year, then "-5007".
        tvName = item.getPrefix()
                + date.substring(0, 4)
                + item.getConnect()
                + year + month + day
                + String.format("%0" + item.getOrder_number() + "d", item.getCurrent_number())
                + item.getSuffix();

        return tvName;
    }


    private OnButtonClickListener mListener;

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public void setOnItemClickListener(OnButtonClickListener listener) {
        this.mListener = listener;
    }

    public interface OnButtonClickListener {
        void onEditClick(ReportRulesEntity reportRulesEntity);

        void onDeleteClick(ReportRulesEntity reportRulesEntity);

    }
}
