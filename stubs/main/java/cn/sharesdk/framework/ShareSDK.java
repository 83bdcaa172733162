// Stand-in for the share SDK's ShareSDK (cn.sharesdk.framework), written from BaseActivity's calls.
// A plain stand-in: the share service is not rebuilt, so there is nothing to initialise.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }

    public static void initSDK(Context context, String appKey) {
    }
}
