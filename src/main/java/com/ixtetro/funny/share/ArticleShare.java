/*
 * Shares a FilmRecommend item through the ShareChannel entry points. The four link methods build a
 * film_share web link from the item's id and the current user's id, then hand it to
 * ShareHelper.shareWebContent with a numeric type. The other four ask for WRITE_EXTERNAL_STORAGE
 * through RxPermissions. When the answer arrives, they either show a denial toast or send an Event
 * with code 10006 whose object value differs per method.
 */
package com.ixtetro.funny.share;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.share.ShareContent;
import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;

public class ArticleShare implements ShareChannel {
    FragmentActivity activity;
    FilmRecommend content;
    RxPermissions permissions;

    public ArticleShare(FragmentActivity activity, FilmRecommend content) {
        this.activity = activity;
        this.content = content;
        this.permissions = new RxPermissions(activity);
    }

    /**
     * Handles the storage permission result for shareInternal: a denial shows the short denial
     * toast, and a grant sends event 10006 with object 100050. The other three report methods
     * differ only in that object value.
     */
    private void reportInternalShare(Boolean granted) {
        if (!granted) {
            Toast.makeText(this.activity, R.string.share_storage_permission_denied, Toast.LENGTH_SHORT).show();
        } else {
            Event event = new Event(10006);
            event.setObject(100050);
            event.send();
        }
    }

    /**
     * Permission result for shareOther; a grant sends object 100051.
     */
    private void reportOtherShare(Boolean granted) {
        if (!granted) {
            Toast.makeText(this.activity, R.string.share_storage_permission_denied, Toast.LENGTH_SHORT).show();
        } else {
            Event event = new Event(10006);
            event.setObject(100051);
            event.send();
        }
    }

    /**
     * Permission result for shareInstagram; a grant sends object 100052.
     */
    private void reportInstagramShare(Boolean granted) {
        if (!granted) {
            Toast.makeText(this.activity, R.string.share_storage_permission_denied, Toast.LENGTH_SHORT).show();
        } else {
            Event event = new Event(10006);
            event.setObject(100052);
            event.send();
        }
    }

    /**
     * Permission result for shareWhatsApp; a grant sends object 100053.
     */
    private void reportWhatsAppShare(Boolean granted) {
        if (!granted) {
            Toast.makeText(this.activity, R.string.share_storage_permission_denied, Toast.LENGTH_SHORT).show();
        } else {
            Event event = new Event(10006);
            event.setObject(100053);
            event.send();
        }
    }

    private void shareLink(int type) {
        // Stays 0 when getUserInfo returns null, so the link then carries sharer_id=0.
        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        // The intro is passed as both of the first two ShareContent arguments, with null before
        // the default drawable. For example, content id 42 and user 7 give
        // film_share.html?content_id=42&sharer_id=7.
        ShareContent shareContent = new ShareContent(this.content.getIntro(), this.content.getIntro(), "https://h5.app.example/h5/films/film_share.html?content_id=" + this.content.getId() + "&sharer_id=" + userId, null, R.drawable.share_default_image);
        // A new ShareHelper is made per call, the type is forwarded unchanged, and
        // ArticleLinkCallback receives the completion.
        new ShareHelper(this.activity).shareWebContent(this.activity, shareContent, type, new ArticleLinkCallback(this));
    }

    @Override
    public void shareInstagram() {
        // The result arrives asynchronously through the subscription, so this method returns
        // before any toast or event.
        this.permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> reportInstagramShare(granted));
    }

    @Override
    public void shareInternal() {
        this.permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> reportInternalShare(granted));
    }

    @Override
    public void shareLinkType0() {
        // Each link method passes the number in its name, here 0, and likewise 1, 4 and 8 below.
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
        this.permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> reportOtherShare(granted));
    }

    @Override
    public void shareWhatsApp() {
        this.permissions.request("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(granted -> reportWhatsAppShare(granted));
    }
}
