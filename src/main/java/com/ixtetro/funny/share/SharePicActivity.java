/*
 * Shows a prepared image above a ShareBoard and serves as that board's ShareChannel, so each icon
 * click lands in one of its share methods. onCreate reads a file path and a BitmapCache key from
 * the intent, then takes the bitmap out of the cache. It keeps the bitmap across configuration
 * changes through the retained non-configuration instance, since the cache entry is gone after the
 * first launch. The link-type methods share the file through ShareHelper with a fixed platform
 * number. The app-specific methods first check that the target package is installed and show a
 * toast instead when it is not.
 */
package com.ixtetro.funny.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetro.funny.cache.BitmapCache;
import com.ixtetro.funny.widget.LongImageView;
import com.ixtetro.share.ShareCallback;
import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.PackageUtil;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

public class SharePicActivity extends AppCompatActivity implements ShareChannel {

    @BindView(R.id.layout_share_image)
    LongImageView shareImgView;

    @BindView(R.id.close_btn)
    ImageView closeBtn;

    @BindView(R.id.layout_share_board)
    ShareBoard shareBoardLayout;


    Bitmap bitmap;
    String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_pic);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.couse_overlay));
        ButterKnife.bind(this);
        // Registers this activity as the channel before any icon can be clicked.
        shareBoardLayout.setLisenter(this);
        filePath = getIntent().getStringExtra("itent_param_file_path");
        // A missing extra reads as key 0.
        int sharedBitmapKey = getIntent().getIntExtra("intent_param_bitmap_key", 0);
        // After a configuration change, the previous instance hands back its bitmap here. The
        // cache is read only on first creation, because that read also removes the entry.
        Object retained = getLastCustomNonConfigurationInstance();
        if (retained instanceof Bitmap) {
            bitmap = (Bitmap) retained;
        } else {
            bitmap = BitmapCache.getInstance().getBitmap(sharedBitmapKey);
            // Removes the entry right after reading it, so the cache no longer holds this bitmap.
            BitmapCache.getInstance().removeBitmap(sharedBitmapKey);
        }
        shareImgView.setBitmap(bitmap);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Passes the bitmap to the next instance, which picks it up through
        // getLastCustomNonConfigurationInstance in onCreate.
        return bitmap;
    }


    private void shareToPlatform(int platform) {
        // A new ShareHelper is made for each share. The completion callback is empty, so nothing
        // follows a finished share.
        ShareHelper sHelper = new ShareHelper(this);
        sHelper.shareLocalImage(this, platform, filePath, new ShareCallback() {
            @Override
            public void onShareComplete(Context context) {

            }
        });
    }

    @Override
    public void shareInternal() {

    }

    @Override
    public void shareLinkType0() {
        // Each link-type method passes its own number through unchanged, so shareLinkType4 shares
        // with platform 4.
        shareToPlatform(0);
    }

    @Override
    public void shareLinkType1() {
        shareToPlatform(1);
    }

    @Override
    public void shareLinkType4() {
        shareToPlatform(4);
    }

    @Override
    public void shareLinkType8() {
        shareToPlatform(8);
    }

    @Override
    public void shareOther() {

        // Checks the package before sharing and shows a localized toast, with no share, when it is
        // missing.
        if (!PackageUtil.isAppInstalled(this, "com.facebook.katana")) {
            ToastUtil.showToast(this, TtApplication.getAppContext().getString(R.string.tip_facebook_not_installed));
            return;
        }

        ShareHelper sHelper = new ShareHelper(this);
        // Shares the same local file through shareLocalImage with platform 32.
        sHelper.shareLocalImage(this, 32, filePath, new ShareCallback() {
            @Override
            public void onShareComplete(Context context) {

            }
        });
    }

    @Override
    public void shareInstagram() {

        if (!PackageUtil.isAppInstalled(this, "com.instagram.android")) {
            ToastUtil.showToast(this, TtApplication.getAppContext().getString(R.string.tip_instagram_not_installed));
            return;
        }

        ShareHelper sHelper = new ShareHelper(this);
        // Unlike the link-type methods, this hands the file path and the target package name to
        // shareImage.
        sHelper.shareImage("com.instagram.android", filePath);
    }

    @Override
    public void shareWhatsApp() {
        if (!PackageUtil.isAppInstalled(this, "com.whatsapp")) {
            ToastUtil.showToast(this, TtApplication.getAppContext().getString(R.string.tip_whatsapp_not_installed));
            return;
        }

        ShareHelper sHelper = new ShareHelper(this);
        sHelper.shareImage("com.whatsapp", filePath);
    }

    @OnClick(R.id.close_btn)
    public void onViewClicked(View view) {
        // Only close_btn is handled; it finishes the activity.
        switch (view.getId()) {
            case R.id.close_btn:
                finish();
                break;
        }
    }
}
