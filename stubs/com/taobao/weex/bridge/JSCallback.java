// Stand-in for the uni-app (Weex) host's callback into JavaScript; the host turns the object into JSON.
package com.taobao.weex.bridge;

public interface JSCallback {
    /**
     * Weex's JSCallback also has invokeAndKeepAlive for repeated answers; this stub has invoke
     * only.
     */
    void invoke(Object data);
}
