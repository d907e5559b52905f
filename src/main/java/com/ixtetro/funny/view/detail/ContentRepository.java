/*
 * Fetches a film page by id for the current user and hands it to a DataCallback. requestContent
 * builds a fresh observer per call, sends the detail request through FunnyRepository, and forwards
 * the parsed FilmPage to the listener.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.FilmPage;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.ttqian.data.account.VariableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContentRepository implements ContentFetcher {

    DataCallback listener;

    public ContentRepository(DataCallback listener) {
        this.listener = listener;
    }

    @Override
    public void requestContent(long id) {
        Observer observer = new Observer() {
            @Override
            public void onNext(Object o) {
                handleFilmPageResponse((ApiResponse) o);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable error) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }

            public void handleFilmPageResponse(ApiResponse response) {
                // Only errcode 10000 reaches the listener. Other codes and stream errors produce
                // no callback at all, so callers cannot rely on getting one.
                if (response.getErrcode() == 10000) {
                    FilmPage data = response.getData(FilmPage.class);
                    listener.onPageLoaded(data);
                }
            }
        };
        // When no user info is present, the request uses userId 0.
        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadFilmDetail(observer, userId, id);
    }
}
