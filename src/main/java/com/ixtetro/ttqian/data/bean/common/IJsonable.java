package com.ixtetro.ttqian.data.bean.common;

/**
 * 用来提示某类可以json化和反json的接口
 */
public interface IJsonable {

}
