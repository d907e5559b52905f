/*
 * Runs a camera-based measurement screen. After the CAMERA permission check, openCamera opens the
 * camera, sizes and binds its preview, and passes every preview frame to the presenter. The
 * presenter reports back through the view callbacks (progress, signal acquired or lost, failure,
 * stop, result), which update text, three progress bars, the wave view and a ViewFlipper of status
 * lines. The guide animations are chains of delayed messages on a main-looper handler, so starting
 * and stopping them means posting and removing those messages. The camera, surface holder and wake
 * lock are static; releaseCamera frees them and is reached from onPause, failure and surface
 * teardown.
 */
package com.ixtetro.bpg;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;
import com.alibaba.fastjson.JSON;
import com.elnotra.widget.BeatWaveView;
import com.elnotra.widget.HandMoveInterpolator;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.view.widget.CustomDialog;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * With this annotation the permissions-dispatcher library supplies
 * SoftBpMeasureActivityPermissionsDispatcher; its openCameraWithCheck runs openCamera only once
 * CAMERA is granted, and otherwise routes to the rationale, denied or never-ask-again methods
 * below.
 */
@RuntimePermissions
public class SoftBpMeasureActivity extends BaseActivity implements ISoftBpMeasureView {

	/**
	 * Static, so both outlive a single activity instance; openCamera reuses a non-null camera, and
	 * releaseCamera sets it back to null.
	 */
	static SurfaceHolder surfaceHolder;
	static Camera camera;

	FamilyMember member;

	/**
	 * Created in onCreate, acquired in openCamera when not already held, and released in
	 * releaseCamera while a camera is open.
	 */
	private static PowerManager.WakeLock wk;
	/**
	 * Read by releaseCamera: while false, the surface callback is detached from the holder there.
	 */
	boolean paused;
	boolean measureStarted = false;

	SoftBpPresenter mPresenter;
	/**
	 * Message codes for mHandler; MeasureHandler tells them apart only by comparing msg.what, so
	 * each value must differ from the others.
	 */
	private static int MSG_SHOW_NO_FLASH = 2100;
	private static int MSG_SHOW_HAND = 2101;
	static int MSG_SHOW_PHONE_SCREEN = 2102;
	static int MSG_SHOW_ERROR_PHONE_SCREEN = 2103;
	private static int MSG_SHOW_ERROR_HAND = 2104;
	private static int MSG_PHASE = 2105;

	/**
	 * Built in onCreate on the main looper, so every guide message, and every view change it
	 * makes, runs on the UI thread.
	 */
	Handler mHandler;

	/**
	 * Runs two looping guide chains. MSG_SHOW_HAND plays the hand, its end posts
	 * MSG_SHOW_PHONE_SCREEN after 1000 ms, and that posts MSG_SHOW_HAND again after 2500 ms. The
	 * chain stops only when stopHandAnimation removes both messages. The error chain
	 * (MSG_SHOW_ERROR_HAND, MSG_SHOW_ERROR_PHONE_SCREEN) loops the same way and stops in
	 * stopErrorHandAnimation.
	 */
	private class MeasureHandler extends Handler {

		MeasureHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Delayed messages can still arrive after the activity is destroyed; dropping them
			// keeps the chains from touching views of a dead activity.
			if (isDestroyed())
				return;
			if (msg.what == MSG_SHOW_NO_FLASH) {
				showNoFlashAnim();
			} else if (msg.what == MSG_SHOW_HAND) {
				playHandAnimation();
			} else if (msg.what == MSG_SHOW_PHONE_SCREEN) {
				// A fresh fade is loaded on each pass; playHandAnimation clears and hides this
				// image again before the next hand movement.
				Animation flash_animation = AnimationUtils.loadAnimation(SoftBpMeasureActivity.this, R.anim.abc_fade_in);
				mImgViewPhoneScreen.setVisibility(View.VISIBLE);
				mImgViewPhoneScreen.startAnimation(flash_animation);
				mHandler.sendEmptyMessageDelayed(MSG_SHOW_HAND, 2500);
			} else if (msg.what == MSG_SHOW_ERROR_HAND) {
				playErrorHandAnimation();
			} else if (msg.what == MSG_SHOW_ERROR_PHONE_SCREEN) {
				Animation flash_animation = AnimationUtils.loadAnimation(SoftBpMeasureActivity.this, R.anim.abc_fade_in);
				mImgViewPhoneScreen2.setVisibility(View.VISIBLE);
				mImgViewPhoneScreen2.startAnimation(flash_animation);
				mHandler.sendEmptyMessageDelayed(MSG_SHOW_ERROR_HAND, 2500);
			} else if (msg.what == MSG_PHASE) {
				// the phase message needs no handling here
			}

		}
	}

	@NeedsPermission(Manifest.permission.CAMERA)
	public void openCamera() {
		// Wake locks are reference-counted by default, so acquiring again on a repeat openCamera
		// call would require a matching second release.
		if (!wk.isHeld())
			wk.acquire();

		// The reverse of onMeasureFailed: hide the error panel and show the camera preview again.
		mRrlayoutError.setVisibility(View.GONE);
		mPreview.setVisibility(View.VISIBLE);

		// The callback is attached before the display is bound; surfaceChanged then calls
		// startPreview once the surface has a size.
		surfaceHolder = mPreview.getHolder();
		surfaceHolder.addCallback(surfaceCallback);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// The preview display is bound on every call, so a reused camera is bound again.
		if (camera == null)
			camera = Camera.open();
		try {
			camera.setPreviewDisplay(surfaceHolder);
		} catch (IOException e) {
			// A failed bind is only logged, and setup carries on with the remaining steps.
			e.printStackTrace();
		}

		Camera.Parameters parameters = camera.getParameters();
		// Bounded by the pixel size from fetchScreenSize; with both still 0, no supported size
		// fits and null comes back.
		Camera.Size size = chooseOptimalPreviewSize(screenWidth, screenHeight, parameters);

		// On null the camera keeps its default preview size, and previewWidth and previewHeight
		// keep their earlier values (0 on the first call).
		if (size != null) {
			parameters.setPreviewSize(size.width, size.height);
			previewWidth = size.width;
			previewHeight = size.height;
		}

		// Rotates only the on-screen preview by 90 degrees; the frame bytes that reach
		// onPreviewFrame keep the sensor orientation.
		camera.setDisplayOrientation(90);
		camera.setParameters(parameters);

		// Clears any wave left on the view from an earlier run before new frames arrive.
		mBeatWaveView.setWaveData(null, 0.0);

		resetStatusFlipper();
		// The preview starts before the frame callback is attached; stopPreview detaches that
		// callback again.
		startPreview();
		camera.setPreviewCallback(previewCallback);

	}

	@OnShowRationale(Manifest.permission.CAMERA)
	void showCameraRationale(final PermissionRequest request) {
		if (isDestroyed())
			return;
		CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(this);
		builder.setTitle(R.string.Tips);
		builder.setMessage(R.string.camera_permission_rationale);
		builder.setNegativeButton(R.string.camera_permission_refuse, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				request.cancel();
			}
		});
		builder.setPositiveButton(R.string.camera_permission_allow, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				request.proceed();
			}
		});

		builder.create().show();
	}

	@OnPermissionDenied(Manifest.permission.CAMERA)
	void showCameraDeniedDialog() {
		if (isDestroyed())
			return;
		CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(this);
		builder.setTitle(R.string.Tips);
		builder.setMessage(R.string.camera_permission_denied);
		builder.setNegativeButton(R.string.camera_permission_exit, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				finish();
			}
		});

		builder.setPositiveButton(R.string.camera_permission_go_settings, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				SoftBpMeasureActivity.this.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
			}
		});

		builder.create().show();
	}

	@OnNeverAskAgain(Manifest.permission.CAMERA)
	void showCameraNeverAskAgainToast() {
		Toast.makeText(this, R.string.camera_permission_never_ask, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Each frame buffer goes straight to the presenter, which does all the signal work.
	 */
	Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {

		@Override
		public void onPreviewFrame(byte[] data, Camera camera) {
			mPresenter.push(data);
		}
	};

	/**
	 * Replaces the flipper's content with the single waiting line and clears statusShown, so the
	 * next progress update can fill in the full status set again.
	 */
	final void resetStatusFlipper() {
		statusShown = false;
		mTxtviewMeasureStatus.removeAllViews();
		addStatusText(R.string.str_bp_measure_wait_status);
		mTxtviewMeasureStatus.setAutoStart(true);
		mTxtviewMeasureStatus.setFlipInterval(3000);
		mTxtviewMeasureStatus.startFlipping();
	}
	
	/**
	 * Cached screen size in pixels; 0 means not yet known, and each fallback in fetchScreenSize
	 * checks for it.
	 */
	int screenWidth = 0, screenHeight = 0;

	/**
	 * Tries up to three sources in turn, and each later one runs only if the earlier one left a
	 * dimension at 0.
	 */
	private void fetchScreenSize() {
		if (screenWidth == 0 || screenHeight == 0) {
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
		}

		if (screenWidth == 0 || screenHeight == 0) {
			DisplayMetrics dm2 = getResources().getDisplayMetrics();
			screenWidth = dm2.widthPixels;
			screenHeight = dm2.heightPixels;
		}

		if (screenWidth == 0 || screenHeight == 0) {
			try {
				Display display = getWindowManager().getDefaultDisplay();
				DisplayMetrics dm3 = new DisplayMetrics();
				// getRealMetrics is called through reflection; if the call fails, the exception is
				// only logged and both sizes stay 0.
				Class<?> c = Class.forName("android.view.Display");
				Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
				method.invoke(display, dm3);
				screenWidth = dm3.widthPixels;
				screenHeight = dm3.heightPixels;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Tracks the lifecycle: false after onCreate and true once onDestroy has run.
	 */
	private boolean destroyed;


	/**
	 * Filled by ButterKnife.bind in onCreate through SoftBpMeasureActivity_ViewBinding, which
	 * writes these fields directly, so they are package-visible and not private.
	 */
	@BindView(R.id.surfaceview_soft_bp_measure_camera_preview)
	SurfaceView mPreview;

	@BindView(R.id.rlayout_title_btn_left)
	RelativeLayout mRlayoutLeftBtn;
	@BindView(R.id.txtview_title)
	TextView mTxtviewTitle;
	@BindView(R.id.txtbtn_title_right)
	TextView mTxtbtnRight;
	@BindView(R.id.imgbtn_title_right)
	ImageButton mImgbtnRight;
	@BindView(R.id.rlayout_title_btn_right)
	RelativeLayout mRlayoutRightBtn;
	@BindView(R.id.btn_retry)
	Button mRetryBtn;
	@BindView(R.id.layout_measure_data)
	LinearLayout mDataView;
	@BindView(R.id.rlayout_bpg_error)
	RelativeLayout mRrlayoutError;

	@BindView(R.id.txt_soft_bp_measure_rate)
	TextView mBeatTxtView;
	@BindView(R.id.txt_soft_bp_measure_breathe_rate)
	TextView mBreathRateTxtView;
	@BindView(R.id.txt_soft_bp_measure_o2)
	TextView mO2TxtView;
	@BindView(R.id.beat_and_wave_view)
	BeatWaveView mBeatWaveView;
	@BindView(R.id.txtview_measure_status)
	ViewFlipper mTxtviewMeasureStatus;
	@BindView(R.id.progressbar_measure_beat)
	ProgressBar mBeatProgressView;
	@BindView(R.id.progressbar_measure_breathe)
	ProgressBar mBreathProgressView;
	@BindView(R.id.progressbar_measure_spo2)
	ProgressBar mSpo2ProgressView;

	@BindView(R.id.img_animate_hand)
	ImageView mAnimHand;  //手指动画
	@BindView(R.id.relayout_hand_animate)
	RelativeLayout mAnimLayout;  //手指动画

	@BindView(R.id.rlayout_phone_no_flash)
	RelativeLayout mNoFlashAnimLayout;
	@BindView(R.id.img_phone_screen)
	ImageView mImgViewPhoneScreen;

	@BindView(R.id.img_animate_hand2)
	ImageView mAnimHand2;  //手指动画
	@BindView(R.id.img_phone_screen2)
	ImageView mImgViewPhoneScreen2;

	@Override
	public void updateMeasureProgress(BpRecord bpRecord, float[] wave, double freq, int progress) {
		if (progress == 0) {
			mBeatTxtView.setText("");
			mBreathRateTxtView.setText("");
			mO2TxtView.setText("");
			mO2TxtView.setText("");
		} else if (bpRecord.getBeats() > 60 || progress >= 40) {
			mBeatTxtView.setText(String.format("%d", bpRecord.getBeats()));
			mBreathRateTxtView.setText(String.format("%d", bpRecord.getBreath()));
			mO2TxtView.setText(String.format("%d%%", bpRecord.getSpo2() < 0 ? 0 : bpRecord.getSpo2()));
			stopHandAnimation();
			onMeasureReset();
		} else {
			mBeatTxtView.setText(R.string.txt_measuring);
			mBreathRateTxtView.setText(R.string.txt_measuring);
			mO2TxtView.setText(String.format("%d%%", bpRecord.getSpo2()));
			stopHandAnimation();
			onMeasureReset();
		}

		// A null wave leaves the previously drawn curve on screen.
		if (wave != null) {
			mBeatWaveView.setWaveData(wave, freq);
		}

		// The same progress value goes to all three bars; their maximum comes from the layout.
		mBeatProgressView.setProgress(progress);
		mBreathProgressView.setProgress(progress);
		mSpo2ProgressView.setProgress(progress);

		// Called on every update, but only the first call after resetStatusFlipper changes the
		// flipper.
		showStatusMessages();
	}

	/**
	 * Latch so repeated onSignalLost calls start the hand guide only once; stopHandAnimation
	 * clears it.
	 */
	private boolean errorShown = false;

	/**
	 * Starts the hand guide after 500 ms and clears the measuring latch, so the next
	 * onSignalAcquired call acts again.
	 */
	@Override
	public void onSignalLost() {
		if (errorShown)
			return;
		errorShown = true;
		mHandler.sendEmptyMessageDelayed(MSG_SHOW_HAND, 500);
		onMeasureReset();
		mRrlayoutError.setVisibility(View.GONE);
	}

	/**
	 * The camera is released before the error guide starts, so no more frames reach the presenter.
	 * The bars then drop to 0, the flipper returns to the waiting line and the error panel with
	 * its retry button replaces the preview.
	 */
	@Override
	public void onMeasureFailed() {
		stopMeasureAnimations();
		releaseCamera();
		playErrorHandAnimation();
		mBeatProgressView.setProgress(0);
		mBreathProgressView.setProgress(0);
		mSpo2ProgressView.setProgress(0);
		resetStatusFlipper();
		mRrlayoutError.setVisibility(View.VISIBLE);
		mPreview.setVisibility(View.GONE);

		// Each failure sets a new listener, which replaces the previous one.
		mRetryBtn.setOnClickListener(new RetryButtonListener(this));
	}

	/**
	 * The restart path: it stops the error guide and pending phase messages, then reopens the
	 * camera through the permission check.
	 */
	@Override
	public void onMeasureStopped() {
		stopErrorHandAnimation();
		cancelPhaseTimer();
		SoftBpMeasureActivityPermissionsDispatcher.openCameraWithCheck(this);
	}

	private void cancelPhaseTimer() {
		mHandler.removeMessages(MSG_PHASE);

	}

	/**
	 * The measuring latch lets only the first call act. The no-flash overlay appears 500 ms later
	 * unless hideNoFlashAnim removes the message first.
	 */
	@Override
	public void onSignalAcquired() {
		if (measuring)
			return;
		measuring = true;
		mHandler.sendEmptyMessageDelayed(MSG_SHOW_NO_FLASH, 500);
		stopMeasureAnimations();
		mRrlayoutError.setVisibility(View.GONE);
	}

	/**
	 * Clearing measuring lets the next onSignalAcquired call run again, and hideNoFlashAnim also
	 * drops a no-flash message that is still pending.
	 */
	@Override
	public void onMeasureReset() {
		measuring = false;
		hideNoFlashAnim();
	}

	@Override
	public void openResultPage(BpRecord result, float[] wave, double freq) {
		Intent it = new Intent(this, SoftBpResultActivity.class);
		it.putExtra("softBpResult", JSON.toJSONString(result));
		it.putExtra("intentMember", JSON.toJSONString(member));
		it.putExtra("softBpFreq", freq);
		it.putExtra("softBpWave", wave);
		startActivity(it);
		this.finish();
	}

	/**
	 * stopPreview detaches the frame callback before release, so no frames follow. Once camera is
	 * null, a second call skips the whole first block.
	 */
	public void releaseCamera() {
		if (camera != null) {
			wk.release();
			stopPreview();
			camera.release();
			camera = null;
		}
		if (!paused && surfaceHolder != null) {
			surfaceHolder.removeCallback(surfaceCallback);
		}
	}

	/**
	 * The previewing flag stops a second startPreview; an exception is ignored and leaves the flag
	 * false, so a later surfaceChanged tries again.
	 */
	public void startPreview() {
		if (camera != null && !previewing) {
			try {
				camera.startPreview();
				previewing = true;
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The frame callback is cleared even when no preview is running.
	 */
	public void stopPreview() {
		if (camera != null) {
			camera.setPreviewCallback(null);
			if (previewing) {
				camera.stopPreview();
				previewing = false;
			}
		}
	}

	private boolean previewing;
	private int previewWidth, previewHeight;
	/**
	 * surfaceChanged starts the preview once the surface has a size, and surfaceDestroyed stops it
	 * and frees the camera and wake lock.
	 */
	private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			if (camera != null) {
				startPreview();
			}
		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {

		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			stopPreview();
			releaseCamera();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_soft_bp_measure);
		ButterKnife.bind(this);

		fetchScreenSize();

		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen at full brightness while held.
		wk = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

		paused = false;
		member = JSON.parseObject(getIntent().getStringExtra("intentMember"), FamilyMember.class);
		mPresenter = new SoftBpPresenterImpl(this, member);

		mPreview.setVisibility(View.VISIBLE);
		mRrlayoutError.setVisibility(View.GONE);

		mTxtviewTitle.setText(R.string.activity_title_text_soft_bp);
		mRlayoutLeftBtn.setOnClickListener(new LeftTitleButtonListener(this));

		mTxtbtnRight.setVisibility(View.GONE);
		mImgbtnRight.setVisibility(View.VISIBLE);
		mImgbtnRight.setBackgroundResource(R.drawable.btn_health_history);
		mRlayoutRightBtn.setVisibility(View.VISIBLE);
		mRlayoutRightBtn.setOnClickListener(new RightTitleButtonListener(this));

		mHandler = new MeasureHandler(Looper.getMainLooper());

		destroyed = false;

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Frees the camera and wake lock every time the activity leaves the foreground.
		releaseCamera();
	}

	boolean statusShown = false;

	/**
	 * Fills the flipper with three lines that rotate every 3000 ms, so one full cycle takes 9
	 * seconds.
	 */
	private void showStatusMessages() {
		if (statusShown) {
			return;
		}
		statusShown = true;
		mTxtviewMeasureStatus.removeAllViews();
		addStatusText(R.string.str_bp_measure_complete_status);
		addStatusText(R.string.str_bp_measure_tips_status);
		addStatusText(R.string.str_bp_measure_tips_status2);
		mTxtviewMeasureStatus.setAutoStart(true);
		mTxtviewMeasureStatus.setFlipInterval(3000);
		mTxtviewMeasureStatus.startFlipping();
	}


	/**
	 * Each line fills the flipper, so only one is visible at a time as it flips.
	 */
	private void addStatusText(int msgId) {
		TextView tv = new TextView(this);
		tv.setText(msgId);
		tv.setTextColor(ContextCompat.getColor(TtApplication.getAppContext(), R.color.color_bp_detect));
		tv.setTextSize(14);
		tv.setGravity(Gravity.CENTER);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		mTxtviewMeasureStatus.addView(tv, lp);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		for (String permission : permissions) {
			if (permission.equals(Manifest.permission.CAMERA) && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				Toast.makeText(this, getText(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
			}
		}
		SoftBpMeasureActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();
		mPresenter.onResume();
	}

	/**
	 * Shows the guide layout, hides the phone image, and moves the hand with a freshly loaded
	 * animation; its end listener moves the chain to the phone-screen step.
	 */
	private void playHandAnimation() {
		mAnimLayout.setVisibility(View.VISIBLE);

		Animation shake = AnimationUtils.loadAnimation(this, R.anim.ir_blaster_animate_translate2);
		shake.setInterpolator(new HandMoveInterpolator());
		shake.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mHandler.sendEmptyMessageDelayed(MSG_SHOW_PHONE_SCREEN, 1000);
			}
		});

		mImgViewPhoneScreen.clearAnimation();
		mImgViewPhoneScreen.setVisibility(View.GONE);

		mAnimHand.setImageResource(R.drawable.g2);
		mAnimHand.startAnimation(shake);
	}

	/**
	 * Drives the second hand and phone images inside the error panel; onMeasureFailed shows that
	 * panel, so this method leaves layout visibility alone.
	 */
	private void playErrorHandAnimation() {
		Animation shake = AnimationUtils.loadAnimation(this, R.anim.ir_blaster_animate_translate2);
		shake.setInterpolator(new HandMoveInterpolator());
		shake.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mHandler.sendEmptyMessageDelayed(MSG_SHOW_ERROR_PHONE_SCREEN, 1000);
			}
		});

		mImgViewPhoneScreen2.clearAnimation();
		mImgViewPhoneScreen2.setVisibility(View.GONE);

		mAnimHand2.setImageResource(R.drawable.g2);
		mAnimHand2.startAnimation(shake);
	}

	/**
	 * Messages are removed after clearAnimation; clearing a running animation can fire its end
	 * listener, which posts MSG_SHOW_PHONE_SCREEN, and the removal that follows drops it.
	 */
	private void stopHandAnimation() {
		mAnimHand.clearAnimation();
		mImgViewPhoneScreen.clearAnimation();
		mAnimLayout.setVisibility(View.GONE);

		mHandler.removeMessages(MSG_SHOW_HAND);
		mHandler.removeMessages(MSG_SHOW_PHONE_SCREEN);
		// Re-arms onSignalLost so that the next signal loss starts the guide again.
		errorShown = false;
	}

	/**
	 * Same ordering as stopHandAnimation: clear first, then remove any message the end listener
	 * just posted.
	 */
	private void stopErrorHandAnimation() {
		mAnimHand2.clearAnimation();
		mImgViewPhoneScreen2.clearAnimation();

		mHandler.removeMessages(MSG_SHOW_ERROR_HAND);
		mHandler.removeMessages(MSG_SHOW_ERROR_PHONE_SCREEN);
	}

	/**
	 * Set by onSignalAcquired and cleared by onMeasureReset, so consecutive acquire calls act only
	 * once.
	 */
	private boolean measuring = false;

	private void showNoFlashAnim() {
		mNoFlashAnimLayout.setVisibility(View.VISIBLE);
	}

	private void hideNoFlashAnim() {
		mHandler.removeMessages(MSG_SHOW_NO_FLASH);
		mNoFlashAnimLayout.setVisibility(View.GONE);
	}

	/**
	 * Stops only the hand guide; the error guide stops in onMeasureStopped.
	 */
	@Override
	public void stopMeasureAnimations() {
		stopHandAnimation();
	}

	// picks the smallest supported preview size that fits within the given bounds
	static Camera.Size chooseOptimalPreviewSize(int maxWidth, int maxHeight, Camera.Parameters parameters) {
		Camera.Size ret = null;
		List<Camera.Size> list = parameters.getSupportedPreviewSizes();
		for (Camera.Size size : list) {
			if (size.width <= maxWidth && size.height <= maxHeight) {
				// The smaller area wins, and ties keep the earlier size in list order. For bounds
				// 1080x1920 with sizes 1920x1080, 640x480 and 320x240, the first fails on width
				// (1920 > 1080), 640x480 is taken, then 320x240 replaces it because 76800 <
				// 307200.
				if (ret == null || size.width * size.height < ret.width * ret.height) {
					ret = size;
				}
			}
		}
		// Null when no size fits the bounds or the list is empty.
		return ret;
	}

}
