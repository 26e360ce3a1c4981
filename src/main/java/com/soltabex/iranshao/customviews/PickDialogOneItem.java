/*
 * Shows a full-width dialog with one picker wheel for a list of strings. The list and start index
 * are stored first and applied only when onCreate inflates the layout and finds the picker.
 */
package com.soltabex.iranshao.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;

import java.util.List;

public class PickDialogOneItem extends Dialog {

    private List<String> mData;
    private int position = 0;
    private PickerViewAllen pvAllenPickAge;
    private Context context;
    public PickDialogOneItem(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Takes effect only if called before the first show(), because onCreate is the only reader of
     * this field.
     */
    public void initData(List<String> data) {
        this.mData = data;
    }
    public void setposition(int positon) {
        this.position = positon;
    }

    /**
     * Returns null until onCreate has run.
     */
    public PickerViewAllen getPvAllenPickAge() {
        return pvAllenPickAge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickdialog_itemone);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pvAllenPickAge = (PickerViewAllen) findViewById(R.id.pv_allen_pick_age);
        pvAllenPickAge.setData(mData);
        pvAllenPickAge.setPosition(position);
    }

    /**
     * 设置弹窗中所有按钮的点击事件
     *
     * @param listener 监听
     */
    public void setOnTextClickListener(View.OnClickListener listener) {
        // Both buttons get the same listener, so it must check which view was clicked. This works
        // only once onCreate has set the layout.
        findViewById(R.id.tv_pick_cancle).setOnClickListener(listener);
        findViewById(R.id.tv_pick_submit).setOnClickListener(listener);
    }
}
