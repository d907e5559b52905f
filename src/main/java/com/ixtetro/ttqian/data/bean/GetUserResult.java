package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * Answer of the task-data refresh. The app reads none of its fields; only its arrival counts.
 */
public class GetUserResult implements IJsonable {

}
