// Stand-in for the EasyLink SDK's entry class; the plug-in only makes it.
package io.fogcloud.sdk.easylink.api;

import android.content.Context;

public class EasyLink {
    public EasyLink(Context context) {
    }
}
