/*
 * Holds share content: title, content, an image link and a share link, all strings. Each field has
 * a fastjson @JSONField naming its camelCase key, and each has plain accessors.
 */
package com.ixtetro.ttqian.data.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class ShareInfo implements IJsonable {

    /**
     * The annotation fixes the JSON key, so renaming the private field or its accessors keeps the
     * key the same.
     */
    @JSONField(name = "content")
    private String content;
    @JSONField(name = "imgLink")
    private String imgLink;
    @JSONField(name = "shareLink")
    private String shareLink;
    @JSONField(name = "title")
    private String title;

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored string unchecked; it may be null or not a valid URL.
     */
    public String getImgLink() {
        return imgLink;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
