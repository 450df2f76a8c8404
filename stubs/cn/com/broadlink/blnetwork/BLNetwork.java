// Stand-in for the BroadLink network SDK. Its licence check always refuses: network_init is
// refused whatever is passed, and every other command answers that the SDK is not initialised.
package cn.com.broadlink.blnetwork;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class BLNetwork {
    private static final BLNetwork instance = new BLNetwork();

    public static BLNetwork getInstanceBLNetwork(Context context) {
        return instance;
    }

    public String requestDispatch(String request) {
        try {
            String command = new JSONObject(request).optString("command");
            JSONObject answer = new JSONObject().put("command", command);
            if ("network_init".equals(command)) {
                answer.put("code", -1).put("msg", "license invalid");
            } else {
                answer.put("code", -2).put("msg", "sdk not initialised");
            }
            return answer.toString();
        } catch (JSONException e) {
            return "{\"code\":-3,\"msg\":\"bad request\"}";
        }
    }
}
