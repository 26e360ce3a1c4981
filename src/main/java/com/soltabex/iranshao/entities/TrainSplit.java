/*
 * One segment of a training day, such as a warm-up: name, pace range text, heart-rate text and
 * instructions, all printed by toString.
 */
package com.soltabex.iranshao.entities;

/**
 * "train_splits": [
 * {
 * "name": "热身",
 * "pace": "04:08–05:48",
 * "heart_rate": "",
 * "content": "安排10分钟的跑前热身，跑步总时长保证40分钟"
 * },
 */
public class TrainSplit {
    public String content;
    /**
     * May be an empty string, as in the sample.
     */
    public String heart_rate;
    public String name;
    /**
     * A range such as 04:08–05:48 joined by an en dash, not a hyphen, which matters when splitting
     * it.
     */
    public String pace;

    @Override
    public String toString() {
        return "TrainSplit{" +
                "content='" + content + '\'' +
                ", heart_rate='" + heart_rate + '\'' +
                ", name='" + name + '\'' +
                ", pace='" + pace + '\'' +
                '}';
    }
}
