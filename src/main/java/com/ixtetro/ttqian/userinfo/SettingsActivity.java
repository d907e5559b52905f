/*
 * Runs the settings screen. onCreate binds the views, initializes the feedback SDK from manifest
 * meta-data, shows the installed version name and starts a silent upgrade check that can reveal
 * the new-version label. Row taps go through onViewClicked, which routes to login or user info,
 * feedback, the privacy and about pages, the store listing or a manual update check. Feedback
 * requires a login plus storage and camera permissions; SettingsPermissions,
 * onRequestPermissionsResult and the annotated methods decide between opening it, a denial dialog
 * or a toast. The nested static classes are the callbacks and runnables, each holding the activity
 * it acts on.
 */
package com.ixtetro.ttqian.userinfo;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.AppVersionInfo;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;
import com.ixtetro.ttqian.utils.AppUpgradeHelper;
import com.ixtetro.ttqian.utils.UpgradeCallback;
import com.ixtetro.ttqian.utils.webview.BrowserLauncher;
import com.ixtetro.ttqian.view.MessageDialog;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleActivity;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SettingsPermissions stands for the dispatcher the permissions processor would generate from this
 * annotation, and calls the annotated methods below.
 */
@RuntimePermissions
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.textVersion)
    TextView textVersion;

    @BindView(R.id.textNewVersion)
    TextView textNewVersion;

    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.layout_about_us)
    RelativeLayout mLayoutAboutUs;
    @BindView(R.id.layout_account_secret)
    RelativeLayout mLayoutAccountAndSecret;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.layout_check_update)
    RelativeLayout mLayoutCheckUpdate;
    @BindView(R.id.layout_privacy_agreement)
    RelativeLayout mLayoutPrivacyAggreement;
    @BindView(R.id.layout_score_us)
    RelativeLayout mLayoutScoreUs;
    @BindView(R.id.layout_suggest_feedback)
    RelativeLayout mLayoutSuggestAndFeeback;

    /**
     * The single permission the manual update check needs. Without it, the check is not started
     * and the permission is requested with request code 101.
     */
    private static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Created on the first manual update check and reused afterwards. ManualUpgradeCallback
     * dismisses it.
     */
    MessageDialog loadingDialog;

    /**
     * Background check started from onCreate. SilentUpgradeCallback acts only on
     * RESULT_NEW_VERSION, so an up-to-date app or a failed check changes nothing on screen.
     */
    private void checkVersion() {
        AppUpgradeHelper.getInstance(this.getApplicationContext()).checkUpgrade(new SilentUpgradeCallback(this));
    }

    /**
     * Shows the shared loading dialog unless it is already visible, then starts a check whose
     * ManualUpgradeCallback reports the outcome. Repeated taps start further checks but reuse the
     * one dialog.
     */
    private void checkUpdateWithProgress() {
        if (null == loadingDialog) {
            loadingDialog = new MessageDialog(this, 2131689681);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        AppUpgradeHelper.getInstance(this.getApplicationContext()).checkUpgrade(new ManualUpgradeCallback(this));

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and bind must run before
        // mTxtviewTitle is used, because the bound fields stay null until then.
        setContentView(2131427379);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, 2131034527));
        mTxtviewTitle.setText(2131624580);
        ApplicationInfo applicationInfo = null;
        try {
            // The feedback SDK takes its id and key from the manifest meta-data, with the integer
            // FEEDBACK_ID passed as a string. If the package lookup throws, the exception is
            // swallowed and init is skipped.
            applicationInfo = TtApplication.getAppContext().getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
            FeedbackAPI.init(TtApplication.getInstance(), Integer.toString(applicationInfo.metaData.getInt("FEEDBACK_ID")), applicationInfo.metaData.getString("FEEDBACK_APP_KEY"));
        } catch (PackageManager.NameNotFoundException e) {
        }

        PackageInfo packageInfo = AppUtil.getOwnPackageInfo(SettingsActivity.this);
        String version = getResources().getString(2131624147);
        // The label is the string resource's text followed directly by the version name in
        // parentheses, with no space between them.
        version += "(" + packageInfo.versionName + ")";
        textVersion.setText(version);

        // Runs after binding, since the silent callback may later make textNewVersion visible.
        checkVersion();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to SettingsPermissions
        SettingsPermissions.handleRequestResult(this, requestCode, grantResults);

        // The dispatcher has already opened feedback or told the refusal for its request (10), so
        // this acts only on another request with exactly two results, index 0 before index 1. The
        // one-permission storage request for updates never reaches these toasts.
        if (requestCode != 10 && permissions.length > 0 && grantResults.length > 0 && permissions.length == grantResults.length && grantResults.length == 2) {
            // If both results are granted, feedback opens. If the first is granted and the second
            // is not, one toast shows. If the first is denied, the other toast shows whatever the
            // second holds.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    openFeedback();
                } else {
                    //弹提示
                    Toast.makeText(SettingsActivity.this, getText(2131624462), Toast.LENGTH_SHORT).show();
                }
            } else {
                //弹提示
                Toast.makeText(SettingsActivity.this, getText(2131624464), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reached through SettingsPermissions once storage and camera are granted, and directly from
     * onRequestPermissionsResult when both of two results are granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void openFeedback() {
        // Opening feedback is delayed 500 ms. The Handler posts OpenFeedbackTask to the looper
        // of the thread calling this method.
        new Handler().postDelayed(new OpenFeedbackTask(this), 500);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showPermissionDeniedDialog() {
        if (isDestroyed()) {
            return;
        }
        // Cancel only dismisses the dialog; the positive button opens this app's system settings
        // page, where the permissions can be granted.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(2131624512);
        dialog.setMessage(2131624717);
        dialog.setNegativeButton(2131624507, new DeniedCancelListener(this));
        dialog.setPositiveButton(2131624521, new OpenAppSettingsListener(this));
        dialog.create().show();
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskAgainMessage() {
        Toast.makeText(this, 2131624465, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.rlayout_left_btn, R.id.layout_account_secret, R.id.layout_suggest_feedback,
            R.id.layout_privacy_agreement, R.id.layout_check_update, R.id.layout_score_us, R.id.layout_about_us})
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatches on the clicked view's id; an id with no matching case does nothing.
        switch (view.getId()) {
            case R.id.rlayout_withdraw_back_btn:
                finish();
                break;

            case R.id.layout_accountandsecret:
                if (VariableManager.INSTANCE.getUserInfo() == null) {
                    intent = new Intent(this, IxtetroLoginActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, UserInfoActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rlayout_settings_suggest_and_feeback:
                // Feedback needs both a login and non-null user info, because OpenFeedbackTask
                // reads the user's name.
                if (!VariableManager.INSTANCE.isLoggedIn() || VariableManager.INSTANCE.getUserInfo() == null) {
                    intent = new Intent(this, IxtetroLoginActivity.class);
                    startActivity(intent);
                } else if (PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_DENIED_APP_OP && PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_DENIED_APP_OP) {
                    SettingsPermissions.requestPermissions(this);
                } else {
                    showPermissionDeniedDialog();
                }

                break;

            case R.id.rlayout_privacy_aggreement:
                // The page URL reaches WebBrowserWithTitleActivity in the intent_param_url extra.
                intent = new Intent(this, WebBrowserWithTitleActivity.class);
                intent.putExtra("intent_param_url", "https://h5.mall.example/h5/playmoney/userinfo/useragreement.html");
                startActivity(intent);
                break;

            case R.id.layout_check_update:
                // A tap either asks for storage with code 101 or, if it is already granted, starts
                // the check with the loading dialog; it never does both.
                if (!PermissionUtils.hasSelfPermissions(this, storagePermissions)) {
                    ActivityCompat.requestPermissions(this, storagePermissions, 101);
                } else {
                    checkUpdateWithProgress();
                }
                break;

            case R.id.rlayout_score_us:
                // Opens the store listing for this app's own package through a market: URI with
                // ACTION_VIEW.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;

            case R.id.rlayout_about_us:
                String aboutUsUrl = "https://h5.mall.example/h5/playmoney/about_us/index.html";
                // Unlike the privacy page, this goes through BrowserLauncher rather than starting
                // an activity from here.
                BrowserLauncher.openWebBrowser(aboutUsUrl);
                break;
        }

    }

    /**
     * Holds the activity only to reach textNewVersion when the background check reports a new
     * version.
     */
    static class SilentUpgradeCallback implements UpgradeCallback {
        final SettingsActivity activity;

        SilentUpgradeCallback(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onUpgradeResult(int errCode, String desc, AppVersionInfo appVersionInfo) {
            if (errCode == AppUpgradeHelper.RESULT_NEW_VERSION) {
                // runOnUiThread makes the visibility change run on the main thread, whichever
                // thread delivers the result.
                activity.runOnUiThread(new ShowNewVersionTask(this));
            }
        }


        static class ShowNewVersionTask implements Runnable {
            final SilentUpgradeCallback listener;

            ShowNewVersionTask(SilentUpgradeCallback listener) {
                this.listener = listener;
            }

            @Override
            public void run() {
                // Shows the new-version label; nothing in this class hides it again.
                listener.activity.textNewVersion.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Attaches the signed-in user's name to the feedback session as extra info, then opens the
     * feedback screen.
     */
    static class OpenFeedbackTask implements Runnable {
        final SettingsActivity activity;

        OpenFeedbackTask(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // A name of A gives {"username":"A"}. A null name removes the key, and a JSONException
            // is ignored; in both cases the empty object is sent.
            JSONObject extInfo = new JSONObject();
            try {
                String username = VariableManager.INSTANCE.getUserInfo().getName();
                extInfo.put("username", username);
            } catch (JSONException ex) {
            }

            FeedbackAPI.setAppExtInfo(extInfo);
            FeedbackAPI.openFeedbackActivity();
        }
    }

    static class DeniedCancelListener implements DialogInterface.OnClickListener {
        final SettingsActivity activity;

        DeniedCancelListener(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only closes the dialog; nothing is requested again.
            dialog.dismiss();

        }
    }

    static class OpenAppSettingsListener implements DialogInterface.OnClickListener {
        final SettingsActivity activity;

        OpenAppSettingsListener(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The package: URI opens the system details page for this app, and
            // FLAG_ACTIVITY_NEW_TASK starts it in its own task. The dialog is dismissed after the
            // launch.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            dialog.dismiss();
        }
    }

    /**
     * Handles the result of checkUpdateWithProgress, which creates loadingDialog before this
     * callback is passed on, so the field is set when this runs.
     */
    static class ManualUpgradeCallback implements UpgradeCallback {
        final SettingsActivity activity;

        ManualUpgradeCallback(SettingsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onUpgradeResult(int errCode, String desc, AppVersionInfo appVersionInfo) {
            if (errCode == AppUpgradeHelper.RESULT_NEW_VERSION) {
                //升级;
                AppUpgradeHelper.getInstance(TtApplication.getAppContext()).showUpgradeDialog(activity, appVersionInfo);

            } else if (errCode == AppUpgradeHelper.RESULT_NEWEST) {
                Toast.makeText(activity, R.string.upgrade_already_latest, Toast.LENGTH_SHORT).show();

            } else {
                // Any code other than the two above, failures included, gets the check-failed
                // toast.
                Toast.makeText(activity, R.string.upgrade_check_failed, Toast.LENGTH_SHORT).show();
            }
            // Dismissed on every outcome, after the upgrade dialog or toast has been shown.
            activity.loadingDialog.dismiss();

        }

    }
}
