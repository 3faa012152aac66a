package com.welnerix.appraisal_assistant.main.my.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A payslip (SysUserSalary/GetByID): the record user_salary and datalist, the rows to show. Each
 * row carries its caption (dict_label), its editor type (e.g. "uneditable") and in value the key
 * of its amount in user_salary, which MyPayAdapter.setData replaces by the amount.
 */
public class UserSalaryListEntity implements Serializable {

    private UserSalaryDTO user_salary;
    private List<DatalistDTO> datalist;

    public UserSalaryDTO getUser_salary() {
        return user_salary;
    }

    public List<DatalistDTO> getDatalist() {
        return datalist;
    }

    /**
     * One month's salary of a user. The amounts are text as the server keeps them; salary_date
     * is the month, sign_for_time when the user signed for it (null until then).
     */
    public static class UserSalaryDTO implements Serializable {
        private int id;
        private int user_id;
        private String salary_date;
        private String basci_pay;
        private String performance;
        private String food_stay_cost;
        private String payable;
        private String social_security;
        private String personal_tax;
        private String actual_pay;
        private String parameter_1;
        private String parameter_2;
        private String parameter_3;
        private String parameter_4;
        private String parameter_5;
        private String parameter_6;
        private String parameter_7;
        private String remark;
        private String sign_for_time;
        private boolean is_sign_for;

        public int getId() {
            return id;
        }

        public String getSalary_date() {
            return salary_date;
        }

        public String getActual_pay() {
            return actual_pay;
        }

        public String getSign_for_time() {
            return sign_for_time;
        }

        public boolean getIs_sign_for() {
            return is_sign_for;
        }
    }

    /**
     * One payslip row: caption, editor type and value (the key of the amount in the record until
     * MyPayAdapter.setData fills in the amount).
     */
    public static class DatalistDTO implements Serializable {
        private String type;
        private String value;
        private String dict_label;

        public DatalistDTO(String type, String value, String dict_label) {
            this.type = type;
            this.value = value;
            this.dict_label = dict_label;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDict_label() {
            return dict_label;
        }
    }
}
