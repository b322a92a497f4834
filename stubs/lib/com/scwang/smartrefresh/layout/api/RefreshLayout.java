/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served by any registry):
 * the layout handle passed to refresh listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
