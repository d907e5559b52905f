/*
 * Shows a subsidy offer as one of two panels: a start panel with the original price, the cut price
 * and a pay button, or a task list filled from SubsidyManager. show() displays the dialog and then
 * calls refreshState(), which picks the panel and pushes the current task list into the adapter.
 * The pay and more buttons send a guest to the login screen for a result. A logged-in user either
 * opens the mall order page or switches to the task list. On API 21 and up, dismiss() shrinks the
 * main container with a circular reveal and closes the dialog only from the animation's end
 * callback.
 */
package com.ixtetro.ttqian.subsidy;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.SubsidyManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.product.SubsidyTask;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;
import com.ixtetro.ttqian.utils.webview.BrowserLauncher;
import com.ixtetro.util2.AppUtil;

public class SubsidyTaskDialog extends Dialog {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.recycler_subsidy)
    RecyclerView recyclerSubsidy;
    @BindView(R.id.text_origin_price)
    TextView textOriginPrice;
    @BindView(R.id.text_cut_price)
    TextView textCutPrice;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_more)
    Button btnMore;
    @BindView(R.id.rlayout_start)
    RelativeLayout rlayoutStart;
    @BindView(R.id.task_content)
    ConstraintLayout taskContent;
    @BindView(R.id.main_container)
    LinearLayout mMainContainer;
    SubsidyTaskAdapter adapter;
    Activity activity;
    /**
     * Recomputed on every dismiss from the screen and container heights, then used to place the
     * reveal circle's vertical centre.
     */
    private int circleCenterY;
    private int revealStartRadius;

    protected SubsidyTaskDialog() {
        super(null);
    }

    /**
     * A finished step leads to the order page as the pay button does; a step still open only
     * closes the dialog, so the user can go and do it.
     */
    public SubsidyTaskDialog(Activity activity) {
        // The host activity is kept as well, because the login launch and the screen height both
        // need an Activity rather than the application context.
        super(activity, R.style.TTQDialogTheme);
        this.activity = activity;
        setContentView(R.layout.dialog_subsidy_task);
        // Must follow setContentView, because binding looks the views up in the content set there;
        // every bound field is null before this line.
        ButterKnife.bind(this);
        recyclerSubsidy.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SubsidyTaskAdapter(new SubsidyListener() {
            @Override
            public void onSubsidySucceeded() {
                onViewClicked(btnPay);
            }

            @Override
            public void onSubsidyFailed() {
                dismiss();
            }
        });
        recyclerSubsidy.setAdapter(adapter);
    }

    /**
     * The result goes to the host activity's onActivityResult under requestCode, not to this
     * dialog. whereFlag travels under the extra key exactly as spelled.
     */
    private void startLoginForResult(int whereFlag, int requestCode) {
        Intent intent = new Intent(activity, IxtetroLoginActivity.class);
        intent.putExtra("where_flag_frome", whereFlag);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * Drops the fractional part only for whole values: 12.0 gives "12" and 12.5 gives "12.5".
     */
    private String formatPrice(double price) {
        return price % 1 == 0 ? String.valueOf((int) price) : String.valueOf(price);
    }

    public void refreshState() {
        // Evaluated on every refresh, including the one after the more button; true shows the
        // start panel, false shows the task list.
        if (SubsidyManager.INSTANCE.consumeStarPrompt()) {
            rlayoutStart.setVisibility(View.VISIBLE);
            taskContent.setVisibility(View.GONE);
            // With no subsidy info, the start panel still shows, but its price texts keep whatever
            // they held before.
            if (SubsidyManager.INSTANCE.getSubsidyInfo() != null) {
                textOriginPrice.setText(TtApplication.getAppContext().getString(R.string.origin_price,
                        "" + formatPrice(SubsidyManager.INSTANCE.getSubsidyInfo().getProduct().getOrigin_price())));
                // With no start task, the cut price reads "0".
                textCutPrice.setText(SubsidyManager.INSTANCE.getStartTask() != null ? formatPrice(SubsidyManager.INSTANCE.getStartTask().getPrice()) + "" : 0 + "");
                btnPay.setText(TtApplication.getAppContext().getString(R.string.text_pay_ex,
                        "" + formatPrice(SubsidyManager.INSTANCE.getSubsidyInfo().getProduct().getPrice())));
            }
        } else {
            rlayoutStart.setVisibility(View.GONE);
            taskContent.setVisibility(View.VISIBLE);
        }

        if (adapter != null) {
            // The next task is located with indexOf on the same list given to the adapter, so the
            // scroll target matches the rows just set.
            SubsidyTask nextTask = SubsidyManager.INSTANCE.getNextTask();
            adapter.setTasks(SubsidyManager.INSTANCE.getTaskList());
            recyclerSubsidy.scrollToPosition(SubsidyManager.INSTANCE.getTaskList().indexOf(nextTask));
        }

    }

    @Override
    public void dismiss() {
        // ViewAnimationUtils.createCircularReveal exists only from API 21, so older devices close
        // at once without animating.
        if (Build.VERSION.SDK_INT >= 21) {
            // Shrink the container with a circular reveal, then dismiss when the animation ends
            int finalRadius = AppUtil.dipToPx(TtApplication.getAppContext(), (145 + 145));
            int cx = AppUtil.dipToPx(TtApplication.getAppContext(), 145);
            circleCenterY = (AppUtil.getScreenHeight(activity) - mMainContainer.getHeight()) / 2;
            int cy = circleCenterY - AppUtil.dipToPx(TtApplication.getAppContext(), 70);
            revealStartRadius = cx - AppUtil.dipToPx(TtApplication.getAppContext(), 35);
            AnimatorSet animatorSet = new AnimatorSet();
            // The start and end radii are passed in this order so the circle shrinks; swapping
            // them would make it grow.
            Animator anim = ViewAnimationUtils.createCircularReveal(mMainContainer, cx, cy, finalRadius, AppUtil.dipToPx(TtApplication.getAppContext(), 35));
            anim.setDuration(300);
            anim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    // The dialog only closes here, about 300ms after dismiss() is called.
                    dismissSuper();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            anim.start();
        } else {
            dismissSuper();
        }
    }

    /**
     * Lets the anonymous animator listener reach Dialog.dismiss without calling the overriding
     * dismiss again, which would restart the animation.
     */
    private void dismissSuper() {
        super.dismiss();
    }

    /**
     * Also called directly by the adapter's success callback with btnPay, so a finished task
     * follows exactly the same login-or-pay path.
     */
    @OnClick({R.id.btn_pay, R.id.btn_more, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                this.dismiss();
                break;
            case R.id.btn_pay:
                // A guest, or a logged-in state with no user info, opens login with flag 10002 and
                // request code 102; the dialog stays open.
                if (!VariableManager.INSTANCE.isLoggedIn() || VariableManager.INSTANCE.getUserInfo() == null) {
                    startLoginForResult(10002, 102);
                } else {
                    // dismiss() only starts the animation, so the browser opens at once without
                    // waiting for the dialog to close.
                    this.dismiss();
                    BrowserLauncher.openMallBrowser("http://h5.shop.example/h5/playmoney/FreeOrder/orderfree_lead.html");
                }
                break;
            case R.id.btn_more:
                if (!VariableManager.INSTANCE.isLoggedIn() || VariableManager.INSTANCE.getUserInfo() == null) {
                    //游客进入
                    startLoginForResult(10002, 102);
                } else {
                    // The two setVisibility calls are provisional: refreshState() runs
                    // consumeStarPrompt again right after and sets the panels from its result.
                    SubsidyManager.INSTANCE.incrementStarClick(1);
                    rlayoutStart.setVisibility(View.GONE);
                    taskContent.setVisibility(View.VISIBLE);
                    refreshState();
                }
                break;

        }
    }

    @Override
    public void show() {
        // super.show() comes first so the views are showing before refreshState fills them, and
        // each show reloads the latest manager state.
        super.show();
        refreshState();
    }
}
