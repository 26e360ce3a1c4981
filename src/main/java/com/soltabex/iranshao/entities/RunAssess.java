/*
 * Predicts race results from one run, given as a time in days and a distance in metres. The
 * constructor computes everything in one pass: the time-based VO2 fraction, then VDOT, then
 * predicted times and paces for the six distances, then pace ranges for seven intensity
 * parameters. The getters only format the stored seconds through TimeShowUtils.
 */
package com.soltabex.iranshao.entities;

import com.soltabex.iranshao.rest.utils.TimeShowUtils;

/**
 * 根据一次跑步的时间和距离，推测各项目的完赛成绩、配速、配速区间以及跑力值（VDOT）
 */
public class RunAssess {
    private double t; // 跑步时间（天）
    private double d; // 跑步总距离（米）
    /**
     * Must equal the length of distancesArray (6), because calGuessResults and the getters index
     * that array and guessResults with it; assessSizeOfRaceType likewise matches the seven pace
     * parameters.
     */
    private int assessSize;//根据预测结果的size
    private int assessSizeOfRaceType;//不同跑步种类的size

    public String[] getGuessResults() {
        String[] results = new String[assessSize];
        for (int i = 0; i < assessSize; i++) {
            results[i] = TimeShowUtils.showHHMMSS(guessResults[i]);
        }
        return results;
    }

    public String[] getGuessPaces() {
        String[] results = new String[assessSize];
        for (int i = 0; i < assessSize; i++) {
            results[i] = TimeShowUtils.showPaceMMSS(guessPaces[i]);
        }
        return results;
    }

    public String[] getPaceRangeLow() {
        String[] results = new String[assessSizeOfRaceType];
        for (int i = 0; i < assessSizeOfRaceType; i++) {
            results[i] = TimeShowUtils.showPaceMMSS(paceRangeLow[i]);
        }
        return results;
    }

    public String[] getPaceRangeHigh() {
        String[] results = new String[assessSizeOfRaceType];
        for (int i = 0; i < assessSizeOfRaceType; i++) {
            results[i] = TimeShowUtils.showPaceMMSS(paceRangeHigh[i]);
        }
        return results;
    }

    public String[] getPaceRange400() {
        String[] results = new String[assessSizeOfRaceType];
        for (int i = 0; i < assessSizeOfRaceType; i++) {
            results[i] = TimeShowUtils.showPaceMMSS(paceRange400[i]);
        }
        return results;
    }

    private double[] distancesArray = {3000, 5000, 10000, 15000, 21097.5, 42195};
    private double[] guessResults; //根据六种跑步距离的预测完赛结果
    private double[] guessPaces; //根据六种跑步距离的预测配速（秒/公里）
    private double VDOT; // VO2 ÷ %VO2 Max，其中 VO2 = -4.60+0.182258*velocity +0.000104*velocity^2，范围：15~85
    private double VO2max; // %VO2 Max = 0.8 + 0.1894393 * exp(-0.012778 * T) + 0.2989558 * exp(-0.1932605 * T)，T为分钟
    private double[] paramsOfPaceRangeLow = {0.63, 0.675, 0.85, 0.87, 0.89, 0.98, 1.055};//根据不同跑步距离的低配速计算指数
    private double[] paceRangeLow;//根据不同跑步种类的低配速
    private double[] paramsOfPaceRangeHigh = {0.7, 0.73, 0, 0, 0, 0, 0};//根据不同跑步距离的高配速计算指数
    private double[] paceRangeHigh;//根据不同跑步种类的高配速
    private double[] paceRange400;//根据不同跑步种类的400米配速

    /**
     * Clamps only on read: the pace ranges were built from the raw field, so a raw VDOT of 90
     * reads as 85 here while the paces still reflect 90.
     */
    public double getVDOT() {
        return Math.min(85, (Math.max(VDOT, 15)));
    }

    public RunAssess(double t, double d) {
        this.t = t;
        this.d = d;
        this.assessSize = 6;
        this.assessSizeOfRaceType = 7;
        // VO2max must be set first because initVDOT divides by it, and guessResults and
        // paceRangeLow must exist before calGuessPace and calPaceRange400 read them.
        initVO2max();
        initVDOT();
        // 预测跑步结果
        calGuessResults();
        calGuessPace();
        calPaceRangeLow();
        calPaceRangeHigh();
        calPaceRange400();
    }

    private void initVDOT() {
        // d / t / 1440 is speed in metres per minute; for 5000 m in 25 minutes it is 200, VO2 is
        // -4.6 + 36.45 + 4.16 = 36.01, and with VO2max near 0.940 VDOT comes out near 38.3.
        VDOT = (-4.6 + 0.182258 * (d / t / 1440) + 0.000104 * Math.pow((d / t / 1440), 2)) / VO2max;
    }

    private void initVO2max() {
        VO2max = 0.8 + 0.1894393 * Math.exp(-0.012778 * t * 1440) + 0.2989558 * Math.exp(-0.1932605 * t * 1440);
    }

    private void calGuessResults() {
        guessResults = new double[assessSize];
        for (int i = 0; i < assessSize; i++) {
            if (i == 0) {
                // Scales the run's time by the distance ratio raised to 1.07 for the first (3000
                // m) entry and 1.06 for the rest, and converts days to seconds; from 5000 m in 25
                // minutes the 10000 m estimate is 25 × 2^1.06 ≈ 52.1 minutes, about 3127 s.
                guessResults[i] = t * Math.pow(distancesArray[i] / d, 1.07) * (24 * 60 * 60);
            } else {
                guessResults[i] = t * Math.pow(distancesArray[i] / d, 1.06) * (24 * 60 * 60);
            }
        }
    }

    private void calGuessPace() {
        guessPaces = new double[assessSize];
        for (int i = 0; i < assessSize; i++) {
            // Seconds per kilometre: 3127 s over 10000 m gives about 312.7 s/km.
            guessPaces[i] = (guessResults[i] / distancesArray[i]) * 1000;
        }
    }

    private void calPaceRangeLow() {
        paceRangeLow = new double[assessSizeOfRaceType];
        for (int i = 0; i < assessSizeOfRaceType; i++) {
            // Maps parameter p linearly to a share of VDOT, 0.59 at p = 0.65 and 1.0 at p = 1.0,
            // turns that VO2 into metres per minute with the quadratic, and the unit factors
            // reduce to 60000 divided by that speed in seconds per kilometre; with VDOT 38.3 and p
            // = 0.65 the speed is about 138.7 m/min and the pace about 433 s/km.
            paceRangeLow[i] = (1 / (29.54 + 5.000663 * (VDOT * (0.59 + 0.41 * (paramsOfPaceRangeLow[i] - 0.65) / 0.35)) - 0.007546 * Math.pow((VDOT * (0.59 + 0.41 * (paramsOfPaceRangeLow[i] - 0.65) / 0.35)), 2))) * 1000 / (24 * 60) * (24 * 60 * 60);
        }
    }

    private void calPaceRangeHigh() {
        paceRangeHigh = new double[assessSizeOfRaceType];
        for (int i = 0; i < assessSizeOfRaceType; i++) {
            paceRangeHigh[i] = (1 / (29.54 + 5.000663 * (VDOT * (0.59 + 0.41 * (paramsOfPaceRangeHigh[i] - 0.65) / 0.35)) - 0.007546 * Math.pow((VDOT * (0.59 + 0.41 * (paramsOfPaceRangeHigh[i] - 0.65) / 0.35)), 2))) * 1000 / (24 * 60) * (24 * 60 * 60);
        }
    }

    private void calPaceRange400() {
        paceRange400 = new double[assessSizeOfRaceType];
        for (int i = 0; i < assessSizeOfRaceType; i++) {
            // Seconds per 400 m: 0.4 km of the low pace, so 433 s/km becomes about 173 s.
            paceRange400[i] = paceRangeLow[i] * 0.4;
        }
    }
}
