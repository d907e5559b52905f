package com.ixtetro.ttqian.userinfo.login;

import android.content.Intent;
import android.os.Bundle;

import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.setting.SettingActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Logs the WeChat account out (confirmed on UserInfoActivity): removes the WeChat authorization,
 * clears the stored user and returns to the settings, which then show nobody logged in.
 */
public class WeixinUnregistActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_unregist);

        new ShareHelper(this).deleteWeixinAuth(this, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                unregist();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                unregist();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                unregist();
            }
        });
    }

    /**
     * The stored user goes whatever WeChat answered; the settings screen below the account page
     * comes back to the front (the account page is closed with it).
     */
    private void unregist() {
        VariableManager.INSTANCE.logout();
        AppStateManager.INSTANCE.setLianbaoUser(null);

        Intent intent = new Intent(this, SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
