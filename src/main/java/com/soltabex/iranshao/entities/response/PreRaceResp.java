/*
 * Extends BaseResp with race-interest data: three PreRace fields for the next, today's and last
 * race interest, plus the server time, two links, a count and a display flag.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.PreRace;

public class PreRaceResp extends BaseResp {
    public String server_time;
    public String races_url;
    /**
     * next_interests_count and canShow are primitives, so when unset they read 0 and false; the
     * three PreRace fields read null instead.
     */
    public int next_interests_count;
    public String next_interests_url;
    public boolean canShow;

    public PreRace next_race_interest;
    public PreRace today_race_interest;
    public PreRace last_race_interest;

    @Override
    public String toString() {
        return "PreRaceResp{" +
                "server_time='" + server_time + '\'' +
                ", races_url='" + races_url + '\'' +
                ", next_interests_count=" + next_interests_count +
                ", next_interests_url='" + next_interests_url + '\'' +
                ", canShow=" + canShow +
                ", next_race_interest=" + next_race_interest +
                ", today_race_interest=" + today_race_interest +
                ", last_race_interest=" + last_race_interest +
                '}';
    }
}
