// Stand-in for the Tuya SDK's activator builder: holds what the pairing needs.
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

public class ActivatorBuilder {
    private String ssid;
    private String password;
    private String token;
    private ITuyaSmartActivatorListener listener;

    /**
     * This method, setTimeOut and setContext ignore their arguments here; the Tuya SDK's builder
     * keeps them for the activator.
     */
    public ActivatorBuilder setActivatorModel(ActivatorModelEnum model) {
        return this;
    }

    public ActivatorBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public ActivatorBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public ActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public ActivatorBuilder setTimeOut(long timeOut) {
        return this;
    }

    public ActivatorBuilder setContext(Context context) {
        return this;
    }

    public ActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }
}
