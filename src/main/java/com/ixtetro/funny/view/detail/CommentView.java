/*
 * View contract for a paged comment list: messages, one page of comments, enabling commenting, and
 * load-start, load-end and empty signals.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.Comment;

import java.util.List;

public interface CommentView {

    void showMessage(String msg);

    void showComments(List<Comment> commentData, int page);

    void setCommentEnabled(boolean enable);

    void onLoadStart();

    void onLoadEnd();

    void onLoadEmpty();


}
