/*
 * Shows a list of SubsidyTask steps, one row per task. Each row draws its progress bars, status
 * badge, highlighted description and two buttons from the task's id and status. setTasks copies
 * the given list and redraws all rows. onBindViewHolder styles a row by its status in three groups
 * (done-like, in progress, not started), then applies a few overrides. Prices come from the task
 * and from SubsidyManager.INSTANCE's subsidy info, which must be loaded before rows bind. Button
 * taps go to the SubsidyListener passed to the constructor.
 */
package com.ixtetro.ttqian.subsidy;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidessence.lib.RichTextView;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.SubsidyManager;
import com.ixtetro.ttqian.data.bean.product.SubsidyTask;

import java.util.ArrayList;
import java.util.List;

public class SubsidyTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives onSubsidySucceeded or onSubsidyFailed from the row buttons.
     */
    SubsidyListener listener;

    /**
     * The adapter's own list; setTasks replaces its contents, so the caller's list object is not
     * kept.
     */
    List<SubsidyTask> tasks;

    /**
     * When set, the row whose task id matches is drawn with half progress and no status badge.
     */
    SubsidyTask currentTask;

    public SubsidyTaskAdapter(SubsidyListener listener) {
        this.listener = listener;
        this.tasks = new ArrayList<>();
    }

    /**
     * An empty list clears the rows. notifyDataSetChanged rebinds every row, so no per-item
     * animations run.
     */
    public void setTasks(List<SubsidyTask> tasks) {
        this.tasks.clear();
        this.tasks.addAll(tasks);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subsidy_task, parent, false);
        return new TaskViewHolder(itemView);
    }


    /**
     * The SUBSIDY_STEP_TASK row reports success in any status. Any other row reports success
     * unless its status is TASK_STATUS_ALL_DONE, in which case nothing happens. The view argument
     * is not read.
     */
    private void handlePayClick(SubsidyTask task, View view) {
        if (task.getId() == SubsidyManager.SUBSIDY_STEP_TASK || task.getStatus() != SubsidyTask.TASK_STATUS_ALL_DONE) {
            listener.onSubsidySucceeded();
        }
    }

    /**
     * On the SUBSIDY_STEP_TASK row, DONE, ALL_DONE or LOCAL_STATUS_DONE_NOT_SHOW reports success
     * and every other status reports failure. On other rows, ALL_DONE is ignored and any other
     * status reports failure.
     */
    private void handleMoreClick(SubsidyTask task, View view) {
        if (task.getId() == SubsidyManager.SUBSIDY_STEP_TASK) {
            if (task.getStatus() == SubsidyTask.TASK_STATUS_DONE
                    || task.getStatus() == SubsidyTask.TASK_STATUS_ALL_DONE
                    || task.getStatus() == SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW) {
                listener.onSubsidySucceeded();
            } else {
                listener.onSubsidyFailed();
            }
        } else {
            if (task.getStatus() == SubsidyTask.TASK_STATUS_ALL_DONE) {
                return;
            }
            listener.onSubsidyFailed();
        }
    }

    /**
     * Drops the fraction for whole numbers: 12.0 gives "12", while 12.5 stays "12.5".
     */
    private String formatPrice(double price) {
        if (price % 1 == 0) {
            return String.valueOf((int) price);
        }
        return String.valueOf(price);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TaskViewHolder taskViewHolder = (TaskViewHolder) holder;

        final SubsidyTask task = tasks.get(position);

        // Only one progress bar style shows per row: startProgress for SUBSIDY_STEP_TOP_READ,
        // progressBarEnd for SUBSIDY_STEP_TASK, and the middle progressBar for every other id.
        taskViewHolder.startProgress.setVisibility(task.getId() == SubsidyManager.SUBSIDY_STEP_TOP_READ ? View.VISIBLE : View.GONE);
        taskViewHolder.progressBar.setVisibility(task.getId() == SubsidyManager.SUBSIDY_STEP_TASK || task.getId() == SubsidyManager.SUBSIDY_STEP_TOP_READ ? View.GONE : View.VISIBLE);
        taskViewHolder.progressBarEnd.setVisibility(task.getId() == SubsidyManager.SUBSIDY_STEP_TASK ? View.VISIBLE : View.GONE);
        // Buttons, price and unit are reset to visible and the more button to its default text on
        // each bind, because a recycled holder may still carry an earlier row's state.
        taskViewHolder.btnPay.setVisibility(View.VISIBLE);
        taskViewHolder.btnMore.setVisibility(View.VISIBLE);
        taskViewHolder.textPrice.setVisibility(View.VISIBLE);
        taskViewHolder.textUnit.setVisibility(View.VISIBLE);
        taskViewHolder.btnMore.setText(R.string.task_more);
        // price ends up holding the task description text, and priceStr the formatted price phrase
        // that is searched for inside it.
        String price = null;
        String priceStr = null;
        // Done-like group: all three bars are full and the dot shows as done. Then ABANDON swaps
        // in the waiting icon and hides the tick, DONE_NOT_SHOW hides the status badge, and DONE
        // and ALL_DONE show the done icon and background.
        if (task.getStatus() == SubsidyTask.TASK_STATUS_ALL_DONE
                || task.getStatus() == SubsidyTask.TASK_STATUS_DONE
                || task.getStatus() == SubsidyTask.TASK_STATUS_ABANDON
                || task.getStatus() == SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW) {

            taskViewHolder.progressBar.setProgress(100);
            taskViewHolder.startProgress.setProgress(100);
            taskViewHolder.progressBarEnd.setProgress(100);
            taskViewHolder.imgDot.setImageResource(R.drawable.lighting_dot_48x48_done);
            taskViewHolder.imgDone.setVisibility(View.VISIBLE);
            taskViewHolder.rlayoutState.setVisibility(View.VISIBLE);

            if (task.getStatus() == SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW) {
                taskViewHolder.rlayoutState.setVisibility(View.GONE);
            } else if (task.getStatus() == SubsidyTask.TASK_STATUS_ABANDON) {
                taskViewHolder.imgState.setImageResource(R.drawable.icon_subsidy_step_wait);
                taskViewHolder.rlayoutStatusProgress.setBackgroundResource(R.drawable.btn_bg_arrow_circle);
                taskViewHolder.imgDone.setVisibility(View.GONE);
            } else {
                taskViewHolder.imgState.setImageResource(R.drawable.icon_subsidy_done);
                taskViewHolder.rlayoutStatusProgress.setBackgroundResource(R.drawable.btn_bg_done_circle);

            }

            // The SUBSIDY_STEP_TASK row in a done-like status offers only the more button,
            // relabelled subsidy_apply.
            if (task.getId() == SubsidyManager.SUBSIDY_STEP_TASK) {
                taskViewHolder.btnPay.setVisibility(View.GONE);
                taskViewHolder.btnMore.setVisibility(View.VISIBLE);
                taskViewHolder.btnMore.setText(R.string.subsidy_apply);
            }

            taskViewHolder.textTaskTitle.setText(SubsidyManager.INSTANCE.getTaskTitle(task, true));
            price = SubsidyManager.INSTANCE.getTaskDescription(task, true);
            priceStr = TtApplication.getAppContext().getString(R.string.task_price_done, "" + formatPrice(task.getPrice()));
            // The number shown is the product's origin price minus its current price: 30.0 minus
            // 10.5 shows "19.5", and 100.0 minus 20.0 shows "80".
            taskViewHolder.textPrice.setText("" + formatPrice(SubsidyManager.INSTANCE.getSubsidyInfo().getProduct().getOrigin_price() - SubsidyManager.INSTANCE.getSubsidyInfo().getProduct().getPrice()));
            if (task.getStatus() == SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW) {
                taskViewHolder.imgDot.setImageResource(R.drawable.lighting_dot_48x48_done);
                // The dot blinks between 10% and full opacity every 400 ms, reversing forever, to
                // mark a task that is done but not yet shown.
                AlphaAnimation alphaAni = new AlphaAnimation(0.1f, 1.0f);
                alphaAni.setDuration(400);
                alphaAni.setRepeatCount(-1);
                alphaAni.setRepeatMode(Animation.REVERSE);
                taskViewHolder.imgDot.setAnimation(alphaAni);
                alphaAni.start();
            }
        } else if (task.getStatus() == SubsidyTask.LOCAL_STATUS_ING
                || task.getStatus() == SubsidyTask.LOCAL_STATUS_MENTOR_WAITING) {

            // In-progress group: the middle bar is half full, the end bar is at 82, there is no
            // status badge, and the row uses the in-progress background.
            taskViewHolder.progressBar.setProgress(50);
            taskViewHolder.progressBarEnd.setProgress(82);
            taskViewHolder.rlayoutState.setVisibility(View.GONE);
            taskViewHolder.rlayoutStatusProgress.setBackgroundResource(R.drawable.btn_bg_order_ing_r50);

            taskViewHolder.imgDone.setVisibility(View.GONE);
            taskViewHolder.imgDot.setImageResource(R.drawable.lighting_dot_48x48_done);
            taskViewHolder.textTaskTitle.setText(SubsidyManager.INSTANCE.getTaskTitle(task, false));
            price = SubsidyManager.INSTANCE.getTaskDescription(task, false);
            priceStr = TtApplication.getAppContext().getString(R.string.task_price, "" + formatPrice(task.getPrice()));
            taskViewHolder.textPrice.setText("" + formatPrice(SubsidyManager.INSTANCE.getSubsidyInfo().getProduct().getOrigin_price() - SubsidyManager.INSTANCE.getSubsidyInfo().getProduct().getPrice()));
            if (task.getStatus() == SubsidyTask.LOCAL_STATUS_MENTOR_WAITING) {
                // While the product price is exactly 0, a mentor-waiting row shows the wait badge
                // and a full bar. It hides the price and unit as INVISIBLE, so their space is
                // kept. With any other price the dot blinks as it does for LOCAL_STATUS_ING.
                if (SubsidyManager.INSTANCE.getSubsidyInfo().getProduct().getPrice() == 0) {
                    taskViewHolder.rlayoutStatusProgress.setBackgroundResource(R.drawable.btn_bg_wait_audit_r50);
                    taskViewHolder.imgDone.setVisibility(View.GONE);
                    taskViewHolder.progressBar.setProgress(100);
                    taskViewHolder.rlayoutState.setVisibility(View.VISIBLE);
                    taskViewHolder.imgState.setImageResource(R.drawable.icon_subsidy_step_wait);
                    taskViewHolder.textPrice.setVisibility(View.INVISIBLE);
                    taskViewHolder.textUnit.setVisibility(View.INVISIBLE);
                } else {
                    AlphaAnimation alphaAni = new AlphaAnimation(0.1f, 1.0f);
                    alphaAni.setDuration(400);
                    alphaAni.setRepeatCount(-1);
                    alphaAni.setRepeatMode(Animation.REVERSE);
                    taskViewHolder.imgDot.setAnimation(alphaAni);
                    alphaAni.start();
                }
            } else {
                AlphaAnimation alphaAni = new AlphaAnimation(0.1f, 1.0f);
                alphaAni.setDuration(400);
                alphaAni.setRepeatCount(-1);
                alphaAni.setRepeatMode(Animation.REVERSE);
                taskViewHolder.imgDot.setAnimation(alphaAni);
                alphaAni.start();
            }

        } else if (task.getStatus() == SubsidyTask.TASK_STATUS_NONE) {
            // Not-started group: empty bars, the disabled dot and background, the apply icon, and
            // the task's own price instead of the product price difference.
            taskViewHolder.progressBar.setProgress(0);
            taskViewHolder.progressBarEnd.setProgress(0);
            taskViewHolder.imgState.setImageResource(R.drawable.icon_subsidy_apply);
            taskViewHolder.rlayoutState.setVisibility(View.VISIBLE);
            taskViewHolder.imgDot.setImageResource(R.drawable.lighting_dot_disable);
            taskViewHolder.rlayoutStatusProgress.setBackgroundResource(R.drawable.btn_bg_arrow_circle_disable);
            taskViewHolder.imgDone.setVisibility(View.GONE);
            taskViewHolder.textTaskTitle.setText(SubsidyManager.INSTANCE.getTaskTitle(task, false));
            price = SubsidyManager.INSTANCE.getTaskDescription(task, false);
            priceStr = TtApplication.getAppContext().getString(R.string.task_price, "" + formatPrice(task.getPrice()));
            taskViewHolder.textPrice.setText("" + formatPrice(task.getPrice()));
        }

        // Done but not yet shown: keep the in-progress background
        if (task.getStatus() == SubsidyTask.LOCAL_STATUS_DONE_NOT_SHOW) {
            // Runs after the status branch, so it overrides the done background and tick that
            // branch set for this status.
            taskViewHolder.rlayoutStatusProgress.setBackgroundResource(R.drawable.btn_bg_order_ing_r50);
            taskViewHolder.imgDone.setVisibility(View.GONE);
        }

        taskViewHolder.textTaskDesc.setText(price);
        // The phrase is highlighted only if it appears verbatim in the description. indexOf finds
        // its first occurrence: a phrase of length 4 at index 6 colours the range 6 to 10, with
        // the end exclusive.
        int openIndex = price.indexOf(priceStr);
        if (openIndex >= 0) {
            taskViewHolder.textTaskDesc.colorSpan(openIndex, openIndex + priceStr.length(),
                    com.androidessence.lib.ColorFormatType.FOREGROUND, ContextCompat.getColor(TtApplication.getAppContext(), R.color.text_highlight));
        }

        // Applied after all the status styling, so a matching currentTask shows half progress and
        // no badge whatever its status.
        if (currentTask != null && currentTask.getId() == task.getId()) {
            taskViewHolder.progressBar.setProgress(50);
            taskViewHolder.rlayoutState.setVisibility(View.GONE);
        }

        // The pay button label uses the product's current price from SubsidyManager, which is the
        // same value on every row.
        String btnCashText = TtApplication.getAppContext().getString(R.string.btn_immediate_cash_with_money, "" + formatPrice(SubsidyManager.INSTANCE.getSubsidyInfo().getProduct().getPrice()));
        taskViewHolder.btnPay.setText(btnCashText);
        // Listeners are replaced on each bind and capture this row's final task, so a recycled
        // holder reports the task it now shows.
        taskViewHolder.btnPay.setOnClickListener((View view) -> {
            handlePayClick(task, view);
        });
        taskViewHolder.btnMore.setOnClickListener((View view) -> {
            handleMoreClick(task, view);
        });


    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Returns the task id for the SUBSIDY_STEP_TOP_READ and SUBSIDY_STEP_TASK rows and 0 for all
     * others. onCreateViewHolder ignores the value, so it only separates the recycling pools.
     */
    @Override
    public int getItemViewType(int position) {
        final SubsidyTask task = tasks.get(position);
        if (task.getId() == SubsidyManager.SUBSIDY_STEP_TOP_READ) {
            return task.getId();
        } else if (task.getId() == SubsidyManager.SUBSIDY_STEP_TASK) {
            return task.getId();
        } else {
            return 0;
        }
    }

    static class TaskViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.progress_bar)
        ProgressBar progressBar;
        @BindView(R.id.img_dot)
        ImageView imgDot;
        @BindView(R.id.rlayout_progress)
        RelativeLayout rlayoutProgress;
        @BindView(R.id.text_task_title)
        TextView textTaskTitle;
        @BindView(R.id.text_task_desc)
        RichTextView textTaskDesc;
        @BindView(R.id.rlayout_task_desc)
        RelativeLayout rlayoutTaskDesc;
        @BindView(R.id.start_progress_bar)
        ProgressBar startProgress;
        @BindView(R.id.btn_pay)
        Button btnPay;
        @BindView(R.id.btn_more)
        Button btnMore;
        @BindView(R.id.rlayout_doing)
        RelativeLayout rlayoutDoing;
        @BindView(R.id.img_state)
        ImageView imgState;
        @BindView(R.id.rlayout_state)
        RelativeLayout rlayoutState;
        @BindView(R.id.text_price)
        TextView textPrice;
        @BindView(R.id.rlayout_status_progress)
        RelativeLayout rlayoutStatusProgress;
        @BindView(R.id.img_done)
        ImageView imgDone;
        @BindView(R.id.end_progress_bar)
        ProgressBar progressBarEnd;
        @BindView(R.id.text_unit)
        TextView textUnit;

        TaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
