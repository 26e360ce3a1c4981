/*
 * Decides where in-app navigation should go for a URL and pulls ids out of it, alongside two
 * connectivity checks. Links with the http or https scheme are classified by their path segments.
 * Links with the irsapp scheme are classified by host, and a few checks only search the raw string
 * for substrings. Several getters repeat the segment tests of a predicate or sibling getter, so
 * changing one pattern means changing its twin. No state is kept, and each call parses the string
 * again with Uri.parse.
 */
package com.soltabex.iranshao.rest.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

public class NetUtils {

    /**
     * True only when an active network exists and reports itself connected; a null active network
     * counts as offline.
     */
    public static boolean checkIfHasNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Looks only at the type of the active network. Unlike checkIfHasNetwork, it does not check
     * whether that network is connected.
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    public static String getArticleIdInPath(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        List<String> paths = uri.getPathSegments();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            Log.i("BaseWebView", " onpagestart paths size ===> " + paths.size());
            if (paths.size() == 2 && "articles".equals(paths.get(0))) {
                return paths.get(1);
            } else if (paths.size() == 2 && "diaries".equals(paths.get(0))) {
                return paths.get(1);
            } else if (paths.size() == 3 && "train".equals(paths.get(0))  && "posts".equals(paths.get(1))) {
                return paths.get(2);
            }else if (paths.size() == 2 && "reg_sets".equals(paths.get(0))) {
                return paths.get(1);
            }
        }
        return null;
    }

    /**
     * Uses the same four shapes as getArticleIdInPath, so both agree on which URLs are posts. Keep
     * them in step when adding a shape.
     */
    public static String getArticleType(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        List<String> paths = uri.getPathSegments();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            if (paths.size() == 2 && "articles".equals(paths.get(0))) {
                return "Article";
            } else if (paths.size() == 2 && "diaries".equals(paths.get(0))) {
                return "Diary";
            } else if (paths.size() == 3 && "train".equals(paths.get(0))  && "posts".equals(paths.get(1))) {
                return "TrainPost";
            } else if (paths.size() == 2 && "reg_sets".equals(paths.get(0))) {
                return "RegSet";
            }
        }
        return null;
    }

    /**
     * Null when the key is absent.
     */
    public static String getQueryValue(String uriStr, String key) {
        Uri uri = Uri.parse(uriStr);
        String value = uri.getQueryParameter(key);
        return value;
    }

    public static boolean shouldRouterPersonal(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if ("irsapp".equals(scheme) && "profile".equals(host)) {
            return true;
        }
        return false;
    }

    /**
     * Reads the id query parameter, as getCategoryId also does.
     */
    public static String getArticleSlug(String uriStr) {
        return getQueryValue(uriStr, "id");
    }

    /**
     * Either category host passes; getCategoryType then tells the two apart.
     */
    public static boolean shouldRouterCategory(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if ("irsapp".equals(scheme) && ("article_category".equals(host) || "diary_category".equals(host))) {
            return true;
        }
        return false;
    }

    public static String getCategoryId(String uriStr) {
        return getQueryValue(uriStr, "id");
    }

    /**
     * Accepts /trials/X with any second segment on a web scheme; getAlltestDetailId extracts X.
     */
    public static boolean shouldRouterAlltestDetail(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        String scheme = uri.getScheme();
        List<String> paths = uri.getPathSegments();
        if (("http".equals(scheme) || "https".equals(scheme)) && paths.size() == 2 && "trials".equals(paths.get(0))) {
            return true;
        }
        return false;
    }

    public static boolean shouldRouterTreatment(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if ("irsapp".equals(scheme) && "treatment".equals(host)) {
            return true;
        }
        return false;
    }

    /**
     * Maps the tab query parameter to a page index. condition gives 1; disease, a missing or empty
     * tab, or any other value gives 0.
     */
    public static int getInjuryIndex(String uriStr) {
        String tab = getQueryValue(uriStr, "tab");
        if (TextUtils.isEmpty(tab)) {
            return 0;
        }
        if ("condition".equals(tab)) {
            return 1;
        } else if ("disease".equals(tab)) {
            return 0;
        }
        return 0;
    }

    public static boolean shouldRouterRunning(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if ("irsapp".equals(scheme) && "open_track".equals(host)) {
            return true;
        }
        return false;
    }

    /**
     * True for /races/X/results or /races/X/photos on a web scheme when there is no query at all,
     * or when the query carries child_id. Any other query, such as ?page=2, makes it false. The
     * middle segment is not checked here.
     */
    public static boolean shouldRouterRaceResultHome(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        String scheme = uri.getScheme();
        List<String> paths = uri.getPathSegments();
        String query = uri.getQuery();

        if ("http".equals(scheme) || "https".equals(scheme)) {
            if (paths != null && paths.size() == 3 && ("results".equals(paths.get(2)) || "photos".equals(paths.get(2))) && "races".equals(paths.get(0))) {
                if (query == null) {
                    return true;
                } else if (getQueryValue(uriStr, "child_id") !=null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Null unless there are exactly three segments ending in photos or results. Neither the scheme
     * nor the first segment is checked.
     */
    public static String getRaceResultPhotoType(String uriStr) {
        String result = null;
        Uri uri = Uri.parse(uriStr);
        List<String> paths = uri.getPathSegments();
        if (paths.size() == 3) {
            if ("photos".equals(paths.get(2))) {
                result = "photos";
            } else if ("results".equals(paths.get(2))) {
                result = "results";
            }
        }
        return result;
    }

    /**
     * Returns the second segment only if it is all digits, so /races/17/photos gives 17.
     */
    public static String getRaceResultPhotoId(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        List<String> paths = uri.getPathSegments();
        return (paths.size() >= 2 && isNumeric(paths.get(1))) ? paths.get(1) : null;
    }

    /**
     * Returns null without looking up the parameter when the URL has no query.
     */
    public static String getRaceResultPhotoChildId(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        String query = uri.getQuery();
        return query != null ? getQueryValue(uriStr, "child_id") : null;
    }

    /**
     * Uses plain substring tests on the whole string, so irsapp or a category word anywhere in the
     * URL, including the query, counts.
     */
    public static String getCategoryType(String url) {
        if (url.contains("irsapp")) {
            if (url.contains("article_category")) {
                return "article";
            } else if (url.contains("diary_category")) {
                return "diary";
            }
        }
        return null;
    }

    /**
     * Removes every /trials/ from the path, so /trials/55 gives 55. A path without that text comes
     * back unchanged, with its leading slash.
     */
    public static String getAlltestDetailId(String uriStr) {
        Uri uri = Uri.parse(uriStr);
        return uri.getPath().replace("/trials/", "");
    }

    /**
     * The pattern [0-9]* used with matches() requires the whole string to be digits. It also
     * accepts an empty string, because the star allows zero digits.
     */
    public static boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Entries are in the order id, child id, type; any of them may be null when its part is
     * missing.
     */
    public static String[] getRaceResultPhotoParameter(String uriStr) {
        String[] result = {
                getRaceResultPhotoId(uriStr),
                getRaceResultPhotoChildId(uriStr),
                getRaceResultPhotoType(uriStr)};
        return result;
    }

    static String[] hostIranshao = new String[]{"trial.m.sportsapp.example", "m.sportsapp.example", "sportsapp.example", "trial.sportsapp.example"};
    /**
     * Exact comparison against four hosts, so any other subdomain is rejected and a null host
     * gives false.
     */
    public static boolean isIranshaoHost(String urlStr) {
        Uri uri = Uri.parse(urlStr);
        String host = uri.getHost();
        return "trial.m.sportsapp.example".equals(host)
                || "m.sportsapp.example".equals(host)
                || "sportsapp.example".equals(host)
                || "trial.sportsapp.example".equals(host);
    }

    /**
     * These two use substring tests only, so the words may appear anywhere in the URL, including
     * the query.
     */
    public static boolean shouldRouterDetailTopic(String url) {
        return  url.contains("irsapp") && url.contains("app_topic");
    }

    public static boolean shouldRouterTrain(String url) {
        return  url.contains("irsapp") && url.contains("train");
    }
    /**
     * Matches only the exact paths /trials and /m/trials, whatever the scheme or host. A trailing
     * slash makes it fail, and null input gives false.
     */
    public static boolean shouldRouterAlltest(String uriStr) {
        if (uriStr != null) {
            Uri uri = Uri.parse(uriStr);
            String path = uri.getPath();
            if ("/trials".equals(path) || "/m/trials".equals(path)){
                return true;
            }
        }
        return false;
    }

    /**
     * Shape is /results/athletes/<digits>; getAthleteId returns that number for the same shape.
     */
    public static boolean shouldRouterAthlete(String uriStr) {
        if (uriStr != null && !TextUtils.isEmpty(uriStr)) {
            Uri uri = Uri.parse(uriStr);
            List<String> paths = uri.getPathSegments();
            if (paths != null && paths.size() == 3 && "results".equals(paths.get(0)) && "athletes".equals(paths.get(1)) && isNumeric(paths.get(2))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts two shapes: /results/matched_photos/<digits> and /results/athletes/<digits>/photos.
     * getAthletePhotoId returns the numeric segment of either.
     */
    public static boolean shouldRouterAthletePhoto(String uriStr) {
        if (uriStr != null && !TextUtils.isEmpty(uriStr)) {
            Uri uri = Uri.parse(uriStr);
            List<String> paths = uri.getPathSegments();
            if (paths != null) {
                if (paths.size() == 3) {
                    if ("results".equals(paths.get(0)) && "matched_photos".equals(paths.get(1)) && isNumeric(paths.get(2))) {
                        return true;
                    }
                } else if (paths.size() == 4) {
                    if ("results".equals(paths.get(0)) && "athletes".equals(paths.get(1)) && isNumeric(paths.get(2)) && "photos".equals(paths.get(3))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String getAthleteId(String uriStr) {
        if (uriStr != null && !TextUtils.isEmpty(uriStr)) {
            Uri uri = Uri.parse(uriStr);
            List<String> paths = uri.getPathSegments();
            if (paths != null && paths.size() == 3 && "results".equals(paths.get(0)) && "athletes".equals(paths.get(1)) && isNumeric(paths.get(2))) {
                return paths.get(2);
            }
        }
        return null;
    }

    public static String getAthletePhotoId(String uriStr) {
        if (uriStr != null && !TextUtils.isEmpty(uriStr)) {
            Uri uri = Uri.parse(uriStr);
            List<String> paths = uri.getPathSegments();
            if (paths != null) {
                if (paths.size() == 3) {
                    if ("results".equals(paths.get(0)) && "matched_photos".equals(paths.get(1)) && isNumeric(paths.get(2))) {
                        return paths.get(2);
                    }
                } else if (paths.size() == 4) {
                    if ("results".equals(paths.get(0)) && "athletes".equals(paths.get(1)) && isNumeric(paths.get(2)) && "photos".equals(paths.get(3))) {
                        return paths.get(2);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Only the matched_photos shape gives NONE_ATHLETE. Everything else, including null or empty
     * input, yields HAS_ATHLETE.
     */
    public static String getAthleteType(String uriStr) {
        if (uriStr != null && !TextUtils.isEmpty(uriStr)) {
            Uri uri = Uri.parse(uriStr);
            List<String> paths = uri.getPathSegments();
            if (paths != null && paths.size() == 3 && "results".equals(paths.get(0)) && "matched_photos".equals(paths.get(1)) && isNumeric(paths.get(2))) {
                return "NONE_ATHLETE";
            }
        }
        return "HAS_ATHLETE";
    }

    /**
     * Both shapes accepted by shouldRouterAthletePhoto return the same label; anything else gives
     * null.
     */
    public static String getAthletePhotoType(String uriStr) {
        if (uriStr != null && !TextUtils.isEmpty(uriStr)) {
            Uri uri = Uri.parse(uriStr);
            List<String> paths = uri.getPathSegments();
            if (paths != null) {
                if (paths.size() == 3) {
                    if ("results".equals(paths.get(0)) && "matched_photos".equals(paths.get(1)) && isNumeric(paths.get(2))) {
                        return "noneAthlete";
                    }
                }
                if (paths.size() == 4 && "results".equals(paths.get(0)) && "athletes".equals(paths.get(1)) && isNumeric(paths.get(2)) && "photos".equals(paths.get(3))) {
                    return "noneAthlete";
                }
            }
        }
        return null;
    }

    /**
     * Accepts only /races/X with no query at all, so /races/17?tab=1 gives null. The second
     * segment is not required to be numeric.
     */
    public static String getRaceId(String uriStr) {
        if (uriStr != null && !TextUtils.isEmpty(uriStr)) {
            Uri uri = Uri.parse(uriStr);
            List<String> paths = uri.getPathSegments();
            String query = uri.getQuery();
            if (paths.size() == 2 && "races".equals(paths.get(0)) && query == null) {
                return paths.get(1);
            }
        }
        return null;
    }

    /**
     * The host must contain one of two shop domains, and a fixed directory under /data/data must
     * exist on the device. A null host gives false.
     */
    public static boolean shouldRouterTaoBao(String oldUri) {
        Uri uri = Uri.parse(oldUri);
        String host = uri.getHost();
        uri.getPath();
        return host != null && (host.contains("taobao.com") || host.contains("tmall.com")) && new File("/data/data/com.taobao.taobao").exists();
    }

    /**
     * The host must equal one exact value, and a fixed directory under /data/data must exist.
     */
    public static boolean shouldRouterJindong(String oldUri) {
        Uri uri = Uri.parse(oldUri);
        String host = uri.getHost();
        uri.getPath();
        return "item.jd.com".equals(host) && new File("/data/data/com.jingdong.app.mall").exists();
    }
}
