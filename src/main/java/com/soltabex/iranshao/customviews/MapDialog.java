/*
 * Bottom-sheet dialog that offers map choices. It shows the ll_bmap row only when hasBaidu is true
 * and the ll_amap row only when hasAli is true. A tap on either row or on cancel is forwarded to a
 * BottomMapListener, and then the dialog is dismissed. newInstance keeps a single shared instance
 * in a static field, so the flags from its first call decide which rows appear for every later
 * caller.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;

public class MapDialog extends BottomSheetDialog implements View.OnClickListener {

    @BindView(R.id.ll_amap)
    LinearLayout mLlAmap;
    @BindView(R.id.ll_bmap)
    LinearLayout mLlBmap;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;

    private BottomMapListener bottomMapListener;

    /**
     * Set only by the three-argument constructor; the other constructors leave both flags false,
     * which hides both map rows.
     */
    private boolean hasBaidu = false;//是否安装百度地图
    private boolean hasAli = false;
    private Context mContext;
    static MapDialog mapDialog;

    public MapDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }

    protected MapDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MapDialog(@NonNull Context context, boolean hasBaidu, boolean hasAli) {
        // Theme 0 lets BottomSheetDialog resolve its default theme.
        this(context, 0);
        this.hasBaidu = hasBaidu;
        this.hasAli = hasAli;
        this.mContext = context;
    }

    /**
     * Later calls return the first instance and ignore their arguments, including a different
     * context.
     */
    public static MapDialog newInstance(Context context, boolean hasBaidu, boolean hasAli) {
        if (mapDialog == null) {
            mapDialog = new MapDialog(context, hasBaidu, hasAli);
        }
        return mapDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_map);
        // Binding must come before initView and the listener setup, because both use the bound
        // rows.
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
        mLlAmap.setOnClickListener(this);
        mLlBmap.setOnClickListener(this);
        mLlCancel.setOnClickListener(this);
    }

    private void initView() {
        if (hasBaidu) {
            mLlBmap.setVisibility(View.VISIBLE);
        } else {
            mLlBmap.setVisibility(View.GONE);
        }

        if (hasAli) {
            mLlAmap.setVisibility(View.VISIBLE);
        } else {
            mLlAmap.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.ll_amap:
                bottomMapListener.onAli();
                dismiss();
                break;
            case R.id.ll_bmap:
                bottomMapListener.onBaidu();
                dismiss();
                break;
            case R.id.ll_cancel:
                bottomMapListener.onCancle();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnMapClickListener(BottomMapListener bottomMapListener) {
        this.bottomMapListener = bottomMapListener;
    }

    public interface BottomMapListener {
        void onAli();
        void onBaidu();
        void onCancle();
    }
}
