package com.uzmap.pkg.uzcore.uzmodule;

/**
 * Stand-in for the APICloud engine's AppInfo, which it hands to each ApplicationDelegate call.
 */
public class AppInfo {
}
