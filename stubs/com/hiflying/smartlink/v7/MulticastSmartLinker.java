// Stand-in for the HF SmartLink SDK's multicast linker: pairs the device in range (standin.Device)
// off the caller's thread.
package com.hiflying.smartlink.v7;

import android.content.Context;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import standin.Device;

public class MulticastSmartLinker implements ISmartLinker {
    private static final MulticastSmartLinker instance = new MulticastSmartLinker();
    private OnSmartLinkListener listener;

    public static MulticastSmartLinker getInstance() {
        return instance;
    }

    public void setMixType(int mixType) {
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOthers(String others) {
    }

    /**
     * Checks once and answers on a new thread; the HF SDK's linker keeps sending until a module
     * links or its timeout passes.
     */
    @Override
    public void start(Context context, final String password, final String ssid) {
        final OnSmartLinkListener listener = this.listener;
        new Thread(() -> {
            if (Device.joins(ssid, password)) {
                listener.onLinked(new SmartLinkedModule(Device.ID));
                listener.onCompleted();
            } else {
                listener.onTimeOut();
            }
        }).start();
    }
}
