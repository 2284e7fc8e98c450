// Stand-in for Google Analytics, which no reachable registry serves: its trackers log hits.
package com.google.android.gms.analytics;

import android.content.Context;

public class l {
    private final Context context;

    private l(Context context) {
        this.context = context;
    }

    public static l a(Context context) {
        return new l(context);
    }

    /** A tracker configured by the given xml resource. */
    public v a(int configResId) {
        context.getResources().getXml(configResId).close();
        return new v();
    }

    /** The app passes false; a stand-in that sends nothing has nothing to switch. */
    public void a(boolean flag) {
    }
}
