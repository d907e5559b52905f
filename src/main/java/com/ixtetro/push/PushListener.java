/*
 * Receives each push message that passed duplicate filtering, with the platform code of its
 * channel.
 */
package com.ixtetro.push;

public interface PushListener {
    void onMessage(int platform, PushMessage message);
}
