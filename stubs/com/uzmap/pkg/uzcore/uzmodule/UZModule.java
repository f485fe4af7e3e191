package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Context;

import com.uzmap.pkg.uzcore.UZWebView;

/**
 * Stand-in for the APICloud engine's UZModule: the engine constructs a module on the web view
 * whose script calls its jsmethod_ methods.
 */
public class UZModule {

    protected final Context mContext;

    public UZModule(UZWebView webView) {
        mContext = webView.getContext();
    }
}
