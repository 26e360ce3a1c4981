/*
 * Search screen that keeps a local keyword history in SQLite and shows server results in an
 * embedded WebView. Pressing Enter or tapping a history row sends the keyword to SearchPresenter,
 * which answers through showResult with a URL loaded with an X-Token header. New non-blank
 * keywords are stored once, and queryData rebuilds the list and toggles the clear button. Page
 * script calls back through WebViewJavascriptBridge; its get_token reply carries the user's token
 * only when the user is logged in and the page shares host and scheme with the last result URL.
 */
package com.soltabex.iranshao.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.soltabex.iranshao.R;
import com.soltabex.iranshao.base.BaseA;
import com.soltabex.iranshao.bean.CheckToken;
import com.soltabex.iranshao.bean.SearchBean;
import com.soltabex.iranshao.customviews.MyListView;
import com.soltabex.iranshao.db.RecordSQLiteOpenHelper;
import com.soltabex.iranshao.entities.SearchResponse;
import com.soltabex.iranshao.entities.WebViewConfig;
import com.soltabex.iranshao.injector.components.AppComponent;
import com.soltabex.iranshao.injector.components.DaggerDetailTrainInfoComponent;
import com.soltabex.iranshao.injector.modules.ActivityModule;
import com.soltabex.iranshao.injector.modules.TrainDetailInfoModule;
import com.soltabex.iranshao.injector.modules.UserInfoModule;
import com.soltabex.iranshao.mvp.presenters.SearchPresenter;
import com.soltabex.iranshao.mvp.presenters.UserPresenter;
import com.soltabex.iranshao.mvp.views.SearchView;
import com.soltabex.iranshao.rest.ApiSp;
import com.soltabex.iranshao.utils.ApkUtils;
import com.soltabex.iranshao.utils.Router;
import com.soltabex.iranshao.utils.SensorUtils;
import com.soltabex.iranshao.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchA extends BaseA implements SearchView {
    private SQLiteDatabase db;
    private RecordSQLiteOpenHelper helper;
    private BaseAdapter adapter;
    private EditText et_search;
    private TextView tv_tip;
    private MyListView listView;
    private TextView tv_clear;
    private boolean isFirst = true;
    private WebView webview;
    public Map<String, String> token;
    private ImageButton cancel;
    @Inject
    SearchPresenter presenter;
    @Inject
    UserPresenter userPresenter;
    private WebSettings mSettings;
    private String mUserAgentString;
    private ProgressBar progressBar;
    /**
     * Volatile because bridge methods run on a WebView background thread, while showResult and
     * onPageStarted write these fields on the UI thread.
     */
    private volatile Uri resultUri;
    private volatile String currentUrl;

    /**
     * The history helper is created once per activity instance and reused for every read and write
     * below.
     */
    public SearchA() {
        helper = new RecordSQLiteOpenHelper(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
        // initView must run first: the listeners and initProgressBar below all use the views it
        // looks up.
        initView();
        presenter.attachView(this);
        initProgressBar();
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wipes all history, then queries with an empty filter so the list empties and the
                // clear button hides.
                deleteData();
                queryData("");
            }
        });
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press does not search
                // twice.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    //添加记录
                    String name = et_search.getText().toString().trim();
                    // A keyword already stored, or a blank one, is not inserted again, but a
                    // stored non-blank keyword is still searched.
                    boolean hasData = hasData(name);
                    if (!hasData && !TextUtils.isEmpty(name)) {
                        insertData(et_search.getText().toString().trim());
                        queryData("");
                    }
                    if (!TextUtils.isEmpty(name)) {
                        presenter.getData(name);
                        SensorUtils.track(getApplicationContext(), "app_searchConfirm", new Object[][]{new String[]{"keyword", name}});

                    }

                }
                // Returning false also passes the key event on to the default handling.
                return false;
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // History rows use simple_list_item_1, whose text1 view shows the name column
                // bound in queryData.
                final TextView textView = (TextView) view.findViewById(android.R.id.text1);
                String name = textView.getText().toString();
                et_search.setText(name);
                et_search.setSelection(name.length());
                presenter.getData(name);
                SensorUtils.track(getApplicationContext(), "app_search_historyBtn", new Object[][]{new String[]{"keyword", name}});
                //隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorUtils.track(SearchA.this, "app_searchConfirm");
                finish();
            }
        });
        queryData("");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component from the activity and its modules and injects the two
        // @Inject presenters into this activity.
        DaggerDetailTrainInfoComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule())
                .trainDetailInfoModule(new TrainDetailInfoModule())
                .build().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SearchA");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchA");
        MobclickAgent.onPause(this);
    }

    /**
     * The keyword is bound to the ? placeholder, so its text is stored as a value and never parsed
     * as SQL.
     */
    private void insertData(String tempName) {
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        db.close();
    }

    /**
     * Rebuilds the history list from rows whose name contains tempName, newest id first; every
     * caller passes the empty string, which gives the pattern %% and matches all rows.
     */
    private void queryData(String tempName) {
        Cursor c = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        int count = c.getCount();
        // Empty history hides the clear button; any history shows it.
        if (count == 0) {
            tv_clear.setVisibility(View.INVISIBLE);
        } else {
            tv_clear.setVisibility(View.VISIBLE);
        }
        // The previous adapter's cursor is kept so it can be closed after the list has switched to
        // the new one; the first call finds no CursorAdapter and closes nothing.
        Cursor old = adapter instanceof CursorAdapter ? ((CursorAdapter) adapter).getCursor() : null;
        adapter = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, c,
                new String[]{"name"}, new int[]{android.R.id.text1}, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        listView.setAdapter(adapter);
        if (old != null) {
            old.close();
        }
        adapter.notifyDataSetChanged();

    }


    /**
     * Exact, case-sensitive match against stored names; the cursor is closed before returning, so
     * only the boolean leaves the method.
     */
    private boolean hasData(String tempName) {
        Cursor c = helper.getReadableDatabase()
                .rawQuery("select id as _id,name from records where name =?",
                        new String[]{tempName});
        boolean found = c.moveToNext();
        c.close();
        return found;
    }

    /**
     * Deletes every history row, not only rows matching the current text.
     */
    private void deleteData() {
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    private void initView() {
        et_search = (EditText) findViewById(R.id.et_search);
        et_search.requestFocus();
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        listView = (MyListView) findViewById(R.id.listView);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        webview = (WebView) findViewById(R.id.webview);
        cancel = (ImageButton) findViewById(R.id.cancel);

        // Header map sent with the result page load in showResult; the token is read once here, so
        // this instance does not pick up a later change to it.
        token = new HashMap<>();
        //与web交互请求接口的时候传递token
        ApiSp apiSp = new ApiSp(this);
        String accessToken = apiSp.getAccessToken();
        token.put("X-Token", accessToken);

        mSettings = webview.getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setDomStorageEnabled(true);
        mUserAgentString = webview.getSettings().getUserAgentString();
        String versionName = ApkUtils.getVersionName(this);
        // Appends two app tokens, each followed by the installed version name, to the stock user
        // agent.
        mSettings.setUserAgentString(mUserAgentString + " iranshao/" + versionName + " irsweb/" + versionName);
        // Exposes the bridge to page script under the global name WebViewJavascriptBridge.
        webview.addJavascriptInterface(new WebViewJavascriptBridge(), "WebViewJavascriptBridge");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView instead of being handed to another
                // app; these loads carry no X-Token header map.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the page now loading so that get_token can check which site is asking.
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    /**
     * True when url has the same host and scheme as the last result URL, compared
     * case-insensitively, with path and query ignored; e.g. a result on https with host H and a
     * page on https with host H and any path gives true, while a page on http with host H gives
     * false.
     */
    private boolean isResultPage(String url) {
        Uri base = resultUri;
        // No result yet, a null url or a result URL without a host all count as not a result page.
        if (url == null || base == null || base.getHost() == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        return base.getHost().equalsIgnoreCase(page.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(page.getScheme());
    }


    @Override
    public void showErr() {
        ToastUtils.show(this, "网络异常,请检查您的网络");
    }

    @Override
    public void showResult(SearchResponse searchResponse) {
        String result_url = searchResponse.getResult_url();
        SensorUtils.track(this, "app_searchResult_page", new Object[][]{new String[]{"keyword", result_url}});
        webview.setVisibility(View.VISIBLE);
        // A null result URL clears resultUri, so get_token then sends no credentials.
        resultUri = result_url != null ? Uri.parse(result_url) : null;
        webview.loadUrl(result_url, token);
    }

    public void initProgressBar() {
        // A 10-pixel horizontal bar placed at the WebView's top-left; AbsoluteLayout parameters
        // are used because WebView is an AbsoluteLayout subclass.
        progressBar = new ProgressBar(this, null,
                android.R.attr.progressBarStyleHorizontal);
        android.widget.AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, 10, 0, 0);
        progressBar.setLayoutParams(params);
        Drawable drawable;
        // The getDrawable overload that takes a theme exists only from Lollipop on; older devices
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable = getResources().getDrawable(R.drawable.progress_bar_states, null);
        } else {
            drawable = getResources().getDrawable(R.drawable.progress_bar_states);
        }
        progressBar.setProgressDrawable(drawable);
        webview.addView(progressBar);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden when a load completes, and shown again once the next load reports less
                // than 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public class WebViewJavascriptBridge {
        @JavascriptInterface
        public void setTitle(String message) {

        }

        /**
         * These fields hold the last message handled and are overwritten on each call.
         */
        private JSONObject mMessageObj;
        private String mParams;
        private String event;

        @JavascriptInterface
        public void callHandler(final String message) throws JSONException {


            try {
                // The message must be JSON with an event string; malformed input, or a message
                // without one, is logged and ignored.
                mMessageObj = new JSONObject(message);
                event = mMessageObj.getString("event");

            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            if ("webredirect".equals(event)) {
                Gson gson = new Gson();
                // A missing url in the message becomes an empty link rather than null.
                SearchBean bean = gson.fromJson(message, SearchBean.class);
                String link = bean.getUrl();
                Router.toWebViewA(SearchA.this, WebViewConfig.builder()
                        .title("")
                        .id("")
                        .come4(153)
                        .link(link != null ? link : "")
                        .refer("")
                        .canShare(false)
                        .readState("1")
                        .userSlug("")
                        .build());
            } else if ("get_token".equals(event)) {
                String __callback = mMessageObj
                        .getString("__callback");
                String userSlug = userPresenter.getUserSlug();
                String token = userPresenter.getAccessToken();
                CheckToken checkToken = new CheckToken();
                checkToken.setAccess_token(token);
                checkToken.setUser_slug(userSlug);
                // Credentials go out only to a logged-in user on a page that matches the result
                // URL; otherwise mParams is null.
                if (isLogin() && isResultPage(currentUrl)) {
                    mParams = new Gson().toJson(checkToken);
                } else {
                    mParams = null;
                }
                // quote turns the callback name into an escaped JS string literal for the bracket
                // lookup, and a null mParams is concatenated as the text null, so callback name cb
                // gives window.WebViewJavascriptBridge["cb"](null).
                final String jsBridge = "javascript:window.WebViewJavascriptBridge[" + JSONObject.quote(__callback) + "](" + mParams + ")";

                // Bridge calls arrive off the UI thread, but WebView methods must be called on it,
                // so the reply is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webview.loadUrl(jsBridge);
                    }
                });
            }
        }

        @JavascriptInterface
        public void setShare(String message) {

        }
    }
}
