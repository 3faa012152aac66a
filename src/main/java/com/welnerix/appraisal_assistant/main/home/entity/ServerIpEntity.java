package com.welnerix.appraisal_assistant.main.home.entity;

/**
 * Server setting kept as JSON in the serverip preference (also read from a scanned QR code):
 * domain is the base address of the backend, user is the company name shown on the login screen.
 */
public class ServerIpEntity {

    private String domain;
    private String user;

    public String getDomain() {
        return domain;
    }

    public String getUser() {
        return user;
    }
}
