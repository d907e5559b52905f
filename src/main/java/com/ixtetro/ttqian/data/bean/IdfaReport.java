/*
 * Pairs one idfa string with a list of PackageStatus entries, each a package name and an
 * install-status code. The list is held by reference and is null until set.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class IdfaReport implements IJsonable {
    String idfa;
    List<PackageStatus> list;

    public String getIdfa() {
        return idfa;
    }

    public List<PackageStatus> getList() {
        return list;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setList(List<PackageStatus> list) {
        this.list = list;
    }
}
