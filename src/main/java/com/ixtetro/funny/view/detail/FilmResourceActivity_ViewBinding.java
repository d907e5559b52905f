/*
 * Binds the film resource screen's views into fields of the activity and routes clicks on the add
 * button, the no-resource add button and the back image to its onViewClicked. The constructor
 * looks up each view by id and keeps the views that carry listeners so that unbind can detach
 * them. unbind nulls the bound fields and can run only once, because a second call throws.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmResourceActivity_ViewBinding<T extends FilmResourceActivity> implements Unbinder {

    protected T target;

    private View backBtnView;

    private View addBtnView;

    private View noResourceAddBtnView;

    /**
     * Utils.findRequiredView throws if an id is missing from source, and the third argument names
     * the field or method in the error message, so a layout that lacks any of these ids fails
     * here.
     */
    public FilmResourceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleView'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The same view is both the addBtn field and a click source, so it is found once untyped,
        // cast for the field, and kept in addBtnView so that unbind can reach it.
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.btn_add, "field 'addBtn'", Button.class);
        addBtnView = view;
        view.setOnClickListener(new FilmResourceActivity_ViewBinding$1(this, target));
        view = Utils.findRequiredView(source, R.id.btn_no_resource_add, "field 'noResourceAddBtn' and method 'onViewClicked'");
        target.noResourceAddBtn = Utils.castView(view, R.id.btn_no_resource_add, "field 'noResourceAddBtn'", Button.class);
        noResourceAddBtnView = view;
        view.setOnClickListener(new FilmResourceActivity_ViewBinding$2(this, target));
        target.noResourceLayout = Utils.findRequiredViewAsType(source, R.id.layout_no_resource, "field 'noResourceLayout'", LinearLayout.class);
        // The back image has a click handler but no activity field, so only backBtnView keeps a
        // reference to it for unbind.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        backBtnView = view;
        view.setOnClickListener(new FilmResourceActivity_ViewBinding$3(this, target));
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target works as the bound flag: it is cleared last, so a repeat call stops here instead
        // of calling setOnClickListener on views that are already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        target.titleView = null;
        target.recycler = null;
        target.addBtn = null;
        target.noResourceAddBtn = null;
        target.noResourceLayout = null;
        // Removing the listeners drops each view's reference, through the listener, to the
        // activity.
        addBtnView.setOnClickListener(null);
        addBtnView = null;
        noResourceAddBtnView.setOnClickListener(null);
        noResourceAddBtnView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        this.target = null;
    }
}
