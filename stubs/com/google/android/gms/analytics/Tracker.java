// Stand-in for the analytics service's Tracker: it keeps the screen name and logs each hit
// locally; it sends nothing anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private String screenName;

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.d("Tracker", "hit " + hit + " on " + screenName);
    }
}
