/*
 * Logs in, creates two sand income records through RecordRepository, then opens
 * IncomeRecordActivity and checks how many rows each filter shows. A single observer counts the
 * replies with errcode 10000 and turns any error into a test failure. Each call is awaited before
 * the next one starts, so reply 1 and reply 2 belong to the first and second call.
 */
package com.ixtetro.ttqian.userinfo;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.network.ApiResponse;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Income records of the logged-in user, filtered by all / sand / red packet / cash. */
@RunWith(RobolectricTestRunner.class)
public class IncomeRecordActivityTest {

    @Test
    public void showsTheUsersIncomeAndFiltersByType() {
        User user = MineTestSupport.login("income-openid", "收入用户");
        // Sign-in and one read article, through the app's own calls: two sand records.
        final AtomicInteger replies = new AtomicInteger();
        // One observer serves both calls; its running count lets each wait tell the first reply
        // from the second.
        Observer<ApiResponse> counter = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse response) {
                assertEquals(10000, response.getErrcode());
                replies.incrementAndGet();
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        };
        RecordRepository.getInstance().removeData(counter, user.getId());
        idleUntil(() -> replies.get() == 1);
        // The 30 passed here is the amount expected later as "+30金沙" in the list.
        RecordRepository.getInstance().deleteRecords(counter, user.getId(), "url", 2, 30);
        idleUntil(() -> replies.get() == 2);

        IncomeRecordActivity activity = Robolectric.buildActivity(IncomeRecordActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_income);
        // The default "all" filter lists both records.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("收入记录", ((TextView) activity.findViewById(R.id.txtview_title)).getText().toString());

        click(activity.findViewById(R.id.cash_income));
        // Both records are sand, so the cash filter shows none.
        idleUntil(() -> list.getAdapter().getItemCount() == 0);

        click(activity.findViewById(R.id.sand_income));
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // Robolectric does not lay out the RecyclerView, so it is measured and laid out by hand;
        // without this, getChildAt(0) has no row to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView amount = list.getChildAt(0).findViewById(R.id.amount);
        assertEquals("+30金沙", amount.getText().toString());
    }
}
