package com.uzmap.pkg.uzcore;

import android.app.AppGlobals;
import android.app.Application;

/**
 * Stand-in for the APICloud engine's UZResourcesIDFinder: looks resource ids up by name in the
 * running app's resources.
 */
public class UZResourcesIDFinder {

    public static int getResLayoutID(String name) {
        return getResID(name, "layout");
    }

    public static int getResIdID(String name) {
        return getResID(name, "id");
    }

    private static int getResID(String name, String type) {
        Application app = AppGlobals.getInitialApplication();
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
