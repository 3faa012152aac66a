// Stand-in for CalendarView 3.x (com.haibin.calendarview.CalendarView), written from the app's calls: its year
// select layout, i.e. a year header with previous/next buttons over a grid of the twelve months, kept inside
// setRange. Turning the year calls OnYearChangeListener; clicking a month selects its first day and calls
// OnCalendarSelectListener (a month outside the range calls onCalendarOutOfRange instead).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends LinearLayout {

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private final TextView yearText;
    private final TextView[] monthViews = new TextView[12];
    private int minYear = 1971;
    private int minYearMonth = 1;
    private int minYearDay = 1;
    private int maxYear = 2055;
    private int maxYearMonth = 12;
    private int maxYearDay = 31;
    private int currentYear;
    private OnYearChangeListener yearChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library's CalendarView, which opens on a month of days and shows its year view
     * only through showYearSelectLayout, this stub builds nothing but the year header and the
     * twelve-month grid, and shows that grid from the start.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView previous = new TextView(context);
        previous.setText("<");
        previous.setPadding(padding, padding, padding, padding);
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYear(currentYear - 1);
            }
        });
        yearText = new TextView(context);
        yearText.setGravity(Gravity.CENTER);
        TextView next = new TextView(context);
        next.setText(">");
        next.setPadding(padding, padding, padding, padding);
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeYear(currentYear + 1);
            }
        });
        header.addView(previous);
        header.addView(yearText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        for (int i = 0; i < 12; i++) {
            final int month = i + 1;
            TextView monthView = new TextView(context);
            monthView.setText(month + "月");
            monthView.setGravity(Gravity.CENTER);
            monthView.setPadding(padding, padding, padding, padding);
            monthView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectMonth(month);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(monthView, params);
            monthViews[i] = monthView;
        }
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showYear();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay,
                         int maxYear, int maxYearMonth, int maxYearDay) {
        this.minYear = minYear;
        this.minYearMonth = minYearMonth;
        this.minYearDay = minYearDay;
        this.maxYear = maxYear;
        this.maxYearMonth = maxYearMonth;
        this.maxYearDay = maxYearDay;
        if (currentYear < minYear) {
            currentYear = minYear;
        } else if (currentYear > maxYear) {
            currentYear = maxYear;
        }
        showYear();
    }

    /** Shows the months of the given year (kept within the range). */
    public void showYearSelectLayout(int year) {
        currentYear = Math.max(minYear, Math.min(maxYear, year));
        showYear();
        setVisibility(VISIBLE);
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.calendarSelectListener = listener;
    }

    private void changeYear(int year) {
        if (year < minYear || year > maxYear || year == currentYear) {
            return;
        }
        currentYear = year;
        showYear();
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    private boolean inRange(int month) {
        int key = currentYear * 100 + month;
        return key >= minYear * 100 + minYearMonth && key <= maxYear * 100 + maxYearMonth;
    }

    private void showYear() {
        yearText.setText(currentYear + "年");
        for (int i = 0; i < 12; i++) {
            monthViews[i].setAlpha(inRange(i + 1) ? 1f : 0.3f);
        }
    }

    private void selectMonth(int month) {
        Calendar calendar = new Calendar();
        calendar.setYear(currentYear);
        calendar.setMonth(month);
        calendar.setDay(currentYear == minYear && month == minYearMonth ? minYearDay : 1);
        if (calendarSelectListener == null) {
            return;
        }
        if (inRange(month)) {
            calendarSelectListener.onCalendarSelect(calendar, true);
        } else {
            calendarSelectListener.onCalendarOutOfRange(calendar);
        }
    }
}
