// Stand-in for the uni-app (Weex) host's WXSDKEngine: only the module base class the plug-in extends.
package com.taobao.weex;

public class WXSDKEngine {

    public static abstract class DestroyableModule {
        /** Set by the host when it makes the module. */
        public WXSDKInstance mWXSDKInstance;

        public abstract void destroy();
    }
}
