package com.ixtetro.ttqian.main;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.page;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.ShowRecord;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

/** The Mine tab shows the account summary from get_my_data and leads to the wallet; its daily popup ad and banner strip. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class PersonalInfoFragmentTest {

    @Test
    public void mineTabShowsTheAccountAndOpensTheWallet() throws Exception {
        MineTestSupport.screen("com.ixtetro.ttqian.main.PersonalInfoFragment");
        User user = MineTestSupport.login("mine-openid", "我的用户");
        page("shtj/ttq/sign", params(user.getId()));

        // The daily popup ad was last shown the day before (on the device clock).
        ShowRecord shown = new ShowRecord();
        shown.setShowTime(ShadowSystem.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
        VariableManager.INSTANCE.saveMyPageAdShowInfo(shown);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The start loads the app's messages; the Mine tab pops up today's ad among them.
        idleUntil(() -> VariableManager.INSTANCE.getSortedMessagesByType(21) != null);
        click(activity.findViewById(R.id.rlayout_mine));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", VariableManager.INSTANCE.getMyPageAdShowInfo().getId());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn).performClick();
        idleUntil(() -> activity.findViewById(R.id.text_hb_value) != null
                && "+10".equals(((TextView) activity.findViewById(R.id.text_hb_value)).getText().toString()));
        assertEquals("我的用户", ((TextView) activity.findViewById(R.id.text_user_name)).getText().toString());
        assertEquals("约0.01元", ((TextView) activity.findViewById(R.id.sand_exchanged_value)).getText().toString());
        // One income record since the wallet was last entered: the unread badge.
        TextView unread = activity.findViewById(R.id.text_message_count);
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());
        // The server's banners fill the strip on a simplified-Chinese device.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_exchange_ad).getVisibility());

        long before = System.currentTimeMillis();
        click(activity.findViewById(R.id.layout_my_wallet));
        assertEquals("com.ixtetro.ttqian.userinfo.MyWalletActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(VariableManager.INSTANCE.getEnterMyWalletTime() >= before);
    }
}
