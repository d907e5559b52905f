/*
 * Looks up the author name, content text, nested image list and share board of a joke row by id
 * when built, and assigns each one to its holder field. On unbind it nulls all four so the row's
 * views can be released.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.funny.widget.ReadMoreTextView;
import com.ixtetro.ttqian.R;

public class JokeRecommendAdapter$JokeViewHolder_ViewBinding<T extends JokeRecommendAdapter.JokeViewHolder> implements Unbinder {
    protected T target;

    public JokeRecommendAdapter$JokeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the row lacks the id, and the message names the field.
        target.authorNameView = Utils.findRequiredViewAsType(source, R.id.txt_author_name, "field 'authorNameView'", TextView.class);
        target.contentTxtView = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'contentTxtView'", ReadMoreTextView.class);
        target.conentImgRecycler = Utils.findRequiredViewAsType(source, R.id.rv_content_img, "field 'conentImgRecycler'", RecyclerView.class);
        target.shareBoardLayout = Utils.findRequiredViewAsType(source, R.id.share_board_view, "field 'shareBoardLayout'", ShareBoard.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbind nulls the target at its end, so a second call reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.authorNameView = null;
        target.contentTxtView = null;
        target.conentImgRecycler = null;
        target.shareBoardLayout = null;

        this.target = null;
    }
}
