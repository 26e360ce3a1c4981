package com.soltabex.iranshao.bean;

/**
 * Extra payload of a push notification of type "weburl": the page it opens.
 */
public class JpushResponse {
	private String weburl;

	public String getWeburl() {
		return weburl;
	}
}
