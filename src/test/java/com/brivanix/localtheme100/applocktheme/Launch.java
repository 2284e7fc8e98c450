/*
 * Other tests call launch to get a running activity; start lets a run pick installed packages
 * through the installed system property, so -Dinstalled=a,b installs a and b.
 */
package com.brivanix.localtheme100.applocktheme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.brivanix.localtheme71.applocktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start: launches the app as the home screen does and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Passing this to launch makes the app copy themes instead of showing the install button, as
     * the tests here expect.
     */
    public static final String LOCK_APP = "com.brivanix.app.lock.applock";

    /** Installs the packages, then starts the app's launcher activity. */
    public static ActivityController<? extends Activity> launch(String... installed) throws Exception {
        PackageManager manager = RuntimeEnvironment.getApplication().getPackageManager();
        for (String name : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(manager).installPackage(info);
        }
        Intent intent = manager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launcher entry in the manifest, so no activity name is
        // hard-coded; a null intent here means no launcher activity is declared.
        Class<?> activity = Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the views exist when the
        // controller is returned.
        return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void start() throws Exception {
        String installed = System.getProperty("installed", "");
        // An empty property gives an empty array, where split alone would give one empty string
        // and install a package with no name.
        Activity activity = launch(installed.isEmpty() ? new String[0] : installed.split(",")).get();
        TextView button = activity.findViewById(R.id.activity_check_app_lock_install);
        // A missing button means the activity took the other path, so the toast text and finishing
        // state are printed instead.
        System.out.println(button != null ? "Button: " + button.getText()
                : "Toast: " + ShadowToast.getTextOfLatestToast() + "\nFinished: " + activity.isFinishing());
    }
}
