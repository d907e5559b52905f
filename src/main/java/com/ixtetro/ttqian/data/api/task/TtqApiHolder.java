/*
 * Class initialization builds the one TtqApi the first time getInstance reads this field.
 */
package com.ixtetro.ttqian.data.api.task;

class TtqApiHolder {
    static final TtqApi instance = new TtqApi();
}
