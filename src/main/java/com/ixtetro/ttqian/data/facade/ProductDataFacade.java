/*
 * Shared facade that forwards each request, with the held DataProvider, to one MallApi method.
 * fetchProducts goes to saveTaobaoIds, fetchProductsByCategory to getSign, fetchProductStock to
 * cancelOrder and fetchProductDetail to getOrderPayStatus. fetchProductReviews goes to getUserSand
 * and fetchProductImages to getWithdrawInfo. The execute variants take an explicit DataProvider
 * and any observer type, while the fetch methods fix the type to ApiResponse.
 */
package com.ixtetro.ttqian.data.facade;

import io.reactivex.Observer;

import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.data.api.mall.MallApi;
import com.ixtetro.ttqian.utils.provider.DataProvider;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

import java.util.List;

public class ProductDataFacade {
    private static ProductDataFacade instance;
    private final MallApi remote;
    private final DataProvider executor;

    public ProductDataFacade(MallApi mallApi, DataProvider executor) {
        this.remote = mallApi;
        this.executor = executor;
    }

    /**
     * Built on first call from the MallApi and DataProviderImpl singletons, then reused.
     */
    public static ProductDataFacade getInstance() {
        if (instance == null) {
            instance = new ProductDataFacade(MallApi.getInstance(), DataProviderImpl.getInstance());
        }
        return instance;
    }

    /**
     * userId comes first and tbIds second; the list is handed to saveTaobaoIds in that order.
     */
    public void fetchProducts(Observer<ApiResponse> observer, long userId, List<Long> tbIds) {
        executeFetchProducts(executor, observer, userId, tbIds);
    }

    public void fetchProductsByCategory(Observer<ApiResponse> observer, String category, int pageindex) {
        executeFetchProductsByCategory(executor, observer, category, pageindex);
    }

    /**
     * tbId then userId, the same order cancelOrder receives them in.
     */
    public void fetchProductStock(Observer<ApiResponse> observer, long tbId, long userId) {
        executeFetchProductStock(executor, observer, tbId, userId);
    }

    public void fetchProductDetail(Observer<ApiResponse> observer, long tbId) {
        executeFetchProductDetail(executor, observer, tbId);
    }

    public void fetchProductReviews(Observer<ApiResponse> observer, long tbId) {
        executeFetchProductReviews(executor, observer, tbId);
    }

    public void fetchProductImages(Observer<ApiResponse> observer, long tbId) {
        executeFetchProductImages(executor, observer, tbId);
    }

    /**
     * Callers that need a different DataProvider or result type can call these execute variants
     * directly.
     */
    public <T> void executeFetchProducts(DataProvider executor,
                                         Observer<T> observer, long userId, List<Long> tbIds) {
        remote.saveTaobaoIds(executor, observer, userId, tbIds);
    }

    public <T> void executeFetchProductsByCategory(DataProvider executor,
                                         Observer<T> observer, String category, int pageindex) {
        remote.getSign(executor, observer, category, pageindex);
    }

    public <T> void executeFetchProductStock(DataProvider executor,
                                         Observer<T> observer, long tbId, long userId) {
        remote.cancelOrder(executor, observer, tbId, userId);
    }

    public <T> void executeFetchProductDetail(DataProvider executor,
                                         Observer<T> observer, long tbId) {
        remote.getOrderPayStatus(executor, observer, tbId);
    }

    public <T> void executeFetchProductReviews(DataProvider executor,
                                         Observer<T> observer, long tbId) {
        remote.getUserSand(executor, observer, tbId);
    }

    public <T> void executeFetchProductImages(DataProvider executor,
                                         Observer<T> observer, long tbId) {
        remote.getWithdrawInfo(executor, observer, tbId);
    }
}
