/*
 * Writes the text it was started with onto each tag an intent brings, the start intent first and
 * then each new one, as a message of one text record. It reports status true, or status false with
 * errorCode 4 when the tag lacks NDEF or the write throws.
 */
package com.dorrobex.zhaofei.nfc;

import android.content.Intent;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;

import org.json.JSONObject;

import java.io.IOException;

/**
 * Writes the text it was started with onto the tag of the intent that started it or of a new
 * intent, as one NDEF text record.
 */
public class WriteTextActivity extends BaseNfcActivity {

    /**
     * Read once from the start intent, so every later tag gets the same text.
     */
    private String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onReadeCreate();
        text = getIntent().getStringExtra("text");
        writeTag(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        writeTag(intent);
    }

    private void writeTag(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        // Ndef.get gives null for a tag without the NDEF technology.
        if (write(Ndef.get(tag))) {
            setJSONObject(ret, "status", true);
            sendData(ret, null);
        } else {
            setJSONObject(ret, "status", false);
            JSONObject err = new JSONObject();
            setJSONObject(err, "errorCode", 4);
            setJSONObject(err, "errorMessage", "写卡失败");
            sendData(ret, err);
        }
    }

    /**
     * False when the tag has no NDEF or the write fails.
     */
    private boolean write(Ndef ndef) {
        if (ndef == null) {
            return false;
        }
        try {
            ndef.connect();
            // A null language code makes the record use the default locale's language.
            ndef.writeNdefMessage(new NdefMessage(NdefRecord.createTextRecord(null, text)));
            ndef.close();
            return true;
        } catch (IOException | FormatException e) {
            return false;
        }
    }
}
