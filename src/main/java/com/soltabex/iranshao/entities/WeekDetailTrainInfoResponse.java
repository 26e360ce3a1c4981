/*
 * Describes one week of a training plan. It holds the week's name and planned amount, week
 * numbers, run count and calories, an activity summary, and its days. Each day has a date, intro,
 * training content, three state flags and a list of linked posts made of a title and url. The data
 * nests week, then days, then posts, and any level reads null when absent.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

/**
 * One week of a training plan with its days.
 */
public class WeekDetailTrainInfoResponse {
    private boolean success;
    private TrainPlanWeekBean train_plan_week;

    public boolean isSuccess() {
        return success;
    }

    public TrainPlanWeekBean getTrain_plan_week() {
        return train_plan_week;
    }

    public static class TrainPlanWeekBean {
        private String name;
        private String quantity;
        /**
         * These two are ints that read 0 when unset, so an absent value looks like zero.
         */
        private int weekth;
        private int weeks;
        private int times;
        private int calories;
        private ActivityBean activity;
        private List<TrainPlanDaysBean> train_plan_days;

        public String getName() {
            return name;
        }

        public String getQuantity() {
            return quantity;
        }

        public int getWeekth() {
            return weekth;
        }

        public int getWeeks() {
            return weeks;
        }

        public int getTimes() {
            return times;
        }

        public int getCalories() {
            return calories;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public List<TrainPlanDaysBean> getTrain_plan_days() {
            return train_plan_days;
        }

        /**
         * This keeps distance, duration and pace as text but calories as an int, separate from the
         * week's own calories field.
         */
        public static class ActivityBean {
            private String distance;
            private String duration;
            private String pace;
            private int calories;

            public String getDistance() {
                return distance;
            }

            public String getDuration() {
                return duration;
            }

            public String getPace() {
                return pace;
            }

            public int getCalories() {
                return calories;
            }
        }

        public static class TrainPlanDaysBean {
            private String date;
            private String intro;
            private String training_content;
            /**
             * These are three separate booleans, each false when unset, and this class links none
             * of them to another.
             */
            private boolean active;
            private boolean checked;
            private boolean locked;
            /**
             * Holds the posts linked to the day; each has only a title and a url, so opening one
             * depends on that url.
             */
            private List<TrainPostsBean> train_posts;

            public String getDate() {
                return date;
            }

            public String getIntro() {
                return intro;
            }

            public String getTraining_content() {
                return training_content;
            }

            public boolean isActive() {
                return active;
            }

            public boolean isChecked() {
                return checked;
            }

            public boolean isLocked() {
                return locked;
            }

            public List<TrainPostsBean> getTrain_posts() {
                return train_posts;
            }

            public static class TrainPostsBean {
                private String title;
                private String url;

                public String getTitle() {
                    return title;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
