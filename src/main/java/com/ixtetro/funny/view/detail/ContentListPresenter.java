/*
 * Pages comment lists for one piece of content into a CommentView. onFilmLoaded picks one of five
 * repository endpoints by type, and loadCallback folds each response into items before telling the
 * view. The shared flags hasMore, isLoading and pageIndex decide whether the next onFilmLoaded
 * call requests a page, ends the list or does nothing. Passing a different contentId resets the
 * paging and disposes any request still in flight. submitCallback only turns a submit response
 * into a success or failure toast.
 */
package com.ixtetro.funny.view.detail;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.funny.model.Comment;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.util2.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ContentListPresenter implements FilmCallback {

    /**
     * Cleared when a page comes back short or empty, and set back to true when contentId changes;
     * while false, no further page is requested.
     */
    boolean hasMore = true;
    /**
     * Set before each request and cleared on response, completion or error; while true,
     * onFilmLoaded sends nothing, so only one page request runs at a time.
     */
    boolean isLoading = false;
    boolean isSubmitting = false;
    long contentId;
    /**
     * Index of the next page to request; it starts at 0 and advances only after a full page
     * arrives.
     */
    int pageIndex = 0;
    int type;
    /**
     * Captured in onSubscribe so that a content change can dispose the pending request and keep
     * its result out of the new list.
     */
    Disposable loadDisposable;
    List<Comment> items = new ArrayList<>();

    CommentView view;

    public ContentListPresenter(CommentView view, int type) {
        this.view = view;
        this.type = type;
    }

    /**
     * Shared by all five load methods, so every endpoint's response goes through the same paging
     * rules.
     */
    Observer<ApiResponse> loadCallback = new Observer() {

        @Override
        public void onNext(Object o) {
            handleLoadResponse((ApiResponse) o);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            loadDisposable = disposable;
        }

        @Override
        public void onComplete() {
            isLoading = false;
        }

        @Override
        public void onError(Throwable error) {
            isLoading = false;
            // Comments are re-enabled only if the failure was on the first page.
            view.setCommentEnabled(pageIndex == 0);
            view.showMessage(TtApplication.getInstance().getString(R.string.funny_home_net_fail));
        }

        public void handleLoadResponse(ApiResponse response) {
            isLoading = false;
            // Only errcode 10000 counts as success; any other code takes the else branch below
            // without touching items.
            List<Comment> data = response.getData(new TypeReference<List<Comment>>() {});
            if (response.getErrcode() == 10000) {
                if (data != null && !data.isEmpty()) {
                    // Page 0 replaces the list with the response's list, and later pages append to
                    // that same list.
                    if (pageIndex == 0) {
                        items = data;
                    } else {
                        items.addAll(data);
                    }
                    // a full page of 10 means more pages may follow
                    if (data.size() >= 10) {
                        hasMore = true;
                        pageIndex++;
                        view.showComments(items, 10);
                        return;
                    }
                } else {
                    // An empty first page calls onLoadStart and leaves hasMore true. An empty
                    // later page falls through and ends the list.
                    if (pageIndex == 0) {
                        view.onLoadStart();
                        return;
                    }
                }
                // Reached by a short page or by an empty page after the first one.
                hasMore = false;
                view.showComments(items, 12);
            } else {
                if (pageIndex == 0) {
                    view.onLoadEnd();
                } else {
                    view.setCommentEnabled(pageIndex == 0);
                }
            }
        }
    };

    @Override
    public void onFilmLoaded(long contentId) {
        // A new id starts paging from page 0. Repeating the same id just asks for the next page.
        if (this.contentId != contentId) {
            this.contentId = contentId;
            if (loadDisposable != null) {
                loadDisposable.dispose();
            }
            isLoading = false;
            hasMore = true;
            pageIndex = 0;
        }
        if (hasMore) {
            if (!isLoading) {
                // Type values 1 to 5 select the endpoint; any other value sends no request.
                switch (type) {
                    case 1: {
                        loadFilmCommentsPage(pageIndex);
                        break;
                    }
                    case 2: {
                        loadReviewCommentsPage(pageIndex);
                        break;
                    }
                    case 3: {
                        loadVideoCommentsPage(pageIndex);
                        break;
                    }
                    case 4: {
                        loadShortVideoCommentsPage(pageIndex);
                        break;
                    }
                    case 5: {
                        loadJokeCommentsPage(pageIndex);
                        break;
                    }

                }
            }
        } else {
            // Once the list has ended after at least one page, each further call only reports
            // onLoadEmpty.
            if (pageIndex != 0) {
                view.onLoadEmpty();
            }
        }
    }

    private void loadFilmCommentsPage(int pageIndex) {
        isLoading = true;
        // With no signed-in user, the request is sent with userId 0.
        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadFilmComments(loadCallback, userId, contentId, pageIndex);
    }

    private void loadReviewCommentsPage(int pageIndex) {
        isLoading = true;
        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadReviewComments(loadCallback, userId, contentId, pageIndex);
    }

    private void loadVideoCommentsPage(int pageIndex) {
        isLoading = true;
        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadVideoComments(loadCallback, userId, contentId, pageIndex);
    }

    private void loadShortVideoCommentsPage(int pageIndex) {
        isLoading = true;
        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadShortVideoComments(loadCallback, userId, contentId, pageIndex);
    }

    private void loadJokeCommentsPage(int pageIndex) {
        isLoading = true;
        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadJokeComments(loadCallback, userId, contentId, pageIndex);
    }

    /**
     * Toasts success for errcode 10000 and failure for any other code, and clears isSubmitting on
     * completion.
     */
    Observer<ApiResponse> submitCallback = new Observer() {

        @Override
        public void onNext(Object o) {
            handleSubmitResponse((ApiResponse) o);
        }

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onComplete() {
            isSubmitting = false;
        }

        @Override
        public void onError(Throwable error) {

        }

        public void handleSubmitResponse(ApiResponse response) {
            if (response.getErrcode() == 10000) {
                ToastUtil.showToast(TtApplication.getAppContext(), TtApplication.getAppContext().getString(R.string.comment_success));
            } else {
                ToastUtil.showToast(TtApplication.getAppContext(), TtApplication.getAppContext().getString(R.string.comment_failed));
            }
        }
    };
}
