package com.ixtetro.icontrol.health;

/**
 * Builds the rows of the health list.
 */
public interface HealthPresenter {

    void loadData();
}
