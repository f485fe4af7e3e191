/*
 * Holds process-wide mutable settings shared by the module and the NFC screens: page and title
 * colors, title text and height, an optional center image, and the callback contexts that
 * BaseNfcActivity.sendData reports to.
 */
package com.dorrobex.zhaofei.nfc;

import android.graphics.drawable.Drawable;

import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

public class NFCContants {

    public static boolean isDebug = false; // 是否开启测试
    public static boolean mInImmerseState; // 是否沉浸式状态栏
    public static int pageBackground = UZCoreUtil.parseColor("#f5f5f5"); // 自定义功能界背景颜色#f5f5f5
    public static int titleBackground = UZCoreUtil.parseColor("#48C997"); // 上部背景颜色
    /**
     * Measured in dp; it is converted to pixels when the title bar is laid out.
     */
    public static int titleLayoutHeight = 45; // 上部背景高度
    public static String title = "请读卡"; // 上部背景上部文字
    public static int titleColor = UZCoreUtil.parseColor("#FFFFFF"); // 上部背景上部文字颜色
    public static Drawable pageCenterLogo;// 中央图标
    public static String pageCenterText = "请将NFC标签或者贴纸靠近手机背面"; // 中央文字
    public static int pageCenterTextColor = UZCoreUtil.parseColor("#000000"); // 中央文字颜色

    /**
     * BaseNfcActivity.sendData nulls this after a single report, so each write call is answered
     * once.
     */
    public static UZModuleContext writeTextContext;// 写卡的回调
    public static UZModuleContext readTextContext;// 读卡的回调

    /**
     * Unlike the read and write contexts, sendData never clears this one, so it keeps receiving
     * results.
     */
    public static UZModuleContext addEventListener; // 事件监听回调

}
