/*
 * Binds MainActivity's view fields to views in its layout and wires ten clickable views to the
 * activity's onViewClicked handler. The constructor looks up each view by resource id under the
 * source view, casts it to the field's type and assigns it to the target. For each clickable view
 * it also keeps the view in a private field and attaches one of the numbered
 * MainActivity_ViewBinding$N listeners. Calling unbind nulls every target field, detaches each
 * stored listener and clears target, so a second call throws.
 */
package com.ixtetro.ttqian.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * T lets the same binding serve MainActivity or a subclass of it, because every assignment goes
 * through the target's fields.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, which checks it
     * for null to detect a repeated unbind.
     */
    protected T target;

    /**
     * These ten fields keep the clickable views so that unbind can remove their listeners even
     * after the matching target fields have been nulled.
     */
    private View viewReturnMoney;
    private View viewTop;
    private View viewEasy;
    private View viewMine;
    private View viewNew;
    private View viewMission;
    private View viewVideo;
    private View viewTask;
    private View viewGotoTribute;
    private View viewImgTribute;

    /**
     * source is the root view searched for every id. An id that is missing, or whose view has the
     * wrong class, makes the lookup throw, so construction either binds every field or stops
     * partway with an exception.
     */
    public MainActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType handles fields that need no listener; the quoted text names the
        // field in the error raised if the lookup fails.
        target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container, "field 'frameContainer'", FrameLayout.class);
        target.imgReturn = Utils.findRequiredViewAsType(source, R.id.img_return, "field 'imgReturn'", ImageView.class);
        target.textReturn = Utils.findRequiredViewAsType(source, R.id.text_return, "field 'textReturn'", TextView.class);
        // Clickable views take two steps: findRequiredView fetches the plain View so it can be
        // stored and given a listener, then castView checks its class and converts it for the
        // typed field.
        View view = Utils.findRequiredView(source, R.id.rlayout_return_money, "field 'rlayoutReturnMoney' and method 'onViewClicked'");
        target.rlayoutReturnMoney = Utils.castView(view, R.id.rlayout_return_money, "field 'rlayoutReturnMoney'", RelativeLayout.class);
        viewReturnMoney = view;
        // The listener holds this binding and the target, and its doClick passes the clicked view
        // on to onViewClicked.
        view.setOnClickListener(new MainActivity_ViewBinding$1(this, target));

        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        target.textTop = Utils.findRequiredViewAsType(source, R.id.text_top, "field 'textTop'", TextView.class);
        target.healthRedDot = Utils.findRequiredViewAsType(source, R.id.red_dot_health, "field 'healthRedDot'", TextView.class);
        // The top layout gets listener $3, not $2, because $2 is used further down for imgTribute;
        // the class numbers do not follow the order of binding.
        view = Utils.findRequiredView(source, R.id.rlayout_top, "field 'rlayoutTop' and method 'onViewClicked'");
        target.rlayoutTop = Utils.castView(view, R.id.rlayout_top, "field 'rlayoutTop'", RelativeLayout.class);
        viewTop = view;
        view.setOnClickListener(new MainActivity_ViewBinding$3(this, target));

        target.imgEasy = Utils.findRequiredViewAsType(source, R.id.img_easy, "field 'imgEasy'", ImageView.class);
        target.textEasy = Utils.findRequiredViewAsType(source, R.id.text_easy, "field 'textEasy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlayout_easy, "field 'rlayoutEasy' and method 'onViewClicked'");
        target.rlayoutEasy = Utils.castView(view, R.id.rlayout_easy, "field 'rlayoutEasy'", RelativeLayout.class);
        viewEasy = view;
        view.setOnClickListener(new MainActivity_ViewBinding$4(this, target));

        target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
        target.textMine = Utils.findRequiredViewAsType(source, R.id.text_mine, "field 'textMine'", TextView.class);
        target.couponRedDot = Utils.findRequiredViewAsType(source,R.id.red_dot_coupon, "field 'couponRedDot'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlayout_mine, "field 'rlayoutMine' and method 'onViewClicked'");
        target.rlayoutMine = Utils.castView(view, R.id.rlayout_mine, "field 'rlayoutMine'", RelativeLayout.class);
        viewMine = view;
        view.setOnClickListener(new MainActivity_ViewBinding$5(this, target));
        target.bottomMenu = Utils.findRequiredViewAsType(source,R.id.bottom_menu, "field 'bottomMenu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.img_new, "field 'imgNew' and method 'onViewClicked'");
        target.imgNew = Utils.castView(view, R.id.img_new, "field 'imgNew'", ImageView.class);
        viewNew = view;
        view.setOnClickListener(new MainActivity_ViewBinding$6(this, target));

        // rlayoutMission is cast to FrameLayout, so the view with this id must be a FrameLayout or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.rlayout_mission, "field 'rlayoutMission' and method 'onViewClicked'");
        target.rlayoutMission = Utils.castView(view, R.id.rlayout_mission, "field 'rlayoutMission'", FrameLayout.class);
        viewMission = view;
        view.setOnClickListener(new MainActivity_ViewBinding$7(this, target));
        target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", ImageView.class);
        target.textVideo = Utils.findRequiredViewAsType(source, R.id.text_video, "field 'textVideo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlayout_video, "field 'rlayoutVideo' and method 'onViewClicked'");
        target.rlayoutVideo = Utils.castView(view, R.id.rlayout_video, "field 'rlayoutVideo'", RelativeLayout.class);
        viewVideo = view;
        view.setOnClickListener(new MainActivity_ViewBinding$8(this, target));
        target.imgTask = Utils.findRequiredViewAsType(source, R.id.img_task, "field 'imgTask'", ImageView.class);
        target.textTask = Utils.findRequiredViewAsType(source, R.id.text_task, "field 'textTask'", TextView.class);
        target.tagSignMain = Utils.findRequiredViewAsType(source, R.id.tag_sign_main, "field 'tagSignMain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlayout_task, "field 'rlayoutTask' and method 'onViewClicked'");
        target.rlayoutTask = Utils.castView(view, R.id.rlayout_task, "field 'rlayoutTask'", RelativeLayout.class);
        viewTask = view;
        view.setOnClickListener(new MainActivity_ViewBinding$9(this, target));
        target.tvTributeMain = Utils.findRequiredViewAsType(source, R.id.tv_tribute_main, "field 'tvTributeMain'", TextView.class);
        // The tribute text and the tribute image are separate click targets with their own
        // listeners ($10 and $2), and both end in the same handler.
        view = Utils.findRequiredView(source, R.id.gotoTribute, "field 'gotoTribute' and method 'onViewClicked'");
        target.gotoTribute = Utils.castView(view, R.id.gotoTribute, "field 'gotoTribute'", TextView.class);
        viewGotoTribute = view;
        view.setOnClickListener(new MainActivity_ViewBinding$10(this, target));
        view = Utils.findRequiredView(source, R.id.img_tribute, "field 'imgTribute' and method 'onViewClicked'");
        target.imgTribute = Utils.castView(view, R.id.img_tribute, "field 'imgTribute'", ImageView.class);
        viewImgTribute = view;
        view.setOnClickListener(new MainActivity_ViewBinding$2(this, target));
        target.rlayoutTributeMain = Utils.findRequiredViewAsType(source, R.id.rlayout_tribute_main, "field 'rlayoutTributeMain'", LinearLayout.class);
    }

    /**
     * Releases the bindings in three steps: null the view fields on the activity, detach and drop
     * the ten stored clickable views, then clear target.
     */
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails at once instead of
        // dereferencing the stored views, which are null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.frameContainer = null;
        target.imgReturn = null;
        target.textReturn = null;
        target.rlayoutReturnMoney = null;
        target.imgTop = null;
        target.textTop = null;
        target.healthRedDot = null;
        target.rlayoutTop = null;
        target.imgEasy = null;
        target.textEasy = null;
        target.rlayoutEasy = null;
        target.imgMine = null;
        target.textMine = null;
        target.couponRedDot = null;
        target.rlayoutMine = null;
        target.bottomMenu = null;
        target.imgNew = null;
        target.rlayoutMission = null;
        target.imgVideo = null;
        target.textVideo = null;
        target.rlayoutVideo = null;
        target.imgTask = null;
        target.textTask = null;
        target.tagSignMain = null;
        target.rlayoutTask = null;
        target.tvTributeMain = null;
        target.gotoTribute = null;
        target.imgTribute = null;
        target.rlayoutTributeMain = null;

        // Removing each listener matters because every listener object holds the activity, so a
        // view that outlives the activity would otherwise keep it reachable.
        viewReturnMoney.setOnClickListener(null);
        viewReturnMoney = null;
        viewTop.setOnClickListener(null);
        viewTop = null;
        viewEasy.setOnClickListener(null);
        viewEasy = null;
        viewMine.setOnClickListener(null);
        viewMine = null;
        viewNew.setOnClickListener(null);
        viewNew = null;
        viewMission.setOnClickListener(null);
        viewMission = null;
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewTask.setOnClickListener(null);
        viewTask = null;
        viewGotoTribute.setOnClickListener(null);
        viewGotoTribute = null;
        viewImgTribute.setOnClickListener(null);
        viewImgTribute = null;

        // This is cleared last, so the null check at the top of unbind only trips once every field
        // and listener has been released.
        this.target = null;
    }
}
