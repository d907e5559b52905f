/*
 * Sends images, videos and web links to WeChat, QQ, QZone and a few other apps. Local files go
 * through Android's ACTION_SEND chooser; everything else goes through Umeng's ShareAction. Most
 * share methods store the given activity in mActivity and the callback in successCallback. They
 * then build a ShareAction wired to the single umShareListener and either share straight to one
 * platform or open a chooser panel. The listener reads those fields only when the SDK reports
 * back, so the latest call's activity and callback are the ones used.
 */
package com.ixtetro.share;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.util2.PackageUtil;
import com.ixtetro.util2.ToastUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

import permissions.dispatcher.PermissionUtils;

public class ShareHelper {

    private final String TAG = ShareHelper.class.getSimpleName();

    /**
     * Read by umShareListener.onResult on success; each share method overwrites it, so only the
     * most recent caller is notified.
     */
    ShareCallback successCallback = null;
    /**
     * Used on success only when successCallback is null and VariableManager reports a logged-in
     * user.
     */
    ShareCallback fallbackCallback = null;

    /**
     * Replaced by most share methods; the listener uses it for toasts, permission checks and the
     * application context passed to callbacks.
     */
    Activity mActivity;

    /**
     * Keeps the activity and registers WeChat and QQ app credentials with PlatformConfig each time
     * a helper is created.
     */
    public ShareHelper(Activity activity) {
        this.mActivity = activity;
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

    }

    /**
     * Builds a web-link share whose thumbnail comes from img_url when it is non-null, otherwise
     * from imageResId; the caller then picks the platform or the chooser.
     */
    private ShareAction buildAction(String title, String content, String link, String img_url, int imageResId) {


        UMImage image;

        if (img_url == null) {
            image = new UMImage(mActivity, imageResId);
        } else {
            image = new UMImage(mActivity, img_url);
        }

        UMWeb web = new UMWeb(link);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(image);

        // Attaching the shared umShareListener makes every web share report to the same success
        // and error handling.
        ShareAction action = new ShareAction(mActivity)
                .withMedia(web)
                .setCallback(umShareListener);

        return action;
    }

    /**
     * Sends a file path to one app, chosen by package name, through the system share sheet; this
     * bypasses Umeng, so no ShareCallback fires.
     */
    public void shareImage(String appName, String uri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        File file = new File(uri);
        // FileProvider needs the authority packageName + ".provider" to match a provider declared
        // in the manifest, and throws IllegalArgumentException if the file lies outside its
        // configured paths.
        Uri uriForFile = FileProvider.getUriForFile(TtApplication.getAppContext(), mActivity.getPackageName() + ".provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        // setPackage limits the possible targets to the app named by appName.
        shareIntent.setPackage(appName);
        mActivity.startActivity(Intent.createChooser(shareIntent, "Share with"));
    }

    /**
     * Same flow as shareImage, with a video MIME type.
     */
    public void shareVideo(String appName, String uri){

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        File file = new File(uri);
        Uri uriForFile = FileProvider.getUriForFile(TtApplication.getAppContext(), mActivity.getPackageName() + ".provider", file);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriForFile);
        shareIntent.setPackage(appName);
        mActivity.startActivity(Intent.createChooser(shareIntent, "Share with"));

    }

    /**
     * Single listener for all Umeng shares here; it reads mActivity and the callbacks when the SDK
     * reports, not when the share starts.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            // Order: a set successCallback runs alone; with none set, a logged-out user sees a
            // toast and a logged-in user triggers fallbackCallback if present.
            if (successCallback != null) {

                Context c = mActivity;

                // Callbacks get the application context rather than the activity.
                successCallback.onShareComplete(c.getApplicationContext());
            } else {

                if (VariableManager.INSTANCE.getUserInfo() == null) {
                    Toast.makeText(mActivity, R.string.Invite_NOt_login1, Toast.LENGTH_SHORT).show();
                } else {
                    Context c = mActivity;

                    if (fallbackCallback != null) {

                        fallbackCallback.onShareComplete(c.getApplicationContext());
                    }

                }
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // For QQ and QZone a failure is treated as a possible storage-permission problem; if
            // the permission is already held, nothing is shown.
            if (share_media == SHARE_MEDIA.QZONE || share_media == SHARE_MEDIA.QQ) {
                if (!PermissionUtils.hasSelfPermissions(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(mActivity, R.string.notify_permission_denied, Toast.LENGTH_SHORT).show();
                    String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    // Request code 9 comes back to the activity's onRequestPermissionsResult; the
                    // share itself is not retried here.
                    ActivityCompat.requestPermissions(mActivity, permissions, 9);
                }
            } else {
                // Any other platform just gets a generic failure toast.
                Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
            }
        }

        // Cancellation shows nothing and calls no callback.
        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }

    };

    // shareTo: 0 = WeChat Moments, 1 = WeChat, anything else opens a chooser with both.
    public void shareImageUrlToWeixin(int shareTo, Activity activity, String msg, String url, ShareCallback callback) {

        // The activity is replaced even when the install check below returns early.
        mActivity = activity;

        if (!PackageUtil.isAppInstalled(activity, "com.tencent.mm")) {
            ToastUtil.show(activity, activity.getString(R.string.inform_wx_or_qq_not_installed));
            return;
        }

        // Assigned only after the install check, so when WeChat is missing the previous callback
        // stays in place.
        successCallback = callback;

        UMImage image = new UMImage(activity, url);
        // The thumbnail loads the same URL with an image-processing query appended, while the full
        // image is compressed by quality.
        UMImage thumb = new UMImage(activity, url + "?x-oss-process=image/resize,l_200");
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.QUALITY;

        ShareAction action = new ShareAction(activity)
                .withText(msg)
                .withMedia(image)
                .setCallback(umShareListener);
        // Example: shareTo 0 shares straight to Moments, 1 to a WeChat chat, and 2 opens the Umeng
        // panel listing both.
        if (shareTo == 0) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();

        } else if (shareTo == 1) {
            action.setPlatform(SHARE_MEDIA.WEIXIN).share();

        } else {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                    .open();

        }

    }

    // shareTo: 0 = WeChat Moments, 1 = WeChat, anything else opens a chooser with both.
    public void shareWebToWeixin(int shareTo, Activity activity, String title, String msg, String url, String img_url, int img_res_id, ShareCallback callback) {

        mActivity = activity;
        if (!PackageUtil.isAppInstalled(activity, "com.tencent.mm")) {
            ToastUtil.show(activity, activity.getString(R.string.inform_wx_or_qq_not_installed));
            return;
        }
        successCallback = callback;
        // The choice between img_url and img_res_id for the thumbnail is made inside buildAction.
        ShareAction action = buildAction(title, msg, url, img_url, img_res_id);
        if (shareTo == 0) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();

        } else if (shareTo == 1) {
            action.setPlatform(SHARE_MEDIA.WEIXIN).share();

        } else {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                    .open();

        }
    }

    // shareTo: 0 = WeChat Moments, 1 = WeChat, anything else opens a chooser with both.
    public void shareBitmapToWeixin(Activity activity, int shareTo, Bitmap bitmap, ShareCallback callback) {

        mActivity = activity;
        if (!PackageUtil.isAppInstalled(activity, "com.tencent.mm")) {
            ToastUtil.show(activity, activity.getString(R.string.inform_wx_or_qq_not_installed));
            return;
        }
        successCallback = callback;
        // The bitmap is shared alone, with no text or separate thumbnail.
        UMImage image = new UMImage(activity, bitmap);

        ShareAction action = new ShareAction(activity)
                .withMedia(image)
                .setCallback(umShareListener);

        if (shareTo == 0) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        } else if (shareTo == 1) {
            action.setPlatform(SHARE_MEDIA.WEIXIN).share();
        } else {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                    .open();
        }


    }

    // shareTo: 0 = WeChat Moments, 1 = WeChat, 4 = QZone, 8 = QQ, 16 = nothing,
    // 32 = Facebook Messenger, 64 = Instagram, 128 = WhatsApp.
    // A missing app only shows a hint; the share is still attempted.
    public void shareLocalImage(Activity activity, int shareTo, String pathLocal, ShareCallback callback) {
        mActivity = activity;
        // Unlike the WeChat-only methods, the callback is stored before any check, even for codes
        // that share nothing.
        successCallback = callback;

        File file = new File(pathLocal);
        UMImage image = new UMImage(activity, file);

        ShareAction action = new ShareAction(activity)
                .withMedia(image)
                .setCallback(umShareListener);

        // Codes are compared with ==, so a combined value such as 12 (4 | 8) matches no branch and
        // returns without sharing.
        if (shareTo == 0) {
            // A missing app only produces a toast; share() still runs and any failure arrives
            // through onError.
            if (!PackageUtil.isAppInstalled(activity, "com.tencent.mm")) {
                ToastUtil.show(activity, activity.getString(R.string.inform_wx_or_qq_not_installed));
            }
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        } else if (shareTo == 1) {
            if (!PackageUtil.isAppInstalled(activity, "com.tencent.mm")) {
                ToastUtil.show(activity, activity.getString(R.string.inform_wx_or_qq_not_installed));
            }
            action.setPlatform(SHARE_MEDIA.WEIXIN).share();
        } else if (shareTo == 4) {

            if (!PackageUtil.isAppInstalled(activity, "com.tencent.mobileqq")) {
                ToastUtil.show(activity, activity.getString(R.string.inform_qq_not_installed));
            }
            action.setPlatform(SHARE_MEDIA.QZONE).share();
        } else if (shareTo == 8) {

            if (!PackageUtil.isAppInstalled(activity, "com.tencent.mobileqq")) {
                ToastUtil.show(activity, activity.getString(R.string.inform_qq_not_installed));
            }
            action.setPlatform(SHARE_MEDIA.QQ).share();
        } else if (shareTo == 16) {
            return;
        } else if (shareTo == 32) {
            // For these apps, install state comes from UMShareAPI instead of PackageUtil, and the
            // message is read through the application context.
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.FACEBOOK_MESSAGER)) {
                ToastUtil.show(activity, TtApplication.getAppContext().getString(R.string.facebook_not_installed));
            }
            action.setPlatform(SHARE_MEDIA.FACEBOOK_MESSAGER).share();
        } else if (shareTo == 64) {
            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.INSTAGRAM)) {
                ToastUtil.show(activity, TtApplication.getAppContext().getString(R.string.instagram_not_installed));
            }
            action.setPlatform(SHARE_MEDIA.INSTAGRAM).share();
        } else if (shareTo == 128) {

            if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WHATSAPP)) {
                ToastUtil.show(activity, TtApplication.getAppContext().getString(R.string.whatsapp_not_installed));
            }
            action.setPlatform(SHARE_MEDIA.WHATSAPP).share();
        } else {
            return;
        }

    }

    // shareTo: 0 = WeChat Moments, 4 = QZone; other values do nothing.
    public void shareWebContent(Activity activity, ShareContent shareContent, int shareTo, ShareCallback callback) {
        // Only codes 0 and 4 start a share; any other value still leaves this callback and
        // activity stored.
        successCallback = callback;
        mActivity = activity;
        ShareAction action = buildAction(shareContent.getTitle(), shareContent.getContent(), shareContent.getLink(), shareContent.getImg_url(), shareContent.getImageResId());

        if (shareTo == 0) {
            if (!PackageUtil.isAppInstalled(activity, "com.tencent.mm")) {
                ToastUtil.show(activity, activity.getString(R.string.inform_wx_or_qq_not_installed));
            }
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
        } else if (shareTo == 4) {
            if (!PackageUtil.isAppInstalled(activity, "com.tencent.mobileqq")) {
                ToastUtil.show(activity, activity.getString(R.string.inform_wx_or_qq_not_installed));
            }
            action.setPlatform(SHARE_MEDIA.QZONE).share();

        }

    }

    /**
     * Asks Umeng for the WeChat user profile; results go only to the given listener, not to
     * umShareListener or the stored callbacks.
     */
    public void getWeixinInfo(Activity activity, UMAuthListener umAuthListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, umAuthListener);

    }

    // Does nothing.
    public void shareWithAppId(Activity activity, String appId, ShareCallback callback) {
    }

    /**
     * Picks the target from which of WeChat and QQ are installed; when neither is, nothing is
     * shared and the callback is not replaced.
     */
    public void shareWebToMomentsOrQzone(Activity activity, String title, String msg, String url, String img_url, int img_res_id, ShareCallback callback) {

        mActivity = activity;
        boolean wechat = PackageUtil.isAppInstalled(activity, "com.tencent.mm");
        boolean qq = PackageUtil.isAppInstalled(activity, "com.tencent.mobileqq");

        if (!wechat && !qq) {
            ToastUtil.show(activity, activity.getString(R.string.inform_qq_not_installed));

            return;
        }

        successCallback = callback;

        ShareAction action = buildAction(title, msg, url, img_url, img_res_id);


        // Cases: WeChat only goes straight to Moments, QQ only goes straight to QZone, and both
        // open a panel offering Moments and QZone.
        if (!qq) {
            action.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();

        } else if (!wechat) {
            action.setPlatform(SHARE_MEDIA.QZONE).share();
        } else {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                    .open();
        }
    }

    /**
     * Removes the stored WeChat authorization through Umeng; the outcome reaches only
     * umAuthListener.
     */
    public void deleteWeixinAuth(Activity activationActivity, UMAuthListener umAuthListener) {
        UMShareAPI.get(activationActivity).deleteOauth(activationActivity, SHARE_MEDIA.WEIXIN, umAuthListener);

    }

    /**
     * Like shareWebToMomentsOrQzone, but when WeChat is installed the WeChat chat is offered as
     * well.
     */
    public void shareWebWithChooser(Activity activity, String title, String msg, String url, String img_url, int img_res_id, ShareCallback callback) {

        mActivity = activity;
        boolean wechat = PackageUtil.isAppInstalled(activity, "com.tencent.mm");
        boolean qq = PackageUtil.isAppInstalled(activity, "com.tencent.mobileqq");

        if (!wechat && !qq) {
            ToastUtil.show(activity, activity.getString(R.string.inform_qq_not_installed));
            return;
        }

        successCallback = callback;

        ShareAction action = buildAction(title, msg, url, img_url, img_res_id);

        // Cases: WeChat only opens a panel with Moments and chat, QQ only shares straight to
        // QZone, and both open a panel with all three.
        if (!qq) {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                    .open();
        } else if (!wechat) {
            action.setPlatform(SHARE_MEDIA.QZONE).share();
        } else {
            action.setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE)
                    .open();
        }

    }

    /**
     * Requires QQ; without it a toast is shown and the previous callback stays.
     */
    public void shareWebToQzone(Activity activity, String title, String msg, String url, String img_url, int img_res_id, ShareCallback callback) {

        mActivity = activity;

        if (!PackageUtil.isAppInstalled(activity, "com.tencent.mobileqq")) {
            ToastUtil.show(activity, activity.getString(R.string.inform_qq_not_installed2));

            return;
        }

        successCallback = callback;

        ShareAction action = buildAction(title, msg, url, img_url, img_res_id);
        action.setPlatform(SHARE_MEDIA.QZONE).share();


    }

    /**
     * Same as shareWebToQzone, but targets a QQ chat.
     */
    public void shareWebToQQ(Activity activity, String title, String msg, String url, String img_url, int img_res_id, ShareCallback callback) {

        mActivity = activity;

        if (!PackageUtil.isAppInstalled(activity, "com.tencent.mobileqq")) {
            ToastUtil.show(activity, activity.getString(R.string.inform_qq_not_installed2));
            return;
        }

        successCallback = callback;

        ShareAction action = buildAction(title, msg, url, img_url, img_res_id);
        action.setPlatform(SHARE_MEDIA.QQ).share();
    }


}
