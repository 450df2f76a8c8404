// Stand-in for the EasyLink SDK's pairing parameters.
package io.fogcloud.sdk.easylink.helper;

public class EasyLinkParams {
    public String ssid;
    public String password;
    public int sleeptime;
    public int runSecond;
}
