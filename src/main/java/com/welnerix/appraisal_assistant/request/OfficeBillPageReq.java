/*
 * Declares no members of its own, so all its state and accessors come from PageReqRes.
 */
package com.welnerix.appraisal_assistant.request;

public class OfficeBillPageReq extends PageReqRes {
    public OfficeBillPageReq() {}
}
