package com.soltabex.iranshao.bean;

/**
 * A "save_image" message from a web page: the url of the image to save.
 */
public class WebViewSaveImageBean {
	private String url;

	public String getUrl() {
		return url;
	}
}
