/*
 * Lazily created shared entry point that forwards a sync request, together with its default
 * DataProvider, to OperateApi.getRedPacket. The observer receives the response.
 */
package com.ixtetro.ttqian.data.facade;

import io.reactivex.Observer;

import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.data.api.operate.OperateApi;
import com.ixtetro.ttqian.utils.provider.DataProvider;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

public class ConfigDataFacade {
    private static ConfigDataFacade instance;
    private final OperateApi remote;
    private final DataProvider executor;

    public ConfigDataFacade(OperateApi operateApi, DataProvider executor) {
        this.remote = operateApi;
        this.executor = executor;
    }

    /**
     * Built on first call from the OperateApi and DataProviderImpl singletons; later calls return
     * that same object.
     */
    public static ConfigDataFacade getInstance() {
        if (instance == null) {
            instance = new ConfigDataFacade(OperateApi.getInstance(), DataProviderImpl.getInstance());
        }
        return instance;
    }

    public void sync(Observer<ApiResponse> observer) {
        executeSync(executor, observer);
    }

    /**
     * Public and generic, so a caller can supply its own DataProvider and any observer type
     * instead of the held ones.
     */
    public <T> void executeSync(DataProvider executor,
                                       Observer<T> observer) {
        remote.getRedPacket(executor, observer);
    }
}
