/*
 * Screen that lists the family members stored for the scale, with an empty-state panel and add
 * buttons. onCreate builds a ScaleUserPresenterImpl and a ScaleUserAdapter. The presenter is asked
 * to load users on every onResume, and the result arrives in showUsers. Returning from an edit
 * with RESULT_OK marks the data as changed, and leaving the screen afterwards reports RESULT_OK to
 * its caller.
 */
package com.ixtetro.scale.user.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ScaleUserMainActivity extends BaseActivity implements ScaleUserView {
    ScaleUserPresenter presenter;

    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout rlayoutRightBtn;
    @BindView(R.id.recycler_users)
    RecyclerView recyclerUsers;
    @BindView(R.id.rlayout_content)
    RelativeLayout rlContent;
    @BindView(R.id.rlayout_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.btn_add_no)
    Button btnAddNo;
    @BindView(R.id.btn_add)
    Button btnAdd;

    ScaleUserAdapter userAdapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Set once a member edit returns with RESULT_OK and never reset, so any later back press
     * reports RESULT_OK.
     */
    private boolean dataChanged = false;
    @Override
    public void onLoadStart() {

    }

    @Override
    public void showUsers(List<FamilyMember> list) {
        // On an empty or null list only the panels switch; the adapter keeps its previous rows,
        // hidden behind the no-data panel.
        if (list == null || list.isEmpty()) {
            rlContent.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            rlContent.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            userAdapter.setUserList(list);
        }

    }

    @Override
    public void onUserChanged(FamilyMember user) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Only results for the edit-member request trigger a reload; other request codes and
            // cancelled results are ignored.
            if (requestCode == ScaleUserPresenterImpl.REQUEST_EDIT_MEMBER) {
                dataChanged = true;
                presenter.loadUsers();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Without a change the result is left unset, which the platform delivers to the caller as
        // RESULT_CANCELED.
        if(dataChanged) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scale_user_main);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentStatusBar(this);
        presenter = new ScaleUserPresenterImpl(this);

        txtviewTitle.setText(R.string.scale_user_title);
        rlayoutRightBtn.setVisibility(View.GONE);


        // The adapter starts with an empty mutable list, which setUserList later clears and
        // refills.
        userAdapter = new ScaleUserAdapter(new ArrayList<FamilyMember>());
        userAdapter.setListener(new ScaleUserSelectListener(this));


        layoutManager = new LinearLayoutManager(this);
        recyclerUsers.setLayoutManager(layoutManager);
        recyclerUsers.setAdapter(userAdapter);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here refreshes the list whenever the screen comes back to the foreground, not
        // just on first start.
        presenter.loadUsers();
    }

    @OnClick({R.id.rlayout_left_btn, R.id.btn_add, R.id.btn_add_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_left_btn:
                onBackPressed();
                break;
            case R.id.btn_add:
            // Both add buttons lead to the same presenter call.
            case R.id.btn_add_no:
                presenter.openAddUser();

                break;
        }
    }


}
