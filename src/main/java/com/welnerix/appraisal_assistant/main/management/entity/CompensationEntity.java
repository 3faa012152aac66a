/*
 * Groups one user's salary data: the user in UsermodelDTO, that user's records in
 * UserSalaryListDTO and the form rows in datalist. Both nested DTOs are Serializable and are
 * reused by CompensationHorizontalEntity, which puts one record and its user in a single row; the
 * outer class is not Serializable. All accessors are plain get and set with no copying, so lists
 * handed in are held by reference.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

import com.welnerix.appraisal_assistant.main.project.entity.BaseFieldEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One user of the salary list (SysUserSalary/List with type 0): the user, that user's salary
 * records and datalist, the form rows (BaseFieldEntity: ui_type, label, value = the record key)
 * that the add/edit screen shows.
 */
public class CompensationEntity {
    /**
     * Null until set. Nothing here checks the user_id inside each record against usermodel.id.
     */
    private UsermodelDTO usermodel;
    /**
     * setUser_salary_list keeps the caller's list object and getUser_salary_list returns that same
     * object, so adding to the returned list changes this entity.
     */
    private List<UserSalaryListDTO> user_salary_list;
    /**
     * Each row's value names a key of a salary record; for example, value basci_pay points at the
     * basci_pay field of a UserSalaryListDTO.
     */
    private List<BaseFieldEntity> datalist;

    public UsermodelDTO getUsermodel() {
        return usermodel;
    }

    public void setUsermodel(UsermodelDTO usermodel) {
        this.usermodel = usermodel;
    }

    public List<UserSalaryListDTO> getUser_salary_list() {
        return user_salary_list;
    }

    public void setUser_salary_list(List<UserSalaryListDTO> user_salary_list) {
        this.user_salary_list = user_salary_list;
    }

    public List<BaseFieldEntity> getDatalist() {
        return datalist;
    }

    public void setDatalist(List<BaseFieldEntity> datalist) {
        this.datalist = datalist;
    }

    /**
     * One salary record (SysUserSalary). Amounts are kept as typed; sign_for_time is null until the
     * user signs for the payslip.
     */
    public static class UserSalaryListDTO implements Serializable {
        /**
         * No field of UserSalaryListDTO is transient, so Java serialization writes them all.
         */
        private int id;
        private int user_id;
        private String salary_date;
        /**
         * UsermodelDTO also has a basci_pay; the two are separate strings, and setting one never
         * updates the other.
         */
        private String basci_pay;
        private String parameter_1;
        private String parameter_2;
        private String parameter_3;
        private String parameter_4;
        private String performance;
        private String parameter_5;
        private String parameter_6;
        private String food_stay_cost;
        private String parameter_7;
        /**
         * payable through actual_pay are separate strings. Nothing here checks that, for example,
         * payable 6000 less social_security 600 and personal_tax 90 matches actual_pay 5310.
         */
        private String payable;
        private String social_security;
        private String personal_tax;
        private String actual_pay;
        private String remark;
        /**
         * sign_for_time and is_sign_for are set independently, and nothing in this class keeps
         * them in step.
         */
        private String sign_for_time;
        /**
         * Read through getIs_sign_for, and false when never set.
         */
        private boolean is_sign_for;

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

        public String getSalary_date() {
            return salary_date;
        }

        public void setSalary_date(String salary_date) {
            this.salary_date = salary_date;
        }

        public String getBasci_pay() {
            return basci_pay;
        }

        public void setBasci_pay(String basci_pay) {
            this.basci_pay = basci_pay;
        }

        public String getParameter_1() {
            return parameter_1;
        }

        public void setParameter_1(String parameter_1) {
            this.parameter_1 = parameter_1;
        }

        public String getParameter_2() {
            return parameter_2;
        }

        public void setParameter_2(String parameter_2) {
            this.parameter_2 = parameter_2;
        }

        public String getParameter_3() {
            return parameter_3;
        }

        public void setParameter_3(String parameter_3) {
            this.parameter_3 = parameter_3;
        }

        public String getParameter_4() {
            return parameter_4;
        }

        public void setParameter_4(String parameter_4) {
            this.parameter_4 = parameter_4;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
        }

        public String getParameter_5() {
            return parameter_5;
        }

        public void setParameter_5(String parameter_5) {
            this.parameter_5 = parameter_5;
        }

        public String getParameter_6() {
            return parameter_6;
        }

        public void setParameter_6(String parameter_6) {
            this.parameter_6 = parameter_6;
        }

        public String getFood_stay_cost() {
            return food_stay_cost;
        }

        public void setFood_stay_cost(String food_stay_cost) {
            this.food_stay_cost = food_stay_cost;
        }

        public String getParameter_7() {
            return parameter_7;
        }

        public void setParameter_7(String parameter_7) {
            this.parameter_7 = parameter_7;
        }

        public String getPayable() {
            return payable;
        }

        public void setPayable(String payable) {
            this.payable = payable;
        }

        public String getSocial_security() {
            return social_security;
        }

        public void setSocial_security(String social_security) {
            this.social_security = social_security;
        }

        public String getPersonal_tax() {
            return personal_tax;
        }

        public void setPersonal_tax(String personal_tax) {
            this.personal_tax = personal_tax;
        }

        public String getActual_pay() {
            return actual_pay;
        }

        public void setActual_pay(String actual_pay) {
            this.actual_pay = actual_pay;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSign_for_time() {
            return sign_for_time;
        }

        public void setSign_for_time(String sign_for_time) {
            this.sign_for_time = sign_for_time;
        }

        public boolean getIs_sign_for() {
            return is_sign_for;
        }

        public void setIs_sign_for(boolean is_sign_for) {
            this.is_sign_for = is_sign_for;
        }
    }

    /**
     * The user a salary row belongs to.
     */
    public static class UsermodelDTO implements Serializable {
        /**
         * In UsermodelDTO only id is numeric. work_no, dept_ids and job_time are strings held as
         * set, and dept_ids is not split here.
         */
        private int id;
        private String work_no;
        private String real_name;
        private String dept_ids;
        private String job_time;
        private String basci_pay;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWork_no() {
            return work_no;
        }

        public void setWork_no(String work_no) {
            this.work_no = work_no;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getDept_ids() {
            return dept_ids;
        }

        public void setDept_ids(String dept_ids) {
            this.dept_ids = dept_ids;
        }

        public String getJob_time() {
            return job_time;
        }

        public void setJob_time(String job_time) {
            this.job_time = job_time;
        }

        public String getBasci_pay() {
            return basci_pay;
        }

        public void setBasci_pay(String basci_pay) {
            this.basci_pay = basci_pay;
        }
    }
}
