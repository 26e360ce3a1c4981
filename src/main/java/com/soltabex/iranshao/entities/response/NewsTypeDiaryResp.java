/*
 * Extends BaseResp with one NewsType category and a list of NewsDiary entries, in the same layout
 * as the article response but holding diaries in place of articles.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.NewsDiary;
import com.soltabex.iranshao.entities.NewsType;

import java.util.ArrayList;

public class NewsTypeDiaryResp extends BaseResp {
    public NewsType category;
    public ArrayList<NewsDiary> diaries;

    @Override
    public String toString() {
        super.toString();
        return "NewsTypeArticleResp{" +
                "category=" + category +
                ", diaries=" + diaries +
                '}';
    }
}
