// Stand-in for the Ali auth SDK's Session: the shop login session the app stores as JSON.
package com.ali.auth.third.core.model;

public class Session {

    /** Lifetime of the session in milliseconds, as text. */
    public String topExpireTime;
}
