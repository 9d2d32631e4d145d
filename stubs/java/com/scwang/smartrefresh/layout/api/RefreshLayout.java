// Stand-in for SmartRefreshLayout 1.1's RefreshLayout (the library is not served by any registry).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
