/*
 * Names the article variant of FilmRecommend for category 2 feed entries.
 */
package com.ixtetro.funny.model;

public class ArticleItem extends FilmRecommend{
}
