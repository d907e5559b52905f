package com.ixtetro.funny.view.detail;

import android.view.View;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.ClipboardHelper;
import com.ixtetro.util2.ToastUtil;

/**
 * Click handler for the copy-password button. The viewHolder field holds the adapter.
 */
class FilmResourceAdapter$2 implements View.OnClickListener {

    final FilmResourceAdapter viewHolder;

    final int position;

    FilmResourceAdapter$2(FilmResourceAdapter viewHolder, int i) {
        super();
        this.viewHolder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // Reached only for rows whose password was non-empty when bound, because the button is
        // hidden otherwise.
        ClipboardHelper.getInstance().copyText(viewHolder.list.get(position).getPass());
        ToastUtil.showToast(TtApplication.getAppContext(), TtApplication.getAppContext().getString(R.string.success_copy_pass));
    }
}
