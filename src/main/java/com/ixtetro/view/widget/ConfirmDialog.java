/*
 * Chains setters on the single AdDialog made in the constructor. Each setter returns the builder,
 * so calls can be strung together and applied in any order. Resource-id overloads turn the id into
 * text through the context and hand it to the String form, and the *Res methods just forward. The
 * AdDialogListener form of setPositiveButton binds both the positive button and the dialog's
 * dismiss listener.
 */
package com.ixtetro.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builder of an AdDialog. Every setter goes straight to the dialog, so a button set after
 * create() still shows; create() and build() both hand out that one dialog.
 */
public class ConfirmDialog {

    /**
     * Button callbacks with the clicked button, and a call when the dialog goes away.
     */
    public interface AdDialogListener {
        void onCancelClicked(View v);

        void onOkClicked(View v);

        void onDialogDismised();
    }

    private final Context context;
    private final AdDialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
        // Made at once, so create() and build() return this same instance every time, and calling
        // either again gives no new dialog.
        this.dialog = new AdDialog(context);
    }

    public ConfirmDialog setTitle(int titleRes) {
        dialog.setTitle(titleRes);
        return this;
    }

    public ConfirmDialog setTitle(String title) {
        dialog.setTitle(title);
        return this;
    }

    public ConfirmDialog setTitleRes(int titleRes) {
        return setTitle(titleRes);
    }

    public ConfirmDialog setMessage(int messageRes) {
        // The id is turned into text here because the dialog's setMessage takes a CharSequence.
        dialog.setMessage(context.getString(messageRes));
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        dialog.setMessage(message);
        return this;
    }

    public ConfirmDialog setMessageRes(int messageRes) {
        return setMessage(messageRes);
    }

    public ConfirmDialog setView(View view) {
        dialog.setView(view);
        return this;
    }

    public ConfirmDialog setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getString(textRes), listener);
    }

    public ConfirmDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        // Setting the positive button again replaces the earlier text and listener, and
        // setButton(int, ...) uses this same slot.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    /**
     * The positive button reports to listener.onOkClicked, the dismissal to onDialogDismised.
     */
    public ConfirmDialog setPositiveButton(int textRes, final AdDialogListener listener) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getString(textRes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // which is BUTTON_POSITIVE here, so getButton hands the listener the positive
                // Button view.
                listener.onOkClicked(dialog.getButton(which));
            }
        });
        // Replaces any dismiss listener set before. AlertDialog closes after a button click, so a
        // tap on OK calls onOkClicked and then onDialogDismised.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDialogDismised();
            }
        });
        return this;
    }

    public ConfirmDialog setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getString(textRes), listener);
    }

    public ConfirmDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    /**
     * The single button of a one-button dialog.
     */
    public ConfirmDialog setButton(int textRes, DialogInterface.OnClickListener listener) {
        return setPositiveButton(textRes, listener);
    }

    public AdDialog create() {
        return dialog;
    }

    public AdDialog build() {
        return dialog;
    }
}
