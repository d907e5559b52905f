/*
 * Turns recommendation feed JSON into RecommendItem wrappers, each pairing a category number with
 * a typed content object. It also splices ad placeholders into such a list. Both transform methods
 * use one table: 2 article, 3 movie, 4 video, 5 post, 6 ad, 7 a video list, 8 an author list.
 */
package com.ixtetro.funny.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.ttqian.data.bean.common.IJsonable;

import java.util.ArrayList;
import java.util.List;

public class RecommendItem implements IJsonable {

    /**
     * Selects the runtime type of content, as chosen in the transform switches.
     */
    int category;
    Object content;

    /**
     * Returns null, not an empty list, for a null or empty array. Each entry yields one item in
     * the same order; an unknown category still adds an item whose content stays null.
     */
    public static List<RecommendItem> transformRecommendData(JSONArray array) {
        if (array == null || array.size() == 0)
            return null;
        List<RecommendItem> recommendITemList = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            JSONObject itemJsonObj = array.getJSONObject(i);
            int category = itemJsonObj.getIntValue("category");
            RecommendItem item = new RecommendItem();
            item.setCategory(category);
            switch (category) {
                case 2:
                    // The whole entry, category field included, is mapped onto the target class,
                    // so content fields sit at the entry's top level.
                    ArticleItem articleItem = JSON.parseObject(itemJsonObj.toJSONString(), ArticleItem.class);
                    item.setContent(articleItem);
                    break;
                case 3:
                    MovieItem movieItem = JSON.parseObject(itemJsonObj.toJSONString(), MovieItem.class);
                    item.setContent(movieItem);
                    break;
                case 4:
                    VideoItem videoItem = JSON.parseObject(itemJsonObj.toJSONString(), VideoItem.class);
                    item.setContent(videoItem);
                    break;
                case 5:
                    Post post = JSON.parseObject(itemJsonObj.toJSONString(), Post.class);
                    item.setContent(post);
                    break;
                case 6:
                    AdContent adContent = JSON.parseObject(itemJsonObj.toJSONString(), AdContent.class);
                    item.setContent(adContent);

                    break;
                case 7:
                    // List categories read a named array key; a missing key throws
                    // NullPointerException on toJSONString.
                    String storys = ((JSONArray) itemJsonObj.get("storys")).toJSONString();
                    List<VideoItem> videoStorys = JSON.parseArray(storys, VideoItem.class);
                    item.setContent(videoStorys);
                    break;
                case 8:

                    String users = ((JSONArray) itemJsonObj.get("users")).toJSONString();
                    List<Author> videoUsers = JSON.parseArray(users, Author.class);
                    item.setContent(videoUsers);
                    break;
            }
            recommendITemList.add(item);
        }
        return recommendITemList;
    }

    /**
     * Reads entries shaped like a serialized RecommendItem: every category takes its payload from
     * content, an object for 2 to 6 and an array for 7 and 8.
     */
    public static List<RecommendItem> transformRecommendDataForCache(List<JSONObject> objectList) {
        if (objectList != null && objectList.size() != 0) {
            List<RecommendItem> recommendITemList = new ArrayList<>();
            for (JSONObject object : objectList) {
                int category = object.getIntValue("category");
                RecommendItem item = new RecommendItem();
                item.setCategory(category);
                switch (category) {
                    case 2:
                        ArticleItem articleItem = JSON.parseObject(((JSONObject) object.get("content")).toJSONString(), ArticleItem.class);
                        item.setContent(articleItem);
                        break;
                    case 3:
                        MovieItem movieItem = JSON.parseObject(((JSONObject) object.get("content")).toJSONString(), MovieItem.class);
                        item.setContent(movieItem);
                        break;
                    case 4:
                        VideoItem videoItem = JSON.parseObject(((JSONObject) object.get("content")).toJSONString(), VideoItem.class);
                        item.setContent(videoItem);
                        break;
                    case 5:
                        Post post = JSON.parseObject(((JSONObject) object.get("content")).toJSONString(), Post.class);
                        item.setContent(post);
                        break;
                    case 6:
                        AdContent adContent = JSON.parseObject(((JSONObject) object.get("content")).toJSONString(), AdContent.class);
                        item.setContent(adContent);

                        break;
                    case 7:
                        String storys = ((JSONArray) object.get("content")).toJSONString();
                        List<VideoItem> videoStorys = JSON.parseArray(storys, VideoItem.class);
                        item.setContent(videoStorys);
                        break;
                    case 8:

                        String users = ((JSONArray) object.get("content")).toJSONString();
                        List<Author> videoUsers = JSON.parseArray(users, Author.class);
                        item.setContent(videoUsers);
                        break;
                }
                recommendITemList.add(item);
            }
            return recommendITemList;
        }
        return null;
    }

    /**
     * Inserts ads so each (density+1)th slot holds one, changing items in place, and returns the
     * count added; density is a divisor, so it must be positive. Example: density 3 and ten non-ad
     * items give 10/3 = 3 ads, at indices 3, 7 and 11.
     */
    public static int addAds(List<RecommendItem> items, AdInfo adInfo) {
        int existAds = 0;
        int listSize = items.size();
        RecommendItem item;
        int addAds = 0;

        int index = adInfo.density;

        // Counts ads only on the slot indices density, 2*density+1 and so on.
        while (index < listSize) {
            if (items.get(index).getCategory() == 6) {
                existAds++;
            }
            index = index + (adInfo.density + 1);
        }

        // Each counted ad covers one group of density+1 items; the rest need one ad per density
        // items.
        int needAddAdsCount = (items.size() - existAds * (adInfo.density + 1)) / adInfo.density;

        for (int i = 0; i < needAddAdsCount; i++) {
            addAds++;
            item = new RecommendItem();
            item.setCategory(6);

            AdContent content = new AdContent();
            content.setCategory(6);
            content.setVendor(adInfo.vendor);
            item.setContent(content);

            // The list grows with each insert, so a slot past its end becomes an append.
            if (((i + existAds + 1) * (adInfo.density + 1) - 1) >= items.size()) {
                items.add(item);
            } else {
                items.add((i + existAds + 1) * (adInfo.density + 1) - 1, item);
            }
        }
        return addAds;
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
