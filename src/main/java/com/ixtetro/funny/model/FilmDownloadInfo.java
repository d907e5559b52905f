/*
 * Bean grouping what a film download view uses: ad settings, the Film, a review held as an
 * ArticleItem, link strings with an add_link flag, and FilmPart sections.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class FilmDownloadInfo implements IJsonable {

    /**
     * May be null, in which case FeedItem.addAds returns its list unchanged.
     */
    AdInfo ad;
    Film film;
    ArticleItem filmReview;
    /**
     * Stored independently of links; nothing here ties the flag to the list's contents.
     */
    boolean add_link;
    List<String> links;
    List<FilmPart> parts;

    public AdInfo getAd() {
        return ad;
    }

    public Film getFilm() {
        return film;
    }

    public ArticleItem getFilmReview() {
        return filmReview;
    }

    public List<String> getLinks() {
        return links;
    }

    public List<FilmPart> getParts() {
        return parts;
    }

    public boolean isAdd_link() {
        return add_link;
    }

    public void setAd(AdInfo ad) {
        this.ad = ad;
    }

    public void setAdd_link(boolean add_link) {
        this.add_link = add_link;
    }

    public void setFilm(Film film) {
        this.film = film;
    }

    public void setFilmReview(ArticleItem filmReview) {
        this.filmReview = filmReview;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }

    public void setParts(List<FilmPart> parts) {
        this.parts = parts;
    }
}
