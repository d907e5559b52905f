package com.ixtetro.ttqian.utils.provider;

import a.a.i_2;

/**
 * Exposes two distinct sources, so callers choose primary or secondary explicitly.
 */
public interface DataProvider {
    i_2 getPrimaryDataSource();

    i_2 getSecondaryDataSource();
}
