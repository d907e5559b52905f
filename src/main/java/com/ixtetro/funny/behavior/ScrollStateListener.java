/*
 * Contract with two no-argument callbacks, one for expanding and one for collapsing.
 */
package com.ixtetro.funny.behavior;

public interface ScrollStateListener {

      void onExpand();

      void onCollapse();
}
