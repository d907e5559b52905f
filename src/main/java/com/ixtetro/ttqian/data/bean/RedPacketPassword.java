/*
 * Holds one red-packet entry: an int client code noted as the target platform, a package name, the
 * password string and an int priority. RedPacket.compareTo reads the priority.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class RedPacketPassword implements IJsonable {
    private int client; // 目标平台

    private String packageName;

    private String password;// 红包口令

    /**
     * Lower values sort earlier when RedPacket lists are sorted; equal priorities compare as 0.
     */
    private int priority; // 复制优先级

    public int getClient() {
        return client;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPassword() {
        return password;
    }

    public int getPriority() {
        return priority;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
