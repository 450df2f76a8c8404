/*
 * Collects the command keys, service hosts, ports and credentials used in BLNetwork JSON requests
 * as constants. BroadLinkUtil.init writes the same host, port and license values as literals and
 * does not read these fields, so a change made here does not reach the request unless it is also
 * made there.
 */
package com.hm.app.plugin.constants;

public class BroadlinkuartsdkParameter {
    public static final String command = "command";
    public static final String update = "update";
    public static final String api_id = "api_id";
    public static final String STATUS = "status";
    public static final String CODE = "code";
    public static final String version = "version";
    public static final String MSG = "msg";
    public static final String config_success = "0";
    public static final int requestCode = 1;
    public static final String licenseValue = "YOUR_LICENSE";
    public static final String typeLicenseValue = "YOUR_TYPE_LICENSE";
    public static final String MAIN_UDP_SER = "151main.broadlink.com.cn";
    public static final String BACKUP_UDP_SER = "151backup.broadlink.com.cn";
    public static final String MAIN_TCP_SER = "151tcp.broadlink.com.cn";
    public static final int MAIN_UDP_PORT = 16384;
    public static final int BACKUP_UDP_PORT = 1812;
    public static final int MAIN_TCP_PORT = 80;
    public static final String devicetype = "20006"; //模块对应的设备类型
    public BroadlinkuartsdkParameter() {
    }
}
