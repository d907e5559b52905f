/*
 * Pairs a package name string, pktName, with an int status code for that package, noted as its
 * install status. It has no logic.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class PackageStatus implements IJsonable {
    String pktName;
    /**
     * 安装状态
     */
    int status;

    public String getPktName() {
        return pktName;
    }

    public int getStatus() {
        return status;
    }

    public void setPktName(String pktName) {
        this.pktName = pktName;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
