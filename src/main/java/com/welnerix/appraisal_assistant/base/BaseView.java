/*
 * Callback interface that presenters hold as their view. reqCode identifies which request failed.
 */
package com.welnerix.appraisal_assistant.base;

/**
 * View基类
 */
public interface BaseView{
    void getError(int reqCode);
}
