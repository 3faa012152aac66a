/*
 * Has no fields or methods; HistoryListEntity lists it as data.
 */
package com.welnerix.appraisal_assistant.entitys;

public class HistoryEntity {

}
