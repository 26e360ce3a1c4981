/*
 * Extends BaseResp with a list of NewsType categories; the text that toString returns is built
 * from categories alone, which ArrayList renders element by element.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.NewsType;

import java.util.ArrayList;

public class NewsListResp extends BaseResp {
    public ArrayList<NewsType> categories;

    @Override
    public String toString() {
        super.toString();
        return "NewsListResp{" +
                "categories=" + categories +
                '}';
    }
}
