/*
 * Carries an access_token and user_slug pair as plain strings; both stay null until set, and the
 * setters accept any value.
 */
package com.soltabex.iranshao.bean;

public class CheckToken {
	private String access_token;
	private String user_slug;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getUser_slug() {
		return user_slug;
	}

	public void setUser_slug(String user_slug) {
		this.user_slug = user_slug;
	}
}
