/*
 * Shows a full-width dialog with one picker wheel. The caller supplies a list of strings and a
 * start index, and onCreate loads both into the picker from the layout when the dialog is first
 * created.
 */
package com.soltabex.iranshao.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;

import java.util.List;

public class PickDialogDistaceOneItem extends Dialog {

    private List<String> mData;
    private int position = 0;
    private PickerViewAllen pvAllenPick;
    private Context context;
    public PickDialogDistaceOneItem(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Data and position are read only in onCreate, so set them before the first show(); after
     * that, call the picker directly.
     */
    public void initData(List<String> data) {
        this.mData = data;
    }
    public void setposition(int positon) {
        this.position = positon;
    }

    /**
     * Returns null until onCreate has found the picker in the layout.
     */
    public PickerViewAllen getPvAllenPickAge() {
        return pvAllenPick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickdialog_distace_itemone);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pvAllenPick = (PickerViewAllen) findViewById(R.id.pv_allen_pick);
        pvAllenPick.setData(mData);
        pvAllenPick.setPosition(position);
    }

    /**
     * 设置弹窗中所有按钮的点击事件
     *
     * @param listener 监听
     */
    public void setOnTextClickListener(View.OnClickListener listener) {
        // Cancel and submit share one listener, which must tell them apart by the view it
        // receives. The buttons exist only after onCreate has set the layout.
        findViewById(R.id.tv_pick_cancle).setOnClickListener(listener);
        findViewById(R.id.tv_pick_submit).setOnClickListener(listener);
    }
}
