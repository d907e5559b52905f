/*
 * A StandardGSYVideoPlayer base for the app's players that adds a bottom bar with its own start
 * icon and a retry button, keeps the cover visible until the video surface updates and shows the
 * total time once playing. updateStartImage shows the bottom bar only in the error state and the
 * centre button only in states other than playing and error. Before playing on a mobile network it
 * checks connectivity and a daily consent kept in SettingsCache, and asks through a ConfirmDialog
 * when that consent is missing.
 */
package com.ixtetro.funny.video;

import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.ConfirmDialog;

import java.util.Calendar;

public class SimpleVideoPlayer extends StandardGSYVideoPlayer {



    public SimpleVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SimpleVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Optional views that stay null when a subclass layout lacks the id; retryButton and
     * bottomStartIcon are null-checked before use.
     */
    LinearLayout bottomLayout;
    Button retryButton;
    ImageView bottomStartIcon;


    public SimpleVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getEnlargeImageRes() {
        return R.drawable.shuyu_video_enlarge;
    }

    public TextView getTotalTimeTextView() {
        return mTotalTimeTextView;
    }




    @Override
    protected void init(Context context) {
        // super.init inflates the layout, so the lookups below work only after it.
        super.init(context);
        this.bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        this.retryButton = (Button) findViewById(R.id.retry_btn);
        this.bottomStartIcon = (ImageView) findViewById(R.id.iv_start);
        if (retryButton != null) {
            retryButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry calls startPlayLogic directly instead of going through clickStartIcon.
                    startPlayLogic();
                }
            });
        }
        if (bottomStartIcon != null) {
            bottomStartIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bottom icon acts like the library's start button by calling
                    // clickStartIcon.
                    clickStartIcon();
                }
            });
        }
        setEnlargeImageRes(R.drawable.shuyu_video_enlarge);


    }



    @Override
    public void onSurfaceUpdated(Surface surface) {//隐藏封面浮层
        super.onSurfaceUpdated(surface);

        // setViewShowState below refuses to hide the cover, so once a surface arrives it is made
        // invisible directly here.
        if( mThumbImageViewLayout != null
                && mThumbImageViewLayout.getVisibility() == View.VISIBLE) {
            mThumbImageViewLayout.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);

        // The total time is refreshed each time the state becomes playing, formatted from
        // getDuration by stringForTime.
        if(state == CURRENT_STATE_PLAYING){
            if(mTotalTimeTextView != null) {
                mTotalTimeTextView.setText(CommonUtil.stringForTime(getDuration()));
            }
        }
    }

    @Override
    protected void setViewShowState(View view, int visibility) {
        // Every request that would hide the cover is dropped and only showing it passes through;
        // onSurfaceUpdated hides it directly.
        if(view == mThumbImageViewLayout && visibility != View.VISIBLE){
             return;
        }
        super.setViewShowState(view, visibility);
    }

    /**
     * 显示wifi确认框
     */
    @Override
    protected void showWifiDialog() {
        // With no network at all a toast is shown and nothing plays.
        if (!NetworkUtils.isAvailable(mContext)) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }

        // Consent counts only when the flag is set and its saved time falls on today's date, so
        // once the date changes the dialog appears again.
        if(SettingsCache.getInstance().isPlayWithNoWifi() && DateUtils.isToday(SettingsCache.getInstance().getPlayWithNoWifiTime())){
            startPlayLogic();
            return;
        }

        ConfirmDialog warnDialog = new ConfirmDialog(getActivityContext());
        warnDialog.setMessage(getResources().getString(R.string.video_net_warn));
        warnDialog.setPositiveButton(getResources().getString(R.string.confirm_play), new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
               startPlayLogic();
               // Flag and time are saved only on confirm; cancelling saves nothing and does not
               // play.
               SettingsCache.getInstance().setPlayWithNoWifi(true);
               SettingsCache.getInstance().setPlayWithNoWifiTime(Calendar.getInstance().getTimeInMillis());
           }
       });
        warnDialog.setNegativeButton(getResources().getString(R.string.cannel_play), new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss();
           }
       });
        warnDialog.create().show();
    }

    @Override
    protected void updateStartImage() {
        // Nothing changes when the start button is not an ImageView.
        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                // Playing: the centre button and the bottom bar are both hidden and the bottom
                // icon shows pause.
                this.setViewShowState(bottomLayout, GONE);
                mStartButton.setVisibility(GONE);
                imageView.setImageResource(R.drawable.shuyu_video_click_play_selector);
                if(bottomStartIcon != null) {
                    bottomStartIcon.setImageResource(R.drawable.ic_video_icon_pause);
                }

            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                // Error: the bottom bar is shown instead of the centre button and the bottom icon
                // shows play.
                mStartButton.setVisibility(GONE);
                this.setViewShowState(bottomLayout, VISIBLE);
                if(bottomStartIcon== null)
                    return;
                bottomStartIcon.setImageResource(R.drawable.ic_video_icon_play);
            } else {
                // Every other state shows the centre play button and hides the bottom bar.
                mStartButton.setVisibility(VISIBLE);
                this.setViewShowState(bottomLayout, GONE);
                imageView.setImageResource(R.drawable.shuyu_video_click_play_selector);
                if(bottomStartIcon == null)
                    return;
                bottomStartIcon.setImageResource(R.drawable.ic_video_icon_play);
            }
        }
    }

    public String getUrl() {
        return mUrl;
    }
}
