/*
 * Shows one film's detail sections in a RecyclerView driven by FilmIntroAdapter. The film id
 * arrives through the arguments that newInstance sets and onCreate reads. onCreateView builds the
 * adapter, wires its events and asks a ContentRepository for the content. Its onPageLoaded reply
 * hands the page to the adapter and the film detail to the hosting activity. onAttach requires the
 * host to implement ItemCallback.
 */
package com.ixtetro.funny.view.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.model.Celebrity;
import com.ixtetro.funny.model.FilmPage;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.ttqian.R;

public class FilmIntroFragment extends Fragment implements DataCallback {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Stays 0 if the fragment has no arguments.
     */
    long filmId;
    FilmIntroAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    ContentFetcher contentFetcher;
    ItemCallback callback;

    public FilmIntroFragment() {
    }

    /**
     * Storing the id in the arguments Bundle under filmId lets onCreate read it back, including
     * after the framework recreates the fragment.
     */
    public static FilmIntroFragment newInstance(long filmId) {
        FilmIntroFragment fragment = new FilmIntroFragment();
        Bundle args = new Bundle();
        args.putLong("filmId", filmId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPageLoaded(FilmPage filmDto) {
        adapter.setFilm(filmDto);
        if (callback != null) {
            callback.onFilmDetailLoaded(filmDto.getFilm_detail());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ItemCallback) {
            callback = (ItemCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filmId = getArguments().getLong("filmId");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(2131427491, container, false);
        ButterKnife.bind(this, view);
        adapter = new FilmIntroAdapter();

        // Film and video taps open new activities, passing the tapped item serialized as JSON
        // under an intent key. The expand toggle goes back into this same adapter.
        adapter.setListener(new DetailView2() {
            @Override
            public void onFilmClick(FilmRecommend review) {
                Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                intent.putExtra("intent_param_film", JSON.toJSONString(review));
                startActivity(intent);
            }

            @Override
            public void onActorClick(Celebrity celebrity) {
                onCelebrityClick(celebrity);

            }

            @Override
            public void onVideoClick(MovieItem movieItem) {
                VideoManager.releaseVideo();
                Intent intent = new Intent(getContext(), VideoDetailActivty.class);
                intent.putExtra("intent_param_video_info", JSON.toJSONString(movieItem));
                startActivity(intent);
            }

            @Override
            public void onExpandToggle(boolean expand) {
                // setExpanded stores the new state and rebinds, so the intro redraws with the
                // other label.
                adapter.setExpanded(expand);
            }

        });
        layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);

        recycler.setAdapter(adapter);
        // The request is made after the adapter exists, because onPageLoaded calls
        // adapter.setFilm.
        contentFetcher = new ContentRepository(this);
        contentFetcher.requestContent(filmId);
        return view;
    }

    final void onCelebrityClick(Celebrity celebrity) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host reference stops a later onPageLoaded from calling the detached
        // activity.
        callback = null;
    }

}
