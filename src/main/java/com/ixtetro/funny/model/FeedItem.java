/*
 * Represents one feed entry as a numeric category plus an untyped content object. Static helpers
 * build lists of entries from fastjson data and splice ad entries into them. Both transform
 * methods read each element's category and pick the content class from it. They differ in whether
 * the payload is a nested "content" object or the element itself. addAds then works on a built
 * list in place, using AdInfo's density and vendor to add category-6 entries that hold an
 * AdContent.
 */
package com.ixtetro.funny.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.ArrayList;
import java.util.List;

public class FeedItem implements IJsonable {
    int category;

    /**
     * Its runtime type follows category; it stays null for any category outside 2 to 6.
     */
    Object content;
    /*
     * category == 2 ArticleItem
     * category == 3 MovieItem
     * category == 4 VideoItem
     * category == 5 Post
     * category == 6 Ad
     * */

    // Inserts an ad item every "density" items, counting ads already in the list.
    public static List<FeedItem> addAds(List<FeedItem> itemList, AdInfo ad) {

        // With no ad settings the list comes back untouched; otherwise itemList must be non-null
        // and allow add, since it is changed in place.
        if (ad == null) {
            return itemList;
        }

        // The loop bound is the original size, so i indexes the original items, while currPos = i
        // + insertedCount finds each one after earlier inserts have shifted it right.
        int count = itemList.size();

        int insertedCount = 0;
        int adCount = 0;

        for (int i = 0; i < count; i++) {

            int currPos = i + insertedCount;

            if (itemList.get(currPos).getCategory() == 6) {
                adCount += 1;
                continue;
            }

            // An existing ad right after this item is counted and i is advanced past it, so
            // nothing is inserted between the two.
            if (currPos + 1 < itemList.size() && itemList.get(currPos + 1).getCategory() == 6) {
                adCount += 1;
                i += 1;
                continue;
            }

            if (i == 0) {
                continue;
            }

            // Example with density 3 and seven plain items A0..A6: at i=3 the target (0+1)*3
            // matches and an ad goes after A3, making adCount 1. The next target is 6, so another
            // ad goes after A6 at the end. A density of 0 or below never matches for i > 0, so no
            // ads are added.
            if (i == (adCount + 1) * ad.getDensity()) {

                insertedCount += 1;

                FeedItem ad_item = new FeedItem();
                ad_item.setCategory(6);

                AdContent content = new AdContent();

                content.setCategory(6);
                content.setVendor(ad.vendor);

                ad_item.setContent(content);

                // insertedCount was already raised, so i + insertedCount equals currPos + 1 and
                // the ad lands directly after the current item.
                itemList.add(i + insertedCount, ad_item);

                adCount += 1;
            }

        }

        return itemList;
    }

    public static List<FeedItem> transformContentItemData(List<JSONObject> content) {

        // Null or empty input yields null rather than an empty list.
        if (content == null || content.size() == 0) {
            return null;
        }

        List<FeedItem> content_list = new ArrayList<>();

        for (JSONObject object : content) {

            // getIntValue gives 0 for a missing key, which falls to the default branch.
            int category = object.getIntValue("category");

            FeedItem item = new FeedItem();
            item.setCategory(category);
            switch (category) {
                case 2:
                    ArticleItem articleItem = object.getObject("content", ArticleItem.class);
                    item.setContent(articleItem);
                    break;
                case 3:
                    MovieItem movieItem = object.getObject("content", MovieItem.class);
                    item.setContent(movieItem);
                    break;
                case 4:
                    VideoItem videoItem = object.getObject("content", VideoItem.class);
                    item.setContent(videoItem);
                    break;
                case 5:
                    Post post = object.getObject("content", Post.class);
                    item.setContent(post);
                    break;
                case 6:
                    AdContent adContent = object.getObject("content", AdContent.class);
                    item.setContent(adContent);
                    break;
                default:
                    break;
            }

            // Items of an unknown category are still added, with null content.
            content_list.add(item);
        }

        return content_list;
    }

    public static List<FeedItem> transformRecommendData(JSONArray rcd_items) {

        if (rcd_items == null || rcd_items.size() == 0) {
            return null;
        }

        List<FeedItem> rcd_list = new ArrayList<>();

        for (int i = 0; i < rcd_items.size(); ++i) {

            JSONObject rcd_item = rcd_items.getJSONObject(i);

            int category = rcd_item.getIntValue("category");

            FeedItem item = new FeedItem();
            item.setCategory(category);
            switch (category) {
                case 2:
                    // Here the whole element, not a nested "content" object, is serialized and
                    // parsed into the content class, so its fields sit beside "category".
                    ArticleItem articleItem = JSON.parseObject(rcd_item.toJSONString(), ArticleItem.class);
                    item.setContent(articleItem);
                    break;
                case 3:
                    MovieItem movieItem = JSON.parseObject(rcd_item.toJSONString(), MovieItem.class);
                    item.setContent(movieItem);
                    break;
                case 4:
                    VideoItem videoItem = JSON.parseObject(rcd_item.toJSONString(), VideoItem.class);
                    item.setContent(videoItem);
                    break;
                case 5:
                    Post post = JSON.parseObject(rcd_item.toJSONString(), Post.class);
                    item.setContent(post);
                    break;
                case 6:
                    AdContent adContent = JSON.parseObject(rcd_item.toJSONString(), AdContent.class);
                    item.setContent(adContent);
                    break;
                default:
                    break;
            }

            rcd_list.add(item);
        }

        return rcd_list;
    }

    public int getCategory() {
        return category;
    }

    public Object getContent() {
        return content;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setContent(Object content) {
        this.content = content;
    }
}
