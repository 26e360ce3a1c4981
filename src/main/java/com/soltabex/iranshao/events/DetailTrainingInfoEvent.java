/*
 * Event wrapping one DetailTrainInfoResponse, set in the constructor and read back through the
 * getter; the field is package-visible, so classes in this package can also reach it directly.
 */
package com.soltabex.iranshao.events;

import com.soltabex.iranshao.entities.DetailTrainInfoResponse;

public class DetailTrainingInfoEvent {
    DetailTrainInfoResponse detailTrainInfoResponse;

    public DetailTrainingInfoEvent(DetailTrainInfoResponse detailTrainInfoResponse) {
        this.detailTrainInfoResponse = detailTrainInfoResponse;
    }

    public DetailTrainInfoResponse getDetailTrainInfoResponse() {
        return detailTrainInfoResponse;
    }

    public void setDetailTrainInfoResponse(DetailTrainInfoResponse detailTrainInfoResponse) {
        this.detailTrainInfoResponse = detailTrainInfoResponse;
    }
}
