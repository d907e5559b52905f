/*
 * Lets the signed-in user change the password. On save, both fields and the current user's id are
 * packed into one User and sent through TokenManager.uploadTokens. The answer decides whether the
 * screen closes or stays for another try. The id comes from VariableManager, so a user must be
 * logged in before this screen opens.
 */
package com.ixtetro.ttqian.userinfo.password;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Changes the signed-in user's password (user edit: old_psw, new_psw). A change the server
 * accepts returns RESULT_OK.
 */
public class UserPasswordActivity extends BaseActivity {

    /**
     * Bound in onCreate; savePassword reads both fields, so it relies on onCreate having run
     * first.
     */
    EditText editOldPassword;
    EditText editNewPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_password);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.app_background_common));

        ((TextView) findViewById(R.id.txtview_title)).setText(R.string.user_password_title);
        editOldPassword = findViewById(R.id.edittext_old_password);
        editNewPassword = findViewById(R.id.edittext_new_password);

        findViewById(R.id.rlayout_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.img_password_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editOldPassword.setText("");
            }
        });
        findViewById(R.id.img_password2_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editNewPassword.setText("");
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePassword();
            }
        });
    }

    private void savePassword() {
        // Trimmed, so a new password made only of spaces counts as empty and is refused before any
        // request.
        String newPassword = editNewPassword.getText().toString().trim();
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.show(this, getString(R.string.user_password_empty));
            return;
        }
        // The request sets only the id, the old password (as password) and the new password (as
        // new_pw); no other User field is set here. The old password is trimmed but not checked
        // for being empty.
        User user = new User();
        user.setId(VariableManager.INSTANCE.getUserInfo().getId());
        user.setPassword(editOldPassword.getText().toString().trim());
        user.setNew_pw(newPassword);
        TokenManager.getInstance().uploadTokens(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse response) {
                // Only errcode 10000 counts as accepted. Any other code, like onError, shows the
                // failure toast and leaves the fields as typed, so the user can retry.
                if (response.getErrcode() == 10000) {
                    ToastUtil.show(UserPasswordActivity.this, getString(R.string.user_password_saved));
                    // RESULT_OK is set before finish so the calling screen can tell the change
                    // went through; leaving with back sets no result here.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(UserPasswordActivity.this, getString(R.string.user_password_failed));
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(UserPasswordActivity.this, getString(R.string.user_password_failed));
            }

            @Override
            public void onComplete() {
            }
        }, user);
    }
}
