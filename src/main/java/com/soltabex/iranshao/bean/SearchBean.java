package com.soltabex.iranshao.bean;

/**
 * A "webredirect" message from the search page: the url to open.
 */
public class SearchBean {
	private String url;

	public String getUrl() {
		return url;
	}
}
