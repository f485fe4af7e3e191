package com.dorrobex.zhaofei.nfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import com.dorrobex.zhaofei.nfc.stub.StandInTag;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * The start: does the engine's part and prints what the script's callbacks receive. Run it with
 * mvn test -Dtest=NfcExample -Dtext=...
 */
@RunWith(RobolectricTestRunner.class)
public class NfcExample {

    private NfcAdapter adapter;
    private Activity page; // the engine's page

    @Test
    public void run() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(adapter).setEnabled(true);
        page = Robolectric.buildActivity(Activity.class).setup().get();
        NfcModule module = new NfcModule(new UZWebView(page));

        module.jsmethod_readText(call("readText", new JSONObject().put("title", "请刷卡")));
        Activity read = open(ReadTextActivity.class).get();
        System.out.println("page title: " + ((TextView) read.findViewById(R.id.nfc_title)).getText());
        read.onBackPressed();

        StandInTag tag = new StandInTag(new byte[]{0x04, (byte) 0xE1}, null, true);
        module.jsmethod_writeText(call("writeText", new JSONObject().put("text", System.getProperty("text", "你好"))));
        open(WriteTextActivity.class).newIntent(discovered(tag));
        module.jsmethod_readText(call("readText", new JSONObject()));
        open(ReadTextActivity.class).newIntent(discovered(tag));

        NfcDelegate delegate = new NfcDelegate();
        delegate.onApplicationCreate(RuntimeEnvironment.getApplication(), new AppInfo());
        delegate.onActivityResume(page, new AppInfo());
        module.jsmethod_addEventListener(call("addEventListener", new JSONObject()));
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("zh", "监听"));
        Robolectric.buildActivity(ReadTextActivity.class,
                discovered(new StandInTag(new byte[]{0x08}, message, true))).create();
    }

    private static UZModuleContext call(String name, JSONObject params) {
        System.out.println(name + " " + params);
        return new UZModuleContext(params,
                (ret, err) -> System.out.println("  " + name + " callback: " + ret + (err == null ? "" : " " + err)));
    }

    /** The page that the module started, created, started and resumed. */
    private <T extends Activity> ActivityController<T> open(Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(page).getNextStartedActivity()).setup();
    }

    /** What the foreground dispatch registered last delivers when the tag is discovered. */
    private Intent discovered(StandInTag tag) {
        return new Intent(shadowOf(shadowOf(adapter).getIntent()).getSavedIntent()).putExtras(tag.discover());
    }
}
