/*
 * Binds the email-only registration screen's views to activity fields and routes three of them to
 * onViewClicked. The constructor assigns the fields and attaches one debouncing listener each to
 * the back layout, the register button and the agreement layout, keeping those views. unbind nulls
 * the fields, detaches the three listeners and clears the target, so a second call throws.
 */
package com.ixtetro.ttqian.userinfo.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class TiQiaRegistOnlyEmailActivity_ViewBinding<T extends TiQiaRegistOnlyEmailActivity> implements Unbinder {
	protected T target;

	/**
	 * Kept only so that unbind can detach their listeners after the target's fields have been
	 * nulled.
	 */
	private View rlayoutLeftBtnView;
	private View butRegistView;
	private View layoutAgreeView;

	public TiQiaRegistOnlyEmailActivity_ViewBinding(T target, View source) {
		this.target = target;

		target.editRefererName = Utils.findRequiredViewAsType(source, R.id.edit_refererName, "field 'editRefererName'", EditText.class);
		target.imgReferClose = Utils.findRequiredViewAsType(source, R.id.img_refer_close, "field 'imgReferClose'", ImageView.class);
		target.imgReferScan = Utils.findRequiredViewAsType(source, R.id.img_refer_scan, "field 'imgReferScan'", ImageView.class);

		// Each view is fetched once, then cast for the field, kept for unbind and given its
		// listener; castView throws if the layout uses another class.
		View view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn' and method 'onViewClicked'");
		target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
		rlayoutLeftBtnView = view;
		view.setOnClickListener(new TiQiaRegistOnlyEmailActivity_ViewBinding$1(this, target));

		view = Utils.findRequiredView(source, R.id.but_regist, "field 'butRegist' and method 'onViewClicked'");
		target.butRegist = Utils.castView(view, R.id.but_regist, "field 'butRegist'", Button.class);
		butRegistView = view;
		view.setOnClickListener(new TiQiaRegistOnlyEmailActivity_ViewBinding$2(this, target));

		// The checkbox gets no listener of its own; taps on the surrounding agreement layout go to
		// onViewClicked instead.
		target.mCheckboxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'mCheckboxAgree'", CheckBox.class);

		view = Utils.findRequiredView(source, R.id.layout_agree, "field 'mLayoutAgree' and method 'onViewClicked'");
		target.mLayoutAgree = Utils.castView(view, R.id.layout_agree, "field 'mLayoutAgree'", LinearLayout.class);
		layoutAgreeView = view;
		view.setOnClickListener(new TiQiaRegistOnlyEmailActivity_ViewBinding$3(this, target));
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.editRefererName = null;
		target.imgReferClose = null;
		target.imgReferScan = null;
		target.rlayoutLeftBtn = null;
		target.butRegist = null;
		target.mCheckboxAgree = null;
		target.mLayoutAgree = null;

		// Detaching the listeners lets the views drop the listener objects, which reference the
		// activity.
		rlayoutLeftBtnView.setOnClickListener(null);
		rlayoutLeftBtnView = null;
		butRegistView.setOnClickListener(null);
		butRegistView = null;
		layoutAgreeView.setOnClickListener(null);
		layoutAgreeView = null;

		this.target = null;
	}
}
