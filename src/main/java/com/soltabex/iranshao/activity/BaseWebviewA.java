/*
 * Hosts a web page in a Tencent SDK WebView, with a title bar and a bottom bar for liking,
 * replying to and favoriting the article, diary, training post or registration set that the page
 * points at. onCreate binds the views and reads the WebViewConfig extra. initData then configures
 * the WebView, loads the link and installs its clients, and the presenters attached next answer
 * through the view callbacks. Page scripts reach the activity through WebViewJavascriptBridge,
 * which posts its view work to the UI thread. type, articleId and the like and favorite state are
 * shared by page events, bridge calls, presenter callbacks and click handlers.
 */
package com.soltabex.iranshao.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pingplusplus.android.Pingpp;
import com.soltabex.iranshao.MainApplication;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.CheckPayment;
import com.soltabex.iranshao.bean.CheckToken;
import com.soltabex.iranshao.bean.ProgressBean;
import com.soltabex.iranshao.bean.ShareInfoBean;
import com.soltabex.iranshao.bean.WebViewMakePlanBean;
import com.soltabex.iranshao.bean.WebViewSaveImageBean;
import com.soltabex.iranshao.bean.WebViewShareBean;
import com.soltabex.iranshao.entities.ArticleDetailResp;
import com.soltabex.iranshao.entities.DiaryDetailResp;
import com.soltabex.iranshao.entities.RegSetsResponse;
import com.soltabex.iranshao.entities.TrainPostDetailResp;
import com.soltabex.iranshao.entities.VersionResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.CloseWebviewEvent;
import com.soltabex.iranshao.events.FavoriteStateEvent;
import com.soltabex.iranshao.events.ParticipationEvent;
import com.soltabex.iranshao.events.ReplyEvent;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerUserComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.injector.modules.WebViewModule;
import com.soltabex.iranshao.mvp.presenters.PicturePresenter;
import com.soltabex.iranshao.mvp.presenters.SharePresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.presenters.VersionPresenter;
import com.soltabex.iranshao.mvp.presenters.VoteUpDownPresenter;
import com.soltabex.iranshao.mvp.presenters.WebviewPresenter;
import com.soltabex.iranshao.mvp.views.FavoriteView;
import com.soltabex.iranshao.mvp.views.HtmlView;
import com.soltabex.iranshao.mvp.views.VersionView;
import com.soltabex.iranshao.mvp.views.VoteUpDownView;
import com.soltabex.iranshao.react.event.CommentUpdateEvent;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.rest.utils.NetUtils;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.utils.BitmapUtils;
import com.soltabex.iranshao.utils.ClickUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.soltabex.iranshao.utils.TrackWithRunnable;
import com.soltabex.iranshao.utils.ViewUtils;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four presenter view interfaces; each presenter is attached in initPresenter and calls
 * back into the matching methods below.
 */
public class BaseWebviewA extends BaseA implements VersionView, VoteUpDownView, HtmlView, FavoriteView {

    @BindView(R.id.ib_webview_back)
    ImageButton ibWebviewBack;
    @BindView(R.id.ib_webview_home)
    ImageButton ibWebviewHome;
    @BindView(R.id.tv_webview_title)
    TextView tvWebviewTitle;
    @BindView(R.id.ib_webview_share)
    ImageButton ibWebviewShare;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.iv_article_vote_up_down)
    ImageView voteImg;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.ll_article_vote_up_down)
    LinearLayout llArticleVoteUpDown;
    @BindView(R.id.head_reply_count)
    TextView headReplyCount;
    @BindView(R.id.ll_head_reply)
    LinearLayout llHeadReply;
    @BindView(R.id.iv_favourite)
    ImageView ivFavourite;
    @BindView(R.id.ll_favorite)
    LinearLayout llfaourite;

    /**
     * Last title the page sent through the bridge's setTitle; it is only stored here.
     */
    private String title;
    /**
     * Share data copied from the page's setShare payload; a non-null shareCover is what lets the
     * share button open the dialog.
     */
    private String shareCover;
    private String shareDesc;
    private String shareTitle;
    private String shareLink;
    private String sharePageDetail;//神策统计页面
    private ShareInfoBean shareInfoBean;

    /**
     * Request headers holding the access token under X-Token; they are sent only with loads of
     * links that NetUtils.isIranshaoHost accepts.
     */
    public Map<String, String> token;
    private ProgressBar progressBar;
    private boolean isLogin = true;
    /**
     * Image fetched for a save_image request, kept until the storage permission answer arrives.
     */
    private Bitmap saveBitmap;

    private WebViewShareBean webViewShareBean;
    private WebViewConfig config;
    /**
     * Guards save_image. It is set when a download starts and cleared on load failure or after the
     * permission answer, so requests that overlap are ignored.
     */
    private boolean photoSaving = false;

    /**
     * presenter supplies the X-Token header value in initData; userPresenter supplies the slug and
     * token for the bridge's get_token reply.
     */
    @Inject
    UserPresenter presenter;
    @Inject
    UserPresenter userPresenter;
    @Inject
    PicturePresenter picturePresenter;
    @Inject
    SharePresenter sharePresenter;
    @Inject
    VersionPresenter versionPresenter;
    @Inject
    WebviewPresenter webviewPresenter;
    @Inject
    VoteUpDownPresenter voteUpDownPresenter;
    /**
     * Id parsed from the current page path, or config.id() on the all-test screen; it is passed to
     * the vote, favorite and reply calls.
     */
    private String articleId;
    private boolean shareInApp = false;
    private String statusAct = "";//软件内分享活动
    private int referId = 0;

    /**
     * Bottom-bar state. The show*Desc callbacks refresh it, and voteUp, voteDown and the favorite
     * callbacks adjust it locally.
     */
    private int replyCount = 0;
    private boolean likeByCurrent = false;
    private boolean favouriteByMe = false;
    private int likeCount = 0;
    /**
     * Content type of the current page. onPageStarted sets it from the URL, the show*Desc
     * callbacks or showAlltestView overwrite it, and it is null for unknown pages.
     */
    private String type = null;
    private String articleName = "";
    private String columnName = "";
    /**
     * Pages to load after a payment result; the charge bridge event fills them before
     * Pingpp.createPayment starts.
     */
    private String mPaySuccessUrl;
    private String mPayCancelUrl;

    /**
     * Recomputed on every page start; when false, onReceivedTitle shows the document's own title
     * in the bar.
     */
    private boolean isIranshaoHost = true; // 判断Webview的Url的域名

    /**
     * Request code shared by both file chooser paths, so that onActivityResult can route the
     * picked image back to the page.
     */
    public static final int FILECHOOSER_RESULTCODE = 10000;
    /**
     * Pending file chooser callbacks: the openFileChooser overloads set the single-Uri one and
     * onShowFileChooser sets the array one. Each is answered once and then cleared.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * Starts as the config link and is replaced by every URL seen in shouldOverrideUrlLoading; it
     * is sent with FavoriteStateEvent.
     */
    private String webViewUrl = "";
    /**
     * Net favorite changes on this screen, +1 per favorite and -1 per unfavorite; favorite then
     * unfavorite gives 0.
     */
    private int favoriteCount = 0;// 是否需要更新收藏数量
    /**
     * Set true on a successful favorite and never reset here. Once true, updateFavoriteState posts
     * even when the net count is back at 0.
     */
    private boolean isFavorite = false; //是否收藏

    /**
     * Object exposed to page scripts as window.WebViewJavascriptBridge; its fields hold the last
     * parsed message and are overwritten on each call.
     */
    public class WebViewJavascriptBridge {
        private String event;
        private JSONObject mMessageObj;
        private String mParams;

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void callHandler(String message) throws JSONException {
            try {
                mMessageObj = new JSONObject(message);
                event = mMessageObj.getString("event");
                Log.i("callHandler", "callHandler: " + message);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // Only one image save runs at a time; a request that arrives while photoSaving is true
            // is dropped.
            if ("save_image".equals(event)) {
                if (!photoSaving) {
                    photoSaving = true;
                    WebViewSaveImageBean webViewSaveImageBean = new Gson().fromJson(message, WebViewSaveImageBean.class);
                    final String urlImage = webViewSaveImageBean.getUrl();
                    // Posted to the UI thread because the toast and the image loader touch views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(BaseWebviewA.this, "照片下载中");
                            BitmapUtils.getBitmapFromUrl(BaseWebviewA.this, urlImage, new BitmapUtils.BitmapLoadListener() {
                                @Override
                                public void onLoaded(Bitmap bitmap) {
                                    saveBitmap = bitmap;
                                    // Storage permission is asked only after the bitmap arrives.
                                    // Nothing is saved when it is denied, and photoSaving is
                                    // cleared either way.
                                    RxPermissions.getInstance(BaseWebviewA.this)
                                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(granted -> {
                                                if (granted) {
                                                    picturePresenter.saveImage(BaseWebviewA.this, saveBitmap);
                                                    ToastUtils.show(getApplicationContext(), "已保存至相册");
                                                }
                                                photoSaving = false;
                                            });
                                }

                                @Override
                                public void onLoadFail() {
                                    photoSaving = false;
                                }
                            });
                        }
                    });

                }
            } else if ("followplan".equals(event)) {
                // Stores the race id and week count in ApiSp before routing, so the plan-making
                // screen opens with them already set.
                WebViewMakePlanBean webViewMakePlanBean = new Gson().fromJson(message, WebViewMakePlanBean.class);
                final String raceId = "" + webViewMakePlanBean.getRace_id();
                final int expectDuration = webViewMakePlanBean.getExpect_duration();
                final int weeks = webViewMakePlanBean.getWeeks();
                ApiSp sp = new ApiSp(BaseWebviewA.this);
                sp.setRaceId(raceId);
                sp.setTrainWeeks(weeks + "");
                String following_train_plan_id = webViewMakePlanBean.getFollowing_train_plan_id() + "";
                final String train_no = webViewMakePlanBean.getTrain_no();
                // An empty following plan id goes straight to plan creation. Any other value first
                // asks, through showDialog, whether to replace the plan named by
                // getFollowing_train_name.
                if (following_train_plan_id.equals("")) {
                    Router.toMakeTrainingPlanA(BaseWebviewA.this, train_no, expectDuration + "", "webview");
                } else {
                    showDialog(train_no, webViewMakePlanBean.getFollowing_train_name(), expectDuration);
                }

            } else if ("connect".equals(event)) {
                // connect and close_webview both just close this screen.
                finish();
            } else if ("upgrade".equals(event)) {
                versionPresenter.version();
            } else if ("login".equals(event)) {
                // Opens login with an empty runnable as the follow-up action.
                Router.toRegisterOrLoginA(BaseWebviewA.this, new TrackWithRunnable(306, "", () -> {
                }));
            } else if ("charge".equals(event)) {
                // The success and cancel URLs are stored before the payment starts, so
                // onActivityResult can load the right page for the Pingpp result. se_pay is
                // optional, and Pingpp.isPermissionSEPay is left unchanged when it is absent.
                String charge = mMessageObj.getString("charge");
                mPaySuccessUrl = mMessageObj.getString("success_url");
                mPayCancelUrl = mMessageObj.getString("cancel_url");
                try {
                    boolean sePay = mMessageObj.getBoolean("se_pay");
                    Pingpp.isPermissionSEPay = sePay;
                } catch (JSONException ignored) {

                }
                Pingpp.createPayment(BaseWebviewA.this, charge);
            } else if ("check_payment".equals(event)) {
                String __callback = mMessageObj.getString("__callback");

                // Reports the payment options to the page: setAlipay always true, setWeixin only
                // when a WeChat client is installed, Apple Pay off, and the SE pay type taken from
                // MainApplication as an int.
                CheckPayment checkPayment = new CheckPayment();
                checkPayment.setAlipay(true);
                checkPayment.setWeixin(sharePresenter.hasWechatClient());
                checkPayment.setApple_pay(false);
                checkPayment.setSeType(Integer.parseInt(MainApplication.getSEPayType()));
                String result = new Gson().toJson(checkPayment);

                // With __callback "cb1" this builds
                // javascript:window.WebViewJavascriptBridge['cb1'].call(null,{...}). The callback
                // receives null as this and the JSON object as its argument.
                final String r = "javascript:window.WebViewJavascriptBridge['" + __callback + "']" + ".call" + "(" + null + "," + result + ")";

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(r);
                    }
                });

            } else if ("get_token".equals(event)) {
                // Sends the user slug and access token to the page's callback only when the user
                // is logged in and the WebView's current URL passes isIranshaoHost at send time;
                // otherwise the callback gets null. For example, a logged-in user on a page off
                // those hosts yields WebViewJavascriptBridge['cb'](null).
                final String __callback = mMessageObj.getString("__callback");
                String user_slug = userPresenter.getUserSlug();
                String access_token = userPresenter.getAccessToken();
                CheckToken checkToken = new CheckToken();
                checkToken.setAccess_token(access_token);
                checkToken.setUser_slug(user_slug);

                if (isLogin()) {
                    mParams = new Gson().toJson(checkToken);
                } else {
                    mParams = null;
                }
                // Copied into a final local because the posted task runs later, and by then
                // another message may have overwritten mParams.
                final String tokenParams = mParams;
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy sets webView to null, so a task that runs after it skips the
                        // call.
                        if (webView != null) {
                            try {
                                String pageUrl = webView.getUrl();
                                String pageParams = (pageUrl != null && NetUtils.isIranshaoHost(pageUrl)) ? tokenParams : null;
                                final String jsBridge = "javascript:window.WebViewJavascriptBridge['" + __callback + "']" + "(" + pageParams + ")";
                                if (jsBridge != null && !"".equals(jsBridge)) {
                                    webView.loadUrl(jsBridge);
                                } else {
                                    webView.loadUrl("about:blank");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

            } else if ("close_webview".equals(event)) {
                finish();
            } else if ("participation".equals(event)) {
                // participation and review both forward the nested obj JSON as a
                // ParticipationEvent; a missing obj makes getJSONObject throw out of callHandler.
                String obj = mMessageObj.getJSONObject("obj").toString();
                ParticipationEvent participationEvent = new ParticipationEvent(obj);
                EventBus.getDefault().post(participationEvent);
            } else if ("review".equals(event)) {
                String obj = mMessageObj.getJSONObject("obj").toString();
                ParticipationEvent participationEvent = new ParticipationEvent(obj);
                EventBus.getDefault().post(participationEvent);
            }
        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void setTitle(final String title) {
            Log.i("BaseWebView", "Title(bridge): " + title);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object = new JSONObject(title);
                        String AppbarTitle = (String) object.get("title");
                        setWebViewTitle(AppbarTitle);
                        tvWebviewTitle.setText(AppbarTitle);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }

        @SuppressLint("JavascriptInterface")
        @JavascriptInterface
        public void setShare(final String share) {
            Log.i("BaseWebview", "share ====> " + share);
            if ("null".equals(share) || share == null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ibWebviewShare.setVisibility(View.INVISIBLE);
                    }
                });
            } else {
                Gson gson = new Gson();
                webViewShareBean = gson.fromJson(share, WebViewShareBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ibWebviewShare.setVisibility(View.VISIBLE);
                        shareInfoBean = ShareInfoBean.getInstance();
                        shareCover = webViewShareBean.getCover();
                        shareDesc = webViewShareBean.getDesc();
                        shareTitle = webViewShareBean.getTitle();
                        shareLink = webViewShareBean.getUrl();
                        // The track block is optional. Without it pageDetail is cleared, so the
                        // shared singleton does not keep the previous page's value.
                        if (webViewShareBean.track != null) {
                            shareInfoBean.pageDetail = webViewShareBean.track.pageDetail;
                        } else {
                            shareInfoBean.pageDetail = null;
                        }
                        shareInfoBean.shareCover = shareCover;
                        shareInfoBean.shareDesc = shareDesc;
                        shareInfoBean.shareLink = shareLink;
                        shareInfoBean.shareTitle = shareTitle;
                        shareInfoBean.isLogin = isLogin();
                        // A shareable block marks in-app sharing and supplies the act and
                        // referable id; without it, the in-app fields on the shared bean are
                        // reset.
                        if (webViewShareBean.getShareable() != null) {
                            statusAct = webViewShareBean.getShareable().getAct(); //获取web端传递过来的软分享id
                            referId = webViewShareBean.getShareable().getReferable_id(); //获取web端传递的referId
                            shareInfoBean.shareInApp = true;
                            shareInfoBean.statusAct = statusAct;
                            shareInfoBean.referId = referId + "";
                        } else {
                            shareInfoBean.shareInApp = false;
                            shareInfoBean.statusAct = "";
                            shareInfoBean.referId = "";
                        }
                    }

                });

            }

        }
    }

    @OnClick(R.id.ll_article_vote_up_down)
    void pressLike1() {
        if (isLogin()) {
            if (!ClickUtils.isFastDoubleClick()) {
                if (likeByCurrent) {
                    voteUpDownPresenter.voteDown(articleId, type);
                    SensorUtils.track(this, "web_article_like_click", new String[][]{{"likeState", "dislike"}});
                } else {
                    voteUpDownPresenter.voteUp(articleId, type);
                    SensorUtils.track(this, "web_article_like_click", new String[][]{{"likeState", "like"}});
                }
            }
        } else {
            Router.toRegisterOrLoginA(this, new TrackWithRunnable(306, "", () -> {
            }));
        }
    }

    @OnClick(R.id.ll_head_reply)
    void reply() {
        if (isLogin()) {
            Router.toCommonReplyA(this, 153, type, articleId + "", false, null);
            SensorUtils.track(this, "web_article_comment_click");
        } else {
            Router.toRegisterOrLoginA(this, new TrackWithRunnable(306, "", () -> {
            }));
        }
    }

    @OnClick(R.id.ll_favorite)
    void favorite() {
        if (isLogin()) {
            if (!ClickUtils.isFastDoubleClick()) {
                if (favouriteByMe) {
                    if (type != null) {
                        voteUpDownPresenter.unFavourite(articleId, type);
                    }
                } else {
                    Log.i("BaseWebView", "unfavouriteByMe");
                    if (type != null) {
                        voteUpDownPresenter.favourite(articleId, type);
                    }
                }
            }
        } else {
            Router.toRegisterOrLoginA(this, new TrackWithRunnable(306, "", () -> {
            }));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_webview);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        if (null == webView.getX5WebViewExtension()) {
        }
        config = getIntent().getParcelableExtra("webconfig");
        initData();

        initListener();

        initPresenter();
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initListener();
    }

    /**
     * Attaches this activity as the view of the presenters whose callbacks it implements, and
     * binds the share and web presenters to it.
     */
    private void initPresenter() {
        webviewPresenter.attachView(this);
        versionPresenter.attachView(this);
        voteUpDownPresenter.attachView(this);
        sharePresenter.bindActivity(this);
        webviewPresenter.bindActivity(this);
    }

    /**
     * Home closes the screen. Back first walks the WebView history and reveals the home button;
     * only with no history left does it close, posting a CloseWebviewEvent of type 313 when the
     * screen was opened with come4 313.
     */
    private void initListener() {
        ibWebviewHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ibWebviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    ibWebviewHome.setVisibility(View.VISIBLE);
                } else {
                    if (config.come4() == 313) {
                        CloseWebviewEvent event = new CloseWebviewEvent();
                        event.type = 313;
                        EventBus.getDefault().post(event);
                    }
                    finish();
                }
            }
        });
        ibWebviewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareCover is set only in setShare, so the button does nothing until the page
                // has sent share data.
                if (shareCover != null) {
                    sharePresenter.showDialogInApp(shareInfoBean);
                }
            }
        });
    }

    /**
     * Requests details for the four supported content types; the presenter answers with the
     * matching show*Desc callback, which fills and reveals the bottom bar. Any other type,
     * including null, does nothing.
     */
    private void ShowBottom(String type, final String id) {

        if (type != null && "Article".equals(type)) {

            webviewPresenter.getArticleDesc(id);

        } else if (type != null && "Diary".equals(type)) {
            webviewPresenter.getDiaryDesc(id);
        } else if (type != null && "TrainPost".equals(type)) {
            webviewPresenter.getTrainPostDesc(id);
        } else if (type != null && "RegSet".equals(type)) {
            webviewPresenter.getRegSetsDesc(id);
        }


    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initData() {
        token = new HashMap();
        // The header map is built even when the link will not receive it; the token comes from the
        // injected UserPresenter.
        token.put("X-Token", presenter.getAccessToken());
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // 需要Dom storage
        webSettings.setDomStorageEnabled(true);
        // 不保存webview的密码，表单数据
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        String ua = webSettings.getUserAgentString();
        String versionName = ApkUtils.getVersionName(this);
        webSettings.setUserAgentString(ua + " iranshao/" + versionName + " " + "irsweb" + "/" + versionName);

        webViewUrl = config.link();
        // Registered before the first load, so page scripts can call the bridge from the start.
        webView.addJavascriptInterface(new WebViewJavascriptBridge(), "WebViewJavascriptBridge");
        // A refer of alltestContent means config.link holds HTML rather than a URL; that HTML is
        // rendered directly and the trial bottom bar is shown.
        if ("alltestContent".equals(config.refer())) {
            showAlltestViewWithRefresh();
        } else {
            // A null link becomes an empty string; only links accepted by NetUtils.isIranshaoHost
            // get the token headers.
            String mUrl = config.link() == null ? "" : config.link();
            if (NetUtils.isIranshaoHost(mUrl)) {
                webView.loadUrl(mUrl, token);
            } else {
                webView.loadUrl(mUrl);
            }
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Recorded before routing, so it also holds links that leave for a native screen.
                webViewUrl = url;
                Log.i("BaseWebView", "shouldOverrideUrlLoading: " + url);
                WebView.HitTestResult hit = view.getHitTestResult();
                boolean shouldRouterPersonal = NetUtils.shouldRouterPersonal(url);
                boolean shouldRouterCategory = NetUtils.shouldRouterCategory(url);
                boolean shouldRouterAlltestDetail = NetUtils.shouldRouterAlltestDetail(url);
                boolean shouldRouterTreatment = NetUtils.shouldRouterTreatment(url);
                boolean shouldRouterRuning = NetUtils.shouldRouterRunning(url);
                boolean isAlltestContent = "alltestContent".equals(config.refer());
                boolean shouldRouterRaceResultHome = NetUtils.shouldRouterRaceResultHome(url);

                if (shouldRouterPersonal) {
                    final String userSlug = NetUtils.getArticleSlug(url);
                    if (null != userSlug) {
                        // The personal page goes through the login router with a runnable that
                        // opens it. The WebView load is stopped whether or not a slug was found.
                        Router.toRegisterOrLoginA(BaseWebviewA.this, new TrackWithRunnable(306, "app_me_page_workout", () -> {
                            Router.toPersonalPageA(BaseWebviewA.this, userSlug);
                            SensorUtils.track(BaseWebviewA.this, "web_article_user_click");
                        }));
                    }
                    view.stopLoading();
                    return true;
                } else if (shouldRouterCategory) {
                    // This local type shadows the field, so a category link leaves the current
                    // page type unchanged.
                    final String type = NetUtils.getCategoryType(url);
                    final String id = NetUtils.getCategoryId(url);
                    webviewPresenter.initCategory(type, id);
                    SensorUtils.track(BaseWebviewA.this, "web_article_tag_click", new String[][]{{"columnName", type}});
                    return true;
                } else if (shouldRouterAlltestDetail) {
                    final String id = NetUtils.getAlltestDetailId(url);
                    Router.toAlltestDetailA(BaseWebviewA.this, id);
                    return true;
                } else if (shouldRouterTreatment) {
                    final int index = NetUtils.getInjuryIndex(url);
                    Router.toInjuryPrevention(BaseWebviewA.this, index);
                    return true;
                } else if (shouldRouterRuning) {
                    // Running also goes through the login router; its runnable opens the running
                    // screen through ViewUtils.runOnUIDelay with a delay of 300.
                    Router.toRegisterOrLoginA(BaseWebviewA.this, new TrackWithRunnable(265, "app_train_page_fab_running", () -> ViewUtils.runOnUIDelay(() -> {
                        Router.toRunningA(BaseWebviewA.this);
                    }, 300)));
                    return true;
                } else if (isAlltestContent) {
                    // The new screen is opened with come4 153, sharing off and readState "1",
                    // while this all-test screen keeps its rendered content.
                    Router.toWebViewA(BaseWebviewA.this,
                            WebViewConfig.builder()
                                    .title("")
                                    .id("")
                                    .come4(153)
                                    .link(url)
                                    .refer("")
                                    .canShare(false)
                                    .readState("1")
                                    .userSlug("")
                                    .build());
                    return true;
                } else if (shouldRouterRaceResultHome) {
                    final String eventId = NetUtils.getRaceResultPhotoId(url);
                    final String childId = NetUtils.getRaceResultPhotoChildId(url);
                    final String type = NetUtils.getRaceResultPhotoType(url);
                    Router.toRaceHomeA(BaseWebviewA.this, eventId, childId, type);
                    return true;
                } else if (!TextUtils.isEmpty(url) && hit == null) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i("BaseWebView", "onPageStarted: " + url);
                type = NetUtils.getArticleType(url);
                Log.i("BaseWebView", "type ==> " + type);
                NetUtils.shouldRouterTaoBao(url);
                NetUtils.shouldRouterJindong(url);
                if ("Article".equals(type) || "TrainPost".equals(type) || "Diary".equals(type) || "RegSet".equals(type)) {
                    articleId = NetUtils.getArticleIdInPath(url);
                    if (articleId != null) {
                        ShowBottom(type, articleId);
                    } else {
                        bottom.setVisibility(View.GONE);
                    }
                } else {
                    // type is nulled for unknown pages, so favorite and updateFavoriteState ignore
                    // them.
                    type = null;
                    if (showBottomView(url)) {
                        showAlltestView();
                    } else {
                        bottom.setVisibility(View.GONE);
                    }
                }
                // The share button and title are cleared until the new page sends its own through
                // the bridge.
                ibWebviewShare.setVisibility(View.GONE);
                tvWebviewTitle.setText("");
                boolean iranshaoHost = NetUtils.isIranshaoHost(url);
                if (!iranshaoHost) {
                    ibWebviewShare.setVisibility(View.GONE);
                    isIranshaoHost = false;
                } else {
                    isIranshaoHost = true;
                }
            }

            // 页面加载完成时
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // 证书出错时
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {

            // The three openFileChooser overloads all store the single-Uri callback and open the
            // same image picker. onShowFileChooser stores the array callback instead and reports
            // that it handled the request.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                mUploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mUploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = valueCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                super.onProgressChanged(view, newProgress);
                // At 100 the bar hides; below that it is shown again if hidden and set to the
                // value. For example, 40 shows the bar at 40, then 100 hides it.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);

                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // On pages that pass isIranshaoHost, the bar keeps the empty title set in
                // onPageStarted until the bridge's setTitle supplies one.
                if (isIranshaoHost == false) {
                    tvWebviewTitle.setText(title);
                }
            }
        });

        // A download is handed to another app as an ACTION_VIEW intent for its URL rather than
        // saved here.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });
    }

    /**
     * Opens a picker for any image type; the result returns to onActivityResult under
     * FILECHOOSER_RESULTCODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
                return;
            }
            if (mUploadMessage != null) {
                Uri result = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // success loads mPaySuccessUrl. fail, cancel and invalid load mPayCancelUrl, with
                // a toast for cancel and for invalid. Any other result code or string changes
                // nothing.
                String result = intent.getStringExtra("pay_result");
                if ("success".equals(result)) {
                    webView.loadUrl(mPaySuccessUrl);
                } else if ("fail".equals(result)) {
                    webView.loadUrl(mPayCancelUrl);
                } else if ("cancel".equals(result)) {
                    webView.loadUrl(mPayCancelUrl);
                    ToastUtils.show(this, "取消支付");
                } else if ("invalid".equals(result)) {
                    webView.loadUrl(mPayCancelUrl);
                    ToastUtils.show(this, "未安装客户端");
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // The callback is answered even with null, which completes the page's pending chooser
        // request.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            ibWebviewHome.setVisibility(View.VISIBLE);
            return true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK && config.come4() == 313) {
                CloseWebviewEvent event1 = new CloseWebviewEvent();
                event1.type = 313;
                EventBus.getDefault().post(event1);
            }
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    public void show(VersionResponse response) {
        if (response != null) {
            final PackageInfo pkgInfo = ApkUtils.getVersion(BaseWebviewA.this);
            if (pkgInfo != null) {
                if (response.version_code > pkgInfo.versionCode) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                    if (!TextUtils.isEmpty(response.download_url)) {
                        builder.setCancelable(true)
                                .setTitle("有新版本!")
                                .setMessage(response.description)
                                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Router.toChrome(BaseWebviewA.this, response.download_url);
                                    }
                                })
                                .setNegativeButton("取消", null);
                        builder.show();
                    } else {
                        builder.setCancelable(true)
                                .setTitle("有新版本!")
                                .setMessage(response.description)
                                .setPositiveButton("知道了", null);
                        builder.show();
                    }

                }
            }
        }
    }

    private void setWebViewTitle(String title) {
        this.title = title;
    }

    /**
     * Confirms that the new plan will replace the one named trainname, then opens plan creation
     * with the same arguments as the direct path in followplan.
     */
    public void showDialog(final String train_no, final String trainname, final int expectDuration) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("新计划定制确认")
                .setMessage("根据你预计参加的比赛定制新的训练计划,将覆盖你当前的"+"\""+trainname+"\","+"是否继续?")
                .setPositiveButton("继续定制新计划", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Router.toMakeTrainingPlanA(BaseWebviewA.this, train_no, expectDuration + "", "webview");
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onchangeOauthEvent(ProgressBean progressBean) {
        final int progress = progressBean.getProgress();
        if (progress == 100) {
            progressBar.setVisibility(View.INVISIBLE);

        } else {
            if (View.INVISIBLE == progressBar.getVisibility()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(progress);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void replyEvent(ReplyEvent replyEvent) {
        int replyCount = replyEvent.getReplyCount();
        headReplyCount.setText(replyCount + "");
    }

    @Override
    public void showArticleDesc(ArticleDetailResp model) {
        bottom.setVisibility(View.VISIBLE);
        type = "Article";
        likeCount = model.getArticle().getLikes_count();
        likeByCurrent = model.getArticle().isLiked_by_current_user();
        replyCount = model.getArticle().getReplies_count();
        favouriteByMe = model.getArticle().isFavored_by_me();
        articleName = model.getArticle().getTitle();
        columnName = model.getArticle().getCategory_name();


        tvLikeCount.setText(likeCount + "");
        headReplyCount.setText(replyCount + "");
        if (likeByCurrent) {
            voteImg.setImageResource(R.drawable.card_menu_like_selected);
        } else {
            voteImg.setImageResource(R.drawable.card_menu_like);
        }
        if (favouriteByMe) {
            ivFavourite.setImageResource(R.drawable.favourite);
        } else {
            ivFavourite.setImageResource(R.drawable.unfavourite);
        }
    }

    @Override
    public void showDiaryDesc(DiaryDetailResp model) {
        bottom.setVisibility(View.VISIBLE);
        type = "Diary";
        likeCount = model.getDiary().getLikes_count();
        likeByCurrent = model.getDiary().isLiked_by_current_user();
        replyCount = model.getDiary().getReplies_count();
        favouriteByMe = model.getDiary().isFavored_by_me();
        articleName = model.getDiary().getTitle();
        columnName = model.getDiary().getCategory_name();
        Log.i("BaseWebView", "showDiaryDesc favouriteByMe : " + model.getDiary().isFavored_by_me());

        tvLikeCount.setText(likeCount + "");
        headReplyCount.setText(replyCount + "");
        if (likeByCurrent) {
            voteImg.setImageResource(R.drawable.card_menu_like_selected);
        } else {
            voteImg.setImageResource(R.drawable.card_menu_like);
        }
        if (favouriteByMe) {
            ivFavourite.setImageResource(R.drawable.favourite);
        } else {
            ivFavourite.setImageResource(R.drawable.unfavourite);
        }

    }

    @Override
    public void showTrainPostDesc(TrainPostDetailResp model) {
        bottom.setVisibility(View.VISIBLE);
        // Training posts carry no category here, so columnName is cleared for the favorite
        // tracking events.
        columnName = "";
        type = "TrainPost";
        likeCount = model.getTrain_post().getLikes_count();
        likeByCurrent = model.getTrain_post().isLiked_by_current_user();
        replyCount = model.getTrain_post().getReplies_count();
        favouriteByMe = model.getTrain_post().isFavored_by_me();
        articleName = model.getTrain_post().getTitle();

        tvLikeCount.setText(likeCount + "");
        headReplyCount.setText(replyCount + "");
        if (likeByCurrent) {
            voteImg.setImageResource(R.drawable.card_menu_like_selected);
        } else {
            voteImg.setImageResource(R.drawable.card_menu_like);
        }
        if (favouriteByMe) {
            ivFavourite.setImageResource(R.drawable.favourite);
        } else {
            ivFavourite.setImageResource(R.drawable.unfavourite);
        }

    }

    @Override
    public void showRegDesc(RegSetsResponse response) {
        bottom.setVisibility(View.VISIBLE);
        columnName = "";
        type = "RegSet";
        llfaourite.setVisibility(View.GONE);
        likeCount = response.reg_set.likes_count;
        likeByCurrent = response.reg_set.liked_by_current_user;
        replyCount = response.reg_set.replies_count;
        favouriteByMe = response.reg_set.favored_by_me;

        tvLikeCount.setText(likeCount + "");
        headReplyCount.setText(replyCount + "");
        if (likeByCurrent) {
            voteImg.setImageResource(R.drawable.card_menu_like_selected);
        } else {
            voteImg.setImageResource(R.drawable.card_menu_like);
        }
        if (favouriteByMe) {
            ivFavourite.setImageResource(R.drawable.favourite);
        } else {
            ivFavourite.setImageResource(R.drawable.unfavourite);
        }
    }

    @Override
    public void voteUp() {
        voteImg.setImageResource(R.drawable.card_menu_like_selected);
        likeByCurrent = true;
        likeCount++;
        tvLikeCount.setText("" + likeCount);
    }

    @Override
    public void voteDown() {
        voteImg.setImageResource(R.drawable.card_menu_like);
        likeByCurrent = false;
        likeCount--;
        tvLikeCount.setText("" + likeCount);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .webViewModule(new WebViewModule())
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("BaseWebviewA"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
        // When a content type is known, the bar is refreshed on resume. It queries by
        // config.refer() and config.id(), not by the type and articleId of the current page.
        if (type != null) {
            ShowBottom(config.refer(), config.id());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BaseWebviewA");  //标记页面结束
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        token = null;
        presenter = null;
        webviewPresenter.onStop();
        webviewPresenter = null;
        if (webView != null) {
            // Assumes the WebView's direct parent is a RelativeLayout.
            RelativeLayout parent = (RelativeLayout) webView.getParent();
            parent.removeAllViews();
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
            // The shared cookie store is emptied, which removes every cookie the WebView holds,
            // not only this page's.
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
            webView = null;
        }
        config = null;
    }

    @Override
    public void favoriteSuccess() {
        ToastUtils.show(this, "收藏成功");
        favouriteByMe = true;
        ivFavourite.setImageResource(R.drawable.favourite);
        favoriteCount++;
        isFavorite = true;
        updateFavoriteState();
        SensorUtils.track(this, "app_article_collect_click", new String[][]{{"state", "success", "articleName", articleName, "columnName", columnName}});
    }

    @Override
    public void unFavoriteSuccess() {
        ToastUtils.show(this, "已取消收藏");
        favouriteByMe = false;
        ivFavourite.setImageResource(R.drawable.unfavourite);
        favoriteCount--;
        updateFavoriteState();
        SensorUtils.track(this, "app_article_collect_click", new String[][]{{"state", "cancel", "articleName", articleName, "columnName", columnName}});

    }

    @Override
    public void FavouriteError() {
        ToastUtils.show(this, "失败");
        SensorUtils.track(this, "app_article_collect_click", new String[][]{{"state", "retry", "articleName", articleName, "columnName", columnName}});
    }

    /**
     * Posts FavoriteStateEvent with webViewUrl and the net count, but only for train post, article
     * or diary types (compared case-insensitively) and only when something changed. For example,
     * type Article after one favorite posts count 1, while type RegSet never posts.
     */
    private void updateFavoriteState() {
        if (("trainpost".equalsIgnoreCase(type)
                || "train_post".equalsIgnoreCase(type)
                || "article".equalsIgnoreCase(type)
                || "diary".equalsIgnoreCase(type))
                && (favoriteCount != 0 || isFavorite)) {
            EventBus.getDefault().post(new FavoriteStateEvent(webViewUrl, favoriteCount));
        }
    }

    private boolean canOnReceivedTitle() {
        return !"alltestContent".equals(config.refer());
    }

    /**
     * True only for the blank page of the all-test screen, which is where onPageStarted shows the
     * trial bar.
     */
    private boolean showBottomView(String url) {
        return "about:blank".equals(url) && "alltestContent".equals(config.refer());
    }

    /**
     * Renders config.link as HTML with no base URL, then shows the trial bar at once.
     */
    private void showAlltestViewWithRefresh() {
        webView.loadDataWithBaseURL(null, config.link(), "text/html", "UTF-8", null);
        showAlltestView();
    }

    /**
     * Switches the bottom bar to trial mode, where only the reply area stays visible. Its text
     * starts as config.userSlug() until a CommentUpdateEvent replaces it. Setting type non-null
     * makes onResume call ShowBottom with refer alltestContent, which matches no branch.
     */
    private void showAlltestView() {
        type = "trial";
        articleId = config.id();
        Log.i("BaseWebView", "  showAlltestView  " + config.title());
        tvWebviewTitle.setText(config.title());

        bottom.setVisibility(View.VISIBLE);
        llfaourite.setVisibility(View.GONE);
        llArticleVoteUpDown.setVisibility(View.GONE);
        headReplyCount.setText(config.userSlug());
    }

    @Subscribe
    public void onCommentUpdateEvent(CommentUpdateEvent event) {
        if ("trial".equals(event.type)) {
            headReplyCount.setText(event.total);
        }
    }
}
