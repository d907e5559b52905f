/*
 * Holds the shared SettingsCache, created when this class first initializes.
 */
package com.ixtetro.funny.cache;

class SettingsCacheHolder {
    static final SettingsCache instance = new SettingsCache();
}
