// Stand-in for the Tuya SDK's data-point parser base class.
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public abstract class DpsParser {
    public static class ParseContext {
    }

    public abstract DpsParseBean getParseBean(String dpId);

    public abstract String[] getDpNames();

    public abstract String parseValue(String dpId, byte type, byte[] value, String name);

    public abstract String parseDeviceValue(String dpId, ParseContext context, DeviceBean device);

    public abstract DpsParseBean getParseBeanByName(String name);

    public abstract List<DpsParseBean> getParseBeanList();

    public abstract Object getValueByName(String name);
}
