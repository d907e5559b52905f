/*
 * Shared facade in which each public method passes the held DataProvider and the observer to one
 * CommonApi call. fetchOrders goes to loadMessages, fetchOrdersSince to mobileAuth, refresh to
 * getParams and reload to getNewestVersion. Each execute variant also accepts an explicit
 * DataProvider, and the facade holds no state beyond its two final fields.
 */
package com.ixtetro.ttqian.data.facade;

import io.reactivex.Observer;

import com.ixtetro.ttqian.data.bean.Location;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.data.api.common.CommonApi;
import com.ixtetro.ttqian.utils.provider.DataProvider;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

import java.util.List;

public class OrderDataFacade {
    private static OrderDataFacade instance;
    private final CommonApi remote;
    private final DataProvider executor;

    public OrderDataFacade(CommonApi commonApi, DataProvider executor) {
        this.remote = commonApi;
        this.executor = executor;
    }

    /**
     * Built on first call from the CommonApi and DataProviderImpl singletons, then reused.
     */
    public static OrderDataFacade getInstance() {
        if (instance == null) {
            instance = new OrderDataFacade(CommonApi.getInstance(), DataProviderImpl.getInstance());
        }
        return instance;
    }

    public void fetchOrders(Observer<ApiResponse> observer, Location location, List<Integer> pids) {
        executeFetchOrders(executor, observer, location, pids);
    }

    /**
     * phone, data and time reach mobileAuth unchanged and in this order.
     */
    public void fetchOrdersSince(Observer<ApiResponse> observer, String phone, String data, long time) {
        executeFetchOrdersSince(executor, observer, phone, data, time);
    }

    public void refresh(Observer<ApiResponse> observer) {
        execute(executor, observer);
    }

    /**
     * reload goes through executeRefresh, while refresh goes through execute; the two reach
     * different CommonApi methods.
     */
    public void reload(Observer<ApiResponse> observer) {
        executeRefresh(executor, observer);
    }

    public <T> void execute(DataProvider executor,
                              Observer<T> observer) {
        remote.getParams(executor, observer);
    }

    public <T> void executeFetchOrders(DataProvider executor,
                                    Observer<T> observer, Location location, List<Integer> pids) {
        remote.loadMessages(executor, observer, location, pids);
    }

    public <T> void executeFetchOrdersSince(DataProvider executor,
                                    Observer<T> observer, String phone, String data, long time) {
        remote.mobileAuth(executor, observer, phone, data, time);
    }

    public<T> void executeRefresh(DataProvider executor,
            Observer<T> observer) {
        remote.getNewestVersion(executor, observer);
    }
}
