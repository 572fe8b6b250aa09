/*
 * Stand-in for the UMeng share SDK's entry point. The SDK is an outside service and no platform
 * app exists here, so no platform hands a result back to the activity.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Ignores the result; the SDK passes it on to the share listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
