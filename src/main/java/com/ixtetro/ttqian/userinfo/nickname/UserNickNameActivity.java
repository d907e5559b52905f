/*
 * Lets the user edit the stored nickname and send it to the server. onCreate fills the field from
 * the cached user and wires up the back, clear and save buttons. saveNickName trims the text,
 * sends the user id and the name through TokenManager, and on result code 10000 saves the name
 * into VariableManager's user before finishing with RESULT_OK. Any other code, or a request error,
 * only shows a failure toast and keeps the screen open.
 */
package com.ixtetro.ttqian.userinfo.nickname;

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
 * Edits the signed-in user's nickname (user reset_name). A saved name is written to the cached
 * user and the screen returns RESULT_OK, so UserInfoActivity shows the new name.
 */
public class UserNickNameActivity extends BaseActivity {

    EditText editNickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_nickname);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.app_background_common));

        ((TextView) findViewById(R.id.txtview_title)).setText(R.string.user_nickname_title);
        editNickName = findViewById(R.id.edittext_nickname);
        User user = VariableManager.INSTANCE.getUserInfo();
        // If there is no cached user, or the user has no name, the field stays empty.
        if (user != null && user.getName() != null) {
            editNickName.setText(user.getName());
        }

        findViewById(R.id.rlayout_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back sets no result, so the caller receives RESULT_CANCELED and keeps
                // showing the old name.
                onBackPressed();
            }
        });
        findViewById(R.id.img_nickname_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the field; nothing is saved until the user taps save.
                editNickName.setText("");
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNickName();
            }
        });
    }

    private void saveNickName() {
        // Surrounding spaces are dropped, so "  Tom " is sent as "Tom", and text made only of
        // spaces counts as empty.
        final String name = editNickName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, getString(R.string.user_nickname_empty));
            return;
        }
        TokenManager.getInstance().refreshToken(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.getErrcode() == 10000) {
                    // The user is read again when the answer arrives, not when the request
                    // started, and is saved back with the new name.
                    User user = VariableManager.INSTANCE.getUserInfo();
                    user.setName(name);
                    VariableManager.INSTANCE.saveUserInfo(user);
                    ToastUtil.show(UserNickNameActivity.this, getString(R.string.user_nickname_saved));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show(UserNickNameActivity.this, getString(R.string.user_nickname_failed));
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request error shows the same toast as a name the server refuses.
                ToastUtil.show(UserNickNameActivity.this, getString(R.string.user_nickname_failed));
            }

            @Override
            public void onComplete() {
            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), name);
    }
}
