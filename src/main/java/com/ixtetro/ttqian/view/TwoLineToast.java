/*
 * Long-duration toast centered on screen, with a title line and a content line in a custom layout;
 * it is built and shown through makeText(...).show(), like a plain Toast.
 */
package com.ixtetro.ttqian.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class TwoLineToast {
    private Toast toast;

    public TwoLineToast(@NonNull Context context, CharSequence firstLine, CharSequence secondLine) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131427644, null);
        TextView title = view.findViewById(2131231829);
        // Uses the same content view id as SimpleToast's text view, but inside a different layout.
        TextView content = view.findViewById(2131231627);
        title.setText(firstLine);
        content.setText(secondLine);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        // Zero offsets keep the toast exactly centered on screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static TwoLineToast makeText(Context context, CharSequence firstLine, CharSequence secondLine) {
        return new TwoLineToast(context, firstLine, secondLine);
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }
}
