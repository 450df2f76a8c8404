// Stand-in for the Tuya home SDK and its cloud: user accounts, the session, activator tokens and
// EZ-mode pairing with the device in range (standin.Device). Callbacks come on the main thread.
package com.tuya.smart.home.sdk;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.Device;

public class TuyaHomeSdk {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Set<String> tokens = new HashSet<>();
    private static User session;
    private static Application application;

    public static void init(Application application) {
        TuyaHomeSdk.application = application;
    }

    public static UserInstance getUserInstance() {
        return new UserInstance();
    }

    public static ActivatorInstance getActivatorInstance() {
        return new ActivatorInstance();
    }

    /** Ends the session: tokens are refused until the next login. */
    public static void onDestroy() {
        session = null;
        tokens.clear();
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static class UserInstance {
        /** Needs the phone online. Registers a uid the cloud does not know; logs in a known one with its password. */
        public void loginOrRegisterWithUid(String countryCode, String uid, String password, final ILoginCallback callback) {
            NetworkInfo network = application.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                onMain(() -> callback.onError("NETWORK_ERROR", "no network"));
                return;
            }
            // Accounts live only in this class's map, so each run starts with none; the Tuya SDK
            // checks them against its cloud.
            String known = passwords.putIfAbsent(uid, password);
            if (known != null && !known.equals(password)) {
                onMain(() -> callback.onError("USER_PASSWD_WRONG", "wrong password for uid " + uid));
                return;
            }
            final User user = new User(uid, newId());
            session = user;
            onMain(() -> callback.onSuccess(user));
        }
    }

    public static class ActivatorInstance {
        /**
         * Makes a random token locally; the Tuya SDK fetches one from its cloud.
         */
        public void getActivatorToken(long homeId, final ITuyaActivatorGetToken callback) {
            if (session == null) {
                onMain(() -> callback.onFailure("USER_SESSION_INVALID", "not logged in"));
                return;
            }
            final String token = newId();
            tokens.add(token);
            onMain(() -> callback.onSuccess(token));
        }

        /**
         * start checks once and reports a single device; the Tuya SDK's multi activator keeps
         * searching until its timeout.
         */
        public Activator newMultiActivator(final ActivatorBuilder builder) {
            return () -> {
                final ITuyaSmartActivatorListener listener = builder.getListener();
                if (!tokens.contains(builder.getToken())) {
                    onMain(() -> listener.onError("TOKEN_INVALID", "activator token not valid"));
                } else if (!Device.joins(builder.getSsid(), builder.getPassword())) {
                    onMain(() -> listener.onError("DEVICE_NOT_FOUND", "no device joined " + builder.getSsid()));
                } else {
                    final DeviceBean device = new DeviceBean(newId(), Device.ID, null, null, false);
                    onMain(() -> listener.onActiveSuccess(device));
                }
            };
        }
    }

    public interface Activator {
        void start();
    }
}
