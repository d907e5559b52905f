/*
 * Share actions for one MovieItem, each started from a ShareChannel method. Image sharing asks for
 * storage permission, inflates a share card into the activity's content view and fills it
 * (PosterImageTarget shades the poster). After a delay, ShareViewCapture snapshots the card,
 * removes it and passes the image to ShareImageCallbackImpl. Video sharing asks for the same
 * permission, shows a progress dialog and downloads to a new file, and ShareAppObserver then opens
 * the chosen app or reports failure. Link sharing builds a ShareContent and passes a type code to
 * ShareHelper.shareWebContent. The helper classes reach activity and the dialog through this
 * presenter.
 */
package com.ixtetro.funny.share;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.download.Downloader;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixtetro.funny.model.MovieItem;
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

public class SharePresenter implements ShareChannel {


    /**
     * Bound to the activity in the constructor; every storage-permission request of this presenter
     * goes through it.
     */
    RxPermissions permissions;

    /**
     * Package-visible so the helper classes can use it through their owner field.
     */
    FragmentActivity activity;

    private MovieItem funny;

    /**
     * Null until the first showProgress, then kept and reused for later downloads.
     */
    MessageDialog progressDialog;

    public SharePresenter(FragmentActivity activity, MovieItem funny) {
        this.activity = activity;
        this.funny = funny;
        permissions = new RxPermissions(activity);

    }


    @Override
    public void shareInternal() {
        // Emits whether storage write was granted; the Boolean drives the card rendering or a
        // denial toast.
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    shareImageOnPermission(b);
                });
    }

    @Override
    public void shareInstagram() {
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    downloadForInstagram(b);
                });
    }

    @Override
    public void shareWhatsApp() {
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    // Type 128 has no branch of its own in ShareAppObserver and reaches its
                    // default target.
                    downloadForOther(b);
                });
    }

    @Override
    public void shareOther() {
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    // Type 16 is the value ShareAppObserver matches to the Facebook package.
                    downloadForFacebook(b);
                });
    }

    /**
     * The codes 0, 1, 4 and 8 are passed unchanged to ShareHelper.shareWebContent, which decides
     * what each one opens.
     */
    @Override
    public void shareLinkType1() {
        shareByType(1);
    }

    @Override
    public void shareLinkType0() {
        shareByType(0);
    }

    @Override
    public void shareLinkType4() {
        shareByType(4);
    }

    @Override
    public void shareLinkType8() {
        shareByType(8);
    }

    private void shareImageOnPermission(Boolean b) {
        if (b) {
            showShareCard(new ShareImageCallbackImpl(this));

        } else {
            Toast.makeText(activity, R.string.account_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    // Adds the share card to the content view, then captures it once it has been laid out.
    private void showShareCard(ShareImageCallback callback) {
        ViewGroup parent = getViewGroup();
        // Language code 0 selects the _zh layout, and the same test below adds the QR code, so the
        // two checks go together.
        @SuppressLint("InflateParams") View view = LanguageUtil.getLang() == 0 ? LayoutInflater.from(activity).inflate(R.layout.view_share_film_zh, parent, false) : LayoutInflater.from(activity).inflate(R.layout.view_share_film, parent, false);
        ImageView poster = ButterKnife.findById(view, R.id.image_share_card_poster);
        // Card width is the screen width less 30dp, e.g. 1080px - 90px = 990px at density 3, and
        // PosterImageTarget uses it to place the gradient.
        int width = ScreenUtil.getScreenWidth(TtApplication.getAppContext()) - AppUtil.dipToPx(TtApplication.getAppContext(), 30);
        // The poster loads asynchronously; the target shades the bitmap and then sets it on the
        // card.
        GlideApp.with(poster).asBitmap().load(funny.getPoster()).into(new PosterImageTarget(this, width, poster));

        TextView textView = ButterKnife.findById(view, R.id.txtview_share_card_title);
        textView.setText(funny.getIntro());

        ImageView portraitView = ButterKnife.findById(view, R.id.img_share_card_portrait);
        GlideApp.with(portraitView).load(funny.getAuthor().getPortrait()).placeholder(R.drawable.default_user_portrait).into(portraitView);
        TextView nicknameView = ButterKnife.findById(view, R.id.txtview_share_card_nickname);
        nicknameView.setText(funny.getAuthor().getName());

        if (LanguageUtil.getLang() == 0) {
            ImageView qrCodeView = ButterKnife.findById(view, R.id.img_share_card_qr_code);
            int qrWidth = AppUtil.dipToPx(activity, 80);
            // With no logged-in user the sharer id is 0, the same fallback shareByType uses.
            long sharerId = VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
            // Encodes the same content link that shareByType shares, so a scan leads to the same
            // page.
            String contentUrl = "https://h5.videoshare.example/h5/clip/part_detail.html?content_id=" + funny.getId() + "&sharer_id=" + sharerId;
            Bitmap qrBitmap = BitmapUtils.createQrCode(contentUrl, qrWidth, qrWidth);
            qrCodeView.setImageBitmap(qrBitmap);
        }
        // The card must be attached so it is measured and laid out before its drawing cache is
        // read.
        parent.addView(view);
        // The 500 ms delay gives layout and image loading time before capture, and the capture
        // removes the card again; new Handler() binds to the calling thread's Looper, so this must
        // run on a thread that has one.
        new Handler().postDelayed(new ShareViewCapture(this, view, poster, callback, parent), 500);
    }


    // Draws a vertical gradient over the bitmap from the given height down to its bottom edge.
    final Bitmap applyGradient(Bitmap bitmap, int height) {
        Canvas canvas = new Canvas(bitmap);
        int width = bitmap.getWidth();
        int heightTotal = bitmap.getHeight();
        Paint paint = new Paint();
        // Runs from transparent at the start row to share_card_bg at the bottom, and CLAMP holds
        // the end colors outside that span.
        LinearGradient shader = new LinearGradient(
                0, height, 0, heightTotal,
                new int[]{
                        activity.getResources().getColor(R.color.transparent), activity.getResources().getColor(R.color.share_card_bg)},
                null,
                Shader.TileMode.CLAMP
        );
        paint.setShader(shader);
        RectF rect = new RectF(0, height, width, heightTotal);
        canvas.drawRect(rect, paint);

        // Canvas draws into the bitmap itself, which must be mutable, and the same object is
        // returned.
        return bitmap;
    }

    private void downloadForOther(Boolean b) {
        if (b) {
            downloadVideo(funny.getUrl(), 128);
        } else {
            Toast.makeText(activity, R.string.account_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadForInstagram(Boolean b) {
        if (b) {
            downloadVideo(funny.getUrl(), 64);
        } else {
            Toast.makeText(activity, R.string.account_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    private void downloadForFacebook(Boolean b) {
        if (b) {
            downloadVideo(funny.getUrl(), 16);
        } else {
            Toast.makeText(activity, R.string.account_permission_denied, Toast.LENGTH_SHORT).show();
        }
    }

    private ViewGroup getViewGroup() {
        // Unwraps the context to its Activity; ID_ANDROID_CONTENT is the frame that holds the
        // activity layout, so the card overlays it.
        Activity activity = CommonUtil.scanForActivity(this.activity);
        return (ViewGroup) activity.findViewById(Window.ID_ANDROID_CONTENT);
    }


    private void downloadVideo(String videoUrl, int shareType) {
        // Shown before the URL is parsed, so each path below must close it: ShareAppObserver on
        // error, the catch block on a bad URL.
        showProgress();
        try {
            URL url = new URL(videoUrl);
            String videoName = url.getPath();
            // A timestamp name gives each download its own file, e.g. "gifun-<millis>.mp4" under
            // FileUtils.getPath().
            String filePath = FileUtils.getPath() + "gifun-" + System.currentTimeMillis() + ".mp4";
            File targetFile = new File(filePath);
            String baseUrl = "https://" + url.getHost() + "/";
            new Downloader(baseUrl, new DownloadProgressListener(this))
                    .download(
                            videoUrl,
                            targetFile,
                            new ShareAppObserver(this, shareType, filePath)
                    );

        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL never reaches the Downloader, so no observer would close the dialog;
            // it is closed here without a message to the user.
            hideProgress();
        }
    }


    /**
     * The int is the link type code taken from the shareLinkType methods.
     */
    private void shareByType(int linkWeChat) {
        long sharerId = VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
        String title, description;
        // Title and description fall back in order: a non-empty intro, then the film name, then
        // the app's default share strings.
        if (null == funny.getIntro() || funny.getIntro().length() == 0) {
            if (funny.getFilm() != null) {
                title = funny.getFilm().getName();
                description = funny.getFilm().getName();
            } else {
                title = TtApplication.getAppContext().getString(R.string.str_ufo_share_title);
                description = TtApplication.getAppContext().getString(R.string.str_uofo_share_description);
            }
        } else {
            title = funny.getIntro();
            description = funny.getIntro();
        }
        // The shared link carries the content id and the sharer id (0 when signed out), with the
        // poster URL as the preview image.
        ShareContent content = new ShareContent(title, description,
                "https://h5.videoshare.example/h5/clip/part_detail.html?content_id=" + funny.getId() + "&sharer_id=" + sharerId,
                funny.getPoster(), R.drawable.share_logo);
        ShareHelper helper = new ShareHelper(activity);
        helper.shareWebContent(activity, content, linkWeChat, new ShareCancelListener(this));
    }


    /**
     * Not cancelable, so it stays on screen until hideProgress runs.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new MessageDialog(activity, R.style.my_dialog);
            progressDialog.setMessage(activity.getString(R.string.account_processing));
            progressDialog.setCancelable(false);
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is not showing, so repeated calls have no
     * effect.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
