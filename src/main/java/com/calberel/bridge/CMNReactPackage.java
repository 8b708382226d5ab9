package com.calberel.bridge;

import androidx.annotation.NonNull;

import com.calberel.config.ConfigLoader;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Collections;
import java.util.List;

/**
 * What the host app adds to React Native's packages: it gives JavaScript the CMNNativeModule.
 */
public class CMNReactPackage implements ReactPackage {

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        // The user saved by an earlier process is read back before any command runs.
        ConfigLoader.getInstance().load(reactContext);
        return Collections.singletonList(new CMNNativeModule(reactContext));
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
