package com.ss.android.socialbase.downloader.j;

import android.text.TextUtils;

import com.ss.android.socialbase.downloader.c.ac;
import com.ss.android.socialbase.downloader.c.v;

import org.json.JSONException;
import org.json.JSONObject;

final class d$9 extends v {
    final ac bJi;

    d$9(final ac delegate) {
        this.bJi = delegate;
    }

    @Override
    public String a() {
        // Returns the delegate's string unchanged, with no empty-string default here.
        return this.bJi.a();
    }

    @Override
    public void a(String json) {
        // Parses the string back into JSON before handing it on; malformed input is logged and dropped.
        if (!TextUtils.isEmpty(json)) {
            // Null or empty strings never reach this point, so the delegate never gets an empty
            // JSON object from them.
            try {
                this.bJi.a(new JSONObject(json));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
