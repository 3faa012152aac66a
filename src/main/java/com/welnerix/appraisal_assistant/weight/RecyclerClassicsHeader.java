package com.welnerix.appraisal_assistant.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Pull-to-refresh header of the list screens: the classic arrow, text and time header, declared
 * in the layouts as the header child of the SmartRefreshLayout and handed to setRefreshHeader.
 */
public class RecyclerClassicsHeader extends ClassicsHeader {

    public RecyclerClassicsHeader(Context context) {
        super(context);
    }

    public RecyclerClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
