package com.ixtetro.ttqian.utils.provider;

import a.a.i_2;

public class DataProviderImpl implements DataProvider {

    private static DataProviderImpl instance;


    /**
     * Synchronized so that concurrent first calls cannot create two instances. Every call returns
     * the same object.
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
    public i_2 getPrimaryDataSource() {
        return a.a.h.a_2.WX();
    }

    @Override
    public i_2 getSecondaryDataSource() {
        return a.a.a.b.a_2.Zg();
    }

}
