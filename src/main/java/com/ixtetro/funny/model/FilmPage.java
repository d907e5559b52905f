/*
 * Page payload pairing one FilmDetail with MovieItem videos and FilmRecommend reviews; accessor
 * names keep the snake_case field names, as in getFilm_detail.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.List;

public class FilmPage implements IJsonable {

    FilmDetail film_detail;
    List<MovieItem> videos;
    /**
     * Reviews are typed as FilmRecommend, so each carries its own counters plus the inherited
     * FilmPost fields.
     */
    List<FilmRecommend> film_reviews;

    public FilmDetail getFilm_detail() {
        return film_detail;
    }

    public List<FilmRecommend> getFilm_reviews() {
        return film_reviews;
    }

    public List<MovieItem> getVideos() {
        return videos;
    }

    public void setFilm_detail(FilmDetail film_detail) {
        this.film_detail = film_detail;
    }

    public void setFilm_reviews(List<FilmRecommend> film_reviews) {
        this.film_reviews = film_reviews;
    }

    public void setVideos(List<MovieItem> videos) {
        this.videos = videos;
    }
}
