/*
 * Builds a long-duration, centred toast from the ttq_toast layout with the given text. makeText is
 * a shortcut for the constructor, and show displays the toast.
 */
package com.ixtetro.ttqian.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ixtetro.ttqian.R;

public class ToastHelper {
    private Toast toast;

    public ToastHelper(Context context, CharSequence text) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the root's layout parameters from the XML are not applied.
        View layout = inflater.inflate(R.layout.ttq_toast, null);

        TextView toastTextView = (TextView) layout.findViewById(R.id.toastTextView);
        toastTextView.setText(text);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        // Zero x and y offsets keep the toast exactly at the centre of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static ToastHelper makeText(Context context, CharSequence text) {
        return new ToastHelper(context, text);
    }

    public void show() {
        if (toast != null)
            toast.show();
    }
}
