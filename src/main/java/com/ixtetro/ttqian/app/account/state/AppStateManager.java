package com.ixtetro.ttqian.app.account.state;

import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.data.bean.FloatPosition;
import com.ixtetro.ttqian.data.bean.LianbaoUser;
import com.ixtetro.util2.SharedPrefsManager;

/**
 * Enum singleton for the state of the coupon float button and the health screens. Every value
 * lives in the state-variable preferences, so it survives restarts; nothing is cached in memory.
 */
public enum AppStateManager {
    INSTANCE;

    private static final String KEY_FLOAT_POSITION = "variables_float_position";
    private static final String KEY_SHORTCUT_DIALOG_SHOWN = "variables_shortcut_dialog_shown";
    private static final String KEY_AGREEMENT_SHOWN = "variables_jd_agreement_shown";
    private static final String KEY_FLOAT_COUPON_ENABLED = "variables_float_coupon_enabled";
    private static final String KEY_LAST_BP_MEASURE_TIME = "variables_last_bp_measure_time";
    private static final String KEY_LAST_BP_UNLOCK_TIME = "variables_last_bp_unlock_time";
    private static final String KEY_LIANBAO_USER = "variables_lianbao_user";

    private SharedPreferences prefs() {
        return SharedPrefsManager.getInstance().getStateVariablePrefs();
    }

    /**
     * The last saved position of the float button, or null when none has been saved yet.
     */
    public FloatPosition getFloatPosition() {
        String json = prefs().getString(KEY_FLOAT_POSITION, null);
        return json == null ? null : JSON.parseObject(json, FloatPosition.class);
    }

    public void saveFloatPosition(FloatPosition position) {
        prefs().edit().putString(KEY_FLOAT_POSITION, JSON.toJSONString(position)).apply();
    }

    public boolean isShortcutDialogShown() {
        return prefs().getBoolean(KEY_SHORTCUT_DIALOG_SHOWN, false);
    }

    public void setShortcutDialogShown(boolean shown) {
        prefs().edit().putBoolean(KEY_SHORTCUT_DIALOG_SHOWN, shown).apply();
    }

    public boolean isAgreementShown() {
        return prefs().getBoolean(KEY_AGREEMENT_SHOWN, false);
    }

    public void setAgreementShown(boolean shown) {
        prefs().edit().putBoolean(KEY_AGREEMENT_SHOWN, shown).apply();
    }

    /**
     * The coupon float button is on until it is switched off under this key.
     */
    public boolean isFloatCouponEnabled() {
        return prefs().getBoolean(KEY_FLOAT_COUPON_ENABLED, true);
    }

    public void setFloatCouponEnabled(boolean enabled) {
        prefs().edit().putBoolean(KEY_FLOAT_COUPON_ENABLED, enabled).apply();
    }

    /**
     * Epoch millis of the last blood-pressure measurement; 0 when there has been none.
     */
    public long getLastBpMeasureTime() {
        return prefs().getLong(KEY_LAST_BP_MEASURE_TIME, 0);
    }

    /**
     * Epoch millis of the last unlock by a reward video; 0 when there has been none.
     */
    public long getLastBpUnlockTime() {
        return prefs().getLong(KEY_LAST_BP_UNLOCK_TIME, 0);
    }

    public void recordMeasureTime(long time) {
        prefs().edit().putLong(KEY_LAST_BP_MEASURE_TIME, time).apply();
    }

    public void recordUnlockTime(long time) {
        prefs().edit().putLong(KEY_LAST_BP_UNLOCK_TIME, time).apply();
    }

    /**
     * The red dot invites a first measurement: it shows until one has been recorded.
     */
    public boolean shouldShowRedDot() {
        return getLastBpMeasureTime() == 0;
    }

    /**
     * The stored account user, or null when nobody is logged in.
     */
    public LianbaoUser getLianbaoUser() {
        String json = prefs().getString(KEY_LIANBAO_USER, null);
        return json == null ? null : JSON.parseObject(json, LianbaoUser.class);
    }

    /**
     * Stores the account user after a login; null removes it (nobody logged in).
     */
    public void setLianbaoUser(LianbaoUser user) {
        if (user == null) {
            prefs().edit().remove(KEY_LIANBAO_USER).apply();
        } else {
            prefs().edit().putString(KEY_LIANBAO_USER, JSON.toJSONString(user)).apply();
        }
    }
}
