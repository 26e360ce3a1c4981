/*
 * Extends BaseResp with one Summary; toString shows only that summary, relying on Summary's own
 * toString or printing null.
 */
package com.soltabex.iranshao.entities.response;

import com.soltabex.iranshao.entities.BaseResp;
import com.soltabex.iranshao.entities.Summary;

public class TrainPlanSummaryResp extends BaseResp {
    public Summary summary;

    @Override
    public String toString() {
        return "TrainPlanSummaryResp{" +
                "summary=" + summary +
                '}';
    }
}
