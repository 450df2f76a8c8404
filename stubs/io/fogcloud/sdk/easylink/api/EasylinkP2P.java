// Stand-in for the EasyLink SDK's pairing: the device in range (standin.Device) joins or not,
// answered on a background thread.
package io.fogcloud.sdk.easylink.api;

import android.content.Context;

import io.fogcloud.sdk.easylink.helper.EasyLinkCallBack;
import io.fogcloud.sdk.easylink.helper.EasyLinkParams;
import standin.Device;

public class EasylinkP2P {
    public EasylinkP2P(Context context) {
    }

    public void startEasyLink(final EasyLinkParams params, final EasyLinkCallBack callback) {
        new Thread(() -> {
            // Ignores sleeptime and runSecond, which the EasyLink SDK uses to time its sending.
            if (Device.joins(params.ssid, params.password)) {
                callback.onSuccess(0, "{\"MAC\":\"" + Device.ID + "\"}");
            } else {
                callback.onFailure(-1, "no device joined " + params.ssid);
            }
        }).start();
    }
}
