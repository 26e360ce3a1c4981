/*
 * Shows a full-width dialog with three side-by-side picker wheels. Each wheel has its own string
 * list and start index, stored by the setters and applied together in onCreate once the layout is
 * inflated.
 */
package com.soltabex.iranshao.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.soltabex.iranshao.R;

import java.util.List;

public class PickDialogThreeItem extends Dialog {

    /**
     * Each list pairs with the position of the same letter (fData with FPosition, and so on), and
     * the pair configures the matching picker.
     */
    private List<String> fData;
    private List<String> sData;
    private List<String> tData;
    private int FPosition = 0;
    private int SPosition = 0;
    private int TPosition = 0;
    private PickerViewAllen pvAllenPickF;
    private PickerViewAllen pvAllenPickS;
    private PickerViewAllen pvAllenPickT;
    private Context context;

    public PickDialogThreeItem(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Like the other setters here, this is read only in onCreate, so call it before the first
     * show().
     */
    public void setfData(List<String> mData) {
        this.fData = mData;
    }

    public void setsData(List<String> mData) {
        this.sData = mData;
    }

    public void settData(List<String> mData) {
        this.tData = mData;
    }

    public void setFPosition(int FPosition) {
        this.FPosition = FPosition;
    }

    public void setSPosition(int SPosition) {
        this.SPosition = SPosition;
    }

    public void setTPosition(int TPosition) {
        this.TPosition = TPosition;
    }

    /**
     * Each picker getter returns null until onCreate has run.
     */
    public PickerViewAllen getPvAllenPickF() {
        return pvAllenPickF;
    }

    public PickerViewAllen getPvAllenPickS() {
        return pvAllenPickS;
    }

    public PickerViewAllen getPvAllenPickT() {
        return pvAllenPickT;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickdialog_itemthree);
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        pvAllenPickF = (PickerViewAllen) findViewById(R.id.pv_allen_pick_f);
        pvAllenPickS = (PickerViewAllen) findViewById(R.id.pv_allen_pick_s);
        pvAllenPickT = (PickerViewAllen) findViewById(R.id.pv_allen_pick_t);
        // All three wheels get their data before any position is set.
        pvAllenPickF.setData(fData);
        pvAllenPickS.setData(sData);
        pvAllenPickT.setData(tData);

        pvAllenPickF.setPosition(FPosition);
        pvAllenPickS.setPosition(SPosition);
        pvAllenPickT.setPosition(TPosition);
    }

    /**
     * 设置弹窗中所有按钮的点击事件
     *
     * @param listener 监听
     */
    public void setOnTextClickListener(View.OnClickListener listener) {
        // One listener serves both cancel and submit and must branch on the clicked view. The
        // views exist only after onCreate has set the layout.
        findViewById(R.id.tv_pick_cancle).setOnClickListener(listener);
        findViewById(R.id.tv_pick_submit).setOnClickListener(listener);
    }
}
