// Stand-in for the Tuya SDK's device: its id, product, and its place in a mesh.
package com.tuya.smart.sdk.bean;

/**
 * Immutable and built by constructor here, unlike the Tuya SDK's bean, which has setters.
 */
public class DeviceBean {
    private final String devId;
    private final String productId;
    private final String meshId;
    private final String nodeId;
    private final boolean bleMeshWifi;

    public DeviceBean(String devId, String productId, String meshId, String nodeId, boolean bleMeshWifi) {
        this.devId = devId;
        this.productId = productId;
        this.meshId = meshId;
        this.nodeId = nodeId;
        this.bleMeshWifi = bleMeshWifi;
    }

    public String getDevId() {
        return devId;
    }

    public String getProductId() {
        return productId;
    }

    public String getMeshId() {
        return meshId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public boolean isBleMeshWifi() {
        return bleMeshWifi;
    }
}
