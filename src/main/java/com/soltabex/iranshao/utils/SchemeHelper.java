package com.soltabex.iranshao.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.rest.utils.NetUtils;

/**
 * Opens links that name a screen of the app (irsapp:// links and the site's test, race and result
 * pages) on that screen, with the same rules as the in-app web view.
 */
public class SchemeHelper {

    /**
     * Returns false, opening nothing, when the link names no screen of the app.
     */
    public static boolean open(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (NetUtils.shouldRouterPersonal(url)) {
            String userSlug = NetUtils.getArticleSlug(url);
            if (userSlug != null) {
                Router.toPersonalPageA(activity, userSlug);
            }
        } else if (NetUtils.shouldRouterDetailTopic(url)) {
            // Topic links carry the topic id after the first '=', e.g. "irsapp://app_topic?id=12".
            String[] value = url.split("=");
            if (value.length < 2) {
                return false;
            }
            Router.toDetailTopicA(activity, value[1], false, 276);
        } else if (NetUtils.shouldRouterTreatment(url)) {
            Router.toInjuryPrevention(activity, NetUtils.getInjuryIndex(url));
        } else if (NetUtils.shouldRouterRunning(url)) {
            Router.toRunningA(activity);
        } else if (NetUtils.shouldRouterAlltest(url)) {
            Router.toAlltestA(activity);
        } else if (NetUtils.shouldRouterAlltestDetail(url)) {
            Router.toAlltestDetailA(activity, NetUtils.getAlltestDetailId(url));
        } else if (NetUtils.shouldRouterRaceResultHome(url)) {
            String[] params = NetUtils.getRaceResultPhotoParameter(url);
            Router.toRaceHomeA(activity, params[0], params[1], params[2]);
        } else if (NetUtils.shouldRouterAthlete(url)) {
            Router.toAthleteActivity(activity, NetUtils.getAthleteId(url), NetUtils.getAthleteType(url));
        } else if (NetUtils.isIranshaoHost(url) && NetUtils.getRaceId(url) != null) {
            Router.toRaceDetailA(activity, NetUtils.getRaceId(url));
        } else {
            return false;
        }
        return true;
    }

    /**
     * A banner link opens its screen; any other http link opens in the web view, and a bare
     * "topic=<id>" opens that topic. A null or empty link does nothing.
     */
    public static void bannerScheme(Activity activity, String link) {
        if (TextUtils.isEmpty(link) || open(activity, link)) {
            return;
        }
        if (link.contains("http")) {
            Router.toWebViewA(activity, WebViewConfig.builder()
                    .title("")
                    .id("")
                    .come4(153)
                    .link(link)
                    .refer("")
                    .canShare(true)
                    .readState("1")
                    .userSlug("")
                    .build());
        } else if (link.contains("=")) {
            String[] value = link.split("=");
            if (value.length > 1) {
                Router.toDetailTopicA(activity, value[1], false, 276);
            }
        }
    }
}
