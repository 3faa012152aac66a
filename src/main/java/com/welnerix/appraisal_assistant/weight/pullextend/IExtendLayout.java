package com.welnerix.appraisal_assistant.weight.pullextend;

/**
 * Callbacks a pull-extend panel provides: pull distance, content size and state.
 */
public interface IExtendLayout {
    void onPull(int scrollValue);

    enum State {
        // 没有面板显示
        NONE,
        // 默认状态
        RESET,
        beyondListHeight,
        startShowList,
        // 到达了listview 最大展开高度
        arrivedListHeight,
        // Named by the screens' StateLayout switches; the panel itself never enters them.
        NORMAL, READY, LOADING;
    }

    int getContentSize();

    State getState();

    void setState(State state);
}
