/*
 * Runs an EsptouchTask for the given SSID and password on a new thread, because executeForResult
 * waits until provisioning ends, and reports only success or failure. The callback is invoked from
 * that worker thread, not from the UI thread.
 */
package com.hm.app.plugin.device;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import com.espressif.iot.esptouch.EsptouchTask;
import com.espressif.iot.esptouch.IEsptouchResult;
import com.hm.app.plugin.Msg;
import com.hm.app.plugin.util.WifiUtil;
import com.taobao.weex.bridge.JSCallback;

public class HWUtil {


    public static void netConfig(final String ssid, final String password, final Activity activity, final JSCallback jsCallback) throws Exception {
        new Thread() {
            @Override
            public void run() {
                // The BSSID is that of the Wi-Fi the phone is on
                IEsptouchResult result = new EsptouchTask(ssid.getBytes(), WifiUtil.getBssid(activity), password.getBytes(), activity).executeForResult();
                Log.i("hwhwhw",result.isSuc()+"");
                if(result.isSuc()){
                    jsCallback.invoke(Msg.getSuccess("配网成功"));
                }else{
                    jsCallback.invoke(Msg.getError("配网失败"));
                }
            }
        }.start();
    }

    private static boolean isSDKAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
