/*
 * Holds one person credited on a film as a mutable JSON-mappable bean: a name, a portrait URL, a
 * numeric id, a role text and a perform code. Every field is package-private and reached through
 * plain getters and setters.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class Celebrity implements IJsonable{

    /**
     * Three numbered credit kinds; no code in this class reads them.
     */
    public final static int TYPE_DIRECTOR=1;
    public final static int TYPE_ACTOR =2;
    public final static int TYPE_SCRIPT_WRITER=3;


    /**
     * 名字
     */
    String name;
    /**
     * 头像url
     */
    String portrait;
    /**
     * 演员id
     */
    long id;

    /**
     * 角色相关
     */
    String cast;

    int perform;


    public String getCast() {
        return cast;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPerform() {
        return perform;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerform(int perform) {
        this.perform = perform;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }
}
