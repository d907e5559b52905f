/*
 * Robolectric tests open the film resources screen through DetailTestSupport.open, with an intent
 * built from the backend replacement's film/getDetail reply. Each tap goes through click, which
 * idles the main looper so the toast and clipboard are updated before the asserts read them.
 */
package com.ixtetro.funny.view.detail;

import static com.ixtetro.funny.view.detail.DetailTestSupport.click;
import static com.ixtetro.funny.view.detail.DetailTestSupport.gifun;
import static com.ixtetro.funny.view.detail.DetailTestSupport.open;
import static com.ixtetro.funny.view.detail.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.ttqian.R;
import com.ixtetro.util2.ClipboardHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Download resources of a film (the declared screen; nothing opens it), with the film detail
 * film/getDetail gives: a tapped link and a password are copied to the clipboard; a film without
 * resources shows the empty block.
 */
@RunWith(RobolectricTestRunner.class)
public class FilmResourceActivityTest {

    /**
     * Reads the film through gifun, which fails the test unless errcode is 10000, and passes on
     * only the "film_detail" object, as JSON text, under the extra the screen reads.
     */
    private static Intent film(long id) throws Exception {
        JSONObject page = (JSONObject) gifun("film/getDetail", "user_id", 0, "film_id", id);
        Intent intent = new Intent();
        intent.putExtra("intent_param_film", page.getJSONObject("film_detail").toJSONString());
        return intent;
    }

    @Test
    public void copiesALinkAndItsPassword() throws Exception {
        Activity resources = open("FilmResourceActivity", film(101));
        assertEquals("星海远航", ((TextView) resources.findViewById(R.id.text_title)).getText().toString());
        assertEquals(View.VISIBLE, resources.findViewById(R.id.btn_add).getVisibility());

        // text returns the shown TextView whose text equals the link exactly, or null, so a link
        // that is hidden or formatted differently fails here.
        click(text(resources, "https://pan.example/s/101"));
        assertEquals("https://pan.example/s/101", ClipboardHelper.getInstance().getClipText());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());

        // The password must be visible before its copy button is tapped; a null here means it is
        // hidden or missing.
        assertNotNull(text(resources, "x7k2"));
        click(resources.findViewById(R.id.copy_pass_btn));
        assertEquals("x7k2", ClipboardHelper.getInstance().getClipText());
        assertEquals("密码已复制", ShadowToast.getTextOfLatestToast());

        // Back finishes the screen rather than only hiding a part of it.
        click(resources.findViewById(R.id.img_back));
        assertTrue(resources.isFinishing());
    }

    @Test
    public void aFilmWithoutResourcesShowsTheEmptyBlock() throws Exception {
        Activity resources = open("FilmResourceActivity", film(102));
        // The empty block replaces the list, and the add button is hidden along with it.
        assertEquals(View.VISIBLE, resources.findViewById(R.id.layout_no_resource).getVisibility());
        assertEquals(View.GONE, resources.findViewById(R.id.recycler).getVisibility());
        assertEquals(View.GONE, resources.findViewById(R.id.btn_add).getVisibility());
    }
}
