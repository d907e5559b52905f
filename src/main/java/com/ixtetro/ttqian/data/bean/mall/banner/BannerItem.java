package com.ixtetro.ttqian.data.bean.mall.banner;

/**
 * One banner of a mall page, as MallJsInterface.MallCallback hands it to its host.
 */
public class BannerItem {
}
