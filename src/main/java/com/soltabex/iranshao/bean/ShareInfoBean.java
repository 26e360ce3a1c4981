/*
 * Keeps one process-wide, mutable set of share and page fields, reached only through
 * getInstance(); any caller can overwrite the public fields and every other caller sees the
 * change.
 */
package com.soltabex.iranshao.bean;

public class ShareInfoBean {
	public String shareCover;
	public String shareDesc;
	public String shareLink;
	public String shareTitle;
	public String title;
	public String pageDetail;
	public String statusAct;
	public String referId;
	public boolean shareInApp;
	public boolean isLogin;
	public String type;
	public String slugID;
	public String position;


	/**
	 * Every String starts empty rather than null except pageDetail, which is left null; isLogin
	 * starts true and shareInApp false.
	 */
	private ShareInfoBean() {
		// 初始化实例
		shareCover = "";
		shareDesc = "";
		shareLink = "";
		shareTitle = "";
		statusAct = "";
		referId = "";
		shareInApp = false;
		isLogin = true;
		title = "";
		slugID = "";
		type = "";
		position = "";
	}


	/**
	 * Creates the instance on the first call; the method is synchronized, so both null checks run
	 * under that lock.
	 */
	public static synchronized ShareInfoBean getInstance() {
		if (shareInfoBean == null) {
			synchronized (ShareInfoBean.class) {
				if (shareInfoBean == null) {
					shareInfoBean = new ShareInfoBean();
				}
			}
		}
		return shareInfoBean;
	}

	private static ShareInfoBean shareInfoBean = null;


}
