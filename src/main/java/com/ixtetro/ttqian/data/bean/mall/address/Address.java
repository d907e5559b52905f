package com.ixtetro.ttqian.data.bean.mall.address;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * A delivery address of the mall pages. The app reads none of its fields.
 */
public class Address implements IJsonable {

}
