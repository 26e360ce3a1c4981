/*
 * Plain mutable holder for one action's fields, all public and unvalidated. Its toString lists the
 * fields in a different order from their declaration, quotes the strings, and prints videos
 * through ArrayList's toString.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class Action {

    public String name;
    public String intro;
    public String name_audio;
    public int action_count, rest_time;
    public String action_type, play_type;
    public ArrayList<String> videos;

    @Override
    public String toString() {
        return "Action{" +
                "name='" + name + '\'' +
                ", intro='" + intro + '\'' +
                ", name_audio='" + name_audio + '\'' +
                ", action_count=" + action_count +
                ", action_type='" + action_type + '\'' +
                ", videos=" + videos +
                ", play_type='" + play_type + '\'' +
                ", rest_time=" + rest_time +
                '}';
    }
}
