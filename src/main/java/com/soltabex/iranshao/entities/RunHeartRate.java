/*
 * Derives six lower and upper heart-rate bounds from maximum heart rate, resting heart rate and
 * age. The constructor picks one case with checkType, then fills lows through calLow and highs
 * through claHigh from the matching parameter tables. The getters round each bound to a whole
 * number and return it as text.
 */
package com.soltabex.iranshao.entities;

public class RunHeartRate {

    private static final int TYPE_MAX_MID = 1;//有最大心率和安静心率
    private static final int TYPE_MAX = 2;//有最大心率
    private static final int TYPE_AGE = 3;//只有年龄
    private static final int TYPE_NONE = 0;//什么都没有

    private int mid;//安静心率
    private int max;//最大心率
    private int age;//年龄
    private int assessSizeOfRaceType;//种类的数量

    /**
     * max minus mid, set by both calLow and claHigh in the reserve case only; it stays 0 in every
     * other case.
     */
    private double saveRate;//心率储备

    private double[] paramsOfLowsTypeMaxMid = {0.55, 0.59, 0.74, 0.8, 0.84, 0.91};//根据不同情况的低心率计算指数，下面的方式类似
    private double[] lows;//根据不同跑步种类的低心率
    private double[] paramsOfLowsTypeMax = {0.65, 0.7, 0.79, 0.84, 0.88, 0.93};//根据不同情况的低心率计算指数
    private double[] paramsOfHighsTypeMaxMid = {0.65, 0.74, 0.84, 0.86, 0.88, 0.94};//根据不同情况的高心率计算指数
    private double[] paramsOfHighsTypeMax = {0.76, 0.8, 0.88, 0.9, 0.92, 0.95};//根据不同情况的高心率计算指数
    private double[] highs;//根据不同跑步种类的高心率

    public String[] getLows() {
        String[] strLows = new String[assessSizeOfRaceType];
        for (int i = 0; i < assessSizeOfRaceType; i++) {
            strLows[i] = "" + Math.round(lows[i]);
        }
        return strLows;
    }

    public String[] getHighs() {
        String[] strHighs = new String[assessSizeOfRaceType];
        for (int i = 0; i < assessSizeOfRaceType; i++) {
            strHighs[i] = "" + Math.round(highs[i]);
        }
        return strHighs;
    }

    public RunHeartRate(int max, int mid, int age) {
        this.max = max;
        this.mid = mid;
        this.age = age;
        this.assessSizeOfRaceType = 6;
        int type = this.checkType();
        this.calLow(type);
        this.claHigh(type);
    }

    private int checkType() {
        // Values of 0 or below count as missing, and mid is used only together with a max; for
        // example, max 0 with mid 60 and age 30 falls through to the age case.
        if (this.max > 0 && this.mid > 0) {
            return TYPE_MAX_MID;
        } else if (this.max > 0) {
            return TYPE_MAX;
        } else if (this.age > 0) {
            return TYPE_AGE;
        } else {
            return TYPE_NONE;
        }
    }

    private void calLow(int type) {
        // Every entry starts at 0, and TYPE_NONE matches no branch, so with no input the getters
        // return "0" throughout.
        this.lows = new double[assessSizeOfRaceType];
        if (type == TYPE_MAX_MID) {
            // Reserve case, mid + p × (max - mid): with max 190 and mid 60 the first low is 60 +
            // 0.55 × 130 = 131.5, which getLows rounds to 132.
            this.saveRate = this.max - this.mid;
            for (int i = 0; i < assessSizeOfRaceType; i++) {
                this.lows[i] = (this.paramsOfLowsTypeMaxMid[i] * this.saveRate + this.mid);
            }
        } else if (type == TYPE_MAX) {
            for (int i = 0; i < assessSizeOfRaceType; i++) {
                this.lows[i] = (this.paramsOfLowsTypeMax[i] * this.max);
            }
        } else if (type == TYPE_AGE) {
            // Estimates max as 207 - 0.7 × age, truncated and stored back in max: age 30 gives 186
            // and a first low of 0.65 × 186 = 120.9, shown as 121; claHigh repeats the same
            // estimate.
            this.max = (int) (207 - 0.7 * this.age);
            for (int i = 0; i < assessSizeOfRaceType; i++) {
                this.lows[i] = (this.paramsOfLowsTypeMax[i] * this.max);
            }
        }
    }

    private void claHigh(int type) {
        this.highs = new double[assessSizeOfRaceType];
        if (type == TYPE_MAX_MID) {
            this.saveRate = this.max - this.mid;
            for (int i = 0; i < assessSizeOfRaceType; i++) {
                this.highs[i] = (this.paramsOfHighsTypeMaxMid[i] * this.saveRate + this.mid);
            }
        } else if (type == TYPE_MAX) {
            for (int i = 0; i < assessSizeOfRaceType; i++) {
                this.highs[i] = (this.paramsOfHighsTypeMax[i] * this.max);
            }
        } else if (type == TYPE_AGE) {
            this.max = (int) (207 - 0.7 * this.age);
            for (int i = 0; i < assessSizeOfRaceType; i++) {
                this.highs[i] = (this.paramsOfHighsTypeMax[i] * this.max);
            }
        }
    }
}
