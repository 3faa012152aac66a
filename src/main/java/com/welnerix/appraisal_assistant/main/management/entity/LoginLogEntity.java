/*
 * Holds one login record as a bean: user, department, client address and browser, session id,
 * status and times. It has only getters and setters and no logic. The times are Strings except
 * expire_time, which is an int. os, internet_access and status are ints stored as given.
 */
package com.welnerix.appraisal_assistant.main.management.entity;

public class LoginLogEntity {
    /**
     * Index is a separate field from id; both default to 0 until set.
     */
    private int Index;
    private int id;
    private int user_id;
    private String user_name;
    private String dept_name;
    private String login_name;
    private String ipaddr;
    private String login_location;
    private String browser;
    /**
     * os is an int while browser is a String, and neither value is mapped or checked here.
     */
    private int os;
    /**
     * sessionId is camelCase, unlike the other snake_case fields, so its accessors are
     * getSessionId and setSessionId.
     */
    private String sessionId;
    private int internet_access;
    private int status;
    /**
     * start_timestamp and last_access_time are Strings, so comparing them orders text and matches
     * time order only if the format sorts the same way.
     */
    private String start_timestamp;
    private String last_access_time;
    /**
     * expire_time holds whatever int it is given; no unit conversion happens here.
     */
    private int expire_time;
    private String create_time;

    public int getIndex() {
        return Index;
    }

    /**
     * The setter assigns Index directly because the parameter name differs from the field only in
     * case.
     */
    public void setIndex(int index) {
        Index = index;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInternet_access() {
        return internet_access;
    }

    public void setInternet_access(int internet_access) {
        this.internet_access = internet_access;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    public String getLast_access_time() {
        return last_access_time;
    }

    public void setLast_access_time(String last_access_time) {
        this.last_access_time = last_access_time;
    }

    public String getLogin_location() {
        return login_location;
    }

    public void setLogin_location(String login_location) {
        this.login_location = login_location;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getStart_timestamp() {
        return start_timestamp;
    }

    public void setStart_timestamp(String start_timestamp) {
        this.start_timestamp = start_timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
