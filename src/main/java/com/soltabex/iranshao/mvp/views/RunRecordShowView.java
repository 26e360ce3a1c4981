/*
 * Delivers a new exercise response, a no-argument error, a boxed Boolean permission flag, and a
 * BaseResponse after a feeling is put.
 */
package com.soltabex.iranshao.mvp.views;

import com.soltabex.iranshao.entities.BaseResponse;
import com.soltabex.iranshao.entities.NewExerciseResponse;

public interface RunRecordShowView extends View {
    void show(NewExerciseResponse response);

    void showErr();

    void showPermmission(Boolean isPermmission);

    void showPutFeelingSuccess(BaseResponse response);

}
