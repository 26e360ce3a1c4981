/*
 * Clickable text span that draws a user's name in a fixed color without underline and reports
 * clicks to a UserClick callback.
 */
package com.soltabex.iranshao.customviews;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.soltabex.iranshao.entities.SimpleUser;

public class UserClickSpan extends ClickableSpan {
    SimpleUser simpleUser;
    private UserClick userClick;

    public UserClickSpan(SimpleUser simpleUser, UserClick userClick) {
        this.simpleUser = simpleUser;
        this.userClick = userClick;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#FF5722"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // A non-null tag on the widget makes this click only clear the tag; the callback fires on
        // the next click.
        if (widget.getTag() != null) {
            widget.setTag(null);
        } else {
            userClick.onUserClick(simpleUser);
        }
    }

    public interface UserClick {
        void onUserClick(SimpleUser simpleUser);
    }
}
