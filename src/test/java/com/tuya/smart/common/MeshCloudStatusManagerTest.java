/*
 * Feeds MeshCloudStatusManager cloud statuses per mesh and client. It then checks isDeviceOnline
 * per device id, and the online and offline node lists that refreshMeshDeviceStatus passes to the
 * MeshStatusNotifier listener. NullDpsParser is checked to answer null or empty for every query.
 */
package com.tuya.smart.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tuya.sdk.bluemesh.bean.MeshRelationBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MeshCloudStatusManagerTest {
    private final MeshCloudStatusManager manager = MeshCloudStatusManager.getInstance();
    private final DeviceService devices = ServiceLocator.getService(DeviceService.class).getDeviceManager();

    private void addDevices(String meshId, String... nodeIds) {
        for (String nodeId : nodeIds) {
            // Device ids are the mesh id plus the node id, so meshA and n1 give meshAn1, the id
            // that isDeviceOnline is asked about.
            devices.addDevice(new DeviceBean(meshId + nodeId, "p", meshId, nodeId, false));
        }
    }

    @Test
    public void refreshNotifiesOnlineAndOfflineNodesLeavingBleMeshWifiOut() {
        addDevices("meshA", "n1", "n2", "n3");
        // The only device built with true; although client2 reports gw online, the expected lists
        // leave it out.
        devices.addDevice(new DeviceBean("meshAgw", "p", "meshA", "gw", true));
        Map<String, List<MeshRelationBean>> statuses = new HashMap<>();
        statuses.put("client1", Arrays.asList(new MeshRelationBean("n1", false), new MeshRelationBean("n2", false)));
        statuses.put("client2", Arrays.asList(new MeshRelationBean("n1", true), new MeshRelationBean("gw", true)));
        // n1 is false from client1 but true from client2 and is expected online, so one online
        // report is enough.
        manager.setMeshSubDevStatusList("meshA", statuses);
        // The later update for n3 adds to the statuses set above rather than replacing them, since
        // n1 stays online.
        manager.updateDevCloudStatus("meshA", "client3", "n3", true);

        assertTrue(manager.isDeviceOnline("meshA", "meshAn1"));
        assertFalse(manager.isDeviceOnline("meshA", "meshAn2"));
        final List<List<String>> notified = new ArrayList<>();
        MeshStatusNotifier.setListener((meshId, gwId, online, offline) -> {
            notified.add(online);
            notified.add(offline);
        });
        manager.refreshMeshDeviceStatus("meshA");
        assertEquals(Arrays.asList(Arrays.asList("n1", "n3"), Collections.singletonList("n2")), notified);
    }

    @Test
    public void absentUnknownAndEmptyReadOffline() {
        addDevices("meshB", "n1", "n2");
        // Here the list is set after the update, and n1 then reads offline, so setting a list is
        // expected to discard what the earlier update gave.
        manager.updateDevCloudStatus("meshB", "client1", "n1", true);
        manager.setMeshSubDevStatusList("meshB",
                Collections.singletonMap("client1", Collections.singletonList(new MeshRelationBean("n2", true))));

        assertFalse(manager.isDeviceOnline("meshB", "meshBn1"));
        assertTrue(manager.isDeviceOnline("meshB", "meshBn2"));
        // An unknown device id and an unknown mesh both read offline rather than throwing.
        assertFalse(manager.isDeviceOnline("meshB", "unknown"));
        assertFalse(manager.isDeviceOnline("meshZ", "meshBn2"));
        final List<String> notified = new ArrayList<>();
        MeshStatusNotifier.setListener((meshId, gwId, online, offline) -> notified.add(meshId));
        // A mesh with no devices notifies nothing.
        manager.refreshMeshDeviceStatus("meshZ");
        assertTrue(notified.isEmpty());
    }

    @Test
    public void nullDpsParserAnswersEmpty() {
        NullDpsParser parser = new NullDpsParser();
        assertNull(parser.getParseBean("1"));
        assertNull(parser.getParseBeanByName("switch"));
        assertArrayEquals(new String[0], parser.getDpNames());
        // The value parsers give the empty string, while the bean lookups give null.
        assertEquals("", parser.parseValue("1", (byte) 1, new byte[]{1}, "switch"));
        assertEquals("", parser.parseDeviceValue("1", new DpsParser.ParseContext(), null));
        assertTrue(parser.getParseBeanList().isEmpty());
        assertEquals("", parser.getValueByName(null));
    }
}
