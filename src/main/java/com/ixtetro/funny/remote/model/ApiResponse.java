/*
 * Models the server reply as an error code, a message and untyped data, and converts that data
 * into a typed object when asked.
 */
package com.ixtetro.funny.remote.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.ixtetro.util2.Logger;
import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * Serialization writes errcode before data.
 */
@JSONType(orders = {"errcode", "data"})
public class ApiResponse implements IJsonable {

    private int errcode;
    private String msg;

    @JSONField(name = "data")
    Object data;

    public Object getData() {
        return data;
    }

    public <T> T getData(TypeReference<T> type) {
        // Null or empty-string data yields null. Otherwise the data is reparsed from its toString
        // text, so an already parsed fastjson object turns back into JSON text first. Any parse
        // failure is logged and also yields null.
        if(data == null || data.equals("") ){
            return null;
        }

        try {
            return JSON.parseObject(data.toString(), type);
        } catch (Exception e) {
            Logger.logException(e);
        }

        return null;
    }

    // Same as the TypeReference overload, but for plain classes without generic parameters.
    public <T> T getData(Class<T> type) {
        if(data == null || data.equals("") ){
            return null;
        }

        try {
            return JSON.parseObject(data.toString(), type);
        } catch (Exception e) {
            Logger.logException(e);
        }

        return null;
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
