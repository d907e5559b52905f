/*
 * Lets the user enter a referer and submits it through TokenManager; the field may be prefilled
 * from the launching intent's "intent_param_refer" extra. A submit tap runs local checks first:
 * the referer must be non-empty, LoginType.parse must not return None, and it must not be the
 * user's own email or phone. Only after those checks does it show a progress dialog and hand a
 * SubmitRefererObserver to TokenManager.submitToken. The observer reads the ApiResponse error
 * code. On some codes it updates and saves the User held by VariableManager and finishes with
 * RESULT_OK; on the others it only shows a toast.
 */
package com.ixtetro.ttqian.referer.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.constant.ErrorCodes;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.bean.LoginType;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.view.MessageDialog;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InputRefererActivity extends BaseActivity {
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;
    @BindView(R.id.edit_referer_name)
    EditText editRefererName;

    MessageDialog progressDialog;

    /**
     * Single handler for the three clickable views; InputRefererActivity_ViewBinding routes each
     * of their clicks here through a debouncing listener, and the view id picks the action.
     */
    @OnClick({R.id.img_back, R.id.btn_qrcode, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.btn_qrcode:
                gotoQrCodeScanPage();
                break;
            case R.id.btn_submit:
                submitReferer();
                break;
        }
    }

    /**
     * Checks run in order, and each failure shows its own toast and returns before any network
     * call, so the dialog appears only once a request is really sent. Example: typing the user's
     * own phone number passes the first two checks and stops at the third.
     */
    private void submitReferer() {
        // Trimming first means input made only of spaces counts as empty and is rejected by the
        // next check.
        String referer = editRefererName.getText().toString().trim();
        if (TextUtils.isEmpty(referer)) {
            Toast.makeText(this, R.string.input_referer, Toast.LENGTH_SHORT).show();
            return;
        }

        // A referer that LoginType.parse maps to None is refused here without contacting the
        // server.
        if (LoginType.parse(referer) == LoginType.None) {
            Toast.makeText(this, R.string.referer_wrong, Toast.LENGTH_SHORT).show();
            return;
        }

        User userInfo = VariableManager.INSTANCE.getUserInfo();
        // Comparison is exact string equality, so a referer that differs from the stored email
        // only in letter case is not caught here.
        if (referer.equals(userInfo.getEmail()) || referer.equals(userInfo.getPhone())) {
            Toast.makeText(this, R.string.not_less_2yourself, Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog must be up before submitting, because the observer's onComplete or onError is
        // what dismisses it.
        showProgressDialog();
        // The observer keeps this activity and this same User object so it can update the user and
        // close the screen when the response arrives.
        SubmitRefererObserver observer = new SubmitRefererObserver(this, userInfo, referer);
        TokenManager.getInstance().submitToken(observer, VariableManager.INSTANCE.getUserInfo().getId(), referer);
    }

    public void gotoQrCodeScanPage() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == MallInterface.REQUESTCODE_QRCODE_SCAN) {
            // The scan result is not applied to the input field.
            isDestroyed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_referer);
        // The layout must be set and ButterKnife.bind called before any @BindView field is used,
        // since binding is what assigns txtviewTitle and editRefererName.
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.theme_color));
        txtviewTitle.setText(R.string.input_referer_title);

        // A non-empty referer from the caller only prefills the field; the user still has to press
        // submit.
        String refererFromIntent = getIntent().getStringExtra("intent_param_refer");
        if (!TextUtils.isEmpty(refererFromIntent)) {
            editRefererName.setText(refererFromIntent);
        }
    }

    /**
     * Creates the dialog on first use and reuses it afterwards; the isShowing check keeps a second
     * submit tap from showing it twice.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new MessageDialog(this, R.style.myDialogTheme);
        }
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden, so both onComplete and
     * onError may call it.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Static nested class, so it reaches the screen only through the activity passed to its
     * constructor.
     */
    static class SubmitRefererObserver implements Observer {
        final InputRefererActivity activity;
        final User userInfo;
        final String referer;

        SubmitRefererObserver(InputRefererActivity activity, User userInfo, String referer) {
            this.activity = activity;
            this.userInfo = userInfo;
            this.referer = referer;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
            // Each emitted item is cast to ApiResponse; an item of another type would throw
            // ClassCastException here.
            ApiResponse response = (ApiResponse) o;
            handleResponse(response);
        }

        @Override
        public void onComplete() {
            // Dismisses the progress dialog on success; onError dismisses it on failure.
            activity.dismissProgressDialog();
        }

        @Override
        public void onError(Throwable e) {
            activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.error_operation_unknow, Toast.LENGTH_SHORT).show();
        }

        /**
         * Branches that return only show a toast and leave the screen open for another try. The
         * 10000 and 21038 branches fall through to save the User and close with RESULT_OK. In the
         * 21038 branch the saved referer is the string carried as the response data, not the one
         * the user typed.
         */
        public void handleResponse(ApiResponse response) {

            if (response.getErrcode() == 10000) {
                Toast.makeText(activity, R.string.bind_referer_sucess, Toast.LENGTH_SHORT).show();
                userInfo.setReferer(referer);

            } else if (response.getErrcode() == ErrorCodes.FIRST_CODE) {
                Toast.makeText(activity, R.string.not_found_user, Toast.LENGTH_SHORT).show();
                return;
            } else if (response.getErrcode() == ErrorCodes.NEXT_CODE) {
                Toast.makeText(activity, R.string.referer_use_fail, Toast.LENGTH_SHORT).show();
                return;
            } else if (response.getErrcode() == 21038) {
                Toast.makeText(activity, R.string.exist_referer_cannot_change, Toast.LENGTH_SHORT).show();
                String originReferer = response.getData(String.class);
                userInfo.setReferer(originReferer);
            } else {
                Toast.makeText(activity, R.string.error_operation_unknow, Toast.LENGTH_SHORT).show();
                return;
            }

            VariableManager.INSTANCE.saveUserInfo(userInfo);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
