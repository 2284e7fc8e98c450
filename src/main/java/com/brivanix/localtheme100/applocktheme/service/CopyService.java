/*
 * Runs on the IntentService worker thread: reads the ThemeFileEntity list under the
 * ThemeFileEntityList extra and streams each asset through an 8 KB buffer into a directory of the
 * same name under ThemeFiles.appDir.
 */
package com.brivanix.localtheme100.applocktheme.service;

import android.app.IntentService;
import android.content.Intent;

import com.brivanix.localtheme100.applocktheme.ThemeFiles;
import com.brivanix.localtheme100.applocktheme.entity.ThemeFileEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/** Copies each asset dirName/fileName to ThemeFiles.appDir/dirName/fileName. */
public class CopyService extends IntentService {

    public CopyService() {
        super("CopyService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<ThemeFileEntity> entities = intent.getParcelableArrayListExtra("ThemeFileEntityList");
        for (ThemeFileEntity entity : entities) {
            File dir = new File(ThemeFiles.appDir, entity.dirName);
            // mkdirs returns false when the directory already exists; the result is ignored, and a
            // real failure surfaces as an IOException when the output file is opened.
            dir.mkdirs();
            try (InputStream in = getAssets().open(entity.dirName + "/" + entity.fileName);
                 OutputStream out = new FileOutputStream(new File(dir, entity.fileName))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                // A failed copy is only printed, and the loop moves on to the next entity.
                e.printStackTrace();
            }
        }
    }
}
