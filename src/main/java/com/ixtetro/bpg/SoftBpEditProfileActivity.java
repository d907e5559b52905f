/*
 * Lets the user add or edit one family member. onCreate either parses the member from the intent
 * or starts a blank one with sex 1 and an empty portrait. It then fills the name field and the sex
 * radios and shows delete only for a stored member. Save writes back through BpDataManager, while
 * delete asks in a dialog first. Back leaves without setting a result.
 */
package com.ixtetro.bpg;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CustomDialog;

/**
 * Form of one family member: name and sex. Without a member (JSON under "bp_intent_member") it adds
 * a new one; with one it edits it and can delete it with all its records. Saving or deleting ends
 * the form with RESULT_OK.
 */
public class SoftBpEditProfileActivity extends BaseActivity implements View.OnClickListener {

    private FamilyMember member;
    private EditText nameEdit;
    private RadioButton femaleRadio;
    private RadioButton maleRadio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soft_bp_edit_profile);
        String memberStr = getIntent().getStringExtra("bp_intent_member");
        // A missing or empty extra means a new member.
        if (memberStr != null && memberStr.length() > 0) {
            member = JSON.parseObject(memberStr, FamilyMember.class);
        } else {
            member = new FamilyMember();
            member.setPortrait("");
            // Sex 1 starts the male radio checked below, since any sex other than 0 counts as
            // male.
            member.setSex(1);
        }
        // Id 0 means not yet stored: the title reads as adding and the delete button stays hidden.
        boolean stored = member.getId() != 0;

        ((TextView) findViewById(R.id.txtview_title)).setText(stored ? R.string.bp_edit_member_title : R.string.bp_add_member_title);
        nameEdit = findViewById(R.id.edittext_member_name);
        femaleRadio = findViewById(R.id.radio_female);
        maleRadio = findViewById(R.id.radio_male);
        nameEdit.setText(member.getName());
        femaleRadio.setChecked(member.getSex() == 0);
        // The two radios are set as opposites, so exactly one of them starts checked.
        maleRadio.setChecked(member.getSex() != 0);

        Button deleteBtn = findViewById(R.id.btn_delete_member);
        deleteBtn.setVisibility(stored ? View.VISIBLE : View.GONE);
        deleteBtn.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.rlayout_left_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlayout_left_btn) {
            onBackPressed();
        } else if (id == R.id.btn_save) {
            save();
        } else if (id == R.id.btn_delete_member) {
            confirmDelete();
        }
    }

    private void save() {
        // The name is trimmed, so a name of only spaces counts as empty and is refused with a
        // toast.
        String name = nameEdit.getText().toString().trim();
        if (name.length() == 0) {
            Toast.makeText(this, R.string.bp_member_name_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        member.setName(name);
        // Female is written as 0 and anything else as 1, matching how onCreate reads the value.
        member.setSex(femaleRadio.isChecked() ? 0 : 1);
        // The same saveMember call serves both a new member (id 0) and a stored one.
        BpDataManager.instance().saveMember(member);
        setResult(RESULT_OK);
        finish();
    }

    private void confirmDelete() {
        CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(this);
        builder.setTitle(R.string.Delete);
        builder.setMessage(R.string.bp_delete_member_confirm);
        builder.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Only the positive button deletes; cancel just dismisses the dialog and the form stays
        // open.
        builder.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                BpDataManager.instance().deleteMember(member.getId());
                setResult(RESULT_OK);
                finish();
            }
        });
        builder.create().show();
    }
}
