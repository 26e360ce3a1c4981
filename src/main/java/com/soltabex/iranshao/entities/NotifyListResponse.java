/*
 * A list of RSNotify entries and the total count, on top of the shared base response fields.
 */
package com.soltabex.iranshao.entities;

import java.util.List;

public class NotifyListResponse extends BaseResponse {
    public int total_count;
    public List<RSNotify> notifications;

    @Override
    public String toString() {
        return "NotifyListResponse{" +
                "total_count=" + total_count +
                ", notifications=" + notifications +
                '}';
    }
}
