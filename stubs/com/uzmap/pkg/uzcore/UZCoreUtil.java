package com.uzmap.pkg.uzcore;

import android.graphics.Color;

/**
 * Stand-in for the APICloud engine's UZCoreUtil: only the colour parsing that the module calls.
 */
public class UZCoreUtil {

    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
