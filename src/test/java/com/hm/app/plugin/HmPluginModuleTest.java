package com.hm.app.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import standin.Device;
import standin.TokenServer;

@RunWith(RobolectricTestRunner.class)
public class HmPluginModuleTest {
    private HmPluginModule module;

    @Before
    public void setUp() {
        module = HmPluginExample.startHost();
    }

    /**
     * Fills the serial and verify code from standin.Device and requires exactly one answer within
     * ten seconds, cast to Msg.
     */
    private Msg answer(String op, String ssid, String password) throws InterruptedException {
        JSONObject options = new JSONObject();
        options.put("op", op);
        options.put("ssid", ssid);
        options.put("password", password);
        options.put("deviceSerial", Device.ID);
        options.put("verifyCode", Device.VERIFY_CODE);
        List<Object> answers = HmPluginExample.call(module, options, 10000);
        assertEquals(1, answers.size());
        return (Msg) answers.get(0);
    }

    private Msg answer(String op, String password) throws InterruptedException {
        return answer(op, Device.SSID, password);
    }

    private static void assertMsg(int code, String text, Msg msg) {
        assertEquals(text, msg.getMsg());
        assertEquals(code, msg.getCode());
    }

    @Test
    public void op0AnswersTheSsidThePhoneIsOn() throws Exception {
        // A null password does not matter for op 0, which answers the SSID that startHost put on
        // the shadow Wi-Fi.
        assertMsg(Msg.SUCCESS, Device.SSID, answer("0", null));
    }

    @Test
    public void unknownOpOrAThrowAnswersAnError() throws Exception {
        assertMsg(Msg.ERROR, "op指令错误", answer("9", Device.PASSWORD));
        List<Object> answers = new ArrayList<>();
        // A null options object must make netConfig answer at once, on this thread and without the
        // looper, with an error whose text starts with this prefix.
        module.netConfig(null, answers::add);
        assertTrue(((Msg) answers.get(0)).getMsg().startsWith("出现错误:"));
    }

    @Test
    public void tuyaPairsTheDeviceAndDestroyEndsTheSession() throws Exception {
        Msg paired = answer("1", Device.PASSWORD);
        assertEquals(Msg.SUCCESS, paired.getCode());
        assertFalse(paired.getMsg().isEmpty());
        assertMsg(Msg.ERROR, "ssid不能为空", answer("1", "", Device.PASSWORD));

        module.destroy();
        final List<String> failures = new ArrayList<>();
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(5131128L, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
            }

            @Override
            public void onFailure(String code, String error) {
                failures.add(code);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failures.size());

        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertMsg(Msg.ERROR, "用户登录失败:no network", answer("1", Device.PASSWORD));
    }

    @Test
    public void hfSmartLinkAnswersTheModuleIdOrTimesOut() throws Exception {
        assertMsg(Msg.SUCCESS, Device.ID, answer("2", Device.PASSWORD));
        assertMsg(Msg.ERROR, "配网超时", answer("2", "wrong"));
    }

    @Test
    public void easyLinkAnswersTheMacOrTheFailure() throws Exception {
        assertMsg(Msg.SUCCESS, Device.ID, answer("3", Device.PASSWORD));
        assertMsg(Msg.ERROR, "失败:-1no device joined " + Device.SSID, answer("3", "wrong"));
    }

    @Test
    public void broadLinkLicenceStaysRefused() throws Exception {
        JSONObject options = new JSONObject();
        options.put("op", "4");
        options.put("ssid", Device.SSID);
        options.put("password", Device.PASSWORD);
        // waitMillis 0 runs the looper once; op 4 is expected to give no answer at all.
        assertTrue(HmPluginExample.call(module, options, 0).isEmpty());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("*******-------*******");
        // Waits up to 500 steps of 20 ms, about ten seconds, for three lines under this tag, since
        // they may arrive after call returns.
        for (int waits = 0; logs.size() < 3 && waits < 500; waits++) {
            Thread.sleep(20);
            logs = ShadowLog.getLogsForTag("*******-------*******");
        }
        assertEquals(3, logs.size());
        assertTrue(logs.get(0).msg.contains("license invalid"));
        assertTrue(logs.get(1).msg.contains("sdk not initialised"));
    }

    @Test
    public void esptouchPairsOnlyWithTheAccessPointsCredentialsAndBssid() throws Exception {
        assertMsg(Msg.SUCCESS, "配网成功", answer("5", Device.PASSWORD));
        assertMsg(Msg.ERROR, "配网失败", answer("5", "wrong"));
    }

    @Test
    public void ezvizPairsWithATokenFromTheOpenApi() throws Exception {
        // Points op 6 at a local token server; the property is cleared at the end so later tests
        // see none.
        System.setProperty("ezviz.tokenUrl", TokenServer.start());
        assertMsg(Msg.SUCCESS, "配网成功", answer("6", Device.PASSWORD));
        assertMsg(Msg.ERROR, "配网失败:-1", answer("6", "wrong"));

        int closedPort;
        // Port 0 picks a free port, and once the socket closes nothing listens there, so the token
        // request cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("ezviz.tokenUrl", "http://127.0.0.1:" + closedPort + TokenServer.PATH);
        assertMsg(Msg.ERROR, "获取accessToken失败", answer("6", Device.PASSWORD));
        System.clearProperty("ezviz.tokenUrl");
    }
}
