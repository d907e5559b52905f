package com.ixtetro.funny.view.detail;

import android.view.View;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.ClipboardHelper;
import com.ixtetro.util2.ToastUtil;

/**
 * Click handler for a row's link text. The viewHolder field holds the adapter, not a row holder.
 */
class FilmResourceAdapter$1 implements View.OnClickListener {

    final FilmResourceAdapter viewHolder;

    final int position;

    FilmResourceAdapter$1(FilmResourceAdapter viewHolder, int i) {
        super();
        this.viewHolder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // Copies the link of the row bound at the stored position, then confirms with a toast on
        // the application context.
        ClipboardHelper.getInstance().copyText(viewHolder.list.get(position).getLink());
        ToastUtil.showToast(TtApplication.getAppContext(), TtApplication.getAppContext().getString(R.string.success_copy));
    }
}
