/*
 * Holds plan-making values: expected duration, event, race id, week count, train number and the id
 * and name of a plan being followed, each behind a plain getter and setter.
 */
package com.soltabex.iranshao.bean;

public class WebViewMakePlanBean {
	/**
	 * expect_duration, race_id and weeks are ints that default to 0, whereas TrainingInfo keeps
	 * similar values as Strings.
	 */
	private int expect_duration;
	private String event;
	private int race_id;
	private int weeks;
	private String train_no;
	/**
	 * Starts as an empty string, so getFollowing_train_plan_id returns "" until set, while
	 * following_train_name has no initializer and starts null.
	 */
	private String following_train_plan_id = "";
	private String following_train_name;

	public int getExpect_duration() {
		return expect_duration;
	}

	public void setExpect_duration(int expect_duration) {
		this.expect_duration = expect_duration;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	public int getRace_id() {
		return race_id;
	}

	public void setRace_id(int race_id) {
		this.race_id = race_id;
	}

	public int getWeeks() {
		return weeks;
	}

	public void setWeeks(int weeks) {
		this.weeks = weeks;
	}

	public String getTrain_no() {
		return train_no;
	}

	public void setTrain_no(String train_no) {
		this.train_no = train_no;
	}

	public String getFollowing_train_plan_id() {
		return following_train_plan_id;
	}

	/**
	 * A null argument replaces the empty-string default, so callers that rely on "" must not pass
	 * null.
	 */
	public void setFollowing_train_plan_id(String following_train_plan_id) {
		this.following_train_plan_id = following_train_plan_id;
	}

	public String getFollowing_train_name() {
		return following_train_name;
	}

	public void setFollowing_train_name(String following_train_name) {
		this.following_train_name = following_train_name;
	}
}
