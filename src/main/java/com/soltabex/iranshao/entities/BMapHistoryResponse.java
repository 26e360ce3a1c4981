/*
 * Mutable holder for a history result: the int counters status, size and total, the name string
 * entit_name, a double distance, start and end points, and a LinkedList of BMapLocation entries.
 * toString prints every field, with each point printed through its own toString.
 */
package com.soltabex.iranshao.entities;

import java.util.LinkedList;

public class BMapHistoryResponse {

    public int status, size, total;
    public String entit_name;
    public double distance;
    public BMapPoint start_point;
    public BMapPoint end_point;
    public LinkedList<BMapLocation> points;

    @Override
    public String toString() {
        return "BMapHistoryResponse{" +
                "status=" + status +
                ", size=" + size +
                ", total=" + total +
                ", entit_name='" + entit_name + '\'' +
                ", distance=" + distance +
                ", start_point=" + start_point +
                ", end_point=" + end_point +
                ", points=" + points +
                '}';
    }
}
