/*
 * Shows the comment list for one content item, identified by the id and type passed as arguments.
 * It creates a ContentListPresenter that loads when the view is created and again whenever
 * scrolling stops on the last item. Results arrive through the CommentView callbacks, which switch
 * between the recycler and a scroll view holding the no-comments and error panels. Reply events
 * from the adapter's rows are forwarded to the host activity, which must implement
 * CommentCallback. View fields are bound in onCreateView and cleared in onDestroyView, so later
 * callbacks null-check them.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixtetro.funny.model.Comment;
import com.ixtetro.ttqian.R;

import java.util.List;

public class CommentFragment extends Fragment implements ReplyListener, CommentView {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.img_error)
    ImageView imgError;
    @BindView(R.id.text_error)
    TextView textError;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.llayout_error)
    LinearLayout llayoutError;

    @BindView(R.id.text_none)
    TextView textNone;
    @BindView(R.id.llayout_none)
    LinearLayout llayoutNone;
    @BindView(R.id.nest_scrollview)
    NestedScrollView nestScrollView;
    Unbinder unbinder;

    /**
     * Read from the arguments in onCreate; both stay 0 when no arguments were set.
     */
    long contentId;
    int contentType;

    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    CommentCallback listener;

    CommentAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * Created in onCreateView, so onCommentsLoading and the scroll listener need the view to exist
     * first.
     */
    FilmCallback presenter;

    /**
     * Written on every scroll event and read when scrolling stops.
     */
    int lastVisiblePosition;

    public CommentFragment() {
        // Required empty public constructor
    }

    /**
     * These keys must match the ones read back in onCreate.
     */
    public static CommentFragment newInstance(long id, int type) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putLong("content_id", id);
        args.putInt("content_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCommentsLoading() {
        // Asks the presenter to load again for the same content id.
        presenter.onFilmLoaded(contentId);
    }

    @Override
    public void onLoadStart() {
        // The early return skips UI work once the fragment is leaving. While loading, the list is
        // hidden and the no-comments panel is shown.
        if (isDetached() || isRemoving())
            return;
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
        if (nestScrollView != null)
            nestScrollView.setVisibility(View.VISIBLE);
        if (llayoutNone != null)
            llayoutNone.setVisibility(View.VISIBLE);
        if (llayoutError != null)
            llayoutError.setVisibility(View.GONE);
    }

    @Override
    public void onLoadEnd() {
        // After a load ends this way, the error panel replaces the no-comments panel and the list
        // stays hidden.
        if (isDetached() || isRemoving())
            return;
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
        if (nestScrollView != null)
            nestScrollView.setVisibility(View.VISIBLE);
        if (llayoutNone != null)
            llayoutNone.setVisibility(View.GONE);
        if (llayoutError != null)
            llayoutError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadEmpty() {
        // The list stays visible and the adapter receives state 12 instead of the panel being
        // shown. Unlike the views, adapter has no null check, so this needs onCreateView to have
        // run.
        if (isDetached() || isRemoving())
            return;
        if (recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);
        if (nestScrollView != null)
            nestScrollView.setVisibility(View.GONE);
        if (llayoutNone != null)
            llayoutNone.setVisibility(View.GONE);
        if (llayoutError != null)
            llayoutError.setVisibility(View.GONE);
        adapter.setState(12);
    }

    @Override
    public void onCommentAdded(Comment comment) {
        // Forwards to the host only while attached, since onDetach nulls the listener.
        if (listener != null)
            listener.onCommentItem(comment);
    }

    @Override
    public void onCommentRemoved(Comment comment) {

    }

    @Override
    public void setCommentEnabled(boolean enable) {
        // Shows the list and passes state 13 to the adapter.
        if (isDetached() || isRemoving())
            return;
        if (recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);
        if (nestScrollView != null)
            nestScrollView.setVisibility(View.GONE);
        if (llayoutNone != null)
            llayoutNone.setVisibility(View.GONE);
        if (llayoutError != null)
            llayoutError.setVisibility(View.GONE);
        adapter.setState(13);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showComments(List<Comment> rows, int type) {
        if (isDetached() || isRemoving())
            return;
        if (recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);
        if (nestScrollView != null)
            nestScrollView.setVisibility(View.GONE);
        if (llayoutNone != null)
            llayoutNone.setVisibility(View.GONE);
        if (llayoutError != null)
            llayoutError.setVisibility(View.GONE);
        // Rows and type go to the adapter, which decides how they join what it already holds.
        adapter.setComments(rows, type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host does not implement CommentCallback, instead of failing
        // later on a cast.
        if (context instanceof CommentCallback) {
            listener = (CommentCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            contentId = getArguments().getLong("content_id");
            contentType = getArguments().getInt("content_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list, container, false);
        // The unbinder is kept so onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);

        textNone.setText(R.string.comment_nocomments);

        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration decoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getActivity(), R.color.divider))
                .sizeResId(R.dimen.default_divider_item_decoration)
                .build();
        recyclerView.addItemDecoration(decoration);

        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with a null list and gets this fragment as its reply listener.
        adapter = new CommentAdapter(getContext(), null, this);
        recyclerView.setAdapter(adapter);

        // Load the next page once the list is scrolled to its last item
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // LinearLayoutManager returns -1 when no item is fully visible, which never
                // triggers a load.
                lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int itemCount = layoutManager.getItemCount();
                // Checking only on the idle state means one load per scroll stop, not one per
                // frame. Stopping at the bottom again requests another load.
                if (layoutManager.getChildCount() > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // itemCount is decremented to the last index first: with 20 items it becomes
                    // 19, and a load fires when position 19 is fully visible.
                    if (lastVisiblePosition >= --itemCount) {
                        presenter.onFilmLoaded(contentId);
                    }
                }
            }
        });

        // Created after the adapter and views, so a callback arriving at once finds them ready;
        // the first load starts right away.
        presenter = new ContentListPresenter(this, contentType);
        presenter.onFilmLoaded(contentId);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the state callbacks check each view for
        // null.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host here stops onCommentAdded from forwarding after detach.
        listener = null;
    }
}
