/*
 * View contract for showing a list of keywords with a duration value.
 */
package com.ixtetro.funny.view.home;

import java.util.List;

public interface HomeTagView {

    void showKeywords(List<String> keywordList, int duration);

}
