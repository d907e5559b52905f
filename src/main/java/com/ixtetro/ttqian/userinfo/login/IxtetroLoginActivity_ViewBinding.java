/*
 * Binds the views of a login screen to fields of an IxtetroLoginActivity and routes their clicks
 * to it, using Butterknife's helper classes. The constructor finds each view under the given root
 * by its R.id and casts it to the field's widget type. For eighteen clickable views it also keeps
 * a reference and attaches a listener that calls target.onViewClicked. unbind() reverses this: it
 * nulls every bound field, detaches those eighteen listeners and drops the target, and it may run
 * only once per binding.
 */
package com.ixtetro.ttqian.userinfo.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butterknife Layout文件处理后生成的类
 */
public class IxtetroLoginActivity_ViewBinding<T extends IxtetroLoginActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in; it stays set until unbind() clears it, and unbind()
   * treats a null here as proof that the bindings were already released.
   */
  protected T target;

  /**
   * Each of the eighteen view fields keeps one view that received a click listener in the
   * constructor, so that unbind() can later remove exactly those listeners. Views bound without a
   * listener get no field here, because there is nothing to detach.
   */
  private View view2131231585;

  private View view2131231573;

  private View view2131232130;

  private View view2131231275;

  private View view2131231583;

  private View view2131231572;

  private View view2131231175;

  private View view2131231203;

  private View view2131230864;

  private View view2131232018;

  private View view2131231364;

  private View view2131231363;

  private View view2131231584;

  private View view2131232129;

  private View view2131230723;

  private View view2131231362;

  private View view2131230758;

  private View view2131231274;

  /**
   * Any required view that is missing, or has the wrong class, makes the Utils helpers throw
   * IllegalStateException part way through; fields bound before that point stay assigned and no
   * view field is set for the rest. The target's bound fields and onViewClicked must be reachable
   * from this package.
   */
  public IxtetroLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is looked up once with findRequiredView and
    // then cast with castView. The quoted description is used only in the exception message if the
    // id is not found or the cast fails.
    view = Utils.findRequiredView(source, R.id.rlayout_btn_left3, "field 'mRlayoutLeftBtn3' and method 'onViewClicked'");
    target.mRlayoutLeftBtn3 = Utils.castView(view, R.id.rlayout_btn_left3, "field 'mRlayoutLeftBtn3'", RelativeLayout.class);
    view2131231585 = view;
    // DebouncingOnClickListener passes each click on to doClick, but Butterknife drops a further
    // click that arrives before the main thread has re-enabled clicks. That gate is shared by
    // every such listener, so a rapid second tap on another button here is ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity must
        // tell the eighteen sources apart from that view, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_btn_close3, "field 'mRlayoutCloseBtn3' and method 'onViewClicked'");
    target.mRlayoutCloseBtn3 = Utils.castView(view, R.id.rlayout_btn_close3, "field 'mRlayoutCloseBtn3'", RelativeLayout.class);
    view2131231573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast for views that only need a field and no
    // click handling.
    target.mLayoutHeader3 = Utils.findRequiredViewAsType(source, R.id.layout_header3, "field 'mLayoutHeader3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.weixin_login_btn2, "field 'mWeixinLoginBtn2' and method 'onViewClicked'");
    target.mWeixinLoginBtn2 = Utils.castView(view, R.id.weixin_login_btn2, "field 'mWeixinLoginBtn2'", LinearLayout.class);
    view2131232130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This checkbox gets no listener of its own; clicks on the surrounding mLayoutAgree2 row,
    // bound just below, are what reach onViewClicked.
    target.mCheckboxAgree2 = Utils.findRequiredViewAsType(source, R.id.checkbox_agree2, "field 'mCheckboxAgree2'", CheckBox.class);
    target.mAgreeTips3 = Utils.findRequiredViewAsType(source, R.id.agree_tips3, "field 'mAgreeTips3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_agree2, "field 'mLayoutAgree2' and method 'onViewClicked'");
    target.mLayoutAgree2 = Utils.castView(view, R.id.layout_agree2, "field 'mLayoutAgree2'", LinearLayout.class);
    view2131231275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The image button is bound without a listener, while its container mRlayoutLeftBtn on the
    // next binding receives the clicks.
    target.mImgbtnLeft = Utils.findRequiredViewAsType(source, R.id.imgbtn_left, "field 'mImgbtnLeft'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.rlayout_btn_left, "field 'mRlayoutLeftBtn' and method 'onViewClicked'");
    target.mRlayoutLeftBtn = Utils.castView(view, R.id.rlayout_btn_left, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    view2131231583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_btn_close2, "field 'mRlayoutCloseBtn2' and method 'onViewClicked'");
    target.mRlayoutCloseBtn2 = Utils.castView(view, R.id.rlayout_btn_close2, "field 'mRlayoutCloseBtn2'", RelativeLayout.class);
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mLlayoutDesc = Utils.findRequiredViewAsType(source, R.id.llayout_desc, "field 'mLlayoutDesc'", LinearLayout.class);
    // The email and password EditTexts are plain fields; their clear icons, mImgAccountClose and
    // mImgPasswordClose, are the clickable views paired with them.
    target.mEditTextTiqiaLoginEmail = Utils.findRequiredViewAsType(source, R.id.edittext_ixtetro_login_email, "field 'mEditTextTiqiaLoginEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_account_close, "field 'mImgAccountClose' and method 'onViewClicked'");
    target.mImgAccountClose = Utils.castView(view, R.id.img_account_close, "field 'mImgAccountClose'", ImageView.class);
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEditTextTiqiaLoginPassword = Utils.findRequiredViewAsType(source, R.id.edittext_ixtetro_login_password, "field 'mEditTextTiqiaLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_password_close, "field 'mImgPasswordClose' and method 'onViewClicked'");
    target.mImgPasswordClose = Utils.castView(view, R.id.img_password_close, "field 'mImgPasswordClose'", ImageView.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ixtetro_login, "field 'mBtnTiqiaLogin' and method 'onViewClicked'");
    target.mBtnTiqiaLogin = Utils.castView(view, R.id.btn_ixtetro_login, "field 'mBtnTiqiaLogin'", Button.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtview_ixtetro_login_forget_password, "field 'mTxtviewTiqiaLoginForgetPassword' and method 'onViewClicked'");
    target.mTxtviewTiqiaLoginForgetPassword = Utils.castView(view, R.id.txtview_ixtetro_login_forget_password, "field 'mTxtviewTiqiaLoginForgetPassword'", TextView.class);
    view2131232018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_wechat, "field 'mLoginWithWechat' and method 'onViewClicked'");
    target.mLoginWithWechat = Utils.castView(view, R.id.login_with_wechat, "field 'mLoginWithWechat'", LinearLayout.class);
    view2131231364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_phone_btn2, "field 'mLoginWithPhoneBtn2' and method 'onViewClicked'");
    target.mLoginWithPhoneBtn2 = Utils.castView(view, R.id.login_with_phone_btn2, "field 'mLoginWithPhoneBtn2'", LinearLayout.class);
    view2131231363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutLoginWithAccount = Utils.findRequiredViewAsType(source, R.id.layout_login_with_account, "field 'mLayoutLoginWithAccount'", RelativeLayout.class);
    // Same split as for mImgbtnLeft: the icon is a plain field and the enclosing layout
    // mRlayoutLeftBtn2 carries the listener.
    target.mImgbtnLeft2 = Utils.findRequiredViewAsType(source, R.id.imgbtn_left2, "field 'mImgbtnLeft2'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.rlayout_btn_left2, "field 'mRlayoutLeftBtn2' and method 'onViewClicked'");
    target.mRlayoutLeftBtn2 = Utils.castView(view, R.id.rlayout_btn_left2, "field 'mRlayoutLeftBtn2'", RelativeLayout.class);
    view2131231584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutHeader2 = Utils.findRequiredViewAsType(source, R.id.layout_header2, "field 'mLayoutHeader2'", RelativeLayout.class);
    target.mImgFirstReward = Utils.findRequiredViewAsType(source, R.id.img_first_reward, "field 'mImgFirstReward'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weixin_login_btn, "field 'mWeixinLoginBtn' and method 'onViewClicked'");
    target.mWeixinLoginBtn = Utils.castView(view, R.id.weixin_login_btn, "field 'mWeixinLoginBtn'", LinearLayout.class);
    view2131232129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlayoutForNewreward = Utils.findRequiredViewAsType(source, R.id.llayout_for_newreward, "field 'mLlayoutForNewreward'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_with_phone_btn, "field 'mLoginWithPhoneBtn' and method 'onViewClicked'");
    target.mLoginWithPhoneBtn = Utils.castView(view, R.id.login_with_phone_btn, "field 'mLoginWithPhoneBtn'", LinearLayout.class);
    view2131230723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_with_account_btn, "field 'mLoginWithAccountBtn' and method 'onViewClicked'");
    target.mLoginWithAccountBtn = Utils.castView(view, R.id.login_with_account_btn, "field 'mLoginWithAccountBtn'", LinearLayout.class);
    view2131231362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCheckboxAgree = Utils.findRequiredViewAsType(source, R.id.checkbox_agree, "field 'mCheckboxAgree'", CheckBox.class);
    // Unlike mAgreeTips3, which is bound without a listener, this tips text is itself clickable,
    // and so is the mLayoutAgree row after it. A tap may reach onViewClicked from either view,
    // depending on which one handles the touch.
    view = Utils.findRequiredView(source, R.id.agree_tips, "field 'mAgreeTips' and method 'onViewClicked'");
    target.mAgreeTips = Utils.castView(view, R.id.agree_tips, "field 'mAgreeTips'", TextView.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agree, "field 'mLayoutAgree' and method 'onViewClicked'");
    target.mLayoutAgree = Utils.castView(view, R.id.layout_agree, "field 'mLayoutAgree'", LinearLayout.class);
    view2131231274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The final two containers are plain fields, so the constructor ends with eighteen listeners
    // attached in total.
    target.mRlayoutLoginFirst = Utils.findRequiredViewAsType(source, R.id.rlayout_login_first, "field 'mRlayoutLoginFirst'", RelativeLayout.class);
    target.mLayoutPhoneLoginFailed = Utils.findRequiredViewAsType(source, R.id.layout_phone_login_failed, "field 'mLayoutPhoneLoginFailed'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding; the activity normally calls it when its views are
   * being released so that the views no longer hold the activity.
   */
  @Override
  public void unbind() {
    // Reads the field into a local so that the null check and all the clearing below use one
    // reference.
    T target = this.target;
    // A second call finds target already null and fails here, before it could dereference the view
    // fields that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field on the activity drops its references to the view tree, so the
    // layout can be collected even if the activity object lives on.
    target.mRlayoutLeftBtn3 = null;
    target.mRlayoutCloseBtn3 = null;
    target.mLayoutHeader3 = null;
    target.mWeixinLoginBtn2 = null;
    target.mCheckboxAgree2 = null;
    target.mAgreeTips3 = null;
    target.mLayoutAgree2 = null;
    target.mImgbtnLeft = null;
    target.mRlayoutLeftBtn = null;
    target.mRlayoutCloseBtn2 = null;
    target.mLayoutHeader = null;
    target.mLlayoutDesc = null;
    target.mEditTextTiqiaLoginEmail = null;
    target.mImgAccountClose = null;
    target.mEditTextTiqiaLoginPassword = null;
    target.mImgPasswordClose = null;
    target.mBtnTiqiaLogin = null;
    target.mTxtviewTiqiaLoginForgetPassword = null;
    target.mLoginWithWechat = null;
    target.mLoginWithPhoneBtn2 = null;
    target.mLayoutLoginWithAccount = null;
    target.mImgbtnLeft2 = null;
    target.mRlayoutLeftBtn2 = null;
    target.mLayoutHeader2 = null;
    target.mImgFirstReward = null;
    target.mWeixinLoginBtn = null;
    target.mLlayoutForNewreward = null;
    target.mLoginWithPhoneBtn = null;
    target.mLoginWithAccountBtn = null;
    target.mCheckboxAgree = null;
    target.mAgreeTips = null;
    target.mLayoutAgree = null;
    target.mRlayoutLoginFirst = null;
    target.mLayoutPhoneLoginFailed = null;

    // Each anonymous listener captured target, so a view would keep the activity reachable until
    // its listener is removed. Passing null to setOnClickListener detaches it, and the field is
    // then cleared so this binding holds no view either.
    view2131231585.setOnClickListener(null);
    view2131231585 = null;
    view2131231573.setOnClickListener(null);
    view2131231573 = null;
    view2131232130.setOnClickListener(null);
    view2131232130 = null;
    view2131231275.setOnClickListener(null);
    view2131231275 = null;
    view2131231583.setOnClickListener(null);
    view2131231583 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131232018.setOnClickListener(null);
    view2131232018 = null;
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131231584.setOnClickListener(null);
    view2131231584 = null;
    view2131232129.setOnClickListener(null);
    view2131232129 = null;
    view2131230723.setOnClickListener(null);
    view2131230723 = null;
    view2131231362.setOnClickListener(null);
    view2131231362 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;
    view2131231274.setOnClickListener(null);
    view2131231274 = null;

    // Clearing target last is what marks this binding as released for the check at the top of
    // unbind().
    this.target = null;
  }
}
