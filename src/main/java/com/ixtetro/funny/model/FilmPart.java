/*
 * One section of a film's download info, listed in FilmDownloadInfo.parts: category, part and
 * vendor ints, two intro texts and a list of MediaItem pictures.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class FilmPart implements IJsonable {
    int category;
    int part;
    int vendor;
    String intro;
    /**
     * Held apart from intro; this class never merges the two or prefers one over the other.
     */
    String reviserIntro;

    /**
     * Pictures here are MediaItem objects, unlike Post, which keeps pics as strings.
     */
    List<MediaItem> pics;

    public int getCategory() {
        return category;
    }

    public String getIntro() {
        return intro;
    }

    public int getPart() {
        return part;
    }

    public List<MediaItem> getPics() {
        return pics;
    }

    public String getReviserIntro() {
        return reviserIntro;
    }

    public int getVendor() {
        return vendor;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public void setPics(List<MediaItem> pics) {
        this.pics = pics;
    }

    public void setReviserIntro(String reviserIntro) {
        this.reviserIntro = reviserIntro;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }
}
