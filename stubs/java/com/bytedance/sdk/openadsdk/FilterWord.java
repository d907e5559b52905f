// Stand-in for the ByteDance ad SDK (openadsdk) FilterWord: a dislike reason, possibly with nested options.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class FilterWord {

    private String name;
    private List<FilterWord> options;

    public String getName() {
        return name;
    }

    public boolean hasSecondOptions() {
        return options != null && !options.isEmpty();
    }

    public List<FilterWord> getOptions() {
        return options;
    }
}
