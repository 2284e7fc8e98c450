/*
 * Decides at launch what to show. If the lock app package is missing, it shows an install screen
 * whose button is handled by InstallButtonListener. Otherwise it checks the theme folders under
 * ThemeFiles.appDir. When any expected file is absent, it lists the bundled asset files of every
 * theme folder and hands them to CopyService. In the installed case the activity finishes right
 * away, and onStop finishes it in every case once it leaves view. The tracker field is filled in
 * onCreate and is also read by the listener.
 */
package com.brivanix.localtheme100.applocktheme.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.brivanix.localtheme100.applocktheme.ThemeFiles;
import com.brivanix.localtheme100.applocktheme.application.AppLockThemeApplication;
import com.brivanix.localtheme100.applocktheme.entity.ThemeFileEntity;
import com.brivanix.localtheme100.applocktheme.service.CopyService;
import com.brivanix.localtheme71.applocktheme.R;
import com.google.android.gms.analytics.s;
import com.google.android.gms.analytics.v;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CheckAppLockActivity extends Activity {
    v tracker;

    /**
     * Scans every installed package for a name equal to packageName, ignoring case; an empty or
     * null name returns false without querying the package manager.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            List<PackageInfo> pinfo = context.getPackageManager().getInstalledPackages(0);
            System.out.println("pinfo.size() = " + pinfo.size());
            for (int i = 0; i < pinfo.size(); i++) {
                PackageInfo pi = pinfo.get(i);
                if (pi.packageName.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns false at the first missing folder or the first expected file a folder lacks. Extra
     * files in a folder are ignored, so the result is true only when both folders hold both of
     * their listed files.
     */
    private boolean hasThemeFiles() {
        boolean allReady = true;
        for (String dirName : ThemeFiles.themeFolders) {
            File themeDir = new File(ThemeFiles.appDir, dirName);
            if (!themeDir.exists()) {
                allReady = false;
                break;
            } else {
                HashMap<String, String> existFiles = new HashMap<String, String>();
                File[] files = themeDir.listFiles();
                for (File f : files) {
                    existFiles.put(f.getName(), f.getAbsolutePath());
                }

                //检查有没有zip文件、缩略图文件
                if (dirName.equals(ThemeFiles.themeFolders[0])) {
                    for (String themeFileName : ThemeFiles.theme472Files) {
                        if (!existFiles.containsKey(themeFileName)) {
                            return false;
                        }
                    }
                } else {
                    for (String themeFileName : ThemeFiles.theme372Files) {
                        if (!existFiles.containsKey(themeFileName)) {
                            return false;
                        }
                    }
                }
            }
        }
        return allReady;
    }

    /**
     * Each asset file directly under the given asset folder becomes an entity pairing its name
     * with that folder name; if listing fails, the error is printed and the entries gathered so
     * far, usually none, are returned.
     */
    public ArrayList<ThemeFileEntity> listThemeFiles(String dirName) {
        ArrayList<ThemeFileEntity> themeFileList = new ArrayList<ThemeFileEntity>();

        AssetManager manager = getAssets();
        try {
            String[] files = manager.list(dirName);
            for (String fileName : files) {
                themeFileList.add(new ThemeFileEntity(fileName, dirName));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return themeFileList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLockThemeApplication application = (AppLockThemeApplication) getApplication();
        tracker = application.getTracker();

        tracker.a("启动程序");
        tracker.a(new s().a());

        // Without the lock app, the install screen stays open and the activity is not finished
        // here; it ends through onStop.
        if (!isPackageInstalled(this, "com.brivanix.app.lock.applock")) {
            setContentView(R.layout.activity_check_app_lock);
            View button = findViewById(R.id.activity_check_app_lock_install);
            button.setOnClickListener(new InstallButtonListener(this));
        } else {
            if (hasThemeFiles()) {
                //主题文件已经提取
                Toast.makeText(this, R.string.theme_already_installed, Toast.LENGTH_SHORT).show();
            } else {
                //提取主题文件
                Toast.makeText(this, R.string.loading_theme, Toast.LENGTH_SHORT).show();

                // Entries from both asset folders go into one list, passed to CopyService under
                // the extra key ThemeFileEntityList, so the service has to read it under that same
                // key.
                ArrayList<ThemeFileEntity> theme72FilesList = new ArrayList<ThemeFileEntity>();
                for (String dirName : ThemeFiles.themeFolders) {
                    theme72FilesList.addAll(listThemeFiles(dirName));
                }
                Intent intent = new Intent(this, CopyService.class);
                intent.putParcelableArrayListExtra("ThemeFileEntityList", theme72FilesList);
                startService(intent);
            }
            // Reached in both installed branches, so no screen is ever shown when the lock app is
            // present.
            finish();
        }//end if
    }


    /**
     * Finishing on stop keeps the install screen out of the back stack once the button has opened
     * the store.
     */
    @Override
    protected void onStop() {
        super.onStop();
        finish();
    }
}
