/*
 * Provides a base NFC screen that other code opens and configures through static values in
 * NFCContants. onReadeCreate builds the page from those values, and onStart checks the device's
 * NFC adapter. onResume and onPause turn foreground dispatch on and off, so tag intents come back
 * to this activity's own runtime class. Outcomes are built as a status object plus an optional
 * error object, and sendData routes them to the callback contexts stored in NFCContants.
 */
package com.dorrobex.zhaofei.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.uzmap.pkg.uzcore.UZResourcesIDFinder;
import com.uzmap.pkg.uzkit.UZUtility;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * Base screen for NFC operations. Every exit path reports through sendData, which finishes the
 * activity, so each result reaches the script side once per open screen.
 */
public class BaseNfcActivity extends Activity implements OnClickListener{

    /**
     * Stays null on devices without NFC, and every later use checks for that.
     */
    private  NfcAdapter mNfcAdapter;//NFC
    private  PendingIntent mPendingIntent;


    /**
     * Views are found by resource name through UZResourcesIDFinder, so the "nfc_activity_all"
     * layout must contain every id named below or findViewById returns null.
     */
    public void onReadeCreate() {
        setContentView(UZResourcesIDFinder
                .getResLayoutID("nfc_activity_all"));
        if (NFCContants.mInImmerseState) {
            NFCUtils.setWindowStatusBarColor(this, NFCContants.titleBackground);
        }

        RelativeLayout nfcActivityMain = findViewById(UZResourcesIDFinder
                .getResIdID("nfc_activity_main"));
        nfcActivityMain.setBackgroundColor(NFCContants.pageBackground);

        RelativeLayout nfcTitleLayout=findViewById(UZResourcesIDFinder
                .getResIdID("nfc_title_layout"));
        nfcTitleLayout.setBackgroundColor(NFCContants.titleBackground);

        // 设置高度
        ViewGroup.LayoutParams params = nfcTitleLayout
                .getLayoutParams();
        // titleLayoutHeight is a dp value converted to pixels here; the params object is changed
        // in place rather than replaced.
        params.height = UZUtility.dipToPix(NFCContants.titleLayoutHeight);


        ImageView nfcQuit=findViewById(UZResourcesIDFinder
                .getResIdID("nfc_quit"));
        nfcQuit.setOnClickListener(this);

        TextView nfcTitle=findViewById(UZResourcesIDFinder
                .getResIdID("nfc_title"));
        nfcTitle.setText(NFCContants.title);
        nfcTitle.setTextColor(NFCContants.titleColor);

        GifImageView nfcCenterLogo = findViewById(UZResourcesIDFinder
                .getResIdID("nfc_centerlogo"));
        // Without a configured drawable, the layout's own default image stays in place.
        if (NFCContants.pageCenterLogo != null) {
            nfcCenterLogo.setImageDrawable(NFCContants.pageCenterLogo);
            nfcCenterLogo.setScaleType(ScaleType.FIT_XY);
            nfcCenterLogo.setAdjustViewBounds(true);
        }
        TextView nfcCentertext = findViewById(UZResourcesIDFinder
                .getResIdID("nfc_centertext"));
        nfcCentertext.setText(NFCContants.pageCenterText);
        nfcCentertext.setTextColor(NFCContants.pageCenterTextColor);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // In debug mode both checks are skipped, so the screen stays open even with no adapter or
        // NFC switched off.
        if (!NFCContants.isDebug) {
            // Error codes: 1 means no NFC hardware, 2 means NFC is switched off, and 3 (below)
            // means the user cancelled.
            if (mNfcAdapter == null) {
                JSONObject ret = new JSONObject();
                setJSONObject(ret, "status", false);
                JSONObject err = new JSONObject();
                setJSONObject(err, "errorCode", 1);
                setJSONObject(err, "errorMessage", "您的设备不支持NFC");
                sendData(ret, err);
            } else if (!mNfcAdapter.isEnabled()) {
                JSONObject ret = new JSONObject();
                setJSONObject(ret, "status", false);
                JSONObject err = new JSONObject();
                setJSONObject(err, "errorCode", 2);
                setJSONObject(err, "errorMessage", "请在系统设置中开启NFC");
                sendData(ret, err);
            }
        }
        // The Intent targets this.getClass(), so a subclass gets tag intents routed back to
        // itself, not to this base class.
        mPendingIntent = PendingIntent.getActivity(this, 0, new Intent(this,
                this.getClass()), 0);
    }

    @Override
    public  void onResume() {
        super.onResume();
        // Both fields are needed; without an adapter, no dispatch is set up and tags are not
        // caught by this screen.
        if (mNfcAdapter != null && mPendingIntent != null) {
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, null,
                    null);
        }
    }

    @Override
    public  void onPause() {
        super.onPause();
        // The Android NFC API requires foreground dispatch to be disabled before the activity
        // leaves the foreground, which is why this is done in onPause.
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }
    @Override
    public void onBackPressed() {
        // Back is reported as a cancel (errorCode 3). sendData finishes the activity, so the
        // default back handling is not needed.
        JSONObject ret = new JSONObject();
        setJSONObject(ret, "status", false);
        JSONObject err = new JSONObject();
        setJSONObject(err, "errorCode", 3);
        setJSONObject(err, "errorMessage", "取消NFC操作");
        sendData(ret, err);
    }

    /**
     * The only view registered with this listener is the quit icon, so any click is treated as a
     * cancel.
     */
    @Override
    public void onClick(View v) {
        JSONObject ret = new JSONObject();
        setJSONObject(ret, "status", false);
        JSONObject err = new JSONObject();
        setJSONObject(err, "errorCode", 3);
        setJSONObject(err, "errorMessage", "取消NFC操作");
        sendData(ret, err);
    }

    /**
     * A null err means success. A read context takes priority over the event listener: the read
     * context is cleared after one report and gets true as its second argument, while the listener
     * is kept and gets false. A write context is reported on its own, so read and write contexts
     * set at once both receive the same result.
     */
    public void sendData(JSONObject ret, JSONObject err) {
        if (err == null) {
            if (NFCContants.readTextContext != null) {
                NFCContants.readTextContext.success(ret, true);
                NFCContants.readTextContext = null;
            } else if (NFCContants.addEventListener != null) {
                NFCContants.addEventListener.success(ret, false);
            }
            if (NFCContants.writeTextContext != null) {
                NFCContants.writeTextContext.success(ret, true);
                NFCContants.writeTextContext = null;
            }
        } else {
            if (NFCContants.readTextContext != null) {
                NFCContants.readTextContext.error(ret, err, true);
                NFCContants.readTextContext = null;
            } else if (NFCContants.addEventListener != null) {
                NFCContants.addEventListener.error(ret, err, false);
            }
            if (NFCContants.writeTextContext != null) {
                NFCContants.writeTextContext.error(ret, err, true);
                NFCContants.writeTextContext = null;
            }
        }
        finish();
    }

    /**
     * A JSONException is only printed, so the key may be missing from the object afterwards
     * instead of failing the caller.
     */
    public  void setJSONObject(JSONObject data, String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each byte becomes two uppercase hex digits, high nibble first; for example, byte -81 masks
     * to 175, and 175>>4 = 10 gives "A" while 175&0x0f = 15 gives "F", so the result is "AF". An
     * empty array gives "".
     */
    public String ByteArrayToHexString(byte[] inarray) {
        int i, j, in;
        String[] hex = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A",
                "B", "C", "D", "E", "F"};
        String out = "";

        for (j = 0; j < inarray.length; ++j) {
            in = inarray[j] & 0xff;
            i = (in >> 4) & 0x0f;
            out += hex[i];
            i = in & 0x0f;
            out += hex[i];
        }
        return out;
    }
}
