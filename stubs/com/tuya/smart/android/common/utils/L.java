// Stand-in for the Tuya SDK's log helper.
package com.tuya.smart.android.common.utils;

import android.util.Log;

public class L {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
