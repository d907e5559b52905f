/*
 * Shows the dislike dialog's flattened filter words in its list view, building one centered black
 * TextView with padding per word.
 */
package com.ixtetro.ads;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;

class DislikeAdapter extends BaseAdapter {

    final DislikeDialog dialog;

    DislikeAdapter(DislikeDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public int getCount() {
        // Reads the dialog's list on every call, so the count always matches what the dialog
        // holds; a null list counts as empty.
        return dialog.filterWords == null ? 0 : dialog.filterWords.size();
    }

    @Override
    public Object getItem(int position) {
        return dialog.filterWords == null ? null : dialog.filterWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterWord word = (FilterWord) getItem(position);

        // A new TextView is made on every call and convertView is not reused.
        TextView textView = new TextView(dialog.getContext());
        textView.setPadding(40, 40, 40, 40);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        textView.setText(word.getName());
        return textView;
    }
}
