/*
 * Acts as an application-level delegate that fetches the NFC adapter once when the app starts and
 * builds a PendingIntent aimed at ReadTextActivity. Then, on each activity resume and pause, it
 * enables or disables foreground dispatch for that activity, so a tag scanned while any app
 * activity is in front is delivered to ReadTextActivity.
 */
package com.dorrobex.zhaofei.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

public class NfcDelegate extends ApplicationDelegate {

    private  NfcAdapter mNfcAdapter;//NFC
    private  PendingIntent mPendingIntent;

    @Override
    public void onApplicationCreate(Context context, AppInfo info) {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(context);
        if (mNfcAdapter != null) {
            mNfcAdapter.isEnabled();
            // Created only when an adapter exists; on devices without NFC both fields stay null
            // and the resume and pause hooks do nothing.
            mPendingIntent = PendingIntent.getActivity(context, 0, new Intent(
                    context, ReadTextActivity.class), 0);
        }

    }

    @Override
    public boolean supportMulti() {
        return true;
    }

    @Override
    public void onActivityResume(Activity act, AppInfo info) {
        if (mNfcAdapter != null&&mPendingIntent!=null) {
            mNfcAdapter.enableForegroundDispatch(act, mPendingIntent, null, null);
        }
    }

    @Override
    public void onActivityPause(Activity act, AppInfo info) {
        if (mNfcAdapter != null) {
            // Paired with the enable call in onActivityResume, because dispatch must be turned off
            // before the activity leaves the foreground.
            mNfcAdapter.disableForegroundDispatch(act);
        }
    }

    @Override
    public void onActivityFinish(Activity act, AppInfo info) {
    }

}
