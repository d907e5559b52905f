package com.ixtetro.ttqian.data.bean.mall.banner;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * One banner of the full-screen mall page. The app reads none of its fields.
 */
public class BannerItem implements IJsonable {

}
