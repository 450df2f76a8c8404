/*
 * Implements DpsParser with no data points. Bean lookups return null, list and name queries return
 * new empty containers, and every value method returns an empty string.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.blemesh.bean.DpsParseBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class NullDpsParser extends DpsParser {

    @Override
    public  DpsParseBean getParseBean(String s) {
        return null;
    }

    @Override
    public  String[] getDpNames() {
        return new String[0];
    }

    @Override
    public  String parseValue(String s, byte b, byte[] bytes, String s1) {
        return "";
    }


    @Override
    public  String parseDeviceValue(String s, DpsParser.ParseContext parseContext, DeviceBean deviceBean) {
        return "";
    }

    @Override
    public  DpsParseBean getParseBeanByName(String s) {
        return null;
    }

    @Override
    public  List<DpsParseBean> getParseBeanList() {
        return new ArrayList<>();
    }


    /**
     * Delegates to emptyString, so any name, null included, yields an empty string.
     */
    @Override
    public Object getValueByName(String dataPointName) {
        return emptyString(dataPointName);
    }

    public  String emptyString(String str) {
        return "";
    }
}
