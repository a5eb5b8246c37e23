package com.wc.bot.lib_base.entity;

import java.util.ArrayList;

/**
 * One page of a paged list, read by loadListSuccess to decide between replacing and appending.
 * Java, so that Kotlin callers read the getters as properties (pageData, isRefresh, isEmpty).
 */
public abstract class BasePage<T> {

    /**
     * Replaces the list when isRefresh is true, else is appended.
     */
    public abstract ArrayList<T> getPageData();

    /** True for the first page, which replaces the list instead of being appended. */
    public abstract boolean isRefresh();

    public abstract boolean isEmpty();

    /**
     * False makes loadListSuccess show the no-more-data state.
     */
    public abstract boolean hasMore();
}
