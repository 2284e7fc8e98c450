/*
 * Launches the app with no lock app installed and checks that it shows the install button, opens
 * the store app or else the web page, logs an analytics event and finishes once stopped.
 */
package com.brivanix.localtheme100.applocktheme.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.brivanix.localtheme100.applocktheme.Launch;
import com.brivanix.localtheme71.applocktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CheckAppLockActivityTest {
    static final String DETAILS = "details?id=com.brivanix.app.lock.applock&referrer=utm_source%3DApplockTheme72";

    @Test
    public void withoutLockAppShowsInstallButton() throws Exception {
        Activity activity = Launch.launch().get();
        TextView button = activity.findViewById(R.id.activity_check_app_lock_install);
        assertEquals(activity.getString(R.string.install), button.getText().toString());
    }

    @Test
    public void installButtonOpensStoreAndSendsEvent() throws Exception {
        Activity activity = Launch.launch().get();
        activity.findViewById(R.id.activity_check_app_lock_install).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://" + DETAILS), store.getData());
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        // Masking with flags checks that these three are set while allowing the app to add others.
        assertEquals(flags, store.getFlags() & flags);
        // Index 1 means one other Analytics line must precede the click's event hit, which carries
        // the action text matched here.
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(1).msg.contains("下载AppLock"));
    }

    @Test
    public void installButtonWithoutStoreOpensBrowser() throws Exception {
        Activity activity = Launch.launch().get();
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + DETAILS));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, new ResolveInfo());
        // With checkActivities on, starting an unresolved intent throws; only the web page
        // resolves, so the market intent fails and the app must fall back to the browser link.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.activity_check_app_lock_install).performClick();
        assertEquals(page.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void leavingTheScreenFinishesActivity() throws Exception {
        // stop runs onStop, and by then the activity must have called finish.
        assertTrue(Launch.launch().stop().get().isFinishing());
    }
}
