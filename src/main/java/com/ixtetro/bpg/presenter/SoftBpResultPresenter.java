package com.ixtetro.bpg.presenter;

import android.content.Intent;

import com.ixtetro.data.model.FamilyMember;

/**
 * Keeps the measured member of the result screen and handles the screens it opens for a result.
 */
public interface SoftBpResultPresenter {

    void setFamilyMember(FamilyMember member);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
