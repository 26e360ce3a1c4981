/*
 * Extends BaseResp with one NewsType category and a list of NewsArticle entries; toString renders
 * both through their own toString methods and prints null for either one if it is unset.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.NewsArticle;
import com.soltabex.iranshao.entities.NewsType;

import java.util.ArrayList;

public class NewsTypeArticleResp extends BaseResp {
    public NewsType category;
    public ArrayList<NewsArticle> articles;

    @Override
    public String toString() {
        super.toString();
        return "NewsTypeArticleResp{" +
                "category=" + category +
                ", articles=" + articles +
                '}';
    }
}
