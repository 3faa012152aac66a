/*
 * Contract for a pull-to-extend container: switches for pull-load and pull-refresh, plus getters
 * for its header and footer ExtendLayout panels.
 */
package com.welnerix.appraisal_assistant.weight.pullextend;

public interface IPullToExtend {
    boolean isPullLoadEnabled();

    boolean isPullRefreshEnabled();
    // 头部的 ExtendLayout
    ExtendLayout getHeaderExtendLayout();
    // 底部的 ExtendLayout
    ExtendLayout getFooterExtendLayout();

    void setPullLoadEnabled(boolean pullLoadEnabled);

    void setPullRefreshEnabled(boolean pullRefreshEnabled);
}
