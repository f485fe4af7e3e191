package com.dorrobex.zhaofei.nfc.stub;

import android.content.Intent;
import android.nfc.INfcTag;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.lang.reflect.Proxy;

/**
 * Stand-in for an NFC tag, a device: it gives the intent that Android delivers when the tag is
 * discovered, and keeps the NDEF message written to it. A tag made without NDEF takes no write.
 */
public class StandInTag {

    private final byte[] mId;
    private final boolean mNdef;
    private NdefMessage mMessage;

    public StandInTag(byte[] id, NdefMessage message, boolean ndef) {
        mId = id;
        mMessage = message;
        mNdef = ndef;
    }

    public NdefMessage getMessage() {
        return mMessage;
    }

    /** The intent of one discovery of this tag, carrying its id and its current NDEF message. */
    public Intent discover() {
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(),
                new Class<?>[]{INfcTag.class}, (proxy, method, args) -> {
                    if (method.getName().equals("ndefWrite")) {
                        mMessage = (NdefMessage) args[1];
                        return 0;
                    }
                    Class<?> type = method.getReturnType();
                    // Every other tag service call succeeds at once: booleans give true, ints 0
                    // and everything else null, whereas a real tag's service talks to the hardware
                    // and can fail.
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : null;
                });
        Bundle extras = new Bundle();
        extras.putInt(Ndef.EXTRA_NDEF_MAXLENGTH, 1024);
        extras.putInt(Ndef.EXTRA_NDEF_CARDSTATE, Ndef.NDEF_MODE_READ_WRITE);
        extras.putInt(Ndef.EXTRA_NDEF_TYPE, Ndef.TYPE_2);
        extras.putParcelable(Ndef.EXTRA_NDEF_MSG, mMessage);
        int tech = mNdef ? TagTechnology.NDEF : TagTechnology.NFC_A;
        Tag tag = new Tag(mId, new int[]{tech}, new Bundle[]{extras}, 1, 0, service);
        // Robolectric's connect() does not reach the tag service, so the tag starts connected.
        tag.setConnectedTechnology(tech);
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
        intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
        intent.putExtra(NfcAdapter.EXTRA_ID, mId);
        if (mMessage != null) {
            intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{mMessage});
        }
        return intent;
    }
}
