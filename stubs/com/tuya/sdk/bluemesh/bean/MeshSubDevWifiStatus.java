// Stand-in for the Tuya SDK's cloud status of one mesh node, set per client id.
package com.tuya.sdk.bluemesh.bean;

import java.util.HashMap;
import java.util.Map;

public class MeshSubDevWifiStatus {
    private final String nodeId;
    private final Map<String, Boolean> statusByClient = new HashMap<>();

    public MeshSubDevWifiStatus(String nodeId) {
        this.nodeId = nodeId;
    }

    public void setDevCloudStatus(String clientId, boolean isOnline) {
        statusByClient.put(clientId, isOnline);
    }

    /** Online when a client reports the node online. */
    public boolean getCloudStatus() {
        return statusByClient.containsValue(true);
    }

    @Override
    public String toString() {
        return nodeId + statusByClient;
    }
}
