/*
 * Callback for a tap on a celebrity.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.Celebrity;

public interface ReviewCallback {

    void onActorClick(Celebrity celebrity);


}
