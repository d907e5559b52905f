/*
 * A full-screen page that previews an image and shares it. onCreate reads a file path and a bitmap
 * key from the launching intent, takes the bitmap out of BitmapCache and shows it in a
 * LongImageView. The ShareBoard calls back through the ShareChannel methods. The numbered link
 * types all go through shareWithType, which gives ShareHelper the file path read in onCreate.
 * Three other channels check that a fixed app package is installed and show a toast when it is
 * not. The close button finishes the activity.
 */
package com.ixtetro.funny.view.detail;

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
import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.funny.share.ShareChannel;
import com.ixtetro.funny.widget.LongImageView;
import com.ixtetro.share.ShareCallback;
import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.PackageUtil;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

public class SharePicActivity extends AppCompatActivity implements ShareChannel {

    @BindView(R.id.close_btn)
    ImageView closeBtn;
    @BindView(R.id.share_img_view)
    LongImageView shareImgView;
    @BindView(R.id.share_board_layout)
    ShareBoard shareBoardLayout;
    String filePath;
    Bitmap bitmap;

    /**
     * num is passed through unchanged as the share type; filePath is null if the intent carried no
     * path extra.
     */
    private void shareWithType(int num) {

        new ShareHelper(this).share(this, num, filePath, new ShareCallback() {
            @Override
            public void onShareComplete(Context context) {

            }
        });

    }

    @Override
    public void shareInstagram() {

        // isAppInstalled is queried by package name, and a false result shows the string resource
        // as a toast.
        if (!PackageUtil.isAppInstalled(this, "com.instagram.android")) {
            ToastUtil.show(this, TtApplication.getAppContext().getString(R.string.not_intall_instagram));
        }

    }

    @Override
    public void shareWhatsApp() {
        if (!PackageUtil.isAppInstalled(this, "com.whatsapp")) {
            ToastUtil.show(this, TtApplication.getAppContext().getString(R.string.not_intall_whatsapp));
        }
    }

    @Override
    public void shareLinkType1() {
        shareWithType(1);
    }

    @Override
    public void shareLinkType0() {
        shareWithType(0);
    }

    @Override
    public void shareLinkType8() {
        shareWithType(8);
    }

    @Override
    public void shareLinkType4() {
        shareWithType(4);
    }

    @Override
    public void shareInternal() {
    }

    @Override
    public void shareOther() {

        if (!PackageUtil.isAppInstalled(this, "com.facebook.katana")) {
            ToastUtil.show(this, TtApplication.getAppContext().getString(R.string.not_intall_facebook));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_share);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.back_white_color));
        ButterKnife.bind(this);

        // The activity registers itself, so the board's buttons land on the ShareChannel methods
        // above.
        shareBoardLayout.setLisenter(this);

        filePath = getIntent().getStringExtra("itent_param_file_path");

        // Without the extra the key falls back to 0, and the cache is queried with that.
        int key = getIntent().getIntExtra("intent_param_bitmap_key", 0);

        // The bitmap is handed over through the cache and released from it once taken
        bitmap = BitmapCache.getInstance().getBitmap(key);
        BitmapCache.getInstance().removeBitmap(key);

        shareImgView.setBitmap(bitmap);

    }

    @OnClick(R.id.close_btn)
    public void onViewClicked(View view) {

        // Only the close button is wired to this handler, so the switch has a single case.
        switch (view.getId()) {

            case R.id.close_btn:
                finish();
                break;

        }

    }
}
