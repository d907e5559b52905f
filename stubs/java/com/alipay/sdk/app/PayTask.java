// Stand-in for the Alipay SDK's PayTask. It never takes a payment: pay() answers an unpaid result
// ("resultStatus={4000};memo={};result={}", the order not paid). Only a test's own call of setNextResultStatus
// changes the status of the next answer (for example "9000" for paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String UNPAID = "4000";
    private static volatile String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook: the next pay() answers with this resultStatus, later ones unpaid again. */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        String status = nextResultStatus != null ? nextResultStatus : UNPAID;
        nextResultStatus = null;
        return "resultStatus={" + status + "};memo={};result={}";
    }
}
