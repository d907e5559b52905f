package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * Delivery of an order. The app reads none of its fields.
 */
public class Express implements IJsonable {

}
