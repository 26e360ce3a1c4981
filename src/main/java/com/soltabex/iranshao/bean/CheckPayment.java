/*
 * Holds which of three payment channels (weixin, alipay, apple_pay) apply, plus an integer
 * se_type, each behind a plain getter and setter with no checks.
 */
package com.soltabex.iranshao.bean;

public class CheckPayment {
	private boolean weixin;
	private boolean alipay;
	private boolean apple_pay;
	/**
	 * Starts at 0 until setSeType is called; its accessors are named getSeType and setSeType
	 * rather than after the field.
	 */
	private int se_type;

	public boolean isWeixin() {
		return weixin;
	}

	public void setWeixin(boolean weixin) {
		this.weixin = weixin;
	}

	public boolean isAlipay() {
		return alipay;
	}

	public void setAlipay(boolean alipay) {
		this.alipay = alipay;
	}

	public boolean isApple_pay() {
		return apple_pay;
	}

	public void setApple_pay(boolean apple_pay) {
		this.apple_pay = apple_pay;
	}

	public void setSeType(int se_type) {
		this.se_type = se_type;
	}

	public int getSeType() {
		return se_type;
	}
}
