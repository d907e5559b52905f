package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * The user's location sent with the message request (common load_messges). The app sets none
 * of its fields.
 */
public class Location implements IJsonable {

}
