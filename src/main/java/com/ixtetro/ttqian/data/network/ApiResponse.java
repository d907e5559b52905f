/*
 * Holds one API reply as parsed by fastjson: errcode, msg and data. The typed getData overloads
 * parse data a second time into the requested type.
 */
package com.ixtetro.ttqian.data.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.ixtetro.ttqian.data.bean.common.IJsonable;
import com.ixtetro.util2.Logger;

/**
 * Function: API请求结果封装对象
 * <p>
 * 进行API数据解析，在接口的实现中调用，同时封装API数据的解析
 * </p>
 */
@JSONType(orders = {"errcode", "data"})
public class ApiResponse implements IJsonable {
    @JSONField(name = "data")
    Object data;

    private int errcode;
    private String msg;

    public Object getData() {
        return data;
    }

    // data is turned back into text with toString and parsed again, so it must render as JSON.
    // Null data, an empty string or a parse error give null, and the error is logged.
    public <T> T getData(TypeReference<T> tTypeReference) {
        T ret = null;
        if (data == null || data.equals(""))
            return ret;
        try {
            ret = JSON.parseObject(data.toString(), tTypeReference);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    public <T> T getData(Class<T> tClass) {
        T ret = null;
        if (data == null || data.equals(""))
            return ret;
        try {
            ret = JSON.parseObject(data.toString(), tClass);
        } catch (Exception e) {
            Logger.logException(e);
        }
        return ret;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
