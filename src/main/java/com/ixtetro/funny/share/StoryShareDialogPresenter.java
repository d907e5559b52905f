/*
 * Offers one story through the ShareChannel methods. Link shares go straight to ShareHelper. Video
 * shares ask for storage permission, then download the video under a wait dialog and let
 * ShareToAppObserver hand the file to an app by type. The card share renders a card layout on top
 * of the activity content, captures it after a delay and opens SharePicActivity. showProgress,
 * hideProgress and the download callbacks all use the one wait dialog.
 */
package com.ixtetro.funny.share;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.download.Downloader;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.funny.poster.BitmapUtils;
import com.ixtetro.funny.poster.ScreenUtil;
import com.ixtetro.share.ShareContent;
import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.view.MessageDialog;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.LanguageUtil;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class StoryShareDialogPresenter implements ShareChannel {
    FragmentActivity activity;
    private VideoItem story;
    RxPermissions permissions;
    /**
     * Created on the first showProgress and reused after that; it is null until then, which
     * hideProgress checks.
     */
    MessageDialog progressDialog;

    public StoryShareDialogPresenter(FragmentActivity activity, VideoItem story) {
        this.activity = activity;
        this.story = story;
        permissions = new RxPermissions(activity);
    }

    /**
     * 构建故事详情卡片并分享到第三方
     */
    private void buildAndShareCard(ShareImageCallback callback) {
        final ViewGroup rootView = getViewGroup();
        View storyFrame;
        // Language 0 gets its own card layout and, further down, a QR code; every other language
        // uses the _en layout without one.
        if (LanguageUtil.getLang() == 0)
            storyFrame = LayoutInflater.from(activity).inflate(R.layout.layout_story_detail_card, rootView, false);
        else
            storyFrame = LayoutInflater.from(activity).inflate(R.layout.layout_story_detail_card_en, rootView, false);

        ImageView storyImage = ButterKnife.findById(storyFrame, R.id.image_story);
        // Card width in pixels is the screen width minus 30 dp; ShareCardImageTarget uses it to
        // place the gradient on the poster.
        int width = ScreenUtil.getScreenWidth(TtApplication.getAppContext()) - AppUtil.dipToPx(TtApplication.getAppContext(), 30);

        GlideApp.with(storyImage).asBitmap().load(story.getPoster()).into(new ShareCardImageTarget(this, width, storyImage));

        TextView textIntro = ButterKnife.findById(storyFrame, R.id.text_intro);
        textIntro.setText(story.getIntro() );

        ImageView imageAvatar = ButterKnife.findById(storyFrame, R.id.image_avatar);
        GlideApp.with(imageAvatar).load(story.getAuthor().getPortrait()).placeholder(R.drawable.avatar_def).into(imageAvatar);

        TextView textName = ButterKnife.findById(storyFrame, R.id.text_name);
        textName.setText(story.getAuthor().getName());
        if (LanguageUtil.getLang() == 0) {
            ImageView imageQrCode = ButterKnife.findById(storyFrame, R.id.qrcode);
            int qr_side_length = AppUtil.dipToPx(activity, 80);
            // The sharer id falls back to 0 when no user is logged in, so the link always has a
            // sharer_id parameter.
            long shareId = VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
            // The QR code encodes the story detail page for this story and sharer, drawn square at
            // 80 dp per side.
            Bitmap qrcodeBitmap = BitmapUtils.createQrCode("https://h5.mall.example/h5/gifun/story_detail.html?content_id=" + story.getId() + "&sharer_id=" + shareId, qr_side_length, qr_side_length);
            imageQrCode.setImageBitmap(qrcodeBitmap);
        }

        // The card must be attached to the content frame to be measured and drawn;
        // CardCaptureRunnable removes it again after capturing.
        rootView.addView(storyFrame);
        // Capture waits 500 ms on the main thread so the newly added card has been laid out before
        // its drawing cache is read.
        new Handler().postDelayed(new CardCaptureRunnable(this, storyFrame, callback, rootView), 500);
    }

    /**
     * 覆盖渐变色
     */
    Bitmap applyGradient(Bitmap bitmap, int startY) {
        // Draws on the passed bitmap itself, so that bitmap must be mutable, since a Canvas on an
        // immutable bitmap throws; the same object is returned.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Vertical gradient from row startY to the bottom edge between the two colour resources;
        // CLAMP holds the end colours outside that span.
        paint.setShader(new LinearGradient(0, startY, 0, bitmap.getHeight(), new int[]{activity.getResources().getColor(R.color.black_0), activity.getResources().getColor(R.color.black_40)}, null, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, startY, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRect(rect, paint);
        return bitmap;
    }

    private void downloadVideoDefault(Boolean granted) {
        if (granted) {
            // Type 128 is neither 16 nor 64, so ShareToAppObserver sends this download to its
            // fallback package.
            downloadVideo(story.getUrl(), 128);
        } else {
            Toast.makeText(activity, R.string.StoryShareDilaog_no_permission, Toast.LENGTH_SHORT).show();
        }
    }


    private void downloadVideoInstagram(Boolean granted) {
        if (granted) {
            downloadVideo(story.getUrl(), 64);
        } else {
            Toast.makeText(activity, R.string.StoryShareDilaog_no_permission, Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadVideoFacebook(Boolean granted) {
        if (granted) {
            downloadVideo(story.getUrl(), 16);
        } else {
            Toast.makeText(activity, R.string.StoryShareDilaog_no_permission, Toast.LENGTH_SHORT).show();
        }

    }

    private ViewGroup getViewGroup() {
        Activity activity = CommonUtil.scanForActivity(this.activity);
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }

    private void shareCardAfterPermission(Boolean granted) {
        if (granted) {
            buildAndShareCard(new SharePicLauncher(this));
        } else {
            Toast.makeText(activity, R.string.StoryShareDilaog_no_permission, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The wait dialog is shown before anything can fail; both the URL error below and a download
     * error close it again.
     */
    private void downloadVideo(String url, final int type) {
        showProgress();
        try {
            URL videoUrl = new URL(url);
            String videoPath = videoUrl.getPath();

            String videoFileName = FileUtils.getPath() + "gifun-" + System.currentTimeMillis() + ".mp4";
            File file = new File(videoFileName);
            // The downloader's base address is only the host with an https scheme, whatever scheme
            // the story URL had; the full url is passed to download.
            Downloader downloader = new Downloader("https://" + videoUrl.getHost() + "/", new DownloadProgressListener(this));
            downloader.download(url, file, new ShareToAppObserver(this, type, videoFileName));
        } catch (MalformedURLException e) {
            e.printStackTrace();
            hideProgress();
        }
    }

    private void shareLink(int shareType) {
        long shareId = VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
        // The link carries the story id and the sharer id (0 when logged out); the intro serves as
        // both title and text, with the poster and the logo drawable as images.
        ShareContent content = new ShareContent(story.getIntro(), story.getIntro(), "https://h5.mall.example/h5/gifun/story_detail.html?content_id=" + story.getId() + "&sharer_id=" + shareId, story.getPoster(), R.drawable.logo);
        ShareHelper helper = new ShareHelper(activity);
        helper.shareWebContent(activity, content, shareType, new LinkShareDismissListener(this));
    }

    public void showProgress() {
        // The dialog is built once and kept; it cannot be cancelled by the user, so only
        // hideProgress closes it.
        if (progressDialog == null) {
            progressDialog = new MessageDialog(activity, R.style.Dialog_Message);
            progressDialog.setMessageRes(R.string.hint_title_wait);
            progressDialog.setCancelable(false);
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void shareInstagram() {
        // The storage permission result arrives in the subscriber; a grant leads to a type 64
        // download, a refusal to a toast.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> this.downloadVideoInstagram(granted));
    }

    @Override
    public void shareWhatsApp() {
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> this.downloadVideoDefault(granted));
    }

    @Override
    public void shareLinkType1() {
        shareLink(1);
    }

    @Override
    public void shareLinkType0() {
        shareLink(0);
    }

    @Override
    public void shareLinkType8() {
        shareLink(8);
    }

    @Override
    public void shareLinkType4() {
        shareLink(4);
    }

    @Override
    public void shareInternal() {
        // After permission, the card is rendered and captured, and SharePicLauncher opens the
        // share picture screen with it.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> this.shareCardAfterPermission(granted));
    }

    @Override
    public void shareOther() {
        // Requests a type 16 download through downloadVideoFacebook once permission is granted.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> this.downloadVideoFacebook(granted));
    }
}
