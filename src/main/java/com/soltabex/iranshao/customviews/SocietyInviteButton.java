/*
 * Button showing whether a SocietyUser has been invited, as one of two labels, with the selected
 * state on for invited. updateUesr applies the user's isInvited flag, toInvite and toInvited set
 * the label directly, and getInvited reads the state back from the shown text.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.soltabex.iranshao.entities.SocietyUser;

public class SocietyInviteButton extends Button {
    private final String invited = "已邀请";
    private final String invite  = "邀请";

    private SocietyUser user;

    public SocietyInviteButton(Context context) {
        super(context);
    }

    public SocietyInviteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocietyInviteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateUesr(SocietyUser user) {
        this.user = user;
        updateUI();
    }

    public void toInvite() {
        setText(invite);
        setSelected(false);
    }

    public void toInvited() {
        setText(invited);
        setSelected(true);
    }

    public boolean getInvited() {
        String text = getText().toString();
        return invited.equals(text);
    }

    /**
     * Needs updateUesr to have supplied a non-null user.
     */
    private void updateUI() {
        if (user.isInvited) {
            toInvited();
        } else {
            toInvite();
        }
    }
}
