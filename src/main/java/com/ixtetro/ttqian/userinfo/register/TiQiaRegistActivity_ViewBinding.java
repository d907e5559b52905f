/*
 * Connects each view of the registration screen to a field of the activity, and later releases
 * those references. The constructor looks up every id in the source view tree and stores the
 * result on the target, stopping at the first id that is missing or of the wrong class. unbind
 * nulls the same fields and then drops its own target reference, so it must follow construction
 * and succeeds only once.
 */
package com.ixtetro.ttqian.userinfo.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.ixtetro.ttqian.R;

public class TiQiaRegistActivity_ViewBinding<T extends TiQiaRegistActivity> implements Unbinder {
	/**
	 * Activity whose fields are filled in; it becomes null after unbind, which is how a repeated
	 * unbind is detected.
	 */
	protected T target;

	/**
	 * Every id must resolve inside source to a view of the named class, or the library throws an
	 * IllegalStateException whose message names the field from the quoted description.
	 */
	public TiQiaRegistActivity_ViewBinding(T target, View source) {
		this.target = target;

		// Lookups run in this order, so a failure partway leaves the earlier fields assigned and
		// the later ones untouched; the quoted text is used only for error messages.
		target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
		target.mEditTextTiqiaLoginPhone = Utils.findRequiredViewAsType(source, R.id.edittext_tiqia_login_phone, "field 'mEditTextTiqiaLoginPhone'", EditText.class);
		target.mImgAccountClose = Utils.findRequiredViewAsType(source, R.id.img_account_close, "field 'mImgAccountClose'", ImageView.class);
		target.mRLayoutAccount = Utils.findRequiredViewAsType(source, R.id.rlayout_account, "field 'mRLayoutAccount'", RelativeLayout.class);
		target.mTextReferer = Utils.findRequiredViewAsType(source, R.id.text_referer, "field 'mTextReferer'", TextView.class);
		target.mEditRefererName = Utils.findRequiredViewAsType(source, R.id.edit_refererName, "field 'mEditRefererName'", EditText.class);
		target.mImgReferClose = Utils.findRequiredViewAsType(source, R.id.img_refer_close, "field 'mImgReferClose'", ImageView.class);
		target.mRlayoutRefererLeft = Utils.findRequiredViewAsType(source, R.id.rlayout_referer_left, "field 'mRlayoutRefererLeft'", RelativeLayout.class);
		target.mImgReferScan = Utils.findRequiredViewAsType(source, R.id.img_refer_scan, "field 'mImgReferScan'", ImageView.class);
		target.mRlayoutReferer = Utils.findRequiredViewAsType(source, R.id.rlayout_referer, "field 'mRlayoutReferer'", RelativeLayout.class);
		// This binding attaches no click listeners, so any handling of this button is left to the
		// activity.
		target.mBtnFirst = Utils.findRequiredViewAsType(source, R.id.but_first, "field 'mBtnFirst'", Button.class);
		// The cast fails at bind time if the layout declares a class other than CircleProgressBar,
		// or a subclass of it, for this id.
		target.mVerifyPhoneLoadingView = Utils.findRequiredViewAsType(source, R.id.verify_phone_loading_view, "field 'mVerifyPhoneLoadingView'", CircleProgressBar.class);
		target.mLayoutFirst = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'mLayoutFirst'", RelativeLayout.class);
		// The field is typed TextView, so the layout entry for this id may be any TextView,
		// including an EditText.
		target.mPhoneNumView = Utils.findRequiredViewAsType(source, R.id.view_regist_phone, "field 'mPhoneNumView'", TextView.class);
		target.mEditVeriCode = Utils.findRequiredViewAsType(source, R.id.editText_ticoin_cashout_zhifubao_verifycode, "field 'mEditVeriCode'", EditText.class);
		target.mImgVerifyCodeClose = Utils.findRequiredViewAsType(source, R.id.img_verify_code_close, "field 'mImgVerifyCodeClose'", ImageView.class);
		target.mButSend = Utils.findRequiredViewAsType(source, R.id.but_send, "field 'mButSend'", Button.class);
		target.mButVerifyCode = Utils.findRequiredViewAsType(source, R.id.but_verify_code, "field 'mButVerifyCode'", Button.class);
		target.mVerifyCodeLoadingView = Utils.findRequiredViewAsType(source, R.id.verify_code_loading_view, "field 'mVerifyCodeLoadingView'", CircleProgressBar.class);
		target.mLayoutVerifyCode = Utils.findRequiredViewAsType(source, R.id.layout_verify_code, "field 'mLayoutVerifyCode'", LinearLayout.class);
		target.mEditTextTiqiaLoginPassword = Utils.findRequiredViewAsType(source, R.id.edittext_tiqia_login_password, "field 'mEditTextTiqiaLoginPassword'", EditText.class);
		target.mImgPasswordClose = Utils.findRequiredViewAsType(source, R.id.img_password_close, "field 'mImgPasswordClose'", ImageView.class);
		target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'mLayout2'", RelativeLayout.class);
		target.mEditTextTiqiaNickname = Utils.findRequiredViewAsType(source, R.id.edittext_tiqia_nickname, "field 'mEditTextTiqiaNickname'", EditText.class);
		target.mImgNicknameClose = Utils.findRequiredViewAsType(source, R.id.img_nickname_close, "field 'mImgNicknameClose'", ImageView.class);
		target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'mLayout3'", RelativeLayout.class);
		target.mButRegist = Utils.findRequiredViewAsType(source, R.id.but_regist, "field 'mButRegist'", Button.class);
		target.mLayoutSecond = Utils.findRequiredViewAsType(source, R.id.layout_second, "field 'mLayoutSecond'", RelativeLayout.class);
	}

	@Override
	public void unbind() {
		// Reads the field into a local so that the null check and the clearing below work on the
		// same reference.
		T target = this.target;
		// A second call throws instead of silently doing nothing, which makes a double unbind
		// visible.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// With the fields nulled, the activity no longer keeps the view tree reachable; code that
		// reads these fields after unbind gets null.
		target.mRlayoutLeftBtn = null;
		target.mEditTextTiqiaLoginPhone = null;
		target.mImgAccountClose = null;
		target.mRLayoutAccount = null;
		target.mTextReferer = null;
		target.mEditRefererName = null;
		target.mImgReferClose = null;
		target.mRlayoutRefererLeft = null;
		target.mImgReferScan = null;
		target.mRlayoutReferer = null;
		target.mBtnFirst = null;
		target.mVerifyPhoneLoadingView = null;
		target.mLayoutFirst = null;
		target.mPhoneNumView = null;
		target.mEditVeriCode = null;
		target.mImgVerifyCodeClose = null;
		target.mButSend = null;
		target.mButVerifyCode = null;
		target.mVerifyCodeLoadingView = null;
		target.mLayoutVerifyCode = null;
		target.mEditTextTiqiaLoginPassword = null;
		target.mImgPasswordClose = null;
		target.mLayout2 = null;
		target.mEditTextTiqiaNickname = null;
		target.mImgNicknameClose = null;
		target.mLayout3 = null;
		target.mButRegist = null;
		target.mLayoutSecond = null;

		// Cleared last, so that the check above trips on any later call.
		this.target = null;
	}
}
