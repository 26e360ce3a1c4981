/*
 * Extends BaseResp with one SearchHome value held in search_urls.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.SearchHome;

public class SearchHomeResp extends BaseResp {
    public SearchHome search_urls;
}
