/*
 * Everything shown for one calendar date: the planned training day with a flag for whether it may
 * be followed, the races and exercises on that date, two instructional videos and a saying.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class Day {
	public String date;
	public boolean can_follow_plan;
	public TrainPlanDay train_plan_day;
	/**
	 * A null list is printed as null by toString rather than as an empty list.
	 */
	public ArrayList<Race> races;
	public ArrayList<Exercise> exercises;
	public TrainInfoVideo warming_video;
	public TrainInfoVideo stretching_video;
	public String saying;

	@Override
	public String toString() {
		return "Day{" +
				"date='" + date + '\'' +
				", can_follow_plan=" + can_follow_plan +
				", train_plan_day=" + train_plan_day +
				", races=" + races +
				", exercises=" + exercises +
				", warming_video=" + warming_video +
				", stretching_video=" + stretching_video +
				'}';
	}
}
