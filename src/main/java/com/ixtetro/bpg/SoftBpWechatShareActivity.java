/*
 * Lets the user share a measurement picture to WeChat friends or moments. onCreate reads the file
 * path from the "shareBitmapPath" extra, shows the file as a preview and wires the back button and
 * the two share buttons. Each share button calls share with its platform, which sends the picture
 * through the Umeng share action. Only success and error get a toast.
 */
package com.ixtetro.bpg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * Shares the picture of a measurement result (file path under "shareBitmapPath") to WeChat friends
 * or moments. The result screen opens it once a reward video has been watched.
 */
public class SoftBpWechatShareActivity extends BaseActivity implements View.OnClickListener {

    private File picture;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soft_bp_wechat_share);
        ((TextView) findViewById(R.id.txtview_title)).setText(R.string.bp_share_title);
        String path = getIntent().getStringExtra("shareBitmapPath");
        // With no extra, picture stays null: there is no preview, and every share attempt only
        // shows the failure toast.
        picture = path == null ? null : new File(path);
        if (picture != null) {
            // Glide loads the file into the preview in the background, so a missing or unreadable
            // file shows no error here.
            Glide.with(this).load(picture).into((ImageView) findViewById(R.id.img_share_picture));
        }
        findViewById(R.id.rlayout_left_btn).setOnClickListener(this);
        findViewById(R.id.btn_share_wechat).setOnClickListener(this);
        findViewById(R.id.btn_share_moments).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlayout_left_btn) {
            onBackPressed();
        } else if (id == R.id.btn_share_wechat) {
            share(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.btn_share_moments) {
            share(SHARE_MEDIA.WEIXIN_CIRCLE);
        }
    }

    private void share(SHARE_MEDIA platform) {
        if (picture == null) {
            Toast.makeText(this, R.string.bp_share_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        // The listener reports only the outcome: a done toast on onResult, a failed toast on
        // onError, and nothing when sharing starts or is cancelled.
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(new UMImage(this, picture))
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA media) {
                        Toast.makeText(SoftBpWechatShareActivity.this, R.string.bp_share_done, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA media, Throwable throwable) {
                        Toast.makeText(SoftBpWechatShareActivity.this, R.string.bp_share_failed, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA media) {
                    }
                })
                .share();
    }
}
