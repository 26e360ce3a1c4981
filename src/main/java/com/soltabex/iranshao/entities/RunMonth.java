/*
 * One month of runs: the year_month key in yyyy-MM form, the month's distance total and its
 * RunInfoExercise entries, all printed by toString.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

/*月度跑量*/
public class RunMonth {
    /**
     * year_month : 2016-11,月度时间
     * distance : 60,月度跑量
     * exercises : []
     */
    public String year_month;
    public double distance;
    public ArrayList<RunInfoExercise> exercises;

    @Override
    public String toString() {
        return "RunMonth{" +
                "year_month='" + year_month + '\'' +
                ", distance=" + distance +
                ", exercises=" + exercises +
                '}';
    }
}
