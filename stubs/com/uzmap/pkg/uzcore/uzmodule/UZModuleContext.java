package com.uzmap.pkg.uzcore.uzmodule;

import org.json.JSONObject;

/**
 * Stand-in for the APICloud engine's UZModuleContext: one script call, with its params and its
 * callback. A callback that a call removes gets nothing more.
 */
public class UZModuleContext {

    /** What the script's callback receives: err is null on success. */
    public interface Callback {
        void onResult(JSONObject ret, JSONObject err);
    }

    private final JSONObject mParams;
    private Callback mCallback;

    public UZModuleContext(JSONObject params, Callback callback) {
        mParams = params;
        mCallback = callback;
    }

    public void success(JSONObject ret, boolean delete) {
        error(ret, null, delete);
    }

    public void error(JSONObject ret, JSONObject err, boolean delete) {
        if (mCallback != null) {
            mCallback.onResult(ret, err);
        }
        if (delete) {
            mCallback = null;
        }
    }

    public boolean isNull(String name) {
        return mParams.isNull(name);
    }

    public String optString(String name) {
        return mParams.optString(name);
    }

    public int optInt(String name) {
        return mParams.optInt(name);
    }

    public boolean optBoolean(String name) {
        return mParams.optBoolean(name);
    }
}
