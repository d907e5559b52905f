/*
 * JSON-mapped push payload holding msg_id, type and a free-form data field, plus the platform
 * codes for the push channels. The typed getData overloads parse data again through its string
 * form and return null on any failure.
 */
package com.ixtetro.push;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class PushMessage implements IJsonable {

    @JSONField(name = "msg_id")
    private String msg_id;

    @JSONField(name = "type")
    private int type;

    @JSONField(name = "data")
    private Object data;

    /**
     * Platform codes passed to PushHelper.dispatchMessage to tag the source channel.
     */
    public static final int PLATFORM_UMENG = 1;
    public static final int PLATFORM_HUAWEI = 2;
    public static final int PLATFORM_XIAOMI = 3;

    public Object getData() {
        return data;
    }

    public <T> T getData(TypeReference<T> clazz) {
        try {
            // A null data throws inside the try, so it also yields null.
            return JSON.parseObject(data.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T> T getData(Class<T> clazz) {
        try {
            return JSON.parseObject(data.toString(), clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public int getType() {
        return type;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
