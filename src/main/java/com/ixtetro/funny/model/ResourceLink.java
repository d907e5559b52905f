/*
 * Pair of strings, a link and its pass, listed in FilmDetail.resource; both are stored and
 * returned as given.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class ResourceLink implements IJsonable {

    String link;
    String pass;

    public String getLink() {
        return link;
    }

    public String getPass() {
        return pass;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }
}
