/*
 * Holds a reference to a TopReadFragment and adds no behavior.
 */
package com.ixtetro.ttqian.main;

public class TopReadFragmentHolder {
    final TopReadFragment fragment;

    public TopReadFragmentHolder(TopReadFragment topReadFragment) {
        this.fragment = topReadFragment;
    }
}
