package com.dorrobex.zhaofei.nfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrobex.zhaofei.nfc.stub.StandInTag;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NfcModuleTest {

    /**
     * The callback line of a cancelled call: status false with errorCode 3.
     */
    private static final String CANCEL = "{\"status\":false} {\"errorCode\":3,\"errorMessage\":\"取消NFC操作\"}";

    /**
     * Every callback appends one line and the tests compare the whole list, so a missing or extra
     * callback fails them.
     */
    private final List<String> results = new ArrayList<>();
    private NfcAdapter adapter;
    private Activity page;
    private NfcModule module;

    @Before
    public void setUp() {
        // These statics outlive a test, so a context left by an earlier test could otherwise
        // receive this test's results.
        NFCContants.readTextContext = NFCContants.writeTextContext = NFCContants.addEventListener = null;
        NFCContants.isDebug = false;
        adapter = enableNfc();
        page = Robolectric.buildActivity(Activity.class).setup().get();
        module = new NfcModule(new UZWebView(page));
    }

    /**
     * Each line reads "name ret", with " err" appended only when err is not null.
     */
    private UZModuleContext call(String name, String params) throws Exception {
        return new UZModuleContext(new JSONObject(params),
                (ret, err) -> results.add(name + " " + ret + (err == null ? "" : " " + err)));
    }

    static NfcAdapter enableNfc() {
        // The hardware flag is also what the last test clears to get errorCode 1, and the enabled
        // flag what it clears to get errorCode 2.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication());
        shadowOf(adapter).setEnabled(true);
        return adapter;
    }

    /** The page that the module started, created, started and resumed. */
    static <T extends Activity> ActivityController<T> open(Activity page, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so opens consume the page's starts
        // in order, one each; with none left it gives null and the next line throws.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the page through create, start and resume, so tags sent afterwards arrive
        // through newIntent.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** What the foreground dispatch registered last delivers when the tag is discovered. */
    static Intent dispatch(NfcAdapter adapter, StandInTag tag) {
        // getIntent is the PendingIntent of the last foreground dispatch enabled; the new Intent
        // copies its saved intent, so the tag's extras never reach the registered one.
        return new Intent(shadowOf(shadowOf(adapter).getIntent()).getSavedIntent()).putExtras(tag.discover());
    }

    private static StandInTag tag(int id, NdefRecord... records) {
        // No records give no message, so discover adds no NDEF messages extra and the page reads
        // "" as the text.
        return new StandInTag(new byte[]{(byte) id}, records.length == 0 ? null : new NdefMessage(records), true);
    }

    @Test
    public void readTextReportsTheTagOnceAndClosesThePage() throws Exception {
        module.jsmethod_readText(call("read", "{}"));
        ActivityController<ReadTextActivity> controller = open(page, ReadTextActivity.class);
        // The second tag comes after the first result finished the page, and the expected list
        // holds one line only.
        controller.newIntent(dispatch(adapter, tag(0xA5, NdefRecord.createTextRecord("en", "hello"))));
        controller.newIntent(dispatch(adapter, tag(0x01, NdefRecord.createTextRecord("en", "again"))));

        // The id byte 0xA5 becomes "A5"; one byte gives two hex digits.
        assertEquals(Arrays.asList("read {\"status\":true,\"id\":\"A5\",\"text\":\"hello\"}"), results);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void delegateRoutesTagsToTheListenerUnlessReadTextWaits() throws Exception {
        NfcDelegate delegate = new NfcDelegate();
        delegate.onApplicationCreate(RuntimeEnvironment.getApplication(), new AppInfo());
        // The resume enables the delegate's foreground dispatch on the page, so the three dispatch
        // intents are copies of what it registered; the pause then disables it.
        delegate.onActivityResume(page, new AppInfo());
        module.jsmethod_addEventListener(call("listener", "{}"));
        Intent first = dispatch(adapter, tag(1, NdefRecord.createTextRecord("en", "one")));
        Intent second = dispatch(adapter, tag(2, NdefRecord.createTextRecord("en", "two")));
        Intent third = dispatch(adapter, tag(3, NdefRecord.createTextRecord("en", "three")));
        delegate.onActivityPause(page, new AppInfo());

        // With no readText waiting, the first two tags go to the listener; once readText has
        // stored its context, the third goes to readText instead.
        Robolectric.buildActivity(ReadTextActivity.class, first).create();
        Robolectric.buildActivity(ReadTextActivity.class, second).create();
        module.jsmethod_readText(call("read", "{}"));
        Robolectric.buildActivity(ReadTextActivity.class, third).create();

        assertEquals(ReadTextActivity.class.getName(), first.getComponent().getClassName());
        assertSame(page, shadowOf(adapter).getEnabledActivity());
        assertSame(page, shadowOf(adapter).getDisabledActivity());
        assertEquals(Arrays.asList(
                "listener {\"status\":true,\"id\":\"01\",\"text\":\"one\"}",
                "listener {\"status\":true,\"id\":\"02\",\"text\":\"two\"}",
                "read {\"status\":true,\"id\":\"03\",\"text\":\"three\"}"), results);
    }

    @Test
    public void readTextDecodesUtf16AndReportsNoTextAsEmpty() throws Exception {
        module.jsmethod_addEventListener(call("listener", "{}"));
        byte[] utf16 = "读卡".getBytes(StandardCharsets.UTF_16);
        byte[] payload = new byte[3 + utf16.length];
        // Status 0x82: bit 7 set selects UTF-16 and the low six bits give 2, the length of "zh",
        // so the text starts at offset 3.
        payload[0] = (byte) 0x82;
        payload[1] = 'z';
        payload[2] = 'h';
        // getBytes(UTF_16) leads with a byte order mark, which UTF-16 decoding consumes, so the
        // text reads back as "读卡".
        System.arraycopy(utf16, 0, payload, 3, utf16.length);
        NdefRecord uri = NdefRecord.createUri("http://localhost/");
        for (StandInTag tag : new StandInTag[]{
                tag(1, uri, new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, null, payload)),
                tag(2, uri), tag(3)}) {
            // Each page is created straight from the tag's discovery intent, with no foreground
            // dispatch involved.
            Robolectric.buildActivity(ReadTextActivity.class, tag.discover()).create();
        }

        assertEquals(Arrays.asList(
                "listener {\"status\":true,\"id\":\"01\",\"text\":\"读卡\"}",
                "listener {\"status\":true,\"id\":\"02\",\"text\":\"\"}",
                "listener {\"status\":true,\"id\":\"03\",\"text\":\"\"}"), results);
    }

    @Test
    public void writeTextWritesOneTextRecordOrReportsErrorCode4() throws Exception {
        module.jsmethod_writeText(call("write", "{\"text\":\"写入\"}"));
        ActivityController<WriteTextActivity> controller = open(page, WriteTextActivity.class);
        // The tag has NDEF with no message yet, so after the write getMessage holds what the page
        // wrote.
        StandInTag tag = tag(1);
        controller.newIntent(dispatch(adapter, tag));
        module.jsmethod_writeText(call("write", "{\"text\":\"写入\"}"));
        // A tag made without NDEF gives no Ndef, so the write fails with errorCode 4.
        open(page, WriteTextActivity.class).newIntent(dispatch(adapter, new StandInTag(new byte[]{2}, null, false)));

        assertEquals(Arrays.asList("write {\"status\":true}",
                "write {\"status\":false} {\"errorCode\":4,\"errorMessage\":\"写卡失败\"}"), results);
        assertTrue(controller.get().isFinishing());
        assertEquals(1, tag.getMessage().getRecords().length);
        byte[] text = tag.getMessage().getRecords()[0].getPayload();
        // The payload starts with the status byte and the locale's language code, so only its end
        // is compared.
        assertTrue(new String(text, StandardCharsets.UTF_8).endsWith("写入"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void paramsStyleThePage() throws Exception {
        // A real PNG file is written so that createFromPath can decode it into the drawable the
        // page shows.
        File logo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(logo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        module.jsmethod_readText(call("read", "{\"title\":\"读标签\",\"titleColor\":\"#FF0000\","
                + "\"pageBackground\":\"#00FF00\",\"titleBackground\":\"#0000FF\",\"titleLayoutHeight\":60,"
                + "\"pageCenterText\":\"靠近\",\"pageCenterTextColor\":\"#123456\",\"inImmerseState\":true,"
                + "\"pageCenterLogo\":\"" + logo + "\"}"));
        ReadTextActivity activity = open(page, ReadTextActivity.class).get();
        // This second call comes after the page is built, so the page must keep its first values;
        // having no titleColor, it also leaves NFCContants.titleColor as the first call set it.
        module.jsmethod_readText(call("read", "{\"title\":\"读\"}"));

        TextView title = activity.findViewById(R.id.nfc_title);
        TextView centerText = activity.findViewById(R.id.nfc_centertext);
        assertEquals("读标签", title.getText().toString());
        assertEquals(0xFFFF0000, title.getCurrentTextColor());
        assertEquals(0xFF00FF00, ((ColorDrawable) activity.findViewById(R.id.nfc_activity_main).getBackground()).getColor());
        assertEquals(0xFF0000FF, ((ColorDrawable) activity.findViewById(R.id.nfc_title_layout).getBackground()).getColor());
        // xhdpi means density 2, so titleLayoutHeight 60 is expected as 120 px.
        assertEquals(120, activity.findViewById(R.id.nfc_title_layout).getLayoutParams().height);
        assertEquals("靠近", centerText.getText().toString());
        assertEquals(0xFF123456, centerText.getCurrentTextColor());
        assertEquals(0xFF0000FF, activity.getWindow().getStatusBarColor());
        assertSame(NFCContants.pageCenterLogo, ((ImageView) activity.findViewById(R.id.nfc_centerlogo)).getDrawable());
        assertEquals(0xFFFF0000, NFCContants.titleColor);
    }

    @Test
    public void backAndQuitEachCancelOnceAndClose() throws Exception {
        module.jsmethod_readText(call("read", "{}"));
        ReadTextActivity back = open(page, ReadTextActivity.class).get();
        back.onBackPressed();
        // A second back press after the first cancel adds no second line.
        back.onBackPressed();
        module.jsmethod_writeText(call("write", "{\"text\":\"x\"}"));
        WriteTextActivity quit = open(page, WriteTextActivity.class).get();
        quit.findViewById(R.id.nfc_quit).performClick();
        // Likewise, the second quit click reports nothing.
        quit.findViewById(R.id.nfc_quit).performClick();

        assertEquals(Arrays.asList("read " + CANCEL, "write " + CANCEL), results);
        assertTrue(back.isFinishing());
        assertTrue(quit.isFinishing());
    }

    @Test
    public void missingOrDisabledNfcIsReportedUnlessDebug() throws Exception {
        // With isDebug true and no hardware, the page stays open and reports nothing.
        module.jsmethod_readText(call("read", "{\"isDebug\":true}"));
        ShadowNfcAdapter.setNfcHardwareExists(false);
        assertFalse(open(page, ReadTextActivity.class).get().isFinishing());
        // isDebug false stays set for the call below, since its {} leaves it unchanged; the
        // missing hardware now gives errorCode 1 and finishes the page.
        module.jsmethod_readText(call("read", "{\"isDebug\":false}"));
        assertTrue(open(page, ReadTextActivity.class).get().isFinishing());
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // With the hardware back but NFC off, the call gives errorCode 2.
        shadowOf(adapter).setEnabled(false);
        module.jsmethod_readText(call("read", "{}"));
        open(page, ReadTextActivity.class);

        assertEquals(Arrays.asList(
                "read {\"status\":false} {\"errorCode\":1,\"errorMessage\":\"您的设备不支持NFC\"}",
                "read {\"status\":false} {\"errorCode\":2,\"errorMessage\":\"请在系统设置中开启NFC\"}"), results);
    }
}
