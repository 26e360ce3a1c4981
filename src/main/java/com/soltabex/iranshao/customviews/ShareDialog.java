/*
 * Shows a full-width dialog pinned to the bottom of the screen, styled with dialog_share and
 * filled from the dialog_share layout. Both listener setters reach views that exist only after
 * onCreate has set the content, so call them after the dialog is shown. One click listener serves
 * all three share targets and must tell them apart by view id.
 */
package com.soltabex.iranshao.customviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.soltabex.iranshao.R;

public class ShareDialog extends Dialog {
    private Button cancelButton;

    public ShareDialog(Context context) {
        super(context, R.style.dialog_share);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, R.style.dialog_share);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_share);
        // Runs after setContentView so the window spans the screen width and is only as tall as
        // the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        cancelButton = (Button) findViewById(R.id.share_cancel);
    }

    public void setOnCancelClickListener(android.view.View.OnClickListener listener) {
        // cancelButton is null until onCreate runs, so calling this earlier throws
        // NullPointerException.
        cancelButton.setOnClickListener(listener);
    }

    public void setOnShareClickListener(android.view.View.OnClickListener listener) {
        findViewById(R.id.share_to_wechatfriend).setOnClickListener(listener);
        findViewById(R.id.share_to_wechatmoments).setOnClickListener(listener);
        findViewById(R.id.share_to_weibo).setOnClickListener(listener);
    }
}
