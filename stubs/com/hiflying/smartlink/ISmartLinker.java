// Stand-in for the HF SmartLink SDK's linker.
package com.hiflying.smartlink;

import android.content.Context;

public interface ISmartLinker {
    void setOnSmartLinkListener(OnSmartLinkListener listener);

    void setOthers(String others);

    void start(Context context, String password, String ssid) throws Exception;
}
