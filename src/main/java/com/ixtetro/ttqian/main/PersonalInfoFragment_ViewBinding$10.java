/*
 * Click listener attached to the R.id.layout_my_apprentice view by
 * PersonalInfoFragment_ViewBinding; accepted clicks reach doClick through the debouncing base
 * class.
 */
package com.ixtetro.ttqian.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalInfoFragment_ViewBinding$10 extends DebouncingOnClickListener {

    final PersonalInfoFragment_ViewBinding binding;
    final PersonalInfoFragment fragment;

    PersonalInfoFragment_ViewBinding$10(PersonalInfoFragment_ViewBinding binding, PersonalInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Calls the same onViewClicked as every other listener, passing the clicked view so the
     * fragment can branch.
     */
    @Override
    public void doClick(View view) {
        this.fragment.onViewClicked(view);
    }
}
