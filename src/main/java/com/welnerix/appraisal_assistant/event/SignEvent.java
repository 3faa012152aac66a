package com.welnerix.appraisal_assistant.event;

public class SignEvent {

    private String message;

    public SignEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
