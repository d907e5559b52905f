/*
 * Reward popup whose confirm and close buttons forward to a RewardDialogListener2 and never
 * dismiss the dialog on their own. After construction, showReward fills in the title, the reward
 * amount and an optional invite row, using the views that initView looked up.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class RewardDialog2 extends Dialog {
    /**
     * Set through setListener before any tap, because both click handlers call it directly.
     */
    private RewardDialogListener2 listener;
    private TextView title;
    private TextView amount;
    private TextView invite_amount;
    private LinearLayout invite_layout;

    public RewardDialog2(@NonNull Context context) {
        this(context, 2131689682);
    }

    public RewardDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(2131427442);
        View close = findViewById(2131230901);
        View confirm = findViewById(2131230937);
        title = findViewById(2131231554);
        close.setOnClickListener(this::onCloseClick);
        confirm.setOnClickListener(this::onConfirmClick);
        amount = findViewById(R.id.txtview_amount);
        invite_amount = findViewById(R.id.txtview_invite_amount);
        invite_layout = findViewById(R.id.ll_invite);
    }

    private void onConfirmClick(View view) {
        listener.confirm();
    }

    private void onCloseClick(View view) {
        listener.close();
    }

    public void setListener(RewardDialogListener2 listener) {
        this.listener = listener;
    }

    /**
     * An invite of 0 hides the invite row; any other value shows it with the second title. For
     * example, showReward(30, 0) shows "+30g" alone, while showReward(30, 5) shows "+30g" and
     * "+5g".
     */
    public void showReward(int reward, int invite) {
        if (invite == 0) {
            invite_layout.setVisibility(View.GONE);
            title.setText("获得金沙");
            amount.setText("+" + reward + "g");
        } else {
            invite_layout.setVisibility(View.VISIBLE);
            title.setText("邀请奖励");
            amount.setText("+" + reward + "g");
            invite_amount.setText("+" + invite + "g");
        }
    }
}
