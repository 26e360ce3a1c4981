package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Part of the Ping++ stand-in (com.pingplusplus.android, not served here; billing service): a
 * window-less activity that takes no payment and at once answers its caller with RESULT_OK and
 * "pay_result" = "cancel".
 */
public class PaymentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", "cancel"));
        finish();
    }
}
