/*
 * Tests QuestionActivity's three pages of tips: on each page, every answer row's tag is clicked
 * and then the next button is pressed. Page 1 uses next_page1_button and the later pages use
 * next_page2_button; the step reached is stored in VariableManager. Reopening with the step
 * already at 3 shows the last page.
 */
package com.ixtetro.ttqian.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Newcomer task 2, the money-making tips (opened by the task dialog with a plain intent): every
 * answer of a page is marked, then the next page; after the last page the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    @Test
    public void answeringEveryPageFinishesTheTips() {
        MineTestSupport.login("wx-tips-" + System.nanoTime(), "秘籍");
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)).setup().get();
        RecyclerView answers = activity.findViewById(R.id.answer_recycler);
        for (int page = 1; page <= 3; page++) {
            // Each next button's label has "(3/n)", with 3 the page count and n the current page,
            // so page 2 waits for "(3/2)" and the last page shows "完成啦 (3/3)".
            final String label = "(3/" + page + ")";
            // Waits until the answers have loaded and the current page's label shows on whichever
            // next button is visible.
            MineTestSupport.idleUntil(() -> answers.getChildCount() > 0 && (label(activity, R.id.next_page1_button).contains(label)
                    || label(activity, R.id.next_page2_button).contains(label)));
            for (int i = 0; i < answers.getChildCount(); i++) {
                // Only the rows the RecyclerView has created are counted and clicked.
                answers.getChildAt(i).findViewById(R.id.tag).performClick();
            }
            // Page 1 has its own next button; pages 2 and 3 share the second one.
            View next = activity.findViewById(page == 1 ? R.id.next_page1_button : R.id.next_page2_button);
            MineTestSupport.click(next);
        }
        MineTestSupport.idleUntil(activity::isFinishing);
        // After three pages the stored step is 3.
        assertEquals(3, VariableManager.INSTANCE.getNewsQuestionStep());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reopeningAfterEveryPageWasAnsweredShowsTheLastPage() {
        MineTestSupport.login("wx-tips-" + System.nanoTime(), "秘籍");
        // Presets step 3, as if every page had been answered, before the screen opens.
        VariableManager.INSTANCE.setNewsQuestionStep(3);
        QuestionActivity activity = Robolectric.buildActivity(QuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)).setup().get();
        RecyclerView answers = activity.findViewById(R.id.answer_recycler);
        MineTestSupport.idleUntil(() -> answers.getChildCount() > 0 && label(activity, R.id.next_page2_button).length() > 0);
        assertEquals("完成啦 (3/3)", label(activity, R.id.next_page2_button));
        // On the last page the previous-page button is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.previous_page_button).getVisibility());
    }

    private static String label(QuestionActivity activity, int id) {
        TextView view = activity.findViewById(id);
        // A hidden button counts as empty, so a label left on a hidden button cannot satisfy a
        // wait.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }
}
