/*
 * Models a registration response: a success flag plus the user_slug and access_token strings, the
 * same pair CheckToken carries.
 */
package com.soltabex.iranshao.bean;

public class RegisterBean {

	/**
	 * success : true
	 * user_slug : <user_slug>
	 * access_token : <access_token>
	 */

	private boolean success;
	/**
	 * Both strings stay null until set; nothing here ties their presence to success being true.
	 */
	private String user_slug;
	private String access_token;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getUser_slug() {
		return user_slug;
	}

	public void setUser_slug(String user_slug) {
		this.user_slug = user_slug;
	}

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
}
