/*
 * Colours an activity's status bar through its window.
 */
package com.dorrobex.zhaofei.nfc;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class NFCUtils {

    /**
     * 设置状态栏颜色
     */
    public static void setWindowStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The window draws the status bar colour only while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
