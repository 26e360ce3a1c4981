/*
 * Builds bottom share dialogs that send links or pictures to WeChat (friend chat or timeline) or
 * to Weibo, and posts an in-app status through the injected use case. bindActivity must run before
 * any share or dialog method, because it sets the activity, the WeChat helper and the Weibo API
 * that those methods use. Most dialog methods show a BottomShareDialog, wire its click callbacks
 * to the share helpers, and start an asynchronous cover load that writes the shared shareBitmap
 * field; a tap shares whatever that field holds at that moment. Clicks may record an "app_share"
 * event through SensorUtils and then notify an optional ShareListener.
 */
package com.soltabex.iranshao.mvp.presenters;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.soltabex.iranshao.TrainDetailInfoUseCase;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.customviews.BottomShareDialog;
import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.mvp.views.View;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.WeChatShareUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import javax.inject.Inject;

public class SharePresenter implements Presenter {
    /**
     * Used only by generateStatus to post the in-app status.
     */
    private final TrainDetailInfoUseCase useCase;
    /**
     * This field and the next two stay null until bindActivity runs, so any share method that
     * dereferences weChatShareUtils or weiboAPI fails if it is called before binding.
     */
    private WeChatShareUtils weChatShareUtils;
    private IWeiboShareAPI weiboAPI;
    private Activity activity;
    /**
     * Cover image that the dialogs share. Every dialog opened through this presenter writes the
     * same field, so the load that finishes last wins, and a failed load clears it except in
     * showDialog(String, ShareListener), which keeps the previous image.
     */
    private Bitmap shareBitmap;

    /**
     * Supplied by the javax.inject injector; the constructor only stores the use case and leaves
     * all Android state to bindActivity.
     */
    @Inject
    public SharePresenter(TrainDetailInfoUseCase trainDetailInfoUseCase) {
        useCase = trainDetailInfoUseCase;
    }

    /**
     * The Presenter lifecycle callbacks and attachView below are all empty, so this presenter
     * keeps no view reference and reaches the UI only through the bound activity's toasts and
     * dialogs.
     */
    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void attachView(View view) {

    }

    @Override
    public void onPause() {

    }

    /**
     * Calling this again with another activity replaces all three fields. registerApp runs here,
     * once per bind, so that later sendRequest calls go through a registered API.
     */
    public void bindActivity(Activity activity) {
        this.activity = activity;
        weChatShareUtils = WeChatShareUtils.getInstance(activity);
        weiboAPI = WeiboShareSDK.createWeiboAPI(activity, "YOUR_WEIBO_APP_KEY");
        weiboAPI.registerApp();
    }

    /**
     * The Weibo text is the title followed directly by the URL with no separator, e.g. "Title" +
     * "x/y" gives "Titlex/y". The bitmap goes into the message at full size, unlike the private
     * one-argument overload, which halves it.
     */
    public void share_xlwb_img(Bitmap shareBitmap, String sharedTitle, String sharedUrl) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        //设置分享图片
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(shareBitmap);
        TextObject textObject = new TextObject();
        textObject.text = sharedTitle + sharedUrl;
        weiboMessage.imageObject = imageObject;
        weiboMessage.textObject = textObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds, as a string, serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // The message is built before this check; when Weibo is not installed, a toast is shown
        // and nothing is sent.
        boolean isInstalledWeibo = weiboAPI.isWeiboAppInstalled();//检查是否安装微博
        if (isInstalledWeibo) {
            weiboAPI.sendRequest(activity, request);//发送请求消息到微博，唤起微博分享界面
        } else {
            ToastUtils.show(activity, "未安装微博客户端");
        }
    }

    /**
     * Builds and sends the same full-size image-plus-text message as share_xlwb_img(Bitmap,
     * String, String).
     */
    public void raceShareWeibo(Bitmap shareBitmap, String shareTitle, String shareurl) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(shareBitmap);
        TextObject textObject = new TextObject();
        textObject.text = shareTitle + shareurl;
        weiboMessage.imageObject = imageObject;
        weiboMessage.textObject = textObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        boolean isInstalledWeibo = weiboAPI.isWeiboAppInstalled();//检查是否安装微博
        if (isInstalledWeibo) {
            weiboAPI.sendRequest(activity, request);//发送请求消息到微博，唤起微博分享界面
        } else {
            ToastUtils.show(activity, "未安装微博客户端");
        }
    }

    /**
     * Passes scene 0 to shareUrl; shareWeChatTimeline passes 1, and that is the only difference
     * between them. There is no install check here, and the helper's boolean is returned
     * unchanged.
     */
    public boolean shareWeChatUser(String sharedUrl, String sharedTitle, Bitmap shareBitmap, String sharedDesc) {
        return weChatShareUtils.shareUrl(sharedUrl, sharedTitle, shareBitmap, sharedDesc, 0);
    }

    /**
     * Gates on isSupportWX rather than hasWechatClient, and drops the boolean that shareWeChatUser
     * returns.
     */
    public void shareWeChatUserWithErrorCatch(String sharedUrl, String sharedTitle, Bitmap shareBitmap, String sharedDesc) {
        if (isSupportWechat()) {
            shareWeChatUser(sharedUrl, sharedTitle, shareBitmap, sharedDesc);
        } else {
            ToastUtils.show(activity, "未安装微信客户端");
        }
    }

    public boolean shareWeChatTimeline(String sharedUrl, String sharedTitle, Bitmap shareBitmap, String sharedDesc) {
        return weChatShareUtils.shareUrl(sharedUrl, sharedTitle, shareBitmap, sharedDesc, 1);
    }

    public boolean isSupportWechat() {
        return weChatShareUtils.isSupportWX();
    }

    /**
     * Logs the bean's fields under the tag "BaseWebview", then goes through
     * showDialog(ShareInfoBean, ShareListener), which passes "" as come4, so this path never
     * scales the cover and has no listener.
     */
    public BottomShareDialog showDialog(ShareInfoBean shareInfoBean) {
        Log.i("BaseWebview", "shareCover:  " + shareInfoBean.shareCover);
        Log.i("BaseWebview", "shareLink:  " + shareInfoBean.shareLink);
        Log.i("BaseWebview", "shareTitle:  " + shareInfoBean.shareTitle);
        Log.i("BaseWebview", "shareInApp:  " + shareInfoBean.shareInApp);
        Log.i("BaseWebview", "statusAct:  " + shareInfoBean.statusAct);
        Log.i("BaseWebview", "referId:  " + shareInfoBean.referId);
        // A missing pageDetail is logged as the literal text "null " instead of being
        // concatenated.
        if (shareInfoBean.pageDetail != null)
            Log.i("BaseWebview", "pageDetail:  " + shareInfoBean.pageDetail);
        else
            Log.i("BaseWebview", "pageDetail:  " + "null ");
        Log.i("BaseWebview", "打点数据:  " + "=================================");
        Log.i("BaseWebview", "title:  " + shareInfoBean.title);
        Log.i("BaseWebview", "slugID:  " + shareInfoBean.slugID);
        Log.i("BaseWebview", "type:  " + shareInfoBean.type);
        Log.i("BaseWebview", "position:  " + shareInfoBean.position);
        Log.i("BaseWebview", "打点数据:  " + "=================================");
        return showDialog(shareInfoBean, null);
    }

    /**
     * come4 selects the cover handling: only "alltestDetail" scales it to 320x160. The dialog is
     * shown before the cover load starts, so a tap that comes first shares whatever shareBitmap
     * held then, which may be null or another dialog's cover.
     */
    public BottomShareDialog showDialog(String come4, ShareInfoBean shareInfoBean, final ShareListener listener) {
        // The bean's shareInApp flag goes to the dialog, but onShareInApp below is empty, so the
        // in-app option does nothing from this dialog.
        BottomShareDialog shareDialog = new BottomShareDialog(activity, shareInfoBean.shareInApp);
        shareDialog.setOnShareClickListener(new BottomShareDialog.BottomShareListener() {
            @Override
            public void onShareWeChatF() {
                // The tracking event is recorded only when pageDetail is non-null. The listener
                // below is called even when the client is missing and only the toast was shown.
                if (hasWechatClient()) {
                    if (shareInfoBean.pageDetail != null) {
                        SensorUtils.track(activity, "app_share", new String[]{"pageDetail", shareInfoBean.pageDetail},
                                new String[]{"target", "wechat_friends"},
                                new String[]{"title", shareInfoBean.shareTitle},
                                new String[]{"type", shareInfoBean.type},
                                new String[]{"slugID", shareInfoBean.slugID},
                                new String[]{"position", shareInfoBean.position});
                    }
                    shareWeChatUser(shareInfoBean.shareLink, shareInfoBean.shareTitle, shareBitmap, shareInfoBean.shareDesc);
                } else {
                    ToastUtils.show(activity, "未安装客户端");
                }
                if (listener != null)
                    listener.onWechatShare();
            }

            @Override
            public void onShareWeChatMonent() {
                if (hasWechatClient()) {
                    if (shareInfoBean.pageDetail != null) {
                        SensorUtils.track(activity, "app_share", new String[]{"pageDetail", shareInfoBean.pageDetail},
                                new String[]{"target", "wechat_moments"},
                                new String[]{"title", shareInfoBean.shareTitle},
                                new String[]{"type", shareInfoBean.type},
                                new String[]{"slugID", shareInfoBean.slugID},
                                new String[]{"position", shareInfoBean.position});
                    }
                    // Same link, title and description as the friend branch; only the timeline
                    // scene differs.
                    shareWeChatTimeline(shareInfoBean.shareLink, shareInfoBean.shareTitle, shareBitmap, shareInfoBean.shareDesc);
                } else {
                    // This branch checks hasWechatClient like the friend branch but shows a
                    // different message, one about the WeChat version being low.
                    Toast.makeText(activity, "微信版本低", Toast.LENGTH_SHORT).show();
                }
                if (listener != null)
                    listener.onMonmentShare();
            }

            @Override
            public void onShareWeibo() {
                // There is no Weibo install check here: the event is recorded first, and
                // share_xlwb_img shows the not-installed toast itself.
                if (shareInfoBean.pageDetail != null) {
                    SensorUtils.track(activity, "app_share", new String[]{"pageDetail", shareInfoBean.pageDetail},
                            new String[]{"target", "weibo"},
                            new String[]{"title", shareInfoBean.shareTitle},
                            new String[]{"type", shareInfoBean.type},
                            new String[]{"slugID", shareInfoBean.slugID},
                            new String[]{"position", shareInfoBean.position});
                }
                share_xlwb_img(shareBitmap, shareInfoBean.shareTitle, shareInfoBean.shareLink);
                if (listener != null)
                    listener.onWeiboShare();
            }

            @Override
            public void onShareInApp() {

            }
        });
        shareDialog.show();

        // Runs after show(); both callbacks write the shared field that the click handlers read.
        BitmapUtils.getBitmapFromUrl(activity, shareInfoBean.shareCover, new BitmapUtils.BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // Calling equals on the constant is null-safe, so a null come4 takes the unscaled
                // branch.
                if ("alltestDetail".equals(come4))
                    shareBitmap = updateBitmap(bitmap);
                else
                    shareBitmap = bitmap;
            }

            @Override
            public void onLoadFail() {
                // Clearing the field on failure means later taps pass a null bitmap rather than an
                // earlier dialog's cover.
                shareBitmap = null;
            }
        });
        return shareDialog;
    }

    /**
     * Picture-only sharing of a cover loaded from sharedCover. Here the load starts before the
     * dialog is created, the in-app option is off, and no tracking event is recorded.
     */
    public BottomShareDialog showDialog(String sharedCover, final ShareListener listener) {
        BitmapUtils.getBitmapFromUrl(activity, sharedCover, new BitmapUtils.BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                shareBitmap = bitmap;
            }

            @Override
            public void onLoadFail() {

            }
        });
        BottomShareDialog shareDialog = new BottomShareDialog(activity, false);
        shareDialog.setOnShareClickListener(new BottomShareDialog.BottomShareListener() {
            @Override
            public void onShareWeChatF() {
                if (hasWechatClient()) {
                    // Each tap starts a new background thread for sharePic, which reads
                    // shareBitmap when the thread runs, not when the button was tapped.
                    new Thread() {
                        @Override
                        public void run() {
                            weChatShareUtils.sharePic(shareBitmap, 0);
                        }
                    }.start();
                } else {
                    ToastUtils.show(activity, "未安装客户端");
                }
                if (listener != null)
                    listener.onWechatShare();
            }

            @Override
            public void onShareWeChatMonent() {
                // Unlike the friend branch, this checks isSupportWX instead of hasWechatClient.
                if (weChatShareUtils.isSupportWX()) {
                    new Thread() {
                        @Override
                        public void run() {
                            weChatShareUtils.sharePic(shareBitmap, 1);
                        }
                    }.start();
                } else {
                    Toast.makeText(activity, "微信版本低", Toast.LENGTH_SHORT).show();
                }
                if (listener != null)
                    listener.onMonmentShare();
            }

            @Override
            public void onShareWeibo() {
                // The private overload reads the bitmap's width and height, so shareBitmap must
                // already hold a loaded image when Weibo is tapped.
                share_xlwb_img(shareBitmap);
                if (listener != null)
                    listener.onWeiboShare();
            }

            @Override
            public void onShareInApp() {

            }
        });

        shareDialog.show();
        return shareDialog;
    }

    /**
     * Uses separate WeChat and Weibo titles. come4 is used both as the tracked pageDetail value
     * and as the selector for cover scaling. The "result" labels in the events are recorded before
     * the share call, whatever that call returns.
     */
    public BottomShareDialog showDialogDiff(String come4, String sharedCover, final String sharedDesc, final String sharedUrl,
                                            final String wechatTitle, final String weiboTitle, boolean shareInApp, final ShareListener listener) {
        BottomShareDialog shareDialog = new BottomShareDialog(activity, shareInApp);
        shareDialog.setOnShareClickListener(new BottomShareDialog.BottomShareListener() {
            @Override
            public void onShareWeChatF() {
                if (hasWechatClient()) {
                    // Unlike the bean-based dialogs, tracking here is unconditional once the
                    // client check passes, and it carries only pageDetail, title and result.
                    SensorUtils.track(activity, "app_share", new String[]{"pageDetail", come4},
                            new String[]{"title", wechatTitle},
                            new String[]{"result", "wechat_friends_success"});
                    shareWeChatUser(sharedUrl, wechatTitle, shareBitmap, sharedDesc);
                } else {
                    ToastUtils.show(activity, "未安装客户端");
                }
                if (listener != null)
                    listener.onWechatShare();
            }

            @Override
            public void onShareWeChatMonent() {
                if (hasWechatClient()) {
                    SensorUtils.track(activity, "app_share", new String[]{"pageDetail", come4},
                            new String[]{"title", wechatTitle},
                            new String[]{"result", "wechat_moments_success"});
                    shareWeChatTimeline(sharedUrl, wechatTitle, shareBitmap, sharedDesc);
                } else {
                    Toast.makeText(activity, "微信版本低", Toast.LENGTH_SHORT).show();
                }
                if (listener != null)
                    listener.onMonmentShare();
            }

            @Override
            public void onShareWeibo() {
                // For "alltestDetail", the Weibo text gets a fixed promotional sentence plus
                // sharedUrl, and share_xlwb_img appends sharedUrl again: weiboTitle "T" with URL
                // "u" becomes "T <sentence> u" + "u".
                String title = weiboTitle;
                if ("alltestDetail".equals(come4))
                    title += " 免费申请，快快使用@示例账号 申请体验吧。 " + sharedUrl;
                // The event records wechatTitle, not the Weibo title built above, and it fires
                // before the Weibo install check.
                SensorUtils.track(activity, "app_share", new String[]{"pageDetail", come4},
                        new String[]{"title", wechatTitle},
                        new String[]{"result", "weibo_success"});
                share_xlwb_img(shareBitmap, title, sharedUrl);
                if (listener != null)
                    listener.onWeiboShare();
            }

            @Override
            public void onShareInApp() {

            }
        });
        shareDialog.show();

        // Same load-and-scale rule as showDialog(String, ShareInfoBean, ShareListener); a failure
        // clears shareBitmap.
        BitmapUtils.getBitmapFromUrl(activity, sharedCover, new BitmapUtils.BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                if ("alltestDetail".equals(come4))
                    shareBitmap = updateBitmap(bitmap);
                else
                    shareBitmap = bitmap;
            }

            @Override
            public void onLoadFail() {
                shareBitmap = null;
            }
        });
        return shareDialog;
    }

    /**
     * Always produces exactly 320x160 with bilinear filtering, whatever the source aspect ratio; a
     * 640x640 cover becomes 320x160 and is stretched to 2:1.
     */
    private Bitmap updateBitmap(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, 320, 160, true);
    }

    /**
     * Passing "" as come4 means covers opened through this overload are never scaled.
     */
    public BottomShareDialog showDialog(ShareInfoBean shareInfoBean, final ShareListener listener) {
        return showDialog("", shareInfoBean, listener);
    }

    /**
     * The only dialog whose in-app option does something. It takes no ShareListener, and its cover
     * is stored unscaled after the dialog is shown.
     */
    public BottomShareDialog showDialogInApp(final ShareInfoBean shareInfoBean) {
        BottomShareDialog shareDialog = new BottomShareDialog(activity, shareInfoBean.shareInApp);
        shareDialog.setOnShareClickListener(new BottomShareDialog.BottomShareListener() {
            @Override
            public void onShareWeChatF() {
                if (hasWechatClient()) {
                    if (shareInfoBean.pageDetail != null) {
                        SensorUtils.track(activity, "app_share", new String[]{"pageDetail", shareInfoBean.pageDetail},
                                new String[]{"target", "wechat_friends"},
                                new String[]{"title", shareInfoBean.shareTitle},
                                new String[]{"type", shareInfoBean.type},
                                new String[]{"slugID", shareInfoBean.slugID},
                                new String[]{"position", shareInfoBean.position});
                    }
                    shareWeChatUser(shareInfoBean.shareLink, shareInfoBean.shareTitle, shareBitmap, shareInfoBean.shareDesc);
                } else {
                    ToastUtils.show(activity, "未安装客户端");
                }
            }

            @Override
            public void onShareWeChatMonent() {
                if (hasWechatClient()) {
                    if (shareInfoBean.pageDetail != null) {
                        SensorUtils.track(activity, "app_share", new String[]{"pageDetail", shareInfoBean.pageDetail},
                                new String[]{"target", "wechat_moments"},
                                new String[]{"title", shareInfoBean.shareTitle},
                                new String[]{"type", shareInfoBean.type},
                                new String[]{"slugID", shareInfoBean.slugID},
                                new String[]{"position", shareInfoBean.position});
                    }
                    shareWeChatTimeline(shareInfoBean.shareLink, shareInfoBean.shareTitle, shareBitmap, shareInfoBean.shareDesc);
                } else {
                    Toast.makeText(activity, "微信版本低", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onShareWeibo() {
                if (shareInfoBean.pageDetail != null) {
                    SensorUtils.track(activity, "app_share", new String[]{"pageDetail", shareInfoBean.pageDetail},
                            new String[]{"target", "weibo"},
                            new String[]{"title", shareInfoBean.shareTitle},
                            new String[]{"type", shareInfoBean.type},
                            new String[]{"slugID", shareInfoBean.slugID},
                            new String[]{"position", shareInfoBean.position});
                }
                share_xlwb_img(shareBitmap, shareInfoBean.shareTitle, shareInfoBean.shareLink);
            }

            @Override
            public void onShareInApp() {
                // Records the "feed" target under the same pageDetail rule as the other buttons,
                // even when the user turns out not to be logged in.
                if (shareInfoBean.pageDetail != null) {
                    SensorUtils.track(activity, "app_share", new String[]{"pageDetail", shareInfoBean.pageDetail},
                            new String[]{"target", "feed"},
                            new String[]{"title", shareInfoBean.shareTitle},
                            new String[]{"type", shareInfoBean.type},
                            new String[]{"slugID", shareInfoBean.slugID},
                            new String[]{"position", shareInfoBean.position});
                }
                // Only a logged-in user gets a status post; statusAct and referId are passed to
                // generateStatus unchanged.
                if (shareInfoBean.isLogin)
                    generateStatus(shareInfoBean.statusAct, shareInfoBean.referId);
                else
                    ToastUtils.show(activity, "请先登录");
            }
        });
        shareDialog.show();

        BitmapUtils.getBitmapFromUrl(activity, shareInfoBean.shareCover, new BitmapUtils.BitmapLoadListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                shareBitmap = bitmap;
            }

            @Override
            public void onLoadFail() {
                shareBitmap = null;
            }
        });
        return shareDialog;
    }

    public boolean hasWechatClient() {
        return weChatShareUtils.hasWechatClient();
    }

    /**
     * Shares synchronously on the calling thread, unlike the dialog's friend and timeline buttons,
     * which share on new threads.
     */
    public void sharePicToWechatF(Bitmap bitmap) {
        if (weChatShareUtils.hasWechatClient()) {
            weChatShareUtils.sharePic(bitmap, 0);
        } else {
            ToastUtils.show(activity, "未安装客户端");
        }
    }

    public void sharePicToWechatM(Bitmap bitmap) {
        if (weChatShareUtils.hasWechatClient()) {
            weChatShareUtils.sharePic(bitmap, 1);
        } else {
            ToastUtils.show(activity, "未安装客户端");
        }
    }

    /**
     * Checks the install state here, and shareWeiboPic checks it again before sending.
     */
    public void sharePicToWeibo(Bitmap bitmap, String desc) {
        boolean hasweibo = weiboAPI.isWeiboAppInstalled();
        if (hasweibo) {
            shareWeiboPic(bitmap, desc);
        } else {
            ToastUtils.show(activity, "未安装客户端");
        }
    }

    /**
     * The caller supplies the bitmap, so nothing is loaded; no event is recorded and no listener
     * is notified.
     */
    public void sharePic(final Bitmap bitmap, final String shareDesc) {
        BottomShareDialog shareDialog = new BottomShareDialog(activity, false);
        shareDialog.setOnShareClickListener(new BottomShareDialog.BottomShareListener() {
            @Override
            public void onShareWeChatF() {

                if (weChatShareUtils.hasWechatClient()) {
                    weChatShareUtils.sharePic(bitmap, 0);
                } else {
                    ToastUtils.show(activity, "未安装客户端");
                }
            }

            @Override
            public void onShareWeChatMonent() {

                if (weChatShareUtils.hasWechatClient()) {
                    weChatShareUtils.sharePic(bitmap, 1);
                } else {
                    ToastUtils.show(activity, "未安装客户端");
                }
            }

            @Override
            public void onShareWeibo() {
                boolean hasweibo = weiboAPI.isWeiboAppInstalled();
                if (hasweibo) {
                    shareWeiboPic(bitmap, shareDesc);
                } else {
                    ToastUtils.show(activity, "未安装客户端");
                }
            }

            @Override
            public void onShareInApp() {

            }
        });
        shareDialog.show();

    }

    /**
     * When hasPicture is false, the message carries only the title-plus-URL text.
     */
    public void shareWeibo(boolean hasPicture, Bitmap shareBitmap, String shareTitle, String shareurl) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        if (hasPicture) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(shareBitmap);
            weiboMessage.imageObject = imageObject;
        }
        TextObject textObject = new TextObject();
        textObject.text = shareTitle + shareurl;
        weiboMessage.textObject = textObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        boolean isInstalledWeibo = weiboAPI.isWeiboAppInstalled();//检查是否安装微博
        if (isInstalledWeibo) {
            weiboAPI.sendRequest(activity, request);//发送请求消息到微博，唤起微博分享界面
        } else {
            ToastUtils.show(activity, "未安装微博客户端");
        }
    }

    /**
     * The text is the description alone, with no URL. The full-size image set first is replaced by
     * a half-size copy before sending.
     */
    public void shareWeiboPic(Bitmap shareBitmap, String shareDesc) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息

        TextObject textObject = new TextObject();
        textObject.text = shareDesc;
        weiboMessage.textObject = textObject;

        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(shareBitmap);
        weiboMessage.imageObject = imageObject;
        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inJustDecodeBounds = true;
        if (op.outHeight > (op.outWidth * 5)) {
            op.inSampleSize = 2;
        } else {
            op.inSampleSize = 1;
        }
        op.inJustDecodeBounds = false;
        // Integer halving: 1081x2001 becomes 540x1000. A bitmap 1 pixel wide or tall gives a 0
        // dimension, which createScaledBitmap rejects with an IllegalArgumentException.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(shareBitmap, shareBitmap.getWidth() / 2, shareBitmap.getHeight() / 2, true);

        // Overwrites the image on the same ImageObject, so the message carries only the half-size
        // copy.
        imageObject.setImageObject(thumbBmp);

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        boolean isInstalledWeibo = weiboAPI.isWeiboAppInstalled();//检查是否安装微博
        if (isInstalledWeibo) {
            weiboAPI.sendRequest(activity, request);//发送请求消息到微博，唤起微博分享界面
        } else {
            ToastUtils.show(activity, "未安装微博客户端");

        }
    }

    /**
     * The response is handled through generateSuccess and generateErr. A failed post shows a
     * failure toast.
     */
    public void generateStatus(String act, String refer) {
        useCase.GenerateTrainPlanPostBy(act, refer)
                .subscribe(n -> generateSuccess(n), throwable -> generateErr(throwable));
    }

    final void generateErr(Throwable throwable) {
        ToastUtils.show(activity, "发布失败");
    }

    /**
     * Only the exact string "true" counts as success; any other value, including null, shows
     * nothing.
     */
    final void generateSuccess(BaseResponse response) {
        if ("true".equals(response.success))
            ToastUtils.show(activity, "发布成功");
    }

    /**
     * Sends an image-only Weibo message at half size, the same scaling as shareWeiboPic but with
     * no text object.
     */
    private void share_xlwb_img(Bitmap bmp) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();//初始化微博的分享消息
        //设置分享图片
        ImageObject imageObject = new ImageObject();
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, bmp.getWidth() / 2, bmp.getHeight() / 2, true);
        imageObject.setImageObject(thumbBmp);
        weiboMessage.imageObject = imageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        boolean isInstalledWeibo = weiboAPI.isWeiboAppInstalled();//检查是否安装微博
        if (isInstalledWeibo) {
            weiboAPI.sendRequest(activity, request);//发送请求消息到微博，唤起微博分享界面
        } else {
            ToastUtils.show(activity, "未安装微博客户端");
        }
    }

    /**
     * Notified after each button's click handling, whether or not the share went out. Only
     * showDialog(String, ShareInfoBean, ShareListener), showDialog(String, ShareListener) and
     * showDialogDiff call it, and there is no callback for the in-app option.
     */
    public interface ShareListener {
        void onWechatShare();

        void onMonmentShare();

        void onWeiboShare();
    }
}
