/*
 * One recorded run: distance, duration, pace, calories and completion values all kept as strings,
 * the plan day it counted toward, and whether a track exists.
 */
package com.soltabex.iranshao.entities;

public class Exercise {
	public String id;
	public String completion_title;
	public String distance;
	public String duration;
	public String pace;
	public String calories;
	public String done_at;
	public String completion_rate;
	public String encourage_words;
	public String startTime;

	/**
	 * Inside Exercise this name resolves to the nested class below, not to the package-level
	 * TrainPlanDay that Day refers to.
	 */
	public TrainPlanDay train_plan_day;
	public boolean has_track;

	@Override
	public String toString() {
		return "Exercise{" +
				"id='" + id + '\'' +
				", completion_title='" + completion_title + '\'' +
				", distance='" + distance + '\'' +
				", duration='" + duration + '\'' +
				", pace='" + pace + '\'' +
				", calories='" + calories + '\'' +
				", done_at='" + done_at + '\'' +
				", completion_rate='" + completion_rate + '\'' +
				", encourage_words='" + encourage_words + '\'' +
				", startTime='" + startTime + '\'' +
				", has_track=" + has_track +
				", train_plan_day=" + train_plan_day +
				'}';
	}


	/**
	 * Plan target for the exercise: a numeric quantity paired with a measure string, the train id
	 * and an active flag.
	 */
	public static class TrainPlanDay{
		public double quantity;
		public String measure;
		public String train_id;
		public boolean active;

		@Override
		public String toString() {
			return "TrainPlanDay{" +
					"active=" + active +
					", measure='" + measure + '\'' +
					", quantity=" + quantity +
					", train_id='" + train_id + '\'' +
					'}';
		}
	}

}
