package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Pull-to-refresh header of the main tabs (home, management, mine): the classic arrow, text and
 * time header, handed to the tab's SmartRefreshLayout through setRefreshHeader.
 */
public class CustomClassicsHeader extends ClassicsHeader {

    public CustomClassicsHeader(Context context) {
        super(context);
    }

    public CustomClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
