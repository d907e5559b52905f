/*
 * Shows a red-envelope dialog as soon as the screen opens and chains it into a share dialog:
 * sharing from the first dialog dismisses it and opens the second, whose share button records an
 * event, dismisses itself and sends a web link to WeChat through ShareHelper. Both dialogs are
 * built once, kept in fields and made non-cancelable, so they close only through their own
 * buttons.
 */
package com.ixtetro.ttqian.task;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.ShareDialog2;
import com.ixtetro.ttqian.view.ShareDialogListener;
import com.ixtetro.ttqian.view.ShareListener;
import com.ixtetro.ttqian.view.WithdrawDialog2;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

public class ShareRedEnvelopeActivity extends BaseActivity {


    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;

    /**
     * The switch has a single case; the bound back button just performs the normal back action.
     */
    @OnClick(R.id.rlayout_left_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_left_btn:
                onBackPressed();
                break;
        }
    }

    WithdrawDialog2 redEnvelopeDialog;
    ShareDialog2 shareDialog;

    /**
     * Creates the dialog on the first call and reuses it afterwards; the isShowing check keeps a
     * repeated call from showing it twice.
     */
    private void showRedEnvelopeDialog(){

        if (redEnvelopeDialog == null) {
            redEnvelopeDialog = new WithdrawDialog2(this);
            redEnvelopeDialog.setCancelable(false);
            redEnvelopeDialog.setListener(new ShareListener() {
                @Override
                public void close() {
                }

                @Override
                public void share() {

                    // Dismissed before the share dialog opens so the two dialogs are never on
                    // screen together.
                    if (redEnvelopeDialog != null && redEnvelopeDialog.isShowing()) {
                        redEnvelopeDialog.dismiss();
                    }

                    showShareDialog();
                }
            });
        }

        if (redEnvelopeDialog != null && !redEnvelopeDialog.isShowing()) {
            redEnvelopeDialog.show();
        }
    }

    final void showShareDialog() {

        if (shareDialog == null) {
            shareDialog = new ShareDialog2(this);
            shareDialog.setCancelable(false);
            shareDialog.setListener(new ShareDialogListener() {
                @Override
                public void close() {
                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                }

                @Override
                public void share() {

                    StatisticsUtils.onEventWithParam("拆红包", "分享", "点击", null);

                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                    // Passes a fixed title, description, article link and icon URL; the leading 2
                    // and the trailing 0 and null are handed to ShareHelper as they stand.
                    new ShareHelper(ShareRedEnvelopeActivity.this).shareWebToWeixin(2, ShareRedEnvelopeActivity.this,
                            "下载弹弹钱APP，8元红包提现",
                            "下载弹弹钱APP，8元红包提现",
                            "https://mp.weixin.qq.com/s/L5n23XqnnVUJZgcyW9W8UA",
                            "https://imgs.example/wx/icon_share_wechat_invite.png", 0, null);

                }
            });
        }
        if (shareDialog != null && !shareDialog.isShowing()) {
            shareDialog.show();
        }
    }

    private void initData() {

        showRedEnvelopeDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // ButterKnife.bind must follow setContentView, since it looks up the bound views in the
        // inflated layout; txtviewTitle is null until then.
        setContentView(R.layout.activity_share_envelope_submit);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));

        txtviewTitle.setText(R.string.share_red_envelope_title);

        // The dialog is shown from onCreate, so it appears with no user action.
        initData();
    }
}
