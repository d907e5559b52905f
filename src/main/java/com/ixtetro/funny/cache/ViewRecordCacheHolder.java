/*
 * Holds the shared ViewRecordCache, created when this class first initializes.
 */
package com.ixtetro.funny.cache;

class ViewRecordCacheHolder {
    static final ViewRecordCache instance = new ViewRecordCache();
}
