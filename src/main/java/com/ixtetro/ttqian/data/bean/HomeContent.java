/*
 * Holds one content item: a numeric id, link, news title, remarks, a video string and two image
 * dimensions. Per its field comments, height is the image height and weight is the image width. It
 * has plain accessors and no logic.
 */
package com.ixtetro.ttqian.data.bean;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class HomeContent implements IJsonable {
    private int height; // 图片高度
    private int id;
    private String link; // 链接
    private String news; // 标题
    private String remarks; // 备注
    private String video; // 视频
    /**
     * Both dimensions are ints that default to 0, so check that weight is nonzero before using
     * height / weight as an aspect ratio; with 400 and 200, the ratio is 2.
     */
    private int weight; // 图片宽度

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getNews() {
        return news;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Pairs with getHeight; neither getter checks that a value was ever set.
     */
    public int getWeight() {
        return weight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
