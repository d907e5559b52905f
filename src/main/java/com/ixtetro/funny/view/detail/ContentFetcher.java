/*
 * Contract for asking that the content with a given id be fetched.
 */
package com.ixtetro.funny.view.detail;

public interface ContentFetcher {

    void requestContent(long id);
}
