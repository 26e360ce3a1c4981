/*
 * Shows a full-width dialog with two picker wheels, each fed its own string list and start index.
 * The values are stored by the setters and pushed into the pickers when onCreate inflates the
 * layout.
 */
package com.soltabex.iranshao.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;

import java.util.List;

public class PickDialogTwoItem extends Dialog {

    /**
     * inData pairs with InPosition for pvAllenPickIn, and flData pairs with flPosition for
     * pvAllenPickFl.
     */
    private List<String> inData;
    private List<String> flData;
    private int InPosition = 0;
    private int flPosition = 0;
    private PickerViewAllen pvAllenPickIn;
    private PickerViewAllen pvAllenPickFl;
    private Context context;

    public PickDialogTwoItem(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The setters take effect only before the first show(), since onCreate is where the fields are
     * read.
     */
    public void setInData(List<String> mData) {
        this.inData = mData;
    }

    public void setFlData(List<String> mData) {
        this.flData = mData;
    }

    public void setInposition(int positon) {
        this.InPosition = positon;
    }

    public void setFlPosition(int flPosition) {
        this.flPosition = flPosition;
    }

    /**
     * Both getters return null until onCreate has found the pickers.
     */
    public PickerViewAllen getPvAllenPickIn() {
        return pvAllenPickIn;
    }

    public PickerViewAllen getPvAllenPickFl() {
        return pvAllenPickFl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickdialog_itemtwo);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pvAllenPickIn = (PickerViewAllen) findViewById(R.id.pv_allen_pick_in);
        pvAllenPickFl = (PickerViewAllen) findViewById(R.id.pv_allen_pick_fl);
        // Data is set on both wheels before their positions.
        pvAllenPickIn.setData(inData);
        pvAllenPickFl.setData(flData);
        pvAllenPickIn.setPosition(InPosition);
        pvAllenPickFl.setPosition(flPosition);
    }

    /**
     * 设置弹窗中所有按钮的点击事件
     *
     * @param listener 监听
     */
    public void setOnTextClickListener(View.OnClickListener listener) {
        // Cancel and submit share the listener, which must distinguish them by the view passed in.
        // Call this only after onCreate has set the layout.
        findViewById(R.id.tv_pick_cancle).setOnClickListener(listener);
        findViewById(R.id.tv_pick_submit).setOnClickListener(listener);
    }
}
