// Stand-in for the Tuya SDK's device service and its device cache, which the host's part feeds.
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceService {
    private final List<DeviceBean> devices = new ArrayList<>();

    public DeviceService getDeviceManager() {
        return this;
    }

    public void addDevice(DeviceBean device) {
        devices.add(device);
    }

    public DeviceBean getDeviceBean(String devId) {
        for (DeviceBean device : devices) {
            if (device.getDevId().equals(devId)) {
                return device;
            }
        }
        return null;
    }

    /** The mesh's devices, or null when it has none. */
    public List<DeviceBean> getMeshDeviceList(String meshId) {
        List<DeviceBean> mesh = new ArrayList<>();
        for (DeviceBean device : devices) {
            if (meshId.equals(device.getMeshId())) {
                mesh.add(device);
            }
        }
        return mesh.isEmpty() ? null : mesh;
    }
}
