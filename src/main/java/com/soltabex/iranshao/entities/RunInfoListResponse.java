/*
 * Month-grouped run list reply: BaseResponse plus months, each a RunMonth; toString prefixes the
 * base class text to the months list.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class RunInfoListResponse extends BaseResponse {

    /**
     * months : [{"year_month":"2016-11","distance":60,"exercises":[]},{"year_month":"2016-10","distance":270,"exercises":[]}]
     */
    public ArrayList<RunMonth> months;

    @Override
    public String toString() {
        return super.toString() + "RunInfoListResponse{" +
                "months=" + months +
                '}';
    }
}
