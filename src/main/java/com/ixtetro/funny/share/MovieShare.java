/*
 * Shares a Film either as a web link or as a rendered card image. Link methods build a film_detail
 * URL from the film id and the current user id and pass it to ShareHelper.shareWebContent. The
 * image methods inflate a card into the group from getViewGroup and fill in the poster, blurred
 * backdrop, name, labels and date. For language 0 they also add a QR code of the same URL. They
 * then post a CardCaptureTask 500 ms later, which snapshots, saves and removes the card and hands
 * it to a per-target callback.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixtetro.funny.model.Film;
import com.ixtetro.funny.poster.BitmapUtils;
import com.ixtetro.share.ShareContent;
import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.LanguageUtil;

import java.text.SimpleDateFormat;

public class MovieShare implements ShareChannel {
    FragmentActivity activity;
    Film content;
    RxPermissions permissions;
    /**
     * Pattern yyyy-MM-dd, used only for the card's time field in showCardAndShare.
     */
    SimpleDateFormat dateFormat;

    public MovieShare(FragmentActivity activity, Film content) {
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.activity = activity;
        this.content = content;
        this.permissions = new RxPermissions(activity);
    }

    private ViewGroup getViewGroup() {
        // Resolves the activity through CommonUtil.scanForActivity and looks up the fixed
        // framework view id; the card is added to this group and later removed from it.
        return ((ViewGroup) CommonUtil.scanForActivity(this.activity).findViewById(16908290));
    }

    /**
     * Runs after the storage permission answer for shareInstagram; only a grant builds the card,
     * whose callback later shares it.
     */
    private void onInstagramPermission(Boolean granted) {
        if (!granted) {
            Toast.makeText(this.activity, 2131624463, 0).show();
        } else {
            this.showCardAndShare(new MovieInstagramImageCallback(this));
        }
    }

    /**
     * Same as onInstagramPermission, but for shareOther.
     */
    private void onOtherPermission(Boolean granted) {
        if (!granted) {
            Toast.makeText(this.activity, 2131624463, 0).show();
        } else {
            this.showCardAndShare(new MovieOtherImageCallback(this));
        }
    }

    /**
     * Same as onInstagramPermission, but for shareWhatsApp.
     */
    private void onWhatsAppPermission(Boolean granted) {
        if (!granted) {
            Toast.makeText(this.activity, 2131624463, 0).show();
        } else {
            this.showCardAndShare(new MovieWhatsAppImageCallback(this));
        }
    }

    private void shareLink(int type) {
        long id;
        // A missing user gives sharer_id=0.
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            id = 0;
        } else {
            id = VariableManager.INSTANCE.getUserInfo().getId();
        }
        // The name fills both leading ShareContent arguments. For example, film id 42 and user 7
        // give film_detail.html?content_id=42&sharer_id=7, the same URL the QR code encodes.
        ShareContent shareContent = new ShareContent(this.content.getName(), this.content.getName(), "https://h5.app.example/h5/films/film_detail.html?content_id=" + this.content.getId() + "&sharer_id=" + id, null, 2131165685);
        new ShareHelper(this.activity).shareWebContent(this.activity, shareContent, type, new MovieLinkCallback(this));
    }

    // Adds a share card to the activity's content view and captures it shortly after layout
    private void showCardAndShare(ShareImageCallback callback) {
        View card;
        LayoutInflater inflater;
        ViewGroup vg = this.getViewGroup();
        // A non-zero language picks layout 2131427575 and language 0 picks 2131427574.
        // attachToRoot is false so the fields are filled before the card is added.
        if (LanguageUtil.getLang() != 0) {
            inflater = LayoutInflater.from(this.activity);
            card = inflater.inflate(2131427575, vg, false);
        } else {
            inflater = LayoutInflater.from(this.activity);
            card = inflater.inflate(2131427574, vg, false);
        }
        ImageView blurImageView = ButterKnife.findById(card, 2131230833);
        ImageView posterIv = ButterKnife.findById(card, 2131231087);
        GlideApp.with(posterIv).load(this.content.getPoster()).into(posterIv);
        ((TextView) ButterKnife.findById(card, 2131231090)).setText(this.content.getName());
        String labelText = "";
        // Labels are joined with " / ": for example, [Drama, War, Epic] gives "Drama / War /
        // Epic". A single label shows as itself, and null or empty leaves the text blank.
        if (!(this.content.getLabels() == null || (this.content.getLabels().isEmpty()))) {
            labelText = this.content.getLabels().get(0);
            if (this.content.getLabels().size() > 1) {
                for (int i = 1; i < this.content.getLabels().size(); ++i) {
                    labelText = labelText + " / " + this.content.getLabels().get(i);
                }
            }
        }
        ((TextView) ButterKnife.findById(card, 2131231744)).setText(labelText);
        ((TextView) ButterKnife.findById(card, 2131231825)).setText(this.dateFormat.format(this.content.getTime()));
        // Only the language-0 layout gets a QR code, sized 80 dp converted to pixels for both
        // width and height.
        if (LanguageUtil.getLang() == 0) {
            ImageView qrCodeIv = ButterKnife.findById(card, 2131231507);
            int qrCodeSize = AppUtil.dipToPx(this.activity, 80);
            long userId = 0;
            if (VariableManager.INSTANCE.getUserInfo() != null) {
                userId = VariableManager.INSTANCE.getUserInfo().getId();
            }
            Bitmap qrCode = BitmapUtils.createQrCode("https://h5.app.example/h5/films/film_detail.html?content_id=" + this.content.getId() + "&sharer_id=" + userId, qrCodeSize, qrCodeSize);
            qrCodeIv.setImageBitmap(qrCode);
        }
        // The blur load is asynchronous, and PosterBlurTarget sets the image whenever it arrives,
        // which can be after the capture.
        GlideApp.with(blurImageView).asBitmap().load(this.content.getPoster()).into(new PosterBlurTarget(this, blurImageView));
        // Added only after every field is set, so the card is attached fully populated.
        vg.addView(card);
        // The delay gives layout and image loads 500 ms before CardCaptureTask snapshots the card;
        // nothing waits for the loads to finish. Handler() binds to the calling thread's looper.
        new Handler().postDelayed(new CardCaptureTask(this, card, callback, vg), 500);
    }

    @Override
    public void shareInstagram() {
        // The permission answer arrives asynchronously, and the card is built only in
        // onInstagramPermission.
        this.permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> onInstagramPermission(granted));
    }

    @Override
    public void shareInternal() {
        // No permission is requested here. The null callback makes CardCaptureTask post event
        // 10008 instead of sharing.
        this.showCardAndShare(null);
    }

    @Override
    public void shareLinkType0() {
        // Link types are forwarded unchanged: 0 here, and 1, 4 and 8 below.
        this.shareLink(0);
    }

    @Override
    public void shareLinkType1() {
        this.shareLink(1);
    }

    @Override
    public void shareLinkType4() {
        this.shareLink(4);
    }

    @Override
    public void shareLinkType8() {
        this.shareLink(8);
    }

    @Override
    public void shareOther() {
        this.permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> onOtherPermission(granted));
    }

    @Override
    public void shareWhatsApp() {
        this.permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> onWhatsAppPermission(granted));
    }
}
