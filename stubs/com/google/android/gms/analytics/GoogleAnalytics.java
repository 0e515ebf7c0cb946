// Stand-in for the analytics service's GoogleAnalytics (not served; an analytics service is not
// rebuilt here). It only hands out trackers, which send nothing anywhere.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
