// Stand-in for Google Analytics' event hit builder.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class p {
    private final Map<String, String> hit = new HashMap<String, String>();

    public p() {
        // Plain key names here, unlike Google Analytics, whose hit keys are "&t", "&ec" and "&ea".
        hit.put("type", "event");
    }

    public p a(String category) {
        hit.put("category", category);
        return this;
    }

    public p b(String action) {
        hit.put("action", action);
        return this;
    }

    public Map<String, String> a() {
        return hit;
    }
}
