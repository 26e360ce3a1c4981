/*
 * Carries eleven String fields describing recent running, the chosen plan and its schedule, each
 * behind a plain getter and setter with no parsing or validation, so the object holds exactly what
 * callers put in.
 */
package com.soltabex.iranshao.bean;

public class TrainingInfo {
	/**
	 * Every field is a String, so numeric values such as days per week or run distance are stored
	 * as text and any caller needing a number must parse it and handle text that does not parse.
	 */
	private String daysPerWeek;
	private String recentRunDistance;
	private String recentRunDuration;
	private String lastMonthRun;
	private String trainNo;
	private String execpetDuration;
	/**
	 * Capitalised field; its accessors are getWeeks and setWeeks, and setWeeks assigns without
	 * this because the parameter weeks differs from Weeks only in case.
	 */
	private String Weeks;
	/**
	 * Its accessors keep the lower-case w right after get and set, as getwDays and setwDays.
	 */
	private String wDays;
	/**
	 * No date format is enforced; the string is stored and returned exactly as given.
	 */
	private String startDate;
	private String execpetRunStrength;
	private String raceId;

	public String getDaysPerWeek() {
		return daysPerWeek;
	}

	public void setDaysPerWeek(String daysPerWeek) {
		this.daysPerWeek = daysPerWeek;
	}

	public String getRecentRunDistance() {
		return recentRunDistance;
	}

	public void setRecentRunDistance(String recentRunDistance) {
		this.recentRunDistance = recentRunDistance;
	}

	public String getRecentRunDuration() {
		return recentRunDuration;
	}

	public void setRecentRunDuration(String recentRunDuration) {
		this.recentRunDuration = recentRunDuration;
	}

	public String getLastMonthRun() {
		return lastMonthRun;
	}

	public void setLastMonthRun(String lastMonthRun) {
		this.lastMonthRun = lastMonthRun;
	}

	public String getTrainNo() {
		return trainNo;
	}

	public void setTrainNo(String trainNo) {
		this.trainNo = trainNo;
	}

	public String getExecpetDuration() {
		return execpetDuration;
	}

	public void setExecpetDuration(String execpetDuration) {
		this.execpetDuration = execpetDuration;
	}

	public String getWeeks() {
		return Weeks;
	}

	public void setWeeks(String weeks) {
		Weeks = weeks;
	}

	public String getwDays() {
		return wDays;
	}

	public void setwDays(String wDays) {
		this.wDays = wDays;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getExecpetRunStrength() {
		return execpetRunStrength;
	}

	public void setExecpetRunStrength(String execpetRunStrength) {
		this.execpetRunStrength = execpetRunStrength;
	}

	public String getRaceId() {
		return raceId;
	}

	public void setRaceId(String raceId) {
		this.raceId = raceId;
	}
}
