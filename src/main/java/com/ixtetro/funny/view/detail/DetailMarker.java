package com.ixtetro.funny.view.detail;

/**
 * 详情marker接口
 */
public interface DetailMarker {

}
