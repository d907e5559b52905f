/*
 * Wraps a PopupWindow holding one tappable line of text; showAt anchors it below a view and
 * dismiss closes it. Tapping the text calls the PopupClickListener, which must be set before the
 * popup is shown.
 */
package com.ixtetro.ttqian.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class TextPopupWindow {
    private Context context;
    private PopupClickListener listener;
    PopupWindow popupWindow;

    public TextPopupWindow(@NonNull Context context, String text) {
        this.context = context;

        View view = LayoutInflater.from(context).inflate(2131427405, null);

        TextView txtview_text = view.findViewById(2131230994);
        txtview_text.setText(text);
        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable and outside-touchable lets a touch outside it, or the back
        // key, close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(2131689716);
        txtview_text.setOnClickListener(this::onTextClick);
    }

    private void onTextClick(View view) {
        listener.onClick();
    }

    public void setListener(PopupClickListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * x and y shift the popup from the anchor's bottom-left corner; for example, showAt(anchor, 0,
     * 10) places it 10 pixels below the anchor.
     */
    public void showAt(View view, int x, int y) {
        popupWindow.showAsDropDown(view, x, y);
    }
}
