/*
 * Button that shows the current user's follow relation to a SocietyUser as one of three labels,
 * with the selected state on whenever the current user follows. updateUesr maps the user's two
 * flags to a label, and the to* methods set a label directly. getFollowed reads the relation back
 * from the label text rather than from the stored user.
 */
package com.soltabex.iranshao.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.soltabex.iranshao.entities.SocietyUser;

public class SocietyFollowButton extends Button {
    private final String each = "已关注";
    private final String none = "关注";
    private final String all  = "互相关注";

    private SocietyUser user;

    public SocietyFollowButton(Context context) {
        super(context);
    }

    public SocietyFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SocietyFollowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateUesr(SocietyUser user) {
        this.user = user;
        updateUI();
    }

    public void toAll() {
        setText(all);
        setSelected(true);
    }

    public void toNone() {
        setText(none);
        setSelected(false);
    }

    public void toEach() {
        setText(each);
        setSelected(true);
    }

    public boolean getFollowed() {
        String text = getText().toString();
        return each.equals(text) || all.equals(text);
    }

    /**
     * user must be non-null. followed_by_current_user alone decides whether any followed label is
     * shown; is_following_current_user on its own still gives the none label.
     */
    private void updateUI() {
        if (user.followed_by_current_user && user.is_following_current_user) {
            toAll();
        } else if (user.followed_by_current_user) {
            toEach();
        } else {
            toNone();
        }
    }
}
