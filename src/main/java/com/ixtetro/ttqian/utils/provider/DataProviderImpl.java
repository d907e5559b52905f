/*
 * Lazily created singleton that hands out the RxJava I/O scheduler as primary and the Android
 * main-thread scheduler as secondary.
 */
package com.ixtetro.ttqian.utils.provider;

import io.reactivex.Scheduler;

public class DataProviderImpl implements DataProvider {

    private static DataProviderImpl instance;


    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized DataProviderImpl getInstance() {
        if (instance == null) {
            instance = new DataProviderImpl();
        }
        return instance;
    }


    private DataProviderImpl() {

    }

    @Override
    public Scheduler getPrimaryDataSource() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    @Override
    public Scheduler getSecondaryDataSource() {
        return io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
    }

}
