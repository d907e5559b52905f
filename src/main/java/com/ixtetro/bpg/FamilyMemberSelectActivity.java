/*
 * Shows the family members in a vertical list and returns the one the user taps to the caller. The
 * presenter reloads the list on every onResume, and again after the add-member screen reports
 * RESULT_OK. It passes the list to showMembers, which replaces the adapter contents. Tapping an
 * item ends in onMemberSelected, which sends the member back as fastjson under "intentMember" and
 * finishes. That is the extra BeginSoftBpMeasureActivity reads for request code 1024.
 */
package com.ixtetro.bpg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.scale.user.main.ScaleUserAdapter;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import com.ixtetro.ttqian.R;

public class FamilyMemberSelectActivity extends BaseActivity implements FamilyMemberView {
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.txtbtn_right)
    TextView mTxtbtnRight;
    @BindView(R.id.imgbtn_right)
    ImageButton mImgbtnRight;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.recycler_users)
    RecyclerView mRecyclerUsers;
    @BindView(R.id.btn_add)
    Button mBtnAdd;

    ScaleUserAdapter userAdapter;
    RecyclerView.LayoutManager layoutManager;
    FamilyMemberPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_member_list);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentStatusBar(this);
        mPresenter = new FamilyMemberPresenterImpl(this);
        mTxtviewTitle.setText(R.string.txt_family_member_list_title);
        mRlayoutRightBtn.setVisibility(View.GONE);

        // The adapter starts empty and is filled only when the presenter calls showMembers.
        userAdapter = new ScaleUserAdapter(new ArrayList<>());
        userAdapter.setListener(new UserAdapterItemListener(this));
        layoutManager = new LinearLayoutManager(this);
        mRecyclerUsers.setLayoutManager(layoutManager);
        mRecyclerUsers.setAdapter(userAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadMembers();
    }

    @Override
    public void showMembers(List<FamilyMember> members) {
        userAdapter.setUserList(members);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add with the presenter's REQUEST_ADD_MEMBER code triggers a reload
        // here. onResume, which follows this callback, reloads the list again.
        if (resultCode == RESULT_OK && requestCode == FamilyMemberPresenterImpl.REQUEST_ADD_MEMBER) {
            mPresenter.loadMembers();
        }
    }

    @Override
    public void gotoAddMember() {

    }

    @Override
    public void onMemberSelected(FamilyMember member) {
        Intent retIntent = new Intent();
        retIntent.putExtra("intentMember", JSON.toJSONString(member));
        // The result must be set before finish so the caller receives RESULT_OK together with the
        // member.
        setResult(RESULT_OK, retIntent);
        finish();
    }

    @OnClick({R.id.rlayout_left_btn, R.id.btn_add})
    public void onViewClicked(View view) {
        // Both ids are routed here by the click bindings; any other id is ignored.
        switch (view.getId()) {
            case R.id.rlayout_left_btn:
                onBackPressed();
                break;
            case R.id.btn_add:
                mPresenter.addMember();
                break;
        }
    }
}
