/*
 * Opens the store listing for the lock app when the install button is tapped, first through a
 * market: URI and, if no activity can handle that, through the equivalent web address with the
 * same referrer; either way it then records an event on the owning activity's tracker.
 */
package com.brivanix.localtheme100.applocktheme.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.analytics.p;

class InstallButtonListener implements View.OnClickListener {
    final CheckAppLockActivity owner;

    InstallButtonListener(CheckAppLockActivity ownerActivity) {
        owner = ownerActivity;
    }

    @Override
    public void onClick(View v) {
        Uri marketUri = Uri.parse("market://details?id=com.brivanix.app.lock.applock" + "&referrer=utm_source%3DApplockTheme72");
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // The store screen opens in a new task and is kept out of history.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            owner.startActivity(marketIntent);
        } catch (ActivityNotFoundException ex) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.brivanix.app.lock.applock" + "&referrer=utm_source%3DApplockTheme72"));
            owner.startActivity(intent);
        }
        owner.tracker.a(new p().a("显示下载界面").b("下载AppLock").a());
    }
}
