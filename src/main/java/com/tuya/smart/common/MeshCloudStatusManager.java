/*
 * Tracks, for each mesh, the cloud online status of every sub-device node as reported per client
 * id, and turns it into online and offline node lists for that mesh. Statuses live in one map
 * keyed by mesh id, then by node id. updateDevCloudStatus changes a single entry, and
 * setMeshSubDevStatusList replaces all entries of a mesh. isDeviceOnline reads an entry by
 * resolving the device id to its node id through the device service. refreshMeshDeviceStatus
 * classifies each mesh device with isDeviceOnline and passes both lists to MeshStatusNotifier.
 */
package com.tuya.smart.common;

import com.tuya.sdk.bluemesh.bean.MeshRelationBean;
import com.tuya.sdk.bluemesh.bean.MeshSubDevWifiStatus;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MeshCloudStatusManager {
    public static final String TAG = "MeshCloudStatusManager";

    public static MeshCloudStatusManager getInstance() {
        return InstanceHolder.instance;
    }

    // Lazily created singleton holder
    static class InstanceHolder {
        /**
         * Built when InstanceHolder is first loaded, which happens on the first getInstance call,
         * so class initialization creates it once.
         */
        private static MeshCloudStatusManager instance = new MeshCloudStatusManager();

        private InstanceHolder() {}
    }

    private MeshCloudStatusManager() {}

    /**
     * Mesh id to node id to status; a mesh's inner map is created on its first update or swapped
     * whole by setMeshSubDevStatusList.
     */
    private Map<String, Map<String, MeshSubDevWifiStatus>> subDevWifiStatusMap = new HashMap<>();

    public void updateDevCloudStatus(String meshId, String clientId, String nodeId, boolean isOnline) {
        Map<String, MeshSubDevWifiStatus> subDevWifiStatusListItem = subDevWifiStatusMap.get(meshId);
        if (null == subDevWifiStatusListItem) {
            subDevWifiStatusListItem = new HashMap<>();
            subDevWifiStatusMap.put(meshId, subDevWifiStatusListItem);
        }

        MeshSubDevWifiStatus subDevWifiStatus = subDevWifiStatusListItem.get(nodeId);

        // A missing node entry is created on demand, so an update for a node not seen before
        // records its status instead of being dropped.
        if (null == subDevWifiStatus) {
            subDevWifiStatus = new MeshSubDevWifiStatus(nodeId);
            subDevWifiStatusListItem.put(nodeId, subDevWifiStatus);
        }

        subDevWifiStatus.setDevCloudStatus(clientId, isOnline);
    }

    public void setMeshSubDevStatusList(String meshId, Map<String, List<MeshRelationBean>> meshWiFiMap) {
        Map<String, MeshSubDevWifiStatus> meshSubDevWifiStatusList = new HashMap<>();

        // Keys of meshWiFiMap act as client ids; a node listed under client A as online and under
        // client B as offline gets one status object that receives both calls.
        for (Map.Entry<String, List<MeshRelationBean>> data : meshWiFiMap.entrySet()) {
            List<MeshRelationBean> relationBeanList = data.getValue();
            for (MeshRelationBean bean : relationBeanList) {
                MeshSubDevWifiStatus meshSubDevWifiStatus = meshSubDevWifiStatusList.get(bean.getNodeId());
                if (null == meshSubDevWifiStatus) {
                    meshSubDevWifiStatus = new MeshSubDevWifiStatus(bean.getNodeId());
                    meshSubDevWifiStatusList.put(bean.getNodeId(), meshSubDevWifiStatus);
                }

                meshSubDevWifiStatus.setDevCloudStatus(data.getKey(), bean.getIsOnline());
            }
        }

        // This replaces rather than merges, so nodes absent from meshWiFiMap lose any status set
        // earlier by updateDevCloudStatus.
        subDevWifiStatusMap.put(meshId, meshSubDevWifiStatusList);
        L.e(TAG, "meshSubDevWifiStatusList:" + subDevWifiStatusMap);
    }

    public boolean isDeviceOnline(String meshId, String devId) {
        DeviceService deviceService = ServiceLocator.getService(DeviceService.class);
        DeviceBean deviceBean = deviceService.getDeviceManager().getDeviceBean(devId);
        // An unknown device, mesh or node all yield false rather than an error.
        if (null != deviceBean && subDevWifiStatusMap.containsKey(meshId)) {
            MeshSubDevWifiStatus wifiStatus = subDevWifiStatusMap.get(meshId)
                    .get(deviceBean.getNodeId());
            if (null != wifiStatus) {
                return wifiStatus.getCloudStatus();
            }
        }
        return false;
    }

    public void refreshMeshDeviceStatus(final String meshId) {
        List<String> onlineNodeIdList = new ArrayList<>();
        List<String> offlineNodeIdList = new ArrayList<>();

        DeviceService deviceService = ServiceLocator.getService(DeviceService.class);
        List<DeviceBean> deviceBeans = deviceService.getDeviceManager().getMeshDeviceList(meshId);
        if (null == deviceBeans) {
            return;
        }

        for (DeviceBean bean : deviceBeans) {
            // WiFi-capable mesh devices are skipped, so they appear in neither list.
            if (bean.isBleMeshWifi()) {
                continue;
            }
            if (isDeviceOnline(meshId, bean.getDevId())) {
                onlineNodeIdList.add(bean.getNodeId());
            } else {
                offlineNodeIdList.add(bean.getNodeId());
            }
        }

        MeshStatusNotifier.notifyStatus(meshId, "", onlineNodeIdList, offlineNodeIdList);
    }
}
