// Stand-in for the Tuya SDK's mesh status notifier: hands the lists to the listener the host sets.
package com.tuya.smart.common;

import java.util.List;

public class MeshStatusNotifier {
    public interface Listener {
        void onStatus(String meshId, String gwId, List<String> online, List<String> offline);
    }

    private static Listener listener;

    public static void setListener(Listener listener) {
        MeshStatusNotifier.listener = listener;
    }

    public static void notifyStatus(String meshId, String gwId, List<String> online, List<String> offline) {
        if (listener != null) {
            listener.onStatus(meshId, gwId, online, offline);
        }
    }
}
