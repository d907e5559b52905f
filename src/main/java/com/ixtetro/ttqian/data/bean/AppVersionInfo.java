/*
 * Holds the fields of a version-check result: a version string and an int code, a link, remarks, a
 * store flag and a list of AppStore entries. There is no logic. Each setter stores its argument as
 * given, so the list can be null or empty.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class AppVersionInfo implements IJsonable {
    /**
     * Stored by reference, so getAppStores hands back the same list the setter received, and edits
     * made through it show up here.
     */
    private List<AppStore> appStores;
    private int code;
    private String link;
    private String remarks;
    /**
     * A primitive, so it reads false until setStore is called; the getter follows the is-prefix
     * form used for booleans.
     */
    private boolean store;
    private String version;

    public List<AppStore> getAppStores() {
        return appStores;
    }

    public int getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }

    public String getRemarks() {
        return remarks;
    }

    public boolean isStore() {
        return store;
    }

    public String getVersion() {
        return version;
    }

    public void setAppStores(List<AppStore> appStores) {
        this.appStores = appStores;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStore(boolean store) {
        this.store = store;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
