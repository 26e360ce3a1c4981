package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Ping++'s Pingpp (com.pingplusplus.android, not served here; billing service). It
 * takes no payment: createPayment opens PaymentActivity, which answers the caller's
 * onActivityResult (request code REQUEST_CODE_PAYMENT, RESULT_OK) with the extra "pay_result" set
 * to "cancel", i.e. not paid, always.
 * The app's manifest must declare com.pingplusplus.android.PaymentActivity.
 */
public class Pingpp {

    public static final int REQUEST_CODE_PAYMENT = 1;
    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    /** Whether the phone-maker pay channels may be offered; kept, unused here. */
    public static boolean isPermissionSEPay;

    public static void createPayment(Activity activity, String charge) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(EXTRA_CHARGE, charge);
        activity.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }
}
