/*
 * Bottom-anchored share dialog that inflates its own layout, wires three share buttons and a
 * cancel button, and reports each tap to a single onClickRateDialog listener. Each click handler
 * reads the listener field when it fires, so setMyClickListener may be called at any point before
 * a tap. onCreate finds its views with findViewById and keeps them in locals; the @BindView fields
 * are filled only if a binder is run against the dialog.
 */
package com.soltabex.iranshao.customviews;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.soltabex.iranshao.R;

public class DynimicShareDialog extends AlertDialog {

    private Context context;
    @BindView(R.id.share_to_wechatfriend)
    ImageView shareToWechatfriend;
    @BindView(R.id.share_to_wechatmoments)
    ImageView shareToWechatmoments;
    @BindView(R.id.share_to_weibo)
    ImageView shareToWeibo;
    @BindView(R.id.share_cancel)
    Button shareCancel;

    public DynimicShareDialog(Context context) {
        // The one-argument constructor fixes the dialog_share style; the two-argument one accepts
        // any theme and leaves context unset.
        super(context, R.style.dialog_share);
        this.context = context;
    }

    public DynimicShareDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_share, null);
        setContentView(mView);
        Button cancle = (Button) mView.findViewById(R.id.share_cancel);
        ImageView wechatfriend = (ImageView) mView.findViewById(R.id.share_to_wechatfriend);
        ImageView wechatmoments = (ImageView) mView.findViewById(R.id.share_to_wechatmoments);
        ImageView weibo = (ImageView) mView.findViewById(R.id.share_to_weibo);
        // The dialog is made full width and sized to its content, and it is pinned to the bottom
        // edge of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Each view is null-checked, so a layout that lacks one of these ids just leaves that
        // button without a handler.
        if (weibo != null) {
            weibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickRateListener != null)
                        onClickRateListener.onClickWeibo();
                    dismiss();
                }
            });
        }
        if (wechatfriend != null) {
            wechatfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickRateListener != null)
                        onClickRateListener.onClickweChatFriend();
                    dismiss();
                }
            });
        }
        if (wechatmoments != null) {
            wechatmoments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here and for cancel below, dismiss runs only when a listener is set, so
                    // without a listener these two taps leave the dialog open; the weibo and
                    // friend taps dismiss either way.
                    if (onClickRateListener != null) {
                        onClickRateListener.onClickwechatmoments();
                        dismiss();
                    }
                }
            });
        }
        if (cancle != null) {
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickRateListener != null) {
                        onClickRateListener.onCancel();
                        dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Package-visible and possibly null; every click handler checks it before calling it.
     */
    onClickRateDialog onClickRateListener;

    public interface onClickRateDialog {
        void onClickWeibo();

        void onClickweChatFriend();

        void onClickwechatmoments();

        void onCancel();
    }

    public void setMyClickListener(onClickRateDialog listener) {
        onClickRateListener = listener;
    }
}
