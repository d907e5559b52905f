/*
 * Checks the withdraw history list against the backend. One test makes a single withdrawal through
 * the backend page call and expects exactly one row, whose labels combine the user's name, a
 * signed amount and a status. The other logs in a user with no withdrawals and expects an empty
 * list plus a toast saying so.
 */
package com.ixtetro.ttqian.userinfo;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.page;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.params;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The withdraw history of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawHisActivityTest {

    @Test
    public void listsTheUsersWithdrawals() throws Exception {
        User user = MineTestSupport.login("his-openid", "提现用户");
        MineTestSupport.earnNewcomerMoney(user.getId());
        // The withdraw itself is done by the H5 cash page.
        assertEquals(10000, page("shtj/ttq/withdraw", params(user.getId(), "money", 1)).getIntValue("errcode"));

        WithdrawHisActivity activity = Robolectric.buildActivity(WithdrawHisActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recycler_withdraw_his);
        // The list loads asynchronously; waiting for exactly one item also catches a duplicated
        // record.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out, so it is given
        // a fixed 1080 by 1920 size before getChildAt(0) is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("提现-提现用户", ((TextView) row.findViewById(R.id.txt_account)).getText().toString());
        // The amount is shown negated with the unit appended, so a withdrawal of 1 reads "-1.0元".
        assertEquals("-1.0元", ((TextView) row.findViewById(R.id.txt_amount)).getText().toString());
        assertEquals("提现成功", ((TextView) row.findViewById(R.id.txt_status)).getText().toString());
    }

    @Test
    public void noWithdrawalsSaysSo() {
        MineTestSupport.login("his-empty-openid", "新用户");
        WithdrawHisActivity activity = Robolectric.buildActivity(WithdrawHisActivity.class).setup().get();
        // With no withdrawals the screen reports this with a toast, and the adapter must stay
        // empty.
        idleUntil(() -> "暂无记录!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recycler_withdraw_his)).getAdapter().getItemCount());
    }
}
