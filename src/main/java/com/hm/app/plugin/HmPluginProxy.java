/*
 * Hooks into application start with an empty onCreate, so no plugin setup runs there.
 */
package com.hm.app.plugin;

import android.app.Application;

import io.dcloud.weex.AppHookProxy;

public class HmPluginProxy implements AppHookProxy {

    @Override
    public void onCreate(Application application) {
    }
}
