/*
 * Turns the tag in an intent into one result: on creation it reads the start intent and on each
 * new intent that one. For an intent with a tag it reports status true, the id as hex and the text
 * of the first NDEF text record through sendData.
 */
package com.dorrobex.zhaofei.nfc;

import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Parcelable;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * Reads the tag of the intent that started it (NfcDelegate's dispatch) or of a new intent (its own
 * dispatch while readText's page is open).
 */
public class ReadTextActivity extends BaseNfcActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onReadeCreate();
        readTag(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readTag(intent);
    }

    private void readTag(Intent intent) {
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // The module's own start intent has no tag, so the page then waits for one.
        if (tag == null) {
            return;
        }
        JSONObject ret = new JSONObject();
        setJSONObject(ret, "status", true);
        setJSONObject(ret, "id", ByteArrayToHexString(tag.getId()));
        setJSONObject(ret, "text", readText(intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)));
        sendData(ret, null);
    }

    /**
     * The text of the first NDEF text record, or "" when there is none.
     */
    private String readText(Parcelable[] messages) {
        // A missing NDEF messages extra, as for a tag with no message, gives "".
        if (messages == null) {
            return "";
        }
        for (Parcelable message : messages) {
            for (NdefRecord record : ((NdefMessage) message).getRecords()) {
                // Other records, such as a URI record ahead of the text one, are skipped.
                if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN
                        && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
                    byte[] payload = record.getPayload();
                    // 状态字节: 最高位为编码(0 UTF-8, 1 UTF-16), 低6位为语言代码长度
                    Charset charset = Charset.forName((payload[0] & 0x80) == 0 ? "UTF-8" : "UTF-16");
                    // For example, createTextRecord("en", "hello") gives status 0x02, then "en",
                    // then "hello": UTF-8, language length 2, and the text from offset 3 for 5
                    // bytes.
                    int languageLength = payload[0] & 0x3f;
                    return new String(payload, 1 + languageLength,
                            payload.length - 1 - languageLength, charset);
                }
            }
        }
        return "";
    }
}
