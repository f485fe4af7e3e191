package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the APICloud engine's ApplicationDelegate: the engine calls these on the app's
 * start and on each of its activities' resume, pause and finish.
 */
public abstract class ApplicationDelegate {

    public abstract void onApplicationCreate(Context context, AppInfo info);

    public abstract boolean supportMulti();

    public abstract void onActivityResume(Activity act, AppInfo info);

    public abstract void onActivityPause(Activity act, AppInfo info);

    public abstract void onActivityFinish(Activity act, AppInfo info);
}
