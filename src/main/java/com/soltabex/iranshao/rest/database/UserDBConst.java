/*
 * Names the local database, its postview table and its columns, and supplies a mapper that turns
 * one cursor row into a WebViewConfig for use in Rx pipelines.
 */
package com.soltabex.iranshao.rest.database;

import android.database.Cursor;

import com.soltabex.iranshao.entities.WebViewConfig;

import rx.functions.Func1;

@SuppressWarnings("PMD")
public abstract class UserDBConst {
    public static final String DB_NAME = "user.db";
    public static final String TABLE = "postview";
    public static final String ID = "id";
    public static final String USER_SLUG = "user_slug";
    public static final String WEB_VIEW_REFER = "refer";
    public static final String WEB_VIEW_ID = "web_id";
    /**
     * The ID column name is passed for title and WEB_VIEW_ID for id, so the stored row id ends up
     * as the title. For every mapped row, link is empty, sharing is enabled and readState is fixed
     * to 1.
     */
    public static Func1<Cursor, WebViewConfig> MAPPER = new Func1<Cursor, WebViewConfig>() {
        @Override
        public WebViewConfig call(Cursor cursor) {
            String title = Db.getString(cursor, ID);
            String userSlug = Db.getString(cursor, USER_SLUG);
            String webid = Db.getString(cursor, WEB_VIEW_ID);
            String webrefer = Db.getString(cursor, WEB_VIEW_REFER);
            WebViewConfig webViewConfig =
                    WebViewConfig.builder()
                            .id(webid)
                            .title(title)
                            .link("")
                            .canShare(true)
                            .userSlug(userSlug)
                            .refer(webrefer)
                            .readState("1")
                            .build();
            return webViewConfig;
        }
    };

}
