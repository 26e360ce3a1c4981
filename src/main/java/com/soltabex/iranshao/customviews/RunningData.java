/*
 * Holds one snapshot of a run's distance, elapsed seconds, pace, calorie estimate and GPS status,
 * and formats each figure as a SpannableStringBuilder. updateData divides the incoming distance by
 * 1000 and derives calories from the result. Each Show method picks either a zero placeholder in
 * the default span or a formatted value in the running span. The static helpers turn seconds into
 * hh:mm:ss, pace seconds into mm'ss'' and doubles into two-decimal text.
 */
package com.soltabex.iranshao.customviews;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RunningData {

	private double distance = 0;
	private Long times = 0L;
	private double cal = 0;
	private int pace;
	/**
	 * One span instance per color is attached to every builder the Show methods create.
	 */
	private ForegroundColorSpan defuatColor;
	private ForegroundColorSpan runningColor;
    private int gpsState;
    private float gpsAccuracy;

	public RunningData(ForegroundColorSpan defuatColor, ForegroundColorSpan runningColor) {
		this.defuatColor = defuatColor;
		this.runningColor = runningColor;
	}

	/**
	 * Calories are 57.5 * 1.036 times the divided distance: 5000 in gives distance 5.0 and cal
	 * about 297.85.
	 */
	public void updateData(double distance, int pace, Long times , int gpsState, float gpsAccuracy) {
        this.distance = distance / 1000;
        this.pace = pace;
		this.times = times;
        this.gpsState = gpsState;
        this.gpsAccuracy = gpsAccuracy;
        this.cal = 57.5 * this.distance * 1.036;
	}

	public SpannableStringBuilder getDistanceShow() {
		String disString;
		SpannableStringBuilder ssb;
		// Anything under 0.01 after division, such as an input below 10 in updateData, shows the
		// 0.00 placeholder.
		if (distance == 0 || distance == 0 || distance < 0.01) {
			disString = "0.00";
			ssb = new SpannableStringBuilder(disString);
			ssb.setSpan(defuatColor, 0, disString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
		} else {
			disString = getDoubleResult(getDistance());
			ssb = new SpannableStringBuilder(disString);
			ssb.setSpan(runningColor, 0, disString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
		}
		return ssb;
	}

	public SpannableStringBuilder getTimesShow() {
		String disString;
		SpannableStringBuilder ssb;
		// times must be non-null, since comparing the Long with 0 unboxes it.
		if (getTimes() == 0) {
			disString = "00:00:00";
			ssb = new SpannableStringBuilder(disString);
			ssb.setSpan(defuatColor, 0, disString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
		} else {
			disString = getTimeResult(getTimes());
			ssb = new SpannableStringBuilder(disString);
			ssb.setSpan(runningColor, 0, disString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
		}
		return ssb;
	}

	public SpannableStringBuilder getPaceShow() {
		String disString;
		SpannableStringBuilder ssb;
		// Pace stays a placeholder until distance reaches 0.01, even when a pace value is present.
		if (pace == 0 || distance < 0.01) {
			disString = "00'00''";
			ssb = new SpannableStringBuilder(disString);
			ssb.setSpan(defuatColor, 0, disString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
		} else {
			disString = getPaceResult(getPace());
			ssb = new SpannableStringBuilder(disString);
			ssb.setSpan(runningColor, 0, disString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
		}
		return ssb;
	}

	public SpannableStringBuilder getCalShow() {
		String disString;
		SpannableStringBuilder ssb;
		if (cal == 0 || distance < 0.01) {
			disString = "0";
			ssb = new SpannableStringBuilder(disString);
			ssb.setSpan(defuatColor, 0, disString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
		} else {
			disString = getDoubleResult(getCal());
			ssb = new SpannableStringBuilder(disString);
			ssb.setSpan(runningColor, 0, disString.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
		}
		return ssb;
	}

	public int getPace() {
		return pace;
	}

	public void setPace(int pace) {
		this.pace = pace;
	}

	public double getDistance() {
		return distance;
	}

	/**
	 * Stores the value as given, without updateData's division by 1000, and leaves cal unchanged.
	 */
	public void setDistance(double distance) {
		this.distance = distance;
	}

	public Long getTimes() {
		return times;
	}

	public void setTimes(Long times) {
		this.times = times;
	}


	public double getCal() {
		return cal;
	}

	public void setCal(int cal) {
		this.cal = cal;
	}

	/**
	 * 将秒转换成正确格式时间
	 */
	public static String getTimeResult(Long times_second) {
		// 3725 gives 1 hour, 2 minutes, 5 seconds and returns 01:02:05; hours past 99 simply
		// widen, so 360000 gives 100:00:00. The locals hour, second and minu hold the padded
		// seconds, minutes and hours.
		Long hour_long = times_second / (60 * 60);
		Long minu_long = (times_second - hour_long * 3600) / 60;
		Long second_long = times_second - minu_long * 60 - hour_long * 3600;
		String hour;
		if (second_long >= 0 && second_long <= 9) {
			hour = "0" + second_long;
		} else {
			hour = "" + second_long;
		}
		String second;
		if (minu_long >= 0 && minu_long <= 9) {
			second = "0" + minu_long;
		} else {
			second = "" + minu_long;
		}
		String minu;
		if (hour_long >= 0 && hour_long <= 9) {
			minu = "0" + hour_long;
		} else {
			minu = "" + hour_long;
		}
		return minu + ":" + second + ":" + hour;
	}

	/**
	 * 将速度转换成正确格式的配速时间
	 */
	public static String getPaceResult(int speed_int) {
		// 330 gives 05'30'' and 605 gives 10'05''; each part from 0 to 9 gets a leading zero.
		int minu_int = speed_int / 60;
		int second_int = speed_int - minu_int * 60;
		String minu_msg;
		if (minu_int >= 0 && minu_int <= 9) {
			if (second_int >= 0 && second_int <= 9) {
				minu_msg = "0" + minu_int + "'0" + second_int + "''";
			} else {
				minu_msg = "0" + minu_int + "'" + second_int + "''";
			}
		} else {
			if (second_int >= 0 && second_int <= 9) {
				minu_msg = minu_int + "'0" + second_int + "''";
			} else {
				minu_msg = minu_int + "'" + second_int + "''";
			}
		}
		return minu_msg;
	}

	/**
	 * new BigDecimal(double) keeps the exact binary value, so 1.005, stored just below that,
	 * rounds to 1.00. Converting back to double drops trailing zeros, so 1.50 prints as 1.5.
	 */
	public static String getDoubleResult(Double doubles) {
		BigDecimal bg = new BigDecimal(doubles);
		BigDecimal b2 = bg.setScale(2, RoundingMode.HALF_UP);
		return b2.doubleValue() + "";
	}

	public int getGpsState() {
		return gpsState;
	}

	public float getGpsAccuracy() {
		return gpsAccuracy;
	}

	@Override
	public String toString() {
		return "RunningData{" +
				"distance=" + distance +
				", times=" + times +
				", cal=" + cal +
				", pace=" + pace +
				'}';
	}

}
