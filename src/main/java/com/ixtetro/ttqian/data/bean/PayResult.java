package com.ixtetro.ttqian.data.bean;

import android.text.TextUtils;

/**
 * The answer of the payment SDK, a string like "resultStatus={9000};memo={...};result={...}".
 * resultStatus 9000 means paid, 6001 cancelled by the user; anything else failed.
 */
public class PayResult {

    private String resultStatus = "";

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            String prefix = "resultStatus={";
            if (part.startsWith(prefix) && part.endsWith("}")) {
                resultStatus = part.substring(prefix.length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
