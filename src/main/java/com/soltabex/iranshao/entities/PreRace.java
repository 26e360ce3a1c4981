/*
 * State of one race for the user: name, start date and bib number, a set of action links, and
 * flags for claimed or found results and photos. All fields are public with no logic.
 */
package com.soltabex.iranshao.entities;

public class PreRace {
    public String name;
    public String start_date;
    public String bib;
    public String do_interest_url;
    public String done_interest_url;
    /**
     * The booleans default to false, so a missing value reads the same as a real false.
     */
    public boolean result_claimed;
    public String display_result;
    /**
     * Primitive count, 0 when absent.
     */
    public int found_photos_count;
    public String result_url;
    /**
     * Kept as text, not a number; parse before comparing or counting down.
     */
    public String remain_days;
    public boolean photos_uploaded;
    public boolean results_uploaded;
    /**
     * Read together with do_interest_url and done_interest_url, which are the two links for that
     * action.
     */
    public boolean done_interest_created;
    public String edit_url;
    public String rating_url;
    public String race_url;
    public String bib_url;
    public String photo_url;
    public String finish_url;
    public boolean result_found;
    public boolean photo_found;

    @Override
    public String toString() {
        // Prints every field except result_found and photo_found, so those two flags never show in
        // logs.
        return "PreRace{" +
                "name='" + name + '\'' +
                ", start_date='" + start_date + '\'' +
                ", bib='" + bib + '\'' +
                ", do_interest_url='" + do_interest_url + '\'' +
                ", done_interest_url='" + done_interest_url + '\'' +
                ", result_claimed=" + result_claimed +
                ", display_result='" + display_result + '\'' +
                ", found_photos_count=" + found_photos_count +
                ", result_url='" + result_url + '\'' +
                ", remain_days='" + remain_days + '\'' +
                ", photos_uploaded=" + photos_uploaded +
                ", results_uploaded=" + results_uploaded +
                ", done_interest_created=" + done_interest_created +
                ", edit_url='" + edit_url + '\'' +
                ", rating_url='" + rating_url + '\'' +
                ", race_url='" + race_url + '\'' +
                ", bib_url='" + bib_url + '\'' +
                ", photo_url='" + photo_url + '\'' +
                ", finish_url='" + finish_url + '\'' +
                '}';
    }
}
