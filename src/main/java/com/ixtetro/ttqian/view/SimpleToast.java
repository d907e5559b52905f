/*
 * Long-duration toast centered on screen, with a custom layout holding one text view. makeText
 * mirrors the Toast API, so callers write SimpleToast.makeText(context, text).show().
 */
package com.ixtetro.ttqian.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class SimpleToast {
    private Toast toast;

    public SimpleToast(@NonNull Context context, CharSequence text) {
        // Inflated with no parent because the view is handed to the Toast rather than attached to
        // a view hierarchy.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131427643, null);
        TextView textView = view.findViewById(2131231627);
        textView.setText(text);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);
        // CENTER gravity with zero offsets places the toast mid-screen instead of at the default
        // bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static SimpleToast makeText(Context context, CharSequence text) {
        return new SimpleToast(context, text);
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }
}
