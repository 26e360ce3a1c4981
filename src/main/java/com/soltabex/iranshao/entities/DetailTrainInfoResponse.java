/*
 * Detailed training program response: a success flag, the program's catalogue description, and a
 * concrete plan with its weeks. The plan and its week entries implement Android's Parcelable, so
 * they can be flattened into a Parcel and rebuilt, while the catalogue part cannot. Each
 * Parcelable pairs writeToParcel with a Parcel constructor that reads the same values in the same
 * order. That shared order is the contract any change to these classes must keep.
 */
package com.soltabex.iranshao.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DetailTrainInfoResponse {

    /**
     * success : true
     * train_plan : {"id":1,"train_no":"10KMInterval1552269","user_id":499713,"weekth":1,"distance_name":"10公里","train_plan_weeks":[{"id":1,"weekth":1},{"id":2,"weekth":2},{"id":3,"weekth":3},{"id":4,"weekth":4}],"current_week_id":1}
     */

    private boolean success;
    /**
     * Program description; it has no Parcel support, so it can only be carried as part of this
     * response object.
     */
    private TrainBean train;
    /**
     * Parcelable, unlike train, so it can be written to a Parcel independently of this response.
     */
    private TrainPlanBean train_plan;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public TrainBean getTrain() {
        return train;
    }

    public void setTrain(TrainBean train) {
        this.train = train;
    }

    public TrainPlanBean getTrain_plan() {
        return train_plan;
    }

    public void setTrain_plan(TrainPlanBean train_plan) {
        this.train_plan = train_plan;
    }

    /**
     * Catalogue entry with getters and setters only; numeric-looking values such as distance and
     * calories stay strings ("5.0", "20.0" in the sample) and must be parsed before arithmetic.
     */
    public static class TrainBean{

        /*
           "name": "5KM初级",
            "cover": "",
            "intro": "我是简介",
            "max_weeks": 1,
            "max_days": 8,
            "distance": "5.0",
            "calories": "20.0",
            "description": "万丈光芒",
            "followed_count": 999,
            "can_follow_by_user": true,
            "user_follow": true,
            "shared_url": "...",
            "shared_cover": "...",
            "expect_duration": 3000,
            "train_no": "5KMInterval155610001"
            "days_range": "7~10",
            "weeks_range": "1~2"

         */
        private String name;
        private String train_no;
        private String cover;
        private String intro;
        private int max_weeks;
        private int max_days;
        private String distance;
        private String calories;
        private String description;
        private int followed_count;
        private boolean can_follow_by_user;
        private String user_follow;
        private String shared_url;
        private String shared_cover;
        /**
         * Integer duration; the sample value is 3000, and no unit is fixed by this class.
         */
        private int expect_duration;
        /**
         * A range kept as one string in the form min~max, for example "7~10", and not split here.
         */
        private String days_range;
        /**
         * Same min~max string form as days_range, for example "1~2".
         */
        private String weeks_range;

        public int getExpect_duration() {
            return expect_duration;
        }

        public void setExpect_duration(int expect_duration) {
            this.expect_duration = expect_duration;
        }

        public String getTrain_no() {
            return train_no;
        }

        public void setTrain_no(String train_no) {
            this.train_no = train_no;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getMax_weeks() {
            return max_weeks;
        }

        public void setMax_weeks(int max_weeks) {
            this.max_weeks = max_weeks;
        }

        public int getMax_days() {
            return max_days;
        }

        public void setMax_days(int max_days) {
            this.max_days = max_days;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getCalories() {
            return calories;
        }

        public void setCalories(String calories) {
            this.calories = calories;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getFollowed_count() {
            return followed_count;
        }

        public void setFollowed_count(int followed_count) {
            this.followed_count = followed_count;
        }

        public boolean isCan_follow_by_user() {
            return can_follow_by_user;
        }

        public void setCan_follow_by_user(boolean can_follow_by_user) {
            this.can_follow_by_user = can_follow_by_user;
        }

        public String getUser_follow() {
            return user_follow;
        }

        public void setUser_follow(String user_follow) {
            this.user_follow = user_follow;
        }

        public String getShared_url() {
            return shared_url;
        }

        public void setShared_url(String shared_url) {
            this.shared_url = shared_url;
        }

        public String getShared_cover() {
            return shared_cover;
        }

        public void setShared_cover(String shared_cover) {
            this.shared_cover = shared_cover;
        }

        public String getDays_range() {
            return days_range;
        }

        public void setDays_range(String days_range) {
            this.days_range = days_range;
        }

        public String getWeeks_range() {
            return weeks_range;
        }

        public void setWeeks_range(String weeks_range) {
            this.weeks_range = weeks_range;
        }
    }
    /**
     * A concrete plan with status flags and its weeks; Parcelable is implemented by hand, so any
     * field added here must also go into writeToParcel and the Parcel constructor at the same
     * position.
     */
    public static class TrainPlanBean implements Parcelable{
        /**
         * id : 1
         * train_no : 10KMInterval1552269
         * user_id : 499713
         * weekth : 1
         * distance_name : 10公里
         * train_plan_weeks : [{"id":1,"weekth":1},{"id":2,"weekth":2},{"id":3,"weekth":3},{"id":4,"weekth":4}]
         * current_week_id : 1
         */

        private int id;
        private String train_no;
        private int user_id;
        private int weekth;
        /**
         * In the sample it is 1 while the week entries have equal id and weekth, so the sample
         * alone does not show which of the two it refers to.
         */
        private int current_week_id;
        private int days_per_week;
        private String distance_name;
        private double expect_distance;
        private int expect_duration;
        private String intro;
        private String name;
        private int total_distance;
        /**
         * Like stopped and owned_by_current_user, this travels through a Parcel as one byte, 1 for
         * true and 0 for false.
         */
        private boolean in_progress;
        private boolean stopped;
        private boolean owned_by_current_user;
        /**
         * writeTypedList and createTypedArrayList both handle a null list, so an unset list comes
         * back from the Parcel as null.
         */
        private List<TrainPlanWeeksBean> train_plan_weeks;

        /**
         * Prints only the ids, train_no, week numbers and the week list, not names, distances or
         * flags.
         */
        @Override
        public String toString() {
            return "TrainPlanBean{" +
                    "id=" + id +
                    ", train_no='" + train_no + '\'' +
                    ", user_id=" + user_id +
                    ", weekth=" + weekth +
                    ", current_week_id=" + current_week_id +
                    ", train_plan_weeks=" + train_plan_weeks +
                    '}';
        }

        public boolean isIn_progress() {
            return in_progress;
        }

        public void setIn_progress(boolean in_progress) {
            this.in_progress = in_progress;
        }

        public boolean isStopped() {
            return stopped;
        }

        public void setStopped(boolean stopped) {
            this.stopped = stopped;
        }

        public boolean isOwned_by_current_user() {
            return owned_by_current_user;
        }

        public void setOwned_by_current_user(boolean owned_by_current_user) {
            this.owned_by_current_user = owned_by_current_user;
        }

        public int getDays_per_week() {
            return days_per_week;
        }

        public void setDays_per_week(int days_per_week) {
            this.days_per_week = days_per_week;
        }

        public String getDistance_name() {
            return distance_name;
        }

        public void setDistance_name(String distance_name) {
            this.distance_name = distance_name;
        }

        public double getExpect_distance() {
            return expect_distance;
        }

        public void setExpect_distance(double expect_distance) {
            this.expect_distance = expect_distance;
        }

        public int getExpect_duration() {
            return expect_duration;
        }

        public void setExpect_duration(int expect_duration) {
            this.expect_duration = expect_duration;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(int total_distance) {
            this.total_distance = total_distance;
        }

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

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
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
         * Returns the stored list itself, not a copy.
         */
        public List<TrainPlanWeeksBean> getTrain_plan_weeks() {
            return train_plan_weeks;
        }

        public void setTrain_plan_weeks(List<TrainPlanWeeksBean> train_plan_weeks) {
            this.train_plan_weeks = train_plan_weeks;
        }

        /**
         * Rebuilds the plan from a Parcel, reading fields in exactly the order writeToParcel wrote
         * them; ints, strings, doubles and bytes carry no field tags, so a shift in order misreads
         * every later value.
         */
        protected TrainPlanBean(Parcel in) {
            id = in.readInt();
            // readString gives back null when null was written, so unset strings survive the round
            // trip.
            train_no = in.readString();
            user_id = in.readInt();
            weekth = in.readInt();
            current_week_id = in.readInt();
            days_per_week = in.readInt();
            distance_name = in.readString();
            expect_distance = in.readDouble();
            expect_duration = in.readInt();
            // Any non-zero byte reads as true, which matches the 1 or 0 written for each flag.
            in_progress = in.readByte() != 0;
            intro = in.readString();
            name = in.readString();
            stopped = in.readByte() != 0;
            owned_by_current_user = in.readByte() != 0;
            total_distance = in.readInt();
            // Rebuilds each week through its CREATOR, mirroring writeTypedList, and yields an
            // ArrayList, or null if a null list was written.
            train_plan_weeks = in.createTypedArrayList(TrainPlanWeeksBean.CREATOR);
        }

        /**
         * Android looks this factory up by the exact name CREATOR when reading the plan from a
         * Parcel, so it must stay public, static and final.
         */
        public static final Creator<TrainPlanBean> CREATOR = new Creator<TrainPlanBean>() {
            @Override
            public TrainPlanBean createFromParcel(Parcel in) {
                return new TrainPlanBean(in);
            }

            @Override
            public TrainPlanBean[] newArray(int size) {
                // Only allocates the array; every slot stays null until filled.
                return new TrainPlanBean[size];
            }
        };

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This write order is the read order of the Parcel constructor; the flags argument i is
         * not consulted.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(train_no);
            parcel.writeInt(user_id);
            parcel.writeInt(weekth);
            parcel.writeInt(current_week_id);
            parcel.writeInt(days_per_week);
            parcel.writeString(distance_name);
            parcel.writeDouble(expect_distance);
            parcel.writeInt(expect_duration);
            // Each boolean becomes one byte, 1 for true and 0 for false, because the plain write
            // calls used here have no boolean form.
            parcel.writeByte((byte) (in_progress ? 1 : 0));
            parcel.writeString(intro);
            parcel.writeString(name);
            parcel.writeByte((byte) (stopped ? 1 : 0));
            parcel.writeByte((byte) (owned_by_current_user ? 1 : 0));
            parcel.writeInt(total_distance);
            // Writes a count followed by each week through its own writeToParcel, or a null
            // marker, which createTypedArrayList reads back.
            parcel.writeTypedList(train_plan_weeks);
        }
        /**
         * Week entry with a record id and a week number; it is Parcelable so it can be written
         * inside the plan's parcel.
         */
        public static class TrainPlanWeeksBean implements Parcelable {

            /**
             * Writes id then weekth; the Parcel constructor must read them in the same order, or
             * the two values swap.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(weekth);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public String toString() {
                return "TrainPlanWeeksBean{" +
                        "id=" + id +
                        ", weekth=" + weekth +
                        '}';
            }

            /**
             * id : 1
             * weekth : 1
             */
            protected TrainPlanWeeksBean(Parcel in) {
                // Reads id first and then weekth, matching writeToParcel.
                id = in.readInt();
                weekth = in.readInt();
            }

            /**
             * Used by createTypedArrayList in the plan's Parcel constructor to rebuild each week.
             */
            public static final Creator<TrainPlanWeeksBean> CREATOR = new Creator<TrainPlanWeeksBean>() {
                @Override
                public TrainPlanWeeksBean createFromParcel(Parcel in) {
                    return new TrainPlanWeeksBean(in);
                }

                @Override
                public TrainPlanWeeksBean[] newArray(int size) {
                    return new TrainPlanWeeksBean[size];
                }
            };

            /**
             * Only the Parcel constructor is declared, so code outside this class cannot create a
             * week with a no-argument new.
             */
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
