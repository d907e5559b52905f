/*
 * Defers a subclass's data loading and analytics page-start until the fragment both has its view
 * and is visible to the user. onCreateView inflates the subclass's layout and passes it to
 * prepareView, which runs initView and then the shared check. setUserVisibleHint records
 * visibility and runs the same check, so either call may be the one that triggers loading. The
 * check runs initData at most once per view, and onDestroyView clears the flags and reports the
 * page end.
 */
package com.ixtetro.view.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseLazyFragment extends Fragment {

	private View view;

	public abstract void initView(View view, Bundle savedInstanceState);

	public abstract void initData(View view, Bundle savedInstanceState);

	public abstract int getLayoutId();

	private boolean isPageStart = false;
	private boolean mIsViewPrepareOK = false;
	private boolean mIsVisibleToUser = false;

	// Loads data only once the view is ready and the page is visible
	private void startPageTracking() {
		if (mIsVisibleToUser && !isPageStart && mIsViewPrepareOK) {
			MobclickAgent.onPageStart(this.getClass().getName());
			initData(view, null);

			// Set only after initData, so later visibility toggles neither reload data nor restart
			// the page timer.
			isPageStart = true;
		}
	}

	private View inflateLayout(LayoutInflater inflater, int layoutId, ViewGroup container) {
		return inflater.inflate(layoutId, container, false);
	}

	public void prepareView(View v, Bundle bundle) {
		mIsViewPrepareOK = true;

		view = v;
		initView(view, bundle);

		startPageTracking();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		prepareView(inflateLayout(inflater, getLayoutId(), container), savedInstanceState);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Clearing both flags lets a recreated view load its data again the next time it becomes
		// visible.
		mIsViewPrepareOK = false;
		isPageStart = false;

		MobclickAgent.onPageEnd(this.getClass().getName());
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// This hint can arrive before onCreateView; the check then does nothing until prepareView
		// repeats it.
		mIsVisibleToUser = isVisibleToUser;

		startPageTracking();
	}

}
