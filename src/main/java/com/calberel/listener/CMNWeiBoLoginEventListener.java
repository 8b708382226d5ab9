/*
 * Forwards every activity result, unfiltered, to the Weibo SDK's authorizeCallback so the SDK can
 * finish its login flow; nothing is forwarded when the listener was built with a null API.
 */
package com.calberel.listener;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.sina.weibo.sdk.openapi.IWBAPI;

public class CMNWeiBoLoginEventListener extends BaseActivityEventListener {
    private final IWBAPI wbApi;

    public CMNWeiBoLoginEventListener(IWBAPI wbApi) {
        this.wbApi = wbApi;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        if (wbApi != null) {
            // Request and result codes go through unchanged, so the SDK itself decides whether the
            // result is its own.
            wbApi.authorizeCallback(requestCode, resultCode, data);
        }
    }
}
