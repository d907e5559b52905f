/*
 * Shows progress through a four-stage video task and reports its action button and close icon to a
 * VideoTaskDialogListener. setProgress maps a watched count to the stage markers and the action
 * button label. A tap on startLayout swaps it for finishText once, and a later positive
 * setProgress swaps them back. The constructor binds every view, so the public setters can be
 * called right after construction. Neither the action button nor the close icon dismisses the
 * dialog.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;

public class VideoTaskDialog extends Dialog {

    private TextView actionButton;
    /**
     * Tapping this swaps it out for finishText. setProgress with any positive value brings it
     * back.
     */
    private RelativeLayout startLayout;
    /**
     * The stage layouts and texts numbered 1 to 4 work in pairs. A reached stage has its layout
     * shown and its text in the main colour; any other stage has its layout hidden and its text
     * grey.
     */
    private FrameLayout stage2Layout;
    private TextView stage1Text;
    private FrameLayout stage1Layout;
    private TextView stage2Text;
    private FrameLayout stage3Layout;
    private TextView stage3Text;
    private FrameLayout stage4Layout;
    private TextView stage4Text;
    /**
     * Its GONE state is the condition onStartClicked checks before swapping, so it also records
     * whether the swap has already happened.
     */
    private TextView finishText;
    private VideoTaskDialogListener listener;
    private ImageView closeBtn;

    public VideoTaskDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public VideoTaskDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Binds every view before any click listener is attached, so setProgress and setActionText
     * work as soon as the dialog exists.
     */
    private void initView() {
        setContentView(R.layout.video_task_dlg);
        stage1Layout = (FrameLayout) findViewById(R.id.stage1Layout);
        stage2Layout = (FrameLayout) findViewById(R.id.stage2Layout);
        stage3Layout = (FrameLayout) findViewById(R.id.stage3Layout);
        stage4Layout = (FrameLayout) findViewById(R.id.stage4Layout);

        stage1Text = findViewById(R.id.stage1Text);
        stage2Text = findViewById(R.id.stage2Text);
        stage3Text = findViewById(R.id.stage3Text);
        stage4Text = findViewById(R.id.stage4Text);
        finishText = findViewById(R.id.finishText);

        actionButton = (TextView) findViewById(R.id.actionButton);
        startLayout = (RelativeLayout) findViewById(R.id.startLayout);
        // The action button reports confirm, while startLayout only toggles views locally and
        // never calls the listener.
        actionButton.setOnClickListener(v -> onConfirmClicked(v));
        closeBtn = (ImageView) findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(v -> onCloseClicked(v));
        startLayout.setOnClickListener(v -> onStartClicked(v));
    }

    /**
     * setListener must have run first, because this calls the listener directly.
     */
    private void onCloseClicked(View v) {
        listener.close();
    }

    private void onConfirmClicked(View v) {
        listener.confirm();
    }

    /**
     * Runs the swap only while finishText is hidden, so repeated taps do nothing until setProgress
     * resets the pair.
     */
    private void onStartClicked(View v) {
        if (finishText.getVisibility() == View.GONE) {
            startLayout.setVisibility(View.GONE);
            finishText.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(VideoTaskDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Overwrites the label that setProgress chose, so call it after setProgress if a custom label
     * should stay.
     */
    public void setActionText(String text) {
        actionButton.setText(text);
    }

    /**
     * Highlights stages 1 to progress, hides and greys the rest, and sets a matching button label.
     * Only 0 to 4 and 8 have cases. Any other value, such as 5, leaves the stages and label
     * unchanged but still resets the start and finish views below when positive. Colours come from
     * the application context returned by TtApplication.getAppContext.
     */
    public void setProgress(int progress) {
        switch (progress) {
            // No stage is reached yet. Every stage layout is hidden, every text is grey, and the
            // label counts 0 of 4.
            case 0:
                stage1Layout.setVisibility(View.GONE);
                stage1Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                stage2Layout.setVisibility(View.GONE);
                stage2Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                stage3Layout.setVisibility(View.GONE);
                stage3Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                stage4Layout.setVisibility(View.GONE);
                stage4Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                setActionText("开始看视频(4/0)");
                break;
            // For example, progress 1 lights stage 1 only and labels the button with 1 of 4. Cases
            // 2 and 3 follow the same pattern.
            case 1:
                stage1Layout.setVisibility(View.VISIBLE);
                stage1Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage2Layout.setVisibility(View.GONE);
                stage2Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                stage3Layout.setVisibility(View.GONE);
                stage3Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                stage4Layout.setVisibility(View.GONE);
                stage4Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                setActionText("继续看视频(4/1)");
                break;
            case 2:
                stage1Layout.setVisibility(View.VISIBLE);
                stage1Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage2Layout.setVisibility(View.VISIBLE);
                stage2Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage3Layout.setVisibility(View.GONE);
                stage3Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                stage4Layout.setVisibility(View.GONE);
                stage4Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                setActionText("继续看视频(4/2)");
                break;
            case 3:
                stage1Layout.setVisibility(View.VISIBLE);
                stage1Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage2Layout.setVisibility(View.VISIBLE);
                stage2Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage3Layout.setVisibility(View.VISIBLE);
                stage3Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage4Layout.setVisibility(View.GONE);
                stage4Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_toutiao_video_grey));
                setActionText("继续看视频(4/3)");
                break;
            // All four stages are lit, and the label moves on to the second group of videos.
            case 4:
                stage1Layout.setVisibility(View.VISIBLE);
                stage1Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage2Layout.setVisibility(View.VISIBLE);
                stage2Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage3Layout.setVisibility(View.VISIBLE);
                stage3Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage4Layout.setVisibility(View.VISIBLE);
                stage4Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                setActionText("观看第2组视频");
                break;
            // Gives the same four-stage display as case 4, while the label states that watching is
            // finished.
            case 8:
                stage1Layout.setVisibility(View.VISIBLE);
                stage1Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage2Layout.setVisibility(View.VISIBLE);
                stage2Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage3Layout.setVisibility(View.VISIBLE);
                stage3Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                stage4Layout.setVisibility(View.VISIBLE);
                stage4Text.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.ttq_main_color));
                setActionText("我已观看完毕");
                break;
        }
        // Any positive progress restores startLayout and hides finishText, which lets the next tap
        // on startLayout perform the swap again. Zero leaves both as they are.
        if (progress > 0) {
            startLayout.setVisibility(View.VISIBLE);
            finishText.setVisibility(View.GONE);
        }
    }
}
