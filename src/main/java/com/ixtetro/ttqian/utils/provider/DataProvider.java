/*
 * Supplies two RxJava schedulers, a primary and a secondary one, to callers.
 */
package com.ixtetro.ttqian.utils.provider;

import io.reactivex.Scheduler;

public interface DataProvider {
    Scheduler getPrimaryDataSource();

    Scheduler getSecondaryDataSource();
}
