/*
 * Covers the path with the lock app installed: the activity must start CopyService with the theme
 * file list, toast and finish; the tests run the service by hand and check the copied bytes, the
 * second launch that copies nothing, and a re-extract when one file is gone.
 */
package com.brivanix.localtheme100.applocktheme.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brivanix.localtheme100.applocktheme.Launch;
import com.brivanix.localtheme100.applocktheme.ThemeFiles;
import com.brivanix.localtheme71.applocktheme.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CopyServiceTest {
    /**
     * Asset paths in dirName/fileName form; the service writes each to the same relative path
     * under ThemeFiles.appDir, which is what the tests compare.
     */
    static final String[] FILES = {"pattern_theme_472/theme_472_icon.jpg", "pattern_theme_472/theme_472.zip",
            "num_theme_372/theme_372_icon.jpg", "num_theme_372/theme_372.zip"};

    // Storage outlives a test here: each starts without theme files.
    static Activity launchAndRunStartedService() throws Exception {
        for (String file : FILES) {
            // delete returns false for a file that is not there, so this also works on a clean
            // first run.
            new File(ThemeFiles.appDir, file).delete();
        }
        Activity activity = Launch.launch(Launch.LOCK_APP).get();
        // Robolectric records started services without running them, so the service is built and
        // onHandleIntent is called directly on this thread.
        Intent intent = shadowOf(activity).getNextStartedService();
        Robolectric.buildService(CopyService.class, intent).create().get().onHandleIntent(intent);
        return activity;
    }

    @Test
    public void firstLaunchCopiesThemeFiles() throws Exception {
        Activity activity = launchAndRunStartedService();
        assertEquals(activity.getString(R.string.loading_theme), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        for (String file : FILES) {
            try (InputStream asset = activity.getAssets().open(file)) {
                // Comparing each asset with its copy byte for byte catches truncation or a wrong
                // write length in the copy loop.
                assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(ThemeFiles.appDir, file).toPath()));
            }
        }
    }

    @Test
    public void nextLaunchFindsThemeFiles() throws Exception {
        launchAndRunStartedService();
        Activity activity = Launch.launch(Launch.LOCK_APP).get();
        assertEquals(activity.getString(R.string.theme_already_installed), ShadowToast.getTextOfLatestToast());
        // No started service means the app judged all four files present.
        assertNull(shadowOf(activity).getNextStartedService());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFileExtractsAgain() throws Exception {
        launchAndRunStartedService();
        new File(ThemeFiles.appDir, FILES[3]).delete();
        Activity activity = Launch.launch(Launch.LOCK_APP).get();
        // Four entities although only one file is missing: the app sends the whole list again, not
        // just the missing file.
        assertEquals(4, shadowOf(activity).getNextStartedService().getParcelableArrayListExtra("ThemeFileEntityList").size());
    }
}
