/*
 * Process-wide singleton that inspects request errors. It turns an "HTTP 401 Unauthorized" message
 * into a one-time forced logout, which clears the stored token and user slug and routes to the
 * main screen. It also classifies two exact host-resolution messages as having no network.
 */
package com.soltabex.iranshao.utils;

import android.app.Activity;
import android.content.Context;

import com.soltabex.iranshao.rest.ApiSp;

/**
 * <pre>
 *     desc   : throwable异常的处理,类型匹配问题
 */
public class ExceptionsHelper {

    private static ExceptionsHelper helper;

    private static String ERROR_DEN_ON = "Unable to resolve host \"trial.service.example\": No address associated with hostname";
    private static String ERROR_DEN_OFF = "Unable to resolve host \"api.service.example\": No address associated with hostname";

    public static String NET_NULL = "null";
    private static String NET_DEFAULT = "default";

    private boolean isLogout;   //是否已因在其他设备登录而退出，避免重复弹出toast

    private ExceptionsHelper() {
    }

    /**
     * Synchronized, so concurrent first calls create a single instance.
     */
    public static synchronized ExceptionsHelper getInstance(){
        if(helper==null){
            helper = new ExceptionsHelper();
        }
        return helper;
    }

    public boolean isLogout(){
        return isLogout;
    }

    public void setIsLogout(boolean isLogout){
        this.isLogout = isLogout;
    }

    public Throwable handler(Context context, Throwable e) {
        e.printStackTrace();
        //提示用户，已在其他设备登录
        if("HTTP 401 Unauthorized".equals(e.getMessage())&&!isLogout()&&context!=null){
            //清除当前用户登录数据
            setIsLogout(true);
            ApiSp apiSp = new ApiSp(context);
            apiSp.setAccessToken("");
            apiSp.setUserSlug("");
            ToastUtils.show(context,"已在其它设备登录");
            // context is cast to Activity, so the caller must pass an Activity here.
            Router.toMainA((Activity) context, 259);
        }

        return e;
    }

    public String throwableType(Throwable e){
        // Only these exact messages give NET_NULL. Any other error, including failures for other
        // hosts, gives NET_DEFAULT.
        if(ERROR_DEN_ON.equals(e.getMessage())||(ERROR_DEN_OFF.equals(e.getMessage()))){
            return NET_NULL;
        }
        return NET_DEFAULT;
    }

}
