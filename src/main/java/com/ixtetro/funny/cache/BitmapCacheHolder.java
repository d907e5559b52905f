/*
 * Holds the shared BitmapCache, created when this class first initializes.
 */
package com.ixtetro.funny.cache;

class BitmapCacheHolder {
    static final BitmapCache instance = new BitmapCache();
}
