package com.soltabex.iranshao.bean;

/**
 * Loading progress of a web page, 0 to 100, posted to the web view screen.
 */
public class ProgressBean {
	private int progress;

	public ProgressBean(int progress) {
		this.progress = progress;
	}

	public int getProgress() {
		return progress;
	}
}
