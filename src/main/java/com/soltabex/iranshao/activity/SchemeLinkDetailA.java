/*
 * Sends an incoming deep-link intent to the matching in-app screen and then closes itself, because
 * onCreate ends with finish() on every path. A logged-out user goes to the register/login screen
 * whatever the link says. For a VIEW intent the URI host picks the target and the "id" query
 * parameter supplies the item; a missing or empty id falls back to the main screen. The "search"
 * host starts no screen and only posts a tab-change event chosen by the URI path. Page timing goes
 * to the analytics agent in onResume and onPause.
 */
package com.soltabex.iranshao.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.events.SearchHomeTabChangeEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class SchemeLinkDetailA extends BaseA {

    /**
     * Left empty: nothing in this activity is injected.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    private Uri getSchemeUri() {
        return getIntent().getData();
    }

    /**
     * Reads the intent data again on each call, so the id is looked up afresh for each check and
     * for the navigation that follows.
     */
    private String getLinkID() {
        return getIntent().getData().getQueryParameter("id");
    }

    private String getHasRecommends() {
        return getIntent().getData().getQueryParameter("has_recommends");
    }

    private String getAction() {
        return getIntent().getAction();
    }

    private String getScheme() {
        return getIntent().getScheme();
    }

    private String getSchemeDataString() {
        return getIntent().getDataString();
    }

    private String getAuthority(Uri uri) {
        return uri.getAuthority();
    }

    private String getHost(Uri uri) {
        return uri.getHost();
    }

    private String getRealPath(Uri uri) {
        return uri.getPath();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiSp apiSp = new ApiSp(this);
        boolean isLogin = apiSp.isLogin();
        if (isLogin) {
            // Any other action, such as a plain launch, skips routing and falls through to
            // finish().
            if (Intent.ACTION_VIEW.equals(getAction())) {
                Uri uri = getSchemeUri();
                String host = getHost(uri);
                if ("app_topic".equals(host)) {
                    // Only the exact string "1" counts as true; "true", "0" or a missing parameter
                    // all give false.
                    boolean hasRecommond = "1".equals(getHasRecommends());
                    if (TextUtils.isEmpty(getLinkID())) {
                        toMainA();
                    } else {
                        Router.toDetailTopicA(this, getLinkID(), hasRecommond, 261);
                    }
                } else if ("status".equals(host)) {
                    if (TextUtils.isEmpty(getLinkID())) {
                        toMainA();
                    } else {
                        // The status and feed hosts open the same detail screen and differ only in
                        // the type string passed, "fduser" versus "fdrace".
                        Router.toFeedDetailA(this, 261, "fduser", getLinkID(), false);
                    }
                } else if ("feed".equals(host)) {
                    if (TextUtils.isEmpty(getLinkID())) {
                        toMainA();
                    } else {
                        Router.toFeedDetailA(this, 261, "fdrace", getLinkID(), false);
                    }
                } else if ("profile".equals(host)) {
                    if (TextUtils.isEmpty(getLinkID())) {
                        toMainA();
                    } else {
                        Router.toPersonalPageA(this, getLinkID());
                    }
                } else if ("article".equals(host)) {
                    if (TextUtils.isEmpty(getLinkID())) {
                        toMainA();
                    } else {
                        // TODO:ARTICLE detail page
                        ToastUtils.show(getThis(), "详情页");
                    }
                } else if ("diary".equals(host)) {
                    if (TextUtils.isEmpty(getLinkID())) {
                        toMainA();
                    } else {
                        //TODO :DIARY detail page
                        ToastUtils.show(getThis(), "详情页");
                    }
                } else if ("search".equals(host)) {
                    // Each path maps to a tab index, e.g. /athletes posts 2; any other path, or
                    // none, posts nothing and the activity just finishes.
                    if("/races".equals(getRealPath(uri))){
                        EventBus.getDefault().post(new SearchHomeTabChangeEvent(1));
                    } else if("/athletes".equals(getRealPath(uri))){
                        EventBus.getDefault().post(new SearchHomeTabChangeEvent(2));
                    } else if("/articles".equals(getRealPath(uri))){
                        EventBus.getDefault().post(new SearchHomeTabChangeEvent(3));
                    } else if("/diaries".equals(getRealPath(uri))){
                        EventBus.getDefault().post(new SearchHomeTabChangeEvent(4));
                    }

                } else {
                    // An unrecognised or null host opens the main screen with the same arguments
                    // toMainA uses.
                    Router.toMainA(this, 261);
                }
            }
        } else {
            Router.toRegisterOrLoginA(this);
        }
        // Closes this pass-through activity after starting the target, so it is not left on the
        // back stack.
        finish();

    }

    /**
     * Shared fallback for links that lack an id.
     */
    private void toMainA() {
        Router.toMainA(this, 261);
    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SchemeLinkDetailA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SchemeLinkDetailA");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
