/*
 * Shows an update prompt as a dialog fragment with two layouts. The normal one has a description
 * plus cancel and confirm areas; the forced one has a single quick-update image. The arguments
 * "force" and "desc" choose the layout and text. ButterKnife binds the view fields, and clicks are
 * forwarded to the versionListener set by the caller.
 */
package com.soltabex.iranshao.customviews;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soltabex.iranshao.R;

public class VersionDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.ll_cancel) LinearLayout mLlCancel;
    @BindView(R.id.ll_confirm) LinearLayout mLlConfirm;
    @BindView(R.id.ll_version_common) LinearLayout mLlVersionCommon;
    @BindView(R.id.im_quickly) ImageView mImQuickly;
    @BindView(R.id.ll_version_quick) LinearLayout mLlVersionQuick;
    @BindView(R.id.desc) TextView mDesc;
    private boolean force = false;
    private String desc;
    private versionListener listener;


    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() must be non-null. A missing "force" key reads as false, so the normal
        // layout is shown.
        force = getArguments().getBoolean("force");
        desc = getArguments().getString("desc");

        // Window settings are applied before the layout is inflated. A touch outside no longer
        // dismisses the dialog, though that alone doesn't block the back key.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);

        View view = inflater.inflate(R.layout.dialog_version, container);
        // Binding must come before initView and initListener, which use the bound fields.
        ButterKnife.bind(this, view);
        initView();
        initListener();
        return view;
    }

    private void initListener() {
        mImQuickly.setOnClickListener(this);
        mLlCancel.setOnClickListener(this);
        mLlConfirm.setOnClickListener(this);
    }

    private void initView() {
        // desc is applied only in the normal layout.
        if (force) {
            mLlVersionCommon.setVisibility(View.GONE);
            mLlVersionQuick.setVisibility(View.VISIBLE);
        } else {
            mLlVersionCommon.setVisibility(View.VISIBLE);
            mLlVersionQuick.setVisibility(View.GONE);
            mDesc.setText(desc);
        }
    }

    @Override
    public void onClick(View v) {
        // listener is never checked for null, so setOnVersionClickListener must be called before
        // the user can click. The quick image and the confirm area both mean confirm.
        int id = v.getId();
        switch (id) {
            case R.id.ll_cancel:
                listener.onCancel();
                break;
            case R.id.ll_confirm:
                listener.onConfirm();
                break;
            case R.id.im_quickly:
                listener.onConfirm();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void setOnVersionClickListener(versionListener listener) {
        this.listener = listener;
    }

    public interface versionListener {
        void onCancel();

        void onConfirm();
    }
}
