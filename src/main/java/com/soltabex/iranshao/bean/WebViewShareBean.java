package com.soltabex.iranshao.bean;

/**
 * Share settings that a web page hands over: what to share, an optional in-app share (shareable)
 * and tracking details (track). shareable and track are null when the page leaves them out.
 */
public class WebViewShareBean {
	private String cover;
	private String desc;
	private String title;
	private String url;
	private ShareableBean shareable;
	public TrackBean track;

	public String getCover() {
		return cover;
	}

	public String getDesc() {
		return desc;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public ShareableBean getShareable() {
		return shareable;
	}

	public static class ShareableBean {
		private String act;
		private int referable_id;

		public String getAct() {
			return act;
		}

		public int getReferable_id() {
			return referable_id;
		}
	}

	public static class TrackBean {
		public String pageDetail;
	}
}
