/*
 * Connects the four views of a story list cell to StoryVideoListViewHolder's fields by id, and
 * clears those fields again on unbind.
 */
package com.ixtetro.funny.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class StoryVideoListViewHolder_ViewBinding<T extends StoryVideoListViewHolder> implements Unbinder {
    protected T target;

    public StoryVideoListViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type.
        target.storyCoverImageView = Utils.findRequiredViewAsType(source, R.id.story_cover_image_view, "field 'storyCoverImageView'", ImageView.class);
        target.videoTitleView = Utils.findRequiredViewAsType(source, R.id.video_title_view, "field 'videoTitleView'", TextView.class);
        target.authorImgView = Utils.findRequiredViewAsType(source, R.id.author_img_view, "field 'authorImgView'", CircleImageView.class);
        target.authorNameView = Utils.findRequiredViewAsType(source, R.id.author_name_view, "field 'authorNameView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.storyCoverImageView = null;
        target.videoTitleView = null;
        target.authorImgView = null;
        target.authorNameView = null;

        this.target = null;
    }
}
