/*
 * Fragment that shows videos related to one video, with separate empty and error panels. onCreate
 * reads the video id and its JSON description from the arguments. onCreateView sets up the list
 * and calls loadVideos, and a RecommendObserver then calls showVideos, showEmptyState or
 * showErrorState. Row taps come back through onVideoSelected and go on to the hosting context,
 * which onAttach requires to be a VideoChangeListener.
 */
package com.ixtetro.funny.view.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;

import java.util.List;

public class RecommendVideoFragment extends Fragment implements VideoSelectListener {
    private long videoId;
    /**
     * Parsed from the videoInfo argument, and RecommendObserver puts it at the head of the loaded
     * list. It stays null when that argument is missing.
     */
    MovieItem video;
    Unbinder unbinder;
    LinearLayoutManager layoutManager;
    RecommendVideoAdapter adapter;

    VideoChangeListener listener;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.img_fail_query)
    ImageView imgError;
    @BindView(R.id.text_fail_msg)
    TextView textError;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.llayout_fail_query)
    LinearLayout llayoutError;

    @BindView(R.id.img_none)
    ImageView imgNone;
    @BindView(R.id.text_msg_none)
    TextView textNone;
    @BindView(R.id.llayout_none)
    LinearLayout llayoutNone;
    @BindView(R.id.nestscrollview)
    NestedScrollView nestScrollView;

    public RecommendVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Both values go into the arguments Bundle, so they are still there when the fragment is
     * recreated; onCreate reads them back.
     */
    public static RecommendVideoFragment newInstance(long videoId, String video) {
        RecommendVideoFragment fragment = new RecommendVideoFragment();
        Bundle args = new Bundle();
        args.putLong("videoId", videoId);
        args.putString("videoInfo", video);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVideoSelected(MovieItem video) {
        // listener is null after onDetach and until the next onAttach, so taps in that window are
        // dropped.
        if (listener != null) {
            listener.onVideoSelected(video);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that is not a VideoChangeListener throws at once instead of
        // failing on the first tap.
        if (context instanceof VideoChangeListener) {
            listener = (VideoChangeListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            videoId = getArguments().getLong("videoId");
            String videoInfo = getArguments().getString("videoInfo");
            if (videoInfo != null) {
                video = JSON.parseObject(videoInfo, MovieItem.class);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(2131427500, container, false);
        unbinder = ButterKnife.bind(this, v);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration decoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getActivity(), 2131034476))
                .sizeResId(2131099809)
                .build();
        recyclerView.addItemDecoration(decoration);

        // The adapter starts with a null list, counted as zero rows, until showVideos supplies
        // data.
        adapter = new RecommendVideoAdapter(getActivity(), null, this);
        recyclerView.setAdapter(adapter);

        loadVideos();
        return v;
    }

    final void showEmptyState() {
        // A result can arrive after the fragment has started to leave, and these guards skip the
        // view changes then.
        if (isDetached() || isRemoving()) {
            return;
        }
        // Only one of the list and the scroll panel is visible at a time, and inside the panel the
        // empty and error layouts also exclude each other.
        recyclerView.setVisibility(View.GONE);
        nestScrollView.setVisibility(View.VISIBLE);
        llayoutNone.setVisibility(View.VISIBLE);
        llayoutError.setVisibility(View.GONE);
    }

    final void showErrorState() {
        if (isDetached() || isRemoving()) {
            return;
        }
        recyclerView.setVisibility(View.GONE);
        nestScrollView.setVisibility(View.VISIBLE);
        llayoutNone.setVisibility(View.GONE);
        llayoutError.setVisibility(View.VISIBLE);
    }

    final void showVideos( List<MovieItem> videos, AdInfo ad) {
        if (isDetached() || isRemoving()) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        nestScrollView.setVisibility(View.GONE);
        llayoutNone.setVisibility(View.GONE);
        llayoutError.setVisibility(View.GONE);
        // Selection 0 marks the fragment's own video as playing, since RecommendObserver placed it
        // first.
        adapter.updateData(videos, ad, 0);
    }

    /**
     * Runs from onCreateView and from the retry button, and each call builds a new observer and
     * sends a new request.
     */
    @OnClick(R.id.btn_retry)
    void loadVideos() {
        RecommendObserver observer = new RecommendObserver(this);
        // A user with no stored user info is sent as user id 0.
        long userId = VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
        FunnyRepository.getInstance().loadRelatedVideos(observer, userId, videoId, 0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the adapter and layout manager stay referenced until the
        // next onCreateView replaces them.
        unbinder.unbind();
    }
}
