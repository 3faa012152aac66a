/*
 * Request object adding a dept_ids string to the fields inherited from PageReqRes.
 */
package com.welnerix.appraisal_assistant.request;

public class UserPageReq extends PageReqRes {

    private String   dept_ids;

    public String getDept_ids() {
        return dept_ids;
    }

    public void setDept_ids(String dept_ids) {
        this.dept_ids = dept_ids;
    }

    /**
     * As the only constructor, it removes the implicit no-argument one.
     */
    public UserPageReq(String keyword) {
        this.setKeyword(keyword);
    }
}
