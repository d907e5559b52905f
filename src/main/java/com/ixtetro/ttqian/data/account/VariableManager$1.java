/*
 * Orders Banner objects by ascending id, using the natural order of the values getId returns.
 */
package com.ixtetro.ttqian.data.account;

import com.ixtetro.ttqian.data.bean.Banner;

import java.util.Comparator;

class VariableManager$1 implements Comparator {
    final VariableManager variableManager;

    VariableManager$1(VariableManager variableManager) {
        this.variableManager = variableManager;
    }

    public int compareById(Banner left, Banner right) {
        return left.getId().compareTo(right.getId());
    }

    /**
     * This is a raw Comparator, so any argument that is not a Banner fails the cast with a
     * ClassCastException.
     */
    @Override
    public int compare(Object left, Object right) {
        return compareById((Banner) left, (Banner) right);
    }
}
