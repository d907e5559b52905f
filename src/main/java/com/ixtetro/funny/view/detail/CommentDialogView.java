/*
 * View contract for a comment dialog: showing it and setting its hint text.
 */
package com.ixtetro.funny.view.detail;

public interface CommentDialogView {

    void show();

    void showHint(String hint);


}
