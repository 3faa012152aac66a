/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.welnerix.appraisal_assistant.request;

public class SysAttachmentTypeReqRes {

}
