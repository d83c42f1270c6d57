package com.example.yinleme.wannianli.widget.News;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * A list holder that refreshes when pulled down. Only the held-back WeatherFragment binding names
 * it, and no method of it is called.
 */
public class RefreshAndLoadMoreView extends SwipeRefreshLayout {

    public RefreshAndLoadMoreView(Context context) {
        super(context);
    }

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
