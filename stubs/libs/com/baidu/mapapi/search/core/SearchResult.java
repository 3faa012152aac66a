/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.search.core) SearchResult, written from the
 * app's calls: the base of search results, with its error code. The stand-in searches have no
 * search service behind them and always answer RESULT_NOT_FOUND with nothing in them.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
