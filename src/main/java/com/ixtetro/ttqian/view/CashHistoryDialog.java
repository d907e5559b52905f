/*
 * Declares the views of a cash-history dialog: a title, a list, an empty-state text, and two
 * buttons with ripple wrappers. CashHistoryDialog_ViewBinding fills these package-visible fields
 * by id.
 */
package com.ixtetro.ttqian.view;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.view.BaseDialog;
import com.ixtetro.view.widget.MaterialRippleLayout;

public class CashHistoryDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_history)
    RecyclerView recyclerHistory;
    @BindView(R.id.negative_button)
    Button negativeButton;
    @BindView(R.id.negative_layout)
    MaterialRippleLayout negativeLayout;
    @BindView(R.id.positive_button)
    Button positiveButton;
    @BindView(R.id.positive_layout)
    MaterialRippleLayout positiveLayout;
    @BindView(R.id.text_none)
    TextView textNone;

    /**
     * Passes null to BaseDialog, and the fields stay null until a binding is made against a source
     * view.
     */
    protected CashHistoryDialog() {
        super(null);
    }
}
