package com.soltabex.iranshao.entities;

/**
 * Link of the search result page.
 */
public class SearchResponse {
    private String result_url;

    public String getResult_url() {
        return result_url;
    }
}
