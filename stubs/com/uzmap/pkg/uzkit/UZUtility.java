package com.uzmap.pkg.uzkit;

import android.content.res.Resources;

/**
 * Stand-in for the APICloud engine's UZUtility: only the dp to pixel conversion that the module
 * calls.
 */
public class UZUtility {

    public static int dipToPix(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
