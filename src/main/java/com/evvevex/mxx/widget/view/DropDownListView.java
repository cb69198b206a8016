/*
 * A ListView subclass that adds only the constructor used by XML inflation. All list behaviour
 * comes unchanged from ListView.
 */
package com.evvevex.mxx.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 直播间聊天消息列表
 */
public class DropDownListView extends ListView {

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
