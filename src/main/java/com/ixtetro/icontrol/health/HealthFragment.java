/*
 * Shows the health list screen: a RecyclerView whose rows come from a presenter that is created
 * with this fragment as its view. onCreate builds the presenter, onCreateView inflates the layout,
 * binds the list with ButterKnife and gives it a vertical linear layout with a one-pixel divider,
 * and every onResume asks the presenter to load data. The presenter answers through
 * showHealthList, which puts a new adapter on the list. Because loading starts in onResume, the
 * presenter from onCreate and the bound list from onCreateView already exist when it runs.
 */
package com.ixtetro.icontrol.health;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class HealthFragment extends Fragment implements HealthView {

    HealthPresenter mPresenter;
    Unbinder unbinder;
    @BindView(R.id.list_healths)
    RecyclerView mListHealths;

    /**
     * Holds the latest value passed to onHiddenChanged; it starts false, meaning the fragment is
     * visible.
     */
    private boolean hidden = false;

    public static HealthFragment newInstance() {
        HealthFragment fragment = new HealthFragment();
        // The arguments are an empty Bundle, so callers get the same fragment as the empty
        // constructor with arguments already set.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public HealthFragment() {
        // Required empty public constructor
    }

    @Override
    public void showHealthList(List<HealthItem> items) {

        // Skips the update when the list view is not bound, for example when results arrive before
        // onCreateView or after the view is gone.
        if (mListHealths != null) {
            // A fresh adapter is built on each call, so every load replaces all rows instead of
            // updating them in place.
            IxtetroHealthAdapter adapter = new IxtetroHealthAdapter(items, getActivity());
            mListHealths.setAdapter(adapter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new HealthPresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frmnt_health_3, container, false);
        unbinder = ButterKnife.bind(this, view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mListHealths.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes never resize the list view itself, so it can
        // skip a layout pass.
        mListHealths.setHasFixedSize(true);
        HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(TtApplication.getAppContext(), R.color.color_eeeeee))
                .sizeResId(R.dimen.size_1px)
                .build();
        mListHealths.addItemDecoration(decoration);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needs the Unbinder from onCreateView; if no view was created, unbinder is still null
        // here.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is refreshed each time the screen comes back to the
        // front.
        mPresenter.loadData();

    }

}
