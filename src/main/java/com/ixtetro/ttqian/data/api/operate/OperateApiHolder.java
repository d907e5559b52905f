/*
 * Class initialization creates the OperateApi the first time getInstance reads this field.
 */
package com.ixtetro.ttqian.data.api.operate;

class OperateApiHolder {
    static OperateApi instance = new OperateApi();
}
