/*
 * Acts on JPush broadcasts only when a notification is opened. Its extra JSON is parsed, and a
 * weburl-type payload routes the link to a race home, athlete or album screen, checked in that
 * order, or else to a web view with sharing off. Registration, message and received-notification
 * actions do nothing, and unknown actions are logged.
 */
package com.soltabex.iranshao.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.soltabex.iranshao.bean.JpushResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.Router;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom receiver for jpush messages
 */
public class JpushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Read before the action check, though only the opened-notification branch uses it.
        String content = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            try {

                // Text that is not JSON, or a missing type key below, throws JSONException, which
                // is caught and logged so nothing opens.
                JSONObject jsonObject = new JSONObject(content);

                String type = jsonObject.getString("type");
                // Payloads of any other type are ignored.
                if("weburl".equals(type)){

                    // Gson parses the same text again into a typed response, only to read the
                    // link.
                    JpushResponse jpushResponse = new Gson().fromJson(content,JpushResponse.class);

                    String weburl = jpushResponse.getWeburl();
                    Log.i("Corvin",weburl);
                    //如果是赛事主页
                    boolean isRaceHome = NetUtils.shouldRouterRaceResultHome(weburl);
                    // The array is indexed 0 to 2, so a race route needs both the first two
                    // entries non-empty; otherwise checking falls through to the athlete route.
                    String[] race = NetUtils.getRaceResultPhotoParameter(weburl);
                    if(isRaceHome && !TextUtils.isEmpty(race[0]) && !TextUtils.isEmpty(race[1])){

                        Router.toRaceHomeA(context,race[0] ,race[1] ,race[2]);

                        return;
                    }
                    //判断是否是运动员
                    boolean isAthlete = NetUtils.shouldRouterAthlete(weburl);
                    // Once the link counts as an athlete page the method returns even when no id
                    // is found, so the web view fallback never opens for it.
                    if(isAthlete){
                        String resultType = NetUtils.getAthleteType(weburl);
                        String resultId = NetUtils.getAthleteId(weburl);
                        if(resultId != null){
                            Router.toAthleteActivity(context,resultId ,resultType);
                        }
                        return;
                    }
                    //判断是否是相册
                    boolean isAthletePhoto = NetUtils.shouldRouterAthletePhoto(weburl);
                    // Same early return for albums: the screen opens only when both id and type
                    // were extracted, and otherwise nothing opens.
                    if(isAthletePhoto){
                        String type1 = NetUtils.getAthletePhotoType(weburl);
                        String text = NetUtils.getAthletePhotoId(weburl);
                        if(text != null && type1 != null){
                            Router.toAlbumActivity(context,text,type1);
                        }
                        return;
                    }
                    //如果其他情况都没有
                    Router.toReceiverWebViewA(context, WebViewConfig.builder()
                            .title("")
                            .id("")
                            .link(weburl)
                            .come4(153)
                            .refer("")
                            .canShare(false)
                            .readState("1")
                            .userSlug("")
                            .build());
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            Log.d("JpushReceiver", "Unhandled intent - " + intent.getAction());
        }
    }
}
