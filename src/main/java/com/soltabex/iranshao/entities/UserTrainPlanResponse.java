/*
 * Models a train-plan response: a success flag and one TrainPlanBean. That bean holds the plan's
 * id, train_no, weekth and current_week_id, plus a list of TrainPlanWeeksBean entries, each with
 * its own id and weekth. Callers reach the weeks through getTrain_plan and then
 * getTrain_plan_weeks, and either step can return null if its value was never set.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

public class UserTrainPlanResponse {

    /**
     * success is a primitive, so it reads false both when it was set false and when no value was
     * ever set.
     */
    private boolean success;
    private TrainPlanBean train_plan;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public TrainPlanBean getTrain_plan() {
        return train_plan;
    }

    public void setTrain_plan(TrainPlanBean train_plan) {
        this.train_plan = train_plan;
    }

    public static class TrainPlanBean {

        private int id;
        private String train_no;
        private int weekth;
        private int current_week_id;
        private List<TrainPlanWeeksBean> train_plan_weeks;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTrain_no() {
            return train_no;
        }

        public void setTrain_no(String train_no) {
            this.train_no = train_no;
        }

        public int getWeekth() {
            return weekth;
        }

        public void setWeekth(int weekth) {
            this.weekth = weekth;
        }

        public int getCurrent_week_id() {
            return current_week_id;
        }

        public void setCurrent_week_id(int current_week_id) {
            this.current_week_id = current_week_id;
        }

        /**
         * Returns the stored list itself, so changes made through it change this plan.
         */
        public List<TrainPlanWeeksBean> getTrain_plan_weeks() {
            return train_plan_weeks;
        }

        public void setTrain_plan_weeks(List<TrainPlanWeeksBean> train_plan_weeks) {
            this.train_plan_weeks = train_plan_weeks;
        }

        public static class TrainPlanWeeksBean {

            private int id;
            private int weekth;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getWeekth() {
                return weekth;
            }

            public void setWeekth(int weekth) {
                this.weekth = weekth;
            }
        }
    }
}
