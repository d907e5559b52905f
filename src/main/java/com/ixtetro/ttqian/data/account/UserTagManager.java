/*
 * Lazily loads the user's tag ids, a JSON array of integers stored under var_user_tags in the
 * state-variable preferences, and keeps them in a public field.
 */
package com.ixtetro.ttqian.data.account;

import com.alibaba.fastjson.JSON;
import com.ixtetro.util2.SharedPrefsManager;

import java.util.List;

public enum UserTagManager {
    INSTANCE;

    public List<Integer> userTags;

    public List<Integer> getUserTags() {
        // Returns null while nothing is stored, and preferences are read again on each such call.
        if (userTags == null) {
            String prefStr = null;
            prefStr = SharedPrefsManager.getInstance().getStateVariablePrefs().getString("var_user_tags", null);
            if (prefStr != null) {
                userTags = JSON.parseArray(prefStr, Integer.class);
            }
        }
        return userTags;
    }


}
