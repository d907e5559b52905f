package com.ixtetro.ttqian.userinfo.register;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.LoginType;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.util2.ToastUtil;

/**
 * Registration of an e-mail account: the e-mail and password come with the intent (extras
 * "intent_param_email", "intent_param_password"); this screen asks for the optional referer and
 * the consent to the user agreement, then registers. A registered user is logged in.
 */
public class TiQiaRegistOnlyEmailActivity extends BaseActivity {

    EditText editRefererName;
    ImageView imgReferClose;
    ImageView imgReferScan;
    RelativeLayout rlayoutLeftBtn;
    Button butRegist;
    CheckBox mCheckboxAgree;
    LinearLayout mLayoutAgree;

    String email;
    String password;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiqia_regist_only_email);
        ButterKnife.bind(this);

        email = getIntent().getStringExtra("intent_param_email");
        password = getIntent().getStringExtra("intent_param_password");
        ((TextView) findViewById(R.id.txtview_title)).setText(R.string.regist_email_title);
        imgReferClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRefererName.setText("");
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_left_btn:
                finish();
                break;
            case R.id.layout_agree:
                mCheckboxAgree.setChecked(!mCheckboxAgree.isChecked());
                break;
            case R.id.but_regist:
                regist();
                break;
        }
    }

    /**
     * Needs the agreement ticked and a referer that is empty or a phone/e-mail other than the
     * account's e-mail.
     */
    final void regist() {
        String referer = editRefererName.getText().toString().trim();
        if (!mCheckboxAgree.isChecked()) {
            ToastUtil.showToast(this, getString(R.string.regist_agree_first));
            return;
        }
        if (referer.length() > 0 && LoginType.parse(referer) == LoginType.None) {
            ToastUtil.showToast(this, getString(R.string.referer_wrong));
            return;
        }
        if (referer.equals(email)) {
            ToastUtil.showToast(this, getString(R.string.not_less_2yourself));
            return;
        }
        butRegist.setEnabled(false);
        // register(phone, email, name, password, referer) by position.
        TokenManager.getInstance().uploadTokens(new TiQiaRegistActivity.RegistObserver(this), null, email, null, password, referer);
    }
}
