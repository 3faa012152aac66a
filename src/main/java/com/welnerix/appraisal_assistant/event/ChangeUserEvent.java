package com.welnerix.appraisal_assistant.event;

public class ChangeUserEvent {

    private boolean is_admin;

    public ChangeUserEvent(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public boolean isIs_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

}
