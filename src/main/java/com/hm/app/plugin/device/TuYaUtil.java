/*
 * Provisions a device through TuyaHomeSdk in three chained asynchronous steps: log in by uid,
 * fetch an activator token, then start an EZ-mode activator. Each step starts the next one only
 * from its success callback, and any failure ends the chain with an error on the JS callback. The
 * SSID, password, token and session id live in static fields shared by all calls, so a new call
 * overwrites values that a running one reads. init must run first, as HmPluginModule does for op
 * "1".
 */
package com.hm.app.plugin.device;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.hm.app.plugin.Msg;
import com.hm.app.plugin.util.StringUtil;
import com.taobao.weex.bridge.JSCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

public class TuYaUtil {

    public static void init(Activity activity) {
        TuyaHomeSdk.init(activity.getApplication());
    }

    private static String ssid = "";
    private static String password = "";

    public static void netConfig(String ssid, String password, final Activity activity, final JSCallback jsCallback) {
        TuYaUtil.ssid = ssid;
        TuYaUtil.password = password;
        // Login or registration uses a fixed uid and password and nothing from the caller.
        TuyaHomeSdk.getUserInstance().loginOrRegisterWithUid("86", "YOUR_UID", "YOUR_PASSWORD", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Toast.makeText(activity, "用户登录成功:" + user.getUid(), Toast.LENGTH_SHORT).show();
                TuYaUtil.userId = user.getSid();
                initToken(activity, jsCallback);
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(activity, "用户登录失败:" + error, Toast.LENGTH_SHORT).show();
                jsCallback.invoke(Msg.getError("用户登录失败:" + error));
            }
        });
    }

    private static String userId = "";

    private static void initToken(final Activity activity, final JSCallback jsCallback) {
        // The token is requested for the fixed numeric id given here, and its success callback is
        // the only path into startNetConfig.
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(5131128L, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                TuYaUtil.token = token;
                startNetConfig(activity, jsCallback);
            }

            @Override
            public void onFailure(String code, String error) {
                Log.i("***************",code+"||"+error);
                jsCallback.invoke(Msg.getError("获取token失败"));
            }
        });
    }

    private static String token = "";

    private static void startNetConfig(final Activity activity, final JSCallback jsCallback) {
        // An empty ssid is rejected only here, after login and the token fetch have both
        // succeeded: netConfig with an ssid of "" still logs in and fetches a token before failing
        // with the ssid error.
        if (StringUtil.isNullOrEmpty(token)) {
            jsCallback.invoke(Msg.getError("获取token失败"));
            return;
        }
        if (StringUtil.isNullOrEmpty(ssid)) {
            jsCallback.invoke(Msg.getError("ssid不能为空"));
            return;
        }
        ActivatorBuilder builder = new ActivatorBuilder()
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setPassword(password)
                .setSsid(ssid)
                .setToken(token)
                .setTimeOut(100L)
                .setContext(activity)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String code, String error) {
                        Log.i("tuyashibai:",code+"|||"+error);
                        jsCallback.invoke(Msg.getError(code + ":" + error));
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        Log.i("tuyaid:",deviceBean.getProductId()+"|||"+deviceBean.getDevId());
                        // Only the device id is returned to JavaScript; the product id goes to the
                        // log.
                        jsCallback.invoke(Msg.getSuccess(deviceBean.getDevId()));
                    }

                    // Progress steps are ignored, so JavaScript sees only the final success or
                    // error.
                    @Override
                    public void onStep(String step, Object data) {

                    }
                });
        TuyaHomeSdk.getActivatorInstance().newMultiActivator(builder).start();
    }
}
