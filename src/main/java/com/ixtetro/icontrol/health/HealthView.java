package com.ixtetro.icontrol.health;

import java.util.List;

/**
 * The health list screen as its presenter sees it.
 */
public interface HealthView {

    void showHealthList(List<HealthItem> items);
}
