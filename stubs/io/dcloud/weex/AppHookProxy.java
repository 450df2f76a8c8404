// Stand-in for the uni-app host's start-up hook, called with the Application when the app starts.
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
