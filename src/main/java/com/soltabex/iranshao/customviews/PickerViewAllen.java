package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Wheel picker of the pick dialogs: a LoopPickView that stops at the first and last items instead
 * of wrapping around.
 */
public class PickerViewAllen extends LoopPickView {

    public PickerViewAllen(Context context) {
        this(context, null);
    }

    public PickerViewAllen(Context context, AttributeSet attrs) {
        super(context, attrs);
        loop = false;
    }

    public void setData(List<String> data) {
        setData(data, 0, null);
    }

    public void setPosition(int position) {
        scrollToPosition(position);
    }
}
