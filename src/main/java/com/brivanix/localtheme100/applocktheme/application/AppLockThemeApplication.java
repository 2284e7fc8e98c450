/*
 * Builds the tracker from the ga_tracker XML on first request and returns that same instance
 * afterwards; the method is synchronized so concurrent first calls cannot build two.
 */
package com.brivanix.localtheme100.applocktheme.application;

import android.app.Application;

import com.brivanix.localtheme71.applocktheme.R;
import com.google.android.gms.analytics.l;
import com.google.android.gms.analytics.v;

public class AppLockThemeApplication extends Application {
    private v tracker;

    synchronized public v getTracker() {
        if (tracker == null) {
            l analytics = l.a(this);
            tracker = analytics.a(R.xml.ga_tracker);
            analytics.a(false);
        }

        return tracker;
    }
}
