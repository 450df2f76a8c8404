/*
 * Runs MulticastSmartLinker provisioning and maps its listener events onto the JS callback. A
 * linked module returns its id, a timeout returns an error, and completion sends nothing. Each
 * call sets a fresh listener on the linker obtained from getInstance before starting it.
 */
package com.hm.app.plugin.device;

import android.app.Activity;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;
import com.hiflying.smartlink.v7.MulticastSmartLinker;
import com.hm.app.plugin.Msg;
import com.taobao.weex.bridge.JSCallback;

public class HFUtil {

    private static String ssid = "";
    private static String password = "";

    public static void netConfig(String ssid, String password, Activity activity, final JSCallback jsCallback) throws Exception {
        HFUtil.ssid = ssid;
        HFUtil.password = password;
        final ISmartLinker smartLinker = MulticastSmartLinker.getInstance();
        smartLinker.setOnSmartLinkListener(new OnSmartLinkListener() {
            @Override
            public void onLinked(SmartLinkedModule module) {
                //不同情况下的配网结果回调
                jsCallback.invoke(Msg.getSuccess(module.getId()));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onTimeOut() {
                //配网超时的回调
                jsCallback.invoke(Msg.getError("配网超时"));
            }
        });
        ((MulticastSmartLinker)smartLinker).setMixType(2);
        smartLinker.setOthers("");
        // start takes the password before the SSID, the reverse of netConfig's parameter order.
        smartLinker.start(activity.getApplicationContext(), HFUtil.password, HFUtil.ssid);
    }
}
