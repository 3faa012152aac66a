package com.welnerix.appraisal_assistant.main.my.entity;

import java.io.Serializable;

/**
 * One row of the salary history (SysUserSalary/List): the month's record in user_salary.
 */
public class UserSalaryEntity implements Serializable {

    private UserSalaryListEntity.UserSalaryDTO user_salary;

    public UserSalaryListEntity.UserSalaryDTO getUser_salary() {
        return user_salary;
    }
}
