/*
 * Custom dislike dialog for the ad SDK. The constructor flattens the SDK's nested filter words
 * into one list, onCreate binds that list to the dialog's TTDislikeListView through a
 * DislikeAdapter, and tapping a row dismisses the dialog and hands the chosen word to the
 * DislikeListener given to setListener. The listener may be set after the dialog is built, since
 * it is read only when a row is tapped.
 */
package com.ixtetro.ads;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;
import com.ixtetro.ttqian.R;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final List<FilterWord> filterWords;

    DislikeListener listener;

    public DislikeDialog(Context context, List<FilterWord> filterWords) {
        super(context);
        this.filterWords = flattenWords(filterWords);
    }

    /**
     * Depth-first recursive flatten: a word with second options is replaced by its flattened
     * options, and any other word is kept in order. Example: [A, B{B1, B2}, C] becomes [A, B1, B2,
     * C]. Null input gives an empty list, so filterWords is never null.
     */
    private List<FilterWord> flattenWords(List<FilterWord> filterWords) {
        List<FilterWord> flatWords = new ArrayList<>();
        if (filterWords != null) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    flatWords.addAll(flattenWords(filterWord.getOptions()));
                } else {
                    flatWords.add(filterWord);
                }
            }
        }
        return flatWords;
    }

    public void setListener(DislikeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_neagtive_feedback;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // The id returned here is the same one onCreate looks up, so the SDK and the adapter share
        // one list view.
        return new int[] {R.id.neagtive_feedback_list};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView dislikeListView = this.findViewById(R.id.neagtive_feedback_list);
        dislikeListView.setAdapter(new DislikeAdapter(this));
        dislikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes on every tap, even when no listener is set.
                DislikeDialog.this.dismiss();
                if (listener !=  null) {
                    FilterWord word = null;
                    // Any failure reading the tapped item is swallowed, so the listener can
                    // receive null.
                    try {
                        word = ((FilterWord) parent.getAdapter().getItem(position));
                    } catch (Throwable throwable) {
                    }
                    listener.onDislike(word);
                }
            }
        });
    }

}
