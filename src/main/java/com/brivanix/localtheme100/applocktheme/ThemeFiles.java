/*
 * Holds the fixed locations for the theme: a hidden folder under external storage, the two theme
 * folder names, and for each folder the icon and zip file names expected inside it.
 */
package com.brivanix.localtheme100.applocktheme;

import android.os.Environment;

public class ThemeFiles {
    public static final String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.AppLockTheme";

    // Theme folders; the first one holds theme472Files, the others theme372Files
    public static final String[] themeFolders  = new String[]{
            "pattern_theme_472",
            "num_theme_372",
    };

    public static final String[] theme472Files = new String[]{
            "theme_472_icon.jpg",
            "theme_472.zip"
    };

    public static final String[] theme372Files = new String[]{
            "theme_372_icon.jpg",
            "theme_372.zip",
    };

}
