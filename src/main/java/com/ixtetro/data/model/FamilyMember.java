package com.ixtetro.data.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

/**
 * A family member whose health is measured; travels between screens as JSON.
 * sex 0 is female, any other value male.
 */
public class FamilyMember implements IJsonable {

    /** 0 for a member not saved yet. */
    long id;
    String name;
    /** Image url; bundled pictures start with assets://. */
    String portrait;
    int sex;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
