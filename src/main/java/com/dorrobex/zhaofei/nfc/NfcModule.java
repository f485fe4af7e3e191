/*
 * Exposes three script calls that hand their contexts on through static fields of NFCContants.
 * readText and writeText first copy any style params into NFCContants, then store their context
 * and start their page from the module's context; writeText also passes the text as an extra.
 * addEventListener only stores its context. Because the fields are shared statics, a later call
 * replaces an earlier context, and a style value persists until some call sets it again.
 */
package com.dorrobex.zhaofei.nfc;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

/**
 * The module that the script side calls. readText and writeText style the page from their params
 * and open it; addEventListener registers a listener for every tag that is read.
 */
public class NfcModule extends UZModule {

    public NfcModule(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_readText(UZModuleContext moduleContext) {
        setStyle(moduleContext);
        NFCContants.readTextContext = moduleContext;
        mContext.startActivity(new Intent(mContext, ReadTextActivity.class));
    }

    public void jsmethod_writeText(UZModuleContext moduleContext) {
        setStyle(moduleContext);
        NFCContants.writeTextContext = moduleContext;
        Intent intent = new Intent(mContext, WriteTextActivity.class);
        // optString gives "" for a missing text, so the page then writes an empty text record.
        intent.putExtra("text", moduleContext.optString("text"));
        mContext.startActivity(intent);
    }

    public void jsmethod_addEventListener(UZModuleContext moduleContext) {
        // Nothing is started; the context stays until another addEventListener call replaces it.
        NFCContants.addEventListener = moduleContext;
    }

    /**
     * An absent param leaves its value as it is.
     */
    private void setStyle(UZModuleContext moduleContext) {
        if (!moduleContext.isNull("isDebug")) {
            // optBoolean reads true or the string "true"; any other value gives false.
            NFCContants.isDebug = moduleContext.optBoolean("isDebug");
        }
        if (!moduleContext.isNull("inImmerseState")) {
            NFCContants.mInImmerseState = moduleContext.optBoolean("inImmerseState");
        }
        if (!moduleContext.isNull("pageBackground")) {
            // A colour string such as "#00FF00" becomes the int 0xFF00FF00.
            NFCContants.pageBackground = UZCoreUtil.parseColor(moduleContext.optString("pageBackground"));
        }
        if (!moduleContext.isNull("titleBackground")) {
            NFCContants.titleBackground = UZCoreUtil.parseColor(moduleContext.optString("titleBackground"));
        }
        if (!moduleContext.isNull("titleLayoutHeight")) {
            // Kept in dp as given; at xhdpi the test sees 60 shown as 120 px.
            NFCContants.titleLayoutHeight = moduleContext.optInt("titleLayoutHeight");
        }
        if (!moduleContext.isNull("title")) {
            NFCContants.title = moduleContext.optString("title");
        }
        if (!moduleContext.isNull("titleColor")) {
            NFCContants.titleColor = UZCoreUtil.parseColor(moduleContext.optString("titleColor"));
        }
        if (!moduleContext.isNull("pageCenterLogo")) {
            // The file is decoded once here; createFromPath gives null when it cannot decode it.
            NFCContants.pageCenterLogo = Drawable.createFromPath(moduleContext.optString("pageCenterLogo"));
        }
        if (!moduleContext.isNull("pageCenterText")) {
            NFCContants.pageCenterText = moduleContext.optString("pageCenterText");
        }
        if (!moduleContext.isNull("pageCenterTextColor")) {
            NFCContants.pageCenterTextColor = UZCoreUtil.parseColor(moduleContext.optString("pageCenterTextColor"));
        }
    }
}
