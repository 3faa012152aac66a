package com.welnerix.appraisal_assistant.main.management.entity;

import java.util.List;

/**
 * The holiday calendar: yearlist holds twelve months per year, in order, each a 7-column grid of
 * day cells that starts on the week's first day, so cell 6 always lies in the month and gives
 * its year. It stays null until the first answer arrives.
 */
public class CalendarBean {
    private List<List<ListDTO>> yearlist;

    public List<List<ListDTO>> getYearlist() {
        return yearlist;
    }

    public void setYearlist(List<List<ListDTO>> yearlist) {
        this.yearlist = yearlist;
    }

    /**
     * One day cell. date is "yyyy-MM-dd"; isplayday 0 is a working day, 1 a holiday; cells with
     * id 0 (days outside the month) are drawn greyed. selected is only the screen's highlight.
     */
    public static class ListDTO {
        private int id;
        private String date;
        private int isplayday;
        private transient boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getIsplayday() {
            return isplayday;
        }

        public void setIsplayday(int isplayday) {
            this.isplayday = isplayday;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
