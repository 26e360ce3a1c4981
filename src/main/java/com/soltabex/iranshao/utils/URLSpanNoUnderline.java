/*
 * A clickable text span drawn in a fixed color with no underline. It routes a tapped link inside
 * the app: NetUtils decides from the link text whether it is a race-result link. If it is, and its
 * first two parameters are non-empty, the race home screen opens with all three parameters;
 * otherwise the link opens in the in-app web view.
 */
package com.soltabex.iranshao.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.rest.utils.NetUtils;

public class URLSpanNoUnderline extends ClickableSpan {

    String text;
    private Context context;

    public URLSpanNoUnderline(String text, Context context) {
        this.text = text;
        this.context = context;
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        ds.setColor(Color.parseColor("#FF5722"));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // Null text becomes empty, so the NetUtils calls and the web view config always receive a
        // non-null string.
        if (text == null) {
            text = "";
        }
        boolean routerRaceResultHome = NetUtils.shouldRouterRaceResultHome(text);
        String[] strings = NetUtils.getRaceResultPhotoParameter(text);
        if (routerRaceResultHome && !TextUtils.isEmpty(strings[0]) && !TextUtils.isEmpty(strings[1])) {
            // The context is cast to Activity here and in the web view branch, so the span must be
            // built with an Activity context.
            Router.toRaceHomeA((Activity) context, strings[0], strings[1], strings[2]);
        } else {
            Router.toWebViewA((Activity) context,
                    WebViewConfig.builder()
                            .title("")
                            .id("")
                            .come4(153)
                            .link(text)
                            .refer("")
                            .canShare(false)
                            .readState("1")
                            .userSlug("")
                            .build());
        }
    }

}
