/*
 * Shows a reward amount, a reward section that can be hidden and a confirm button whose label can
 * be changed, and reports taps to a RewardDialogListener. Confirm goes through
 * RewardDialogClickListener and leaves the dialog open. Close dismisses the dialog first and then
 * notifies the listener.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class RewardDialog extends Dialog {

    RewardDialogListener listener;
    TextView rewardText;
    View rewardLayout;
    TextView confirmButton;

    public RewardDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public RewardDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.view_reward_dialog);
        rewardText = (TextView) findViewById(R.id.rewardText);
        rewardLayout = findViewById(R.id.rewardLayout);
        confirmButton = findViewById(R.id.confirmButton);
        View btnClose = findViewById(R.id.btnCancel);
        btnClose.setOnClickListener(v -> onCloseClicked(v));
        confirmButton.setOnClickListener(new RewardDialogClickListener(this));
    }

    /**
     * Dismissing before the callback means the dialog is already closing when the listener's close
     * runs.
     */
    private void onCloseClicked(View v) {
        dismiss();
        listener.close();
    }

    public void setListener(RewardDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden section takes up no space in the layout.
     */
    public void setRewardVisible(boolean visible) {
        rewardLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Wraps the value as a plus sign, the value and a g suffix, so "50" shows as "+50g".
     */
    public void setRewardText(String rewardText) {
        if (this.rewardText != null)
            this.rewardText.setText("+" + rewardText + "g");
    }

    /**
     * Concatenating with "" always hands setText a String, so a null text shows as "null".
     */
    public void setConfirmText(String text) {
        confirmButton.setText("" + text);
    }

}
