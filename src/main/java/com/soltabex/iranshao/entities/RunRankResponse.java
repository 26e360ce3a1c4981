/*
 * Ranking reply extending BaseResp with one RunRank under run_capacity; toString omits the base
 * fields.
 */
package com.soltabex.iranshao.entities;

public class RunRankResponse extends BaseResp {

    public RunRank run_capacity;

    @Override
    public String toString() {
        return "RunRankResponse{" +
                "run_capacity=" + run_capacity +
                '}';
    }
}
