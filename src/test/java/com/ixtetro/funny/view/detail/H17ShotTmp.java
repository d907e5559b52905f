package com.ixtetro.funny.view.detail;

import static com.ixtetro.funny.view.detail.DetailTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H17ShotTmp {
    static void shot(Activity a, String name) throws Exception {
        idle(() -> true);
        View decor = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/h17_" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void shots() throws Exception {
        Intent i = new Intent();
        i.putExtra("intent_param_joke", feedItem("joke/getData", 503).toJSONString());
        shot(open("JokeDetailActivity", i), "joke");
        i = new Intent();
        i.putExtra("intent_param_film", feedItem("filmReview/getData", 201).toJSONString());
        Activity m = open("MovieDetailActivity", i);
        idle(() -> text(m, "启航") != null);
        shot(m, "movie");
        i = new Intent();
        i.putExtra("intent_param_film", feedItem("filmReview/getData", 203).toJSONString());
        Activity m2 = open("MovieDetailActivity", i);
        shot(m2, "movie_noparts");
        JSONObject clip = feedItem("film/getRecommendResources", 301);
        i = new Intent();
        i.putExtra("intent_param_video_info", clip.toJSONString());
        Activity v = open("VideoDetailActivty", i);
        shot(v, "video");
        i = new Intent();
        i.putExtra("intent_param_film", clip.getJSONObject("film").toJSONString());
        Activity f = open("FilmDetailActivity", i);
        idle(() -> text(f, "陈导") != null);
        shot(f, "film");
        i = new Intent();
        i.putExtra("intent_param_video_info", clip.toJSONString());
        Activity l = open("VideoListAutoActivity", i);
        shot(l, "autolist");
        i = new Intent();
        i.putExtra("intent_param_film", feedItem("filmReview/getData", 201).toJSONString());
        Activity c = open("FilmReviewCommentActivity", i);
        idle(() -> text(c, "写得真好，周末就去看。") != null);
        shot(c, "comments");
        JSONObject page = (JSONObject) gifun("film/getDetail", "user_id", 0, "film_id", 101);
        i = new Intent();
        i.putExtra("intent_param_film", page.getJSONObject("film_detail").toJSONString());
        shot(open("FilmResourceActivity", i), "resource");
        i = new Intent();
        i.putExtra("intent_param_pic", JSON.toJSONString(new String[]{"a", "b"}));
        shot(open("PictureListDetailActivity", i), "pics");
    }
}
