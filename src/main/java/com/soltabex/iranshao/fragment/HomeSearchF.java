/*
 * Shows one search result page in a WebView tab, choosing its URL from a SearchHome by page type
 * and tab position. The fragment registers with EventBus in onCreate and unregisters in onDestroy.
 * URLs arrive from the host activity each time the tab becomes visible (setUserVisibleHint to
 * onVisible), or from a SearchHomeURLsEvent while it is visible, and loadULR loads them with an
 * X-Token header. initWebview, run from onViewCreated, turns on JavaScript, extends the user agent
 * and installs a bridge. Pages call that bridge to open another web screen or to request the login
 * token, which is returned only to a page sharing currentURL's scheme and host.
 */
package com.soltabex.iranshao.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.activity.SearchBaseA;
import com.soltabex.iranshao.activity.SearchHomeA;
import com.soltabex.iranshao.activity.SearchRaceA;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.base.BaseRefreshF;
import com.soltabex.iranshao.bean.CheckToken;
import com.soltabex.iranshao.bean.SearchBean;
import com.soltabex.iranshao.entities.SearchHome;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.events.SearchHomeURLsEvent;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SchemeHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeSearchF extends BaseRefreshF {
    /**
     * TYPE_HOME maps positions 0 to 4 to URLs in loadULR, TYPE_RACE only 0 to 2.
     */
    public static final int TYPE_HOME = 1;
    public static final int TYPE_RACE = 2;


    /**
     * Both stay -1 until onViewCreated copies them from the arguments bundle.
     */
    private int position = -1;
    private int type = -1;
    /**
     * Last URL chosen by loadULR; it is the reference origin the get_token reply is checked
     * against.
     */
    private String currentURL = "";
    /**
     * Mirrors the latest visibility hint; SearchHomeURLsEvent is ignored while it is false.
     */
    private boolean isVisible;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
        super.setUserVisibleHint(isVisibleToUser);
        // Every switch to visible reloads from the activity's URLs, and loadULR skips the load if
        // the page is already shown.
        if (getUserVisibleHint()){
            isVisible = true;
            onVisible();
        }else{
            isVisible = false;
        }
    }

    /**
     * The type should be TYPE_HOME or TYPE_RACE and the position is the tab index; both go into
     * the arguments so they survive recreation.
     */
    public static HomeSearchF newInstance(int type, int position){
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        HomeSearchF homeSearchF= new HomeSearchF();
        homeSearchF.setArguments(bundle);
        return homeSearchF;
    }

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.loading)
    ProgressBar progressBar;

    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;

    /**
     * Extra request headers holding X-Token, built in initWebview and sent with each loadULR load;
     * links followed inside the WebClient are loaded without them.
     */
    public  Map<String,String> token;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_home_f, container, false);
        // Fills the three @BindView fields through the generated HomeSearchF$$ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        position = getArguments().getInt("position");
        type = getArguments().getInt("type");
        // Pull-to-refresh stays off, and the bar stays hidden until WebChromeClient reports
        // progress below 100.
        swiperefreshlayout.setEnabled(false);
        progressBar.setVisibility(View.GONE);
        initWebview();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events reach the fragment for its whole
        // life, even while its view is recreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //初始化webview
    private WebSettings mSettings;
    private String mUserAgentString;
    /**
     * Must run after binding, since it configures the bound webview and reads the access token
     * from ApiSp into the header map.
     */
    private void initWebview() {
        token = new HashMap<>();
        ApiSp mApiSp =new ApiSp(getActivity());
        String mAccessToken = mApiSp.getAccessToken();
        token.put("X-Token", mAccessToken);
        mSettings = webview.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setDomStorageEnabled(true);
        //获取webview原UA，追加 iranshao/版本号 与 irsweb/版本号 后缀
        mUserAgentString = webview.getSettings().getUserAgentString();
        String mVersionName = ApkUtils.getVersionName(getActivity());
        // For version name 3.2.0 the result is the original agent followed by " iranshao/3.2.0
        // irsweb/3.2.0".
        mSettings.setUserAgentString(mUserAgentString + " " + "iranshao" + "/" + mVersionName
                + " " + "irsweb" + "/" + mVersionName);

        // Pages reach the bridge as window.WebViewJavascriptBridge; only its @JavascriptInterface
        // methods are callable from script.
        webview.addJavascriptInterface(new WebViewJavascriptBridge(), "WebViewJavascriptBridge");
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient() {
            // The default implementation forwards to the String overload below, so newer API
            // levels also pass through SchemeHelper.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // SchemeHelper gets the first chance to handle the URL; otherwise the WebView
                // loads it itself. Returning true keeps the WebView from loading it a second time.
                if (!SchemeHelper.open(getActivity(), url)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    //-- 供网页调用的 java 代码
    public class WebViewJavascriptBridge {
        /**
         * State from the most recent callHandler call; script calls arrive on a WebView background
         * thread rather than the UI thread.
         */
        private JSONObject mMessageObj;
        private String event;
        private String mParams;

        @JavascriptInterface
        public void setTitle(String title) {
        }

        @JavascriptInterface
        public void setShare(String share) {
        }

        /**
         * The message must be a JSON object with an "event" string; if parsing fails, the error is
         * logged and the call returns with no effect.
         */
        @JavascriptInterface
        public void callHandler(String message) throws JSONException {
            try {
                mMessageObj = new JSONObject(message);
                event = mMessageObj.getString("event");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            // For webredirect the whole message is parsed again as a SearchBean to read its url,
            // which opens in a new web screen; a missing url becomes an empty link.
            if ("webredirect".equals(event)) {
                Gson mGson = new Gson();
                SearchBean mSearchBean = mGson.fromJson(message, SearchBean.class);
                String mForwardUrl = mSearchBean.getUrl();
                WebViewConfig mWebViewConfig = WebViewConfig
                        .builder()
                        .title("")
                        .id("")
                        .link(mForwardUrl != null ? mForwardUrl : "")
                        .refer("")
                        .come4(153)
                        .canShare(false)
                        .readState("1")
                        .userSlug("")
                        .build();
                Router.toWebViewA(getActivity(), mWebViewConfig);
            } else if ("get_token".equals(event)) {
                // "__callback" names a function on window.WebViewJavascriptBridge; if it is
                // absent, getString throws out of callHandler.
                String callBackFunction = mMessageObj.getString("__callback");
                String userSlug = getUserSlug();
                String accessToken = getToken();
                CheckToken mCheckToken = new CheckToken();
                mCheckToken.setAccess_token(accessToken);
                mCheckToken.setUser_slug(userSlug);
                // When logged out, params is null, so the callback receives a literal JavaScript
                // null.
                if (((BaseA)getActivity()).isLogin()) {
                    mParams = new Gson().toJson(mCheckToken);
                } else {
                    mParams = null;
                }
                final String params = mParams;
                // quote makes the name a JS string literal, e.g. cb1 gives
                // window.WebViewJavascriptBridge["cb1"](.
                final String temp = "javascript:window.WebViewJavascriptBridge[" + JSONObject.quote(callBackFunction) + "](";
                // WebView calls must happen on the UI thread, and this method runs on a bridge
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The origin is checked at delivery time against the page shown at that
                        // moment, so a page that has navigated to another host gets null.
                        String data = isSameOrigin(webview.getUrl(), currentURL) ? params : null;
                        webview.loadUrl(temp + data + ")");
                    }
                });
            }
        }
    }

    /**
     * Matches on scheme and host only, ignoring case, path and port; an https page on currentURL's
     * host matches at any path, while http against https does not.
     */
    private static boolean isSameOrigin(String pageUrl, String homeUrl) {
        if (pageUrl == null || homeUrl == null) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri home = Uri.parse(homeUrl);
        String pageHost = page.getHost();
        String pageScheme = page.getScheme();
        return pageHost != null && pageScheme != null
                && pageHost.equalsIgnoreCase(home.getHost())
                && pageScheme.equalsIgnoreCase(home.getScheme());
    }

    /**
     * The host activity must be SearchHomeA for TYPE_HOME or SearchRaceA for TYPE_RACE; any other
     * type yields an empty slug.
     */
    private String getUserSlug() {
        if(type == TYPE_HOME){
            return ((SearchHomeA)getActivity()).getPresenter().getUserSlug();
        }else if (type == TYPE_RACE){
            return ((SearchRaceA)getActivity()).getPresenter().getUserSlug();
        }
        return "";
    }

    /**
     * Same activity rule as getUserSlug, applied to the presenter's access token.
     */
    private String getToken() {
        if(type == TYPE_HOME){
            return ((SearchHomeA)getActivity()).getPresenter().getAccessToken();
        }else if (type == TYPE_RACE){
            return ((SearchRaceA)getActivity()).getPresenter().getAccessToken();
        }
        return "";
    }

    //-- WebChromeClient 更新加载进度
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // At 100 the bar hides; any lower value shows it again if hidden and updates it.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Subscribe
    public void onNewsListUpdateEvent(SearchHomeURLsEvent event){
        // Hidden tabs skip the event and pick up the URLs through onVisible when they are shown.
        if(isVisible){
            loadULR(event.urls);
        }
    }

    /**
     * Example: TYPE_HOME at position 3 loads urls.articles, while TYPE_RACE at position 3 falls to
     * the default.
     */
    private void loadULR(SearchHome urls) {
        String url = null;
        if (type == TYPE_HOME){
            switch (position){
                case 0:
                    url = urls.all;
                    break;
                case 1:
                    url = urls.races;
                    break;
                case 2:
                    url = urls.athletes;
                    break;
                case 3:
                    url = urls.articles;
                    break;
                case 4:
                    url = urls.diaries;
                    break;
                default:
                    url = "https://www.site.example";
                    break;
            }
        }else{
            if (type == TYPE_RACE){
                switch (position){
                    case 0:
                        url = urls.all;
                        break;
                    case 1:
                        url = urls.races;
                        break;
                    case 2:
                        url = urls.athletes;
                        break;
                    default:
                        url = "https://www.site.example";
                        break;
                }
            }
        }
        currentURL = url;
        // A tab that is shown again keeps its page instead of reloading the same URL.
        if (!currentURL.equals(webview.getUrl())) {
            webview.loadUrl(currentURL, token);
        }
    }


    /**
     * With no host activity or no SearchHome yet, nothing loads until an event or a later
     * visibility change.
     */
    private void onVisible() {
        if( (SearchBaseA)getActivity() != null){
            SearchHome urls = ((SearchBaseA)getActivity()).getSearchHome();
            if(urls != null){
                loadULR(urls);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}
