/*
 * Callbacks for comment loading starting, and for single comments being added or removed.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.Comment;

public interface ReplyListener {

    void onCommentsLoading();

    void onCommentAdded(Comment comment);

    void onCommentRemoved(Comment entity);
}
