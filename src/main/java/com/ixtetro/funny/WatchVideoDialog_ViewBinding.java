/*
 * Connects a WatchVideoDialog's fields to the views in its layout and later releases them. The
 * constructor looks up each view in source by resource id and casts it to the field's type.
 * findRequiredViewAsType fails with an error naming the field if an id is missing or the view has
 * another type, so the layout must contain every one of them. unbind nulls every field set here
 * and then drops the target, and a second call throws IllegalStateException. A field added to the
 * dialog needs a matching line in both places.
 */
package com.ixtetro.funny;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ixtetro.ttqian.R;

public class WatchVideoDialog_ViewBinding<T extends WatchVideoDialog> implements Unbinder {
    /**
     * Held until unbind; once it is null, this binding counts as already released.
     */
    protected T target;

    /**
     * source must be a view whose hierarchy contains every id looked up below.
     */
    public WatchVideoDialog_ViewBinding(T target, View source) {
        this.target = target;

        target.closeBtn = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'closeBtn'", ImageView.class);

        target.titleImgView = Utils.findRequiredViewAsType(source, R.id.img_view_watch_video_title, "field 'titleImgView'", ImageView.class);

        // A background image followed by four separate green segments numbered 1 to 4, each bound
        // to its own field.
        target.progressImgViewBg = Utils.findRequiredViewAsType(source, R.id.img_view_video_progress_bg, "field 'progressImgViewBg'", ImageView.class);
        target.progressImgView1 = Utils.findRequiredViewAsType(source, R.id.img_view_video_progress_green1, "field 'progressImgView1'", ImageView.class);

        target.progressImgView2 = Utils.findRequiredViewAsType(source, R.id.img_view_video_progress_green2, "field 'progressImgView2'", ImageView.class);
        target.progressImgView3 = Utils.findRequiredViewAsType(source, R.id.img_view_video_progress_green3, "field 'progressImgView3'", ImageView.class);
        target.progressImgView4 = Utils.findRequiredViewAsType(source, R.id.img_view_video_progress_green4, "field 'progressImgView4'", ImageView.class);

        // Four text views numbered 1 to 4, like the progress segments, each looked up on its own
        // id.
        target.sandTxtView1 = Utils.findRequiredViewAsType(source, R.id.txt_view_video_sand1, "field 'sandTxtView1'", TextView.class);
        target.sandTxtView2 = Utils.findRequiredViewAsType(source, R.id.txt_view_video_sand2, "field 'sandTxtView2'", TextView.class);
        target.sandTxtView3 = Utils.findRequiredViewAsType(source, R.id.txt_view_video_sand3, "field 'sandTxtView3'", TextView.class);
        target.sandTxtView4 = Utils.findRequiredViewAsType(source, R.id.txt_view_video_sand4, "field 'sandTxtView4'", TextView.class);

        target.watchVideoTips1 = Utils.findRequiredViewAsType(source, R.id.txt_view_watch_video_tips, "field 'watchVideoTips1'", TextView.class);
        target.startWatchBtn = Utils.findRequiredViewAsType(source, R.id.btn_start_watch, "field 'startWatchBtn'", Button.class);
        // container1 is a ConstraintLayout while the three tips containers are LinearLayouts; each
        // class argument must match its field's declared type.
        target.container1 = Utils.findRequiredViewAsType(source, R.id.container1, "field 'container1'", ConstraintLayout.class);
        target.watchVideoTipsInnerContainer = Utils.findRequiredViewAsType(source, R.id.container_inner_watch_video_tips, "field 'watchVideoTipsInnerContainer'", LinearLayout.class);
        target.watchVideoTipsFoldBtn = Utils.findRequiredViewAsType(source, R.id.container_fold_watch_video_tips, "field 'watchVideoTipsFoldBtn'", LinearLayout.class);
        target.watchVideoTipsContainer = Utils.findRequiredViewAsType(source, R.id.container_watch_video_tips, "field 'watchVideoTipsContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a repeated unbind, since target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.closeBtn = null;
        target.titleImgView = null;

        target.progressImgViewBg = null;

        target.progressImgView1 = null;
        target.progressImgView2 = null;
        target.progressImgView3 = null;
        target.progressImgView4 = null;

        target.sandTxtView1 = null;
        target.sandTxtView2 = null;
        target.sandTxtView3 = null;
        target.sandTxtView4 = null;

        target.watchVideoTips1 = null;
        target.startWatchBtn = null;
        target.container1 = null;
        target.watchVideoTipsInnerContainer = null;
        target.watchVideoTipsFoldBtn = null;
        target.watchVideoTipsContainer = null;

        // Clearing target last makes any later unbind fail at the check above instead of nulling
        // fields twice.
        this.target = null;
    }
}
