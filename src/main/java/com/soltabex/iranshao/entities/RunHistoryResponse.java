/*
 * Holds a run-history reply: success flag and error code as strings, a total count and the
 * Exercise list; toString prints all four fields.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class RunHistoryResponse {
    public String success;//获取是否成功
    public String error;//失败的状态码

    public int total_count;//总长度
    public ArrayList<Exercise> exercises;//历史跑步

    @Override
    public String toString() {
        return "RunHistoryResponse{" +
                "success='" + success + '\'' +
                ", error='" + error + '\'' +
                ", total_count=" + total_count +
                ", exercises=" + exercises +
                '}';
    }
}
