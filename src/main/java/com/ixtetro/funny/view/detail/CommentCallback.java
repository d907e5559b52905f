/*
 * Callback that hands a single Comment entity to its receiver.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.Comment;

public interface CommentCallback {

    void onCommentItem(Comment entity);
}
