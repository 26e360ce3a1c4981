/*
 * Extends BaseResp with a list of NewsArticle entries held in the public field articles.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.NewsArticle;

import java.util.ArrayList;

public class SpecialListResp extends BaseResp {
    public ArrayList<NewsArticle> articles;
}
