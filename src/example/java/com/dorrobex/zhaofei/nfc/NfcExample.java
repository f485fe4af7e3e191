/*
 * Drives the module under Robolectric the way the engine would, printing each script call and
 * whatever its callback receives. A plain activity plays the engine's page, and open takes each
 * page that readText or writeText started, so every open must follow the call that started it.
 * Tags reach the open pages through copies of the foreground-dispatch intent, and finally
 * NfcDelegate is created and resumed so that a tag can reach a freshly created ReadTextActivity
 * while a listener is registered.
 */
package com.dorrobex.zhaofei.nfc;

import static com.dorrobex.zhaofei.nfc.NfcModuleTest.dispatch;
import static com.dorrobex.zhaofei.nfc.NfcModuleTest.enableNfc;
import static com.dorrobex.zhaofei.nfc.NfcModuleTest.open;

import android.app.Activity;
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

/**
 * The start: does the engine's part and prints what the script's callbacks receive. Run it with
 * mvn test -Dtest=NfcExample -Dtext=...
 */
@RunWith(RobolectricTestRunner.class)
public class NfcExample {

    @Test
    public void run() throws Exception {
        NfcAdapter adapter = enableNfc();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get(); // the engine's page
        NfcModule module = new NfcModule(new UZWebView(page));

        // The title param is stored before the page starts, so the page built by the next open
        // shows it in its title view.
        module.jsmethod_readText(call("readText", new JSONObject().put("title", "请刷卡")));
        Activity read = open(page, ReadTextActivity.class).get();
        System.out.println("page title: " + ((TextView) read.findViewById(R.id.nfc_title)).getText());
        read.onBackPressed();

        // The tag has NDEF but no message, so the write succeeds and the later read gets back the
        // text just written, since each dispatch rebuilds the intent from the tag's current
        // message.
        StandInTag tag = new StandInTag(new byte[]{0x04, (byte) 0xE1}, null, true);
        // -Dtext sets the text; without it "你好" is written.
        module.jsmethod_writeText(call("writeText", new JSONObject().put("text", System.getProperty("text", "你好"))));
        open(page, WriteTextActivity.class).newIntent(dispatch(adapter, tag));
        module.jsmethod_readText(call("readText", new JSONObject()));
        open(page, ReadTextActivity.class).newIntent(dispatch(adapter, tag));

        // The delegate must be created and resumed on the page before the dispatch below, so that
        // it copies the intent the delegate registered.
        NfcDelegate delegate = new NfcDelegate();
        delegate.onApplicationCreate(RuntimeEnvironment.getApplication(), new AppInfo());
        delegate.onActivityResume(page, new AppInfo());
        module.jsmethod_addEventListener(call("addEventListener", new JSONObject()));
        NdefMessage message = new NdefMessage(NdefRecord.createTextRecord("zh", "监听"));
        Robolectric.buildActivity(ReadTextActivity.class,
                dispatch(adapter, new StandInTag(new byte[]{0x08}, message, true))).create();
    }

    private static UZModuleContext call(String name, JSONObject params) {
        // Each call is printed before the module sees it, and its callback prints err only when it
        // is not null.
        System.out.println(name + " " + params);
        return new UZModuleContext(params,
                (ret, err) -> System.out.println("  " + name + " callback: " + ret + (err == null ? "" : " " + err)));
    }
}
