/*
 * Holds one office statistics payload as plain data: six category summaries, a list of
 * MonthListData entries, a verification code and a handle flag. Each summary has a count (Num), a
 * minute total (TotalMinute) and its own list of rows. Late, Leave and MissingCard use
 * MissingCardDTO, while Outer, Reissue and Attendance use StatisticsData, and the two have
 * different row classes. Each MonthListData entry holds MissingCardDTO rows in its kqlist. No
 * method computes or checks anything: every accessor reads or writes one field, so counts, totals
 * and row lists agree only if whoever fills them makes them agree.
 */
package com.welnerix.appraisal_assistant.entitys;

import java.io.Serializable;
import java.util.List;

public class OfficeStatisticsEntity {

    /**
     * Late, Leave and MissingCard share the MissingCardDTO type, so their rows are
     * MissingCardDTO.ListDTO objects, which carry approval_status and are not Serializable.
     */
    private MissingCardDTO Late;
    private MissingCardDTO Leave;
    /**
     * Outer, Reissue and Attendance rows are StatisticsData.ListDTO, the Serializable row type, so
     * only rows from these three categories can go where a Serializable is required.
     */
    private StatisticsData Outer;
    private MissingCardDTO MissingCard;
    private StatisticsData Reissue;
    private StatisticsData Attendance;
    /**
     * Stays null until setMothlist is called, so code that iterates it must check for null first.
     */
    private List<MonthListData> Mothlist;
    private String Verificationcode;
    /**
     * Primitive, so it is false until setIsHandle runs; it is read through IsHandle() and written
     * through setIsHandle at the end of the class, not through a getIsHandle pair.
     */
    private boolean IsHandle;


    public MissingCardDTO getLate() {
        return Late;
    }

    public void setLate(MissingCardDTO Late) {
        this.Late = Late;
    }

    public MissingCardDTO getLeave() {
        return Leave;
    }

    public void setLeave(MissingCardDTO Leave) {
        this.Leave = Leave;
    }

    public StatisticsData getOuter() {
        return Outer;
    }

    public void setOuter(StatisticsData Outer) {
        this.Outer = Outer;
    }

    public MissingCardDTO getMissingCard() {
        return MissingCard;
    }

    public void setMissingCard(MissingCardDTO MissingCard) {
        this.MissingCard = MissingCard;
    }

    public StatisticsData getReissue() {
        return Reissue;
    }

    public void setReissue(StatisticsData Reissue) {
        this.Reissue = Reissue;
    }

    public void setAttendance(StatisticsData Attendance) {
        this.Attendance = Attendance;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public List<MonthListData> getMothlist() {
        return Mothlist;
    }

    public void setMothlist(List<MonthListData> Mothlist) {
        this.Mothlist = Mothlist;
    }

    public String getVerificationcode() {
        return Verificationcode;
    }

    public void setVerificationcode(String Verificationcode) {
        this.Verificationcode = Verificationcode;
    }

    public StatisticsData getAttendance() {
        return Attendance;
    }

    /**
     * Summary for one category: Num and TotalMinute are primitive ints that default to 0, and the
     * row list stays null until setList runs, so a zero count may come with a null list.
     */
    public static class StatisticsData
    {
        private int Num;
        private int TotalMinute;

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public int getTotalMinute() {
            return TotalMinute;
        }

        public void setTotalMinute(int TotalMinute) {
            this.TotalMinute = TotalMinute;
        }

        /**
         * The field is named List, but Java keeps field names and type names apart, so
         * List<ListDTO> still means java.util.List, and ListDTO resolves to this class's own
         * nested StatisticsData.ListDTO.
         */
        private List<ListDTO> List;

        public List<ListDTO> getList() {
            return List;
        }

        public void setList(List<ListDTO> List) {
            this.List = List;
        }

        /**
         * A row goes to OfficeAddActivity as the "item" extra, so it stands on its own.
         */
        public static class ListDTO implements Serializable {
            /**
             * Every field is a primitive, a String or a Boolean, so default Java serialization can
             * write the row. No serialVersionUID is declared, so the id is derived from the class
             * shape, and changing the fields stops rows written with the old shape from being read
             * back.
             */
            private int Index;
            /**
             * Like the other int fields of this row, these ids default to 0 when they are not set,
             * so 0 cannot be told apart from a missing value.
             */
            private int id;
            private int user_id;
            private int kq_id;
            private int bill_id;
            private String bill_type;
            private String audit_by;
            private String audit_time;
            private String details;
            private String work_time;
            private String kq_time;
            private int leave_minute;
            private String week;
            /**
             * Boxed, so it can be null; isHandle() returns it as it is, and unboxing it in a
             * condition throws NullPointerException when it was never set.
             */
            private Boolean ishandle;
            private String address;
            private int type;

            public int getIndex() {
                return Index;
            }

            public void setIndex(int Index) {
                this.Index = Index;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getKq_id() {
                return kq_id;
            }

            public void setKq_id(int kq_id) {
                this.kq_id = kq_id;
            }

            public int getBill_id() {
                return bill_id;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            public String getBill_type() {
                return bill_type;
            }

            public void setBill_type(String bill_type) {
                this.bill_type = bill_type;
            }

            public String getAudit_by() {
                return audit_by;
            }

            public void setAudit_by(String audit_by) {
                this.audit_by = audit_by;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }

            public String getKq_time() {
                return kq_time;
            }

            public void setKq_time(String kq_time) {
                this.kq_time = kq_time;
            }

            public int getLeave_minute() {
                return leave_minute;
            }

            public void setLeave_minute(int leave_minute) {
                this.leave_minute = leave_minute;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            /**
             * This is the only accessor for ishandle in this row type; MissingCardDTO.ListDTO also
             * offers getIshandle for the same kind of field.
             */
            public Boolean isHandle() {
                return ishandle;
            }

            public void setIshandle(Boolean ishandle) {
                this.ishandle = ishandle;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String Address) {
                this.address = Address;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * Its kqlist holds MissingCardDTO.ListDTO rows, not StatisticsData.ListDTO rows.
     */
    public static class MonthListData
    {

        /**
         * Like the other fields, id defaults to 0 until setId is called.
         */
        private int id;
        private String date;
        /**
         * isplayday is an int, not a boolean, and no range is enforced here, so any integer passes
         * through unchanged.
         */
        private int isplayday;
        /**
         * MissingCardDTO.ListDTO is an inner class, so code that builds these rows needs an
         * enclosing MissingCardDTO instance (outer.new ListDTO()), and none of the rows are
         * Serializable.
         */
        private List<MissingCardDTO.ListDTO> kqlist;
        /**
         * Boxed and not initialised, so getIsnormal returns null until it is set, unlike select.
         */
        private Boolean isnormal;
        /**
         * Starts as Boolean.FALSE, so getSelect does not return null on a fresh instance; only
         * setSelect(null) makes it null.
         */
        private Boolean select=false;

        public Boolean getSelect() {
            return select;
        }

        public void setSelect(Boolean select) {
            this.select = select;
        }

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

        /**
         * Returns the stored list reference directly; it is null until setKqlist is called.
         */
        public List<MissingCardDTO.ListDTO> getKqlist() {
            return kqlist;
        }

        public void setKqlist(List<MissingCardDTO.ListDTO> kqlist) {
            this.kqlist = kqlist;
        }

        public Boolean getIsnormal() {
            return isnormal;
        }

        public void setIsnormal(Boolean isnormal) {
            this.isnormal = isnormal;
        }
    }

    /**
     * Has the same count, minute total and row list as StatisticsData, but its rows are a
     * non-static inner class with an extra approval_status flag.
     */
    public static class MissingCardDTO
    {
        private int Num;
        private int TotalMinute;

        public int getNum() {
            return Num;
        }

        public void setNum(int Num) {
            this.Num = Num;
        }

        public int getTotalMinute() {
            return TotalMinute;
        }

        public void setTotalMinute(int TotalMinute) {
            this.TotalMinute = TotalMinute;
        }

        /**
         * Inside this class ListDTO resolves to MissingCardDTO.ListDTO, so this list and
         * StatisticsData's list hold different types even though both are written List<ListDTO>.
         */
        private List<ListDTO> List;

        public List<ListDTO> getList() {
            return List;
        }

        public void setList(List<ListDTO> List) {
            this.List = List;
        }

        /**
         * A non-static inner class: each row keeps a reference to the MissingCardDTO it was
         * created from. Unlike StatisticsData.ListDTO it does not implement Serializable.
         */
        public class ListDTO {
            private int Index;
            private int id;
            private int user_id;
            private int kq_id;
            private int bill_id;
            private String bill_type;
            private String audit_by;
            private String audit_time;
            private String details;
            private String work_time;
            private String kq_time;
            private int leave_minute;
            private String week;
            private Boolean ishandle;
            private String address;
            private int type;
            /**
             * Primitive, so it is false until setApproval_status runs; it exists only on this row
             * type.
             */
            private boolean approval_status;

            public boolean isApproval_status() {
                return approval_status;
            }

            public void setApproval_status(boolean approval_status) {
                this.approval_status = approval_status;
            }

            /**
             * getIshandle and isHandle both return the same boxed ishandle field, which is null
             * when unset.
             */
            public Boolean getIshandle() {
                return ishandle;
            }

            public int getIndex() {
                return Index;
            }

            public void setIndex(int Index) {
                this.Index = Index;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getKq_id() {
                return kq_id;
            }

            public void setKq_id(int kq_id) {
                this.kq_id = kq_id;
            }

            public int getBill_id() {
                return bill_id;
            }

            public void setBill_id(int bill_id) {
                this.bill_id = bill_id;
            }

            public String getBill_type() {
                return bill_type;
            }

            public void setBill_type(String bill_type) {
                this.bill_type = bill_type;
            }

            public String getAudit_by() {
                return audit_by;
            }

            public void setAudit_by(String audit_by) {
                this.audit_by = audit_by;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public String getDetails() {
                return details;
            }

            public void setDetails(String details) {
                this.details = details;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }

            public String getKq_time() {
                return kq_time;
            }

            public void setKq_time(String kq_time) {
                this.kq_time = kq_time;
            }

            public int getLeave_minute() {
                return leave_minute;
            }

            public void setLeave_minute(int leave_minute) {
                this.leave_minute = leave_minute;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public Boolean isHandle() {
                return ishandle;
            }

            public void setIshandle(Boolean ishandle) {
                this.ishandle = ishandle;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String Address) {
                this.address = Address;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

    }

    /**
     * Returns the top-level primitive flag. The method name copies the field's capitalisation
     * rather than following the get/is pattern that setIsHandle belongs to.
     */
    public boolean IsHandle() {
        return IsHandle;
    }

    public void setIsHandle(boolean IsHandle) {
        this.IsHandle = IsHandle;
    }



}
