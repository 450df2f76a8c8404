// Stand-in for the Tuya SDK's description of one data point.
package com.tuya.smart.android.blemesh.bean;

public class DpsParseBean {
}
