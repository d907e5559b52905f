/*
 * Presenter that loads a film's detail, inserts ad placeholders into its part list, and pushes the
 * result to a DetailView. loadFilm asks FunnyRepository for the detail using the current user id,
 * or 0 when no user info exists. A response with code 10000 and data is shown and also sent as
 * event 10003 carrying the film review; any other response or an error shows the load error. The
 * loaded detail is kept for onEventMainThread. Event 10006 sets the mode that showImage uses to
 * pick a view method.
 */
package com.ixtetro.funny.view.detail;

import android.graphics.Bitmap;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.ixtetro.funny.model.FilmDownloadInfo;
import com.ixtetro.funny.model.FilmPart;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.util2.PackageUtil;

public class DetailPresenterImpl implements DetailPresenter {

    DetailView view;
    long film_id;
    FilmDownloadInfo detail;
    private boolean hasLoaded = false;
    /**
     * Matches none of showImage's cases, so images use the default method until event 10006
     * supplies another mode.
     */
    int imageMode = 100050;

    public DetailPresenterImpl(DetailView view) {
        this.view = view;
    }

    @Override
    public void loadFilm(long film_id) {
        this.film_id = film_id;
        // This is a raw Observer, so onNext(Object) casts each result and forwards it to the
        // ApiResponse overload below.
        Observer observer = new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object result) {
                onNext((ApiResponse) result);
            }

            public void onNext(ApiResponse response) {

                FilmDownloadInfo filmDetailInfo = response.getData(FilmDownloadInfo.class);
                if( response.getErrcode() == 10000 && filmDetailInfo != null ){
                    // Ads are inserted only when the response carries ad info and at least one
                    // part.
                    if (filmDetailInfo.getAd() != null && filmDetailInfo.getParts() != null
                            && filmDetailInfo.getParts().size() != 0) {
                        int N = filmDetailInfo.getParts().size();
                        // Vendor 2 falls back to vendor 1 when the package checked here is not
                        // installed on the device.
                        if (filmDetailInfo.getAd().getVendor()==2
                                && !PackageUtil.isAppInstalled(TtApplication.getAppContext(),"com.facebook.katana"))
                            filmDetailInfo.getAd().setVendor(1);
                        // offset counts the ads inserted so far, so i + offset keeps indexing the
                        // original parts inside the growing list. c counts the ad parts already
                        // present plus those added.
                        int offset = 0;
                        int c= 0;
                        // insert an ad part after every "density" non-ad parts
                        for (int i = 0; i < N; i++) {
                            if( filmDetailInfo.getParts().get( i + offset ).getCategory()==6 ){
                                ++c;
                                continue;
                            }
                            // Example with density 3 and seven parts p0 to p6, none of them ads: i
                            // = 3 meets threshold 3, and then i = 6 meets threshold 6. The result
                            // is p0 p1 p2 ad p3 p4 p5 ad p6. An ad already in the list raises c,
                            // which moves the next threshold one density further. With density 0
                            // the threshold is 0, so at most one ad is inserted, at the front, and
                            // only if the first part is not already an ad.
                            if ( i == ( c + 1 ) * filmDetailInfo.getAd().getDensity() ) {
                                FilmPart adItem = new FilmPart();
                                adItem.setCategory(6);
                                adItem.setVendor(filmDetailInfo.getAd().getVendor());
                                // The insert shifts the later parts right by one.
                                filmDetailInfo.getParts().add(i + offset, adItem);
                                ++offset;
                                ++c;
                            }
                        }
                    }
                    // The response object, changed in place, becomes the presenter's detail.
                    detail = filmDetailInfo;
                    view.showDetail(detail);
                    new Event(10003, detail.getFilmReview()).send();

                } else {
                    view.showLoadError();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.showLoadError();
            }

            @Override
            public void onComplete() {

            }
        };
        long userId = VariableManager.INSTANCE.getUserInfo()==null?0:VariableManager.INSTANCE.getUserInfo().getId();
        FunnyRepository.getInstance().loadReviewDetail(observer,film_id,userId);
    }



    /**
     * Dispatches to one view method per size mode, with the default method for any value not
     * listed.
     */
    @Override
    public void showImage(String title, Bitmap bitmap) {
        switch(imageMode){
            case 100051:
                view.showSmallImage(title, bitmap);
                break;
            case 100052:
                view.showMediumImage(title, bitmap);
                break;
            case 100053:
                view.showLargeImage(title, bitmap);
                break;
            default:
                view.showDefaultImage(title, bitmap);
                break;
        }
    }

    /**
     * Event 10001 dereferences detail, so it needs a successful loadFilm first. Its object must be
     * a String link, which is appended to the links list before the detail is shown again.
     */
    @Override
    public void onEventMainThread(Event event) {
        if (event.getId() == 10001) {
            detail.setAdd_link(true);
            detail.getLinks().add((String) event.getObject());
            view.showDetail(detail);
        }else if (event.getId() == 10006) {
            // The object of event 10006 must be an Integer, because it is unboxed here. The view
            // is then asked to refresh.
            imageMode = (int) event.getObject();
            view.refreshView();
        }
    }
}
