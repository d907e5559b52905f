/*
 * Immutable holder for the title, text, link and thumbnail source of a web share;
 * ShareHelper.shareWebContent reads it through the getters.
 */
package com.ixtetro.share;

public class ShareContent {

    String title;
    String content;
    String link;
    String img_url;
    int imageResId;

    /**
     * When img_url is null, buildAction takes the thumbnail from the drawable imageResId instead.
     */
    public ShareContent(String title, String content, String link, String img_url, int imageResId) {
        this.title = title;
        this.content = content;
        this.link = link;
        this.img_url = img_url;
        this.imageResId = imageResId;
    }

    public String getLink() {
        return link;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getContent() {
        return content;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getTitle() {
        return title;
    }
}
