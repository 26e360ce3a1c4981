/*
 * Reply reporting two push switches: a success flag and a nested SwitchesBean with push_race and
 * push_plan. Unlike the public-field entities beside it, every field here is private behind a
 * getter and setter pair.
 */
package com.soltabex.iranshao.entities;

public class SwitchStateResponse {


    /**
     * success : true
     * switches : {"push_race":true,"push_plan":true}
     */

    private boolean success;
    /**
     * Defaults to null until set, so callers of getSwitches must handle null.
     */
    private SwitchesBean switches;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public SwitchesBean getSwitches() {
        return switches;
    }

    public void setSwitches(SwitchesBean switches) {
        this.switches = switches;
    }

    /**
     * Static nested, so it needs no outer instance; accessor names keep the underscore, for
     * example isPush_race for push_race.
     */
    public static class SwitchesBean {
        /**
         * push_race : true
         * push_plan : true
         */

        private boolean push_race;
        private boolean push_plan;

        public boolean isPush_race() {
            return push_race;
        }

        public void setPush_race(boolean push_race) {
            this.push_race = push_race;
        }

        public boolean isPush_plan() {
            return push_plan;
        }

        public void setPush_plan(boolean push_plan) {
            this.push_plan = push_plan;
        }
    }
}
