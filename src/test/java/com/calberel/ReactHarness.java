package com.calberel;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.calberel.bridge.CMNNativeModule;
import com.calberel.bridge.CMNReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays React Native's part: a ReactApplicationContext on the app with a running activity, the
 * module from the package, and every event the module emits. Arguments.createMap answers a
 * JavaOnlyMap, as React Native's native map would hold the same values.
 */
public class ReactHarness implements AutoCloseable {
    public final ActivityController<AppCompatActivity> controller;
    public final AppCompatActivity activity;
    public final ReactApplicationContext context;
    public final CMNNativeModule module;
    public final List<Object[]> events = new ArrayList<>();
    private final MockedStatic<Arguments> arguments;

    public ReactHarness() {
        arguments = mockStatic(Arguments.class);
        arguments.when(Arguments::createMap).thenAnswer(invocation -> new JavaOnlyMap());
        // Robolectric's clock starts near 0; Alipay's SDK would take a first payment for a repeat
        // of one at 0, so the app has been up a few seconds, as on a device.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        context = new ReactApplicationContext(RuntimeEnvironment.getApplication()) {
            @Override
            public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
                DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (name, data) -> events.add(new Object[]{name, data});
                return type.cast(emitter);
            }
        };
        context.onHostResume(activity);
        module = (CMNNativeModule) new CMNReactPackage().createNativeModules(context).get(0);
    }

    /**
     * Invokes name with the JSON params on this thread and runs what it posted to the main thread.
     */
    public Promise invoke(String name, String json) {
        Promise promise = mock(Promise.class);
        module.invoke(name, params(json), promise);
        idle();
        return promise;
    }

    /**
     * Invokes as React Native does, on its own thread (where a static mock of Arguments is needed
     * again), running the main thread's work until it returns.
     */
    public Promise invokeOffMain(String name, String json) throws InterruptedException {
        Promise promise = mock(Promise.class);
        Thread nativeModules = new Thread(() -> {
            try (MockedStatic<Arguments> threadArguments = mockStatic(Arguments.class)) {
                threadArguments.when(Arguments::createMap).thenAnswer(invocation -> new JavaOnlyMap());
                module.invoke(name, params(json), promise);
            }
        });
        nativeModules.start();
        while (nativeModules.isAlive()) {
            idle();
            nativeModules.join(20);
        }
        idle();
        return promise;
    }

    /** JSON object to the map React Native hands to invoke; nested objects become maps too. */
    public static JavaOnlyMap params(String json) {
        return (JavaOnlyMap) readable(new com.google.gson.Gson().fromJson(json, Object.class));
    }

    private static Object readable(Object value) {
        if (!(value instanceof java.util.Map)) {
            return value;
        }
        JavaOnlyMap map = new JavaOnlyMap();
        for (java.util.Map.Entry<?, ?> entry : ((java.util.Map<?, ?>) value).entrySet()) {
            Object item = readable(entry.getValue());
            if (item instanceof JavaOnlyMap) {
                map.putMap((String) entry.getKey(), (JavaOnlyMap) item);
            } else if (item instanceof Number) {
                map.putDouble((String) entry.getKey(), ((Number) item).doubleValue());
            } else if (item instanceof Boolean) {
                map.putBoolean((String) entry.getKey(), (Boolean) item);
            } else {
                map.putString((String) entry.getKey(), (String) item);
            }
        }
        return map;
    }

    /** Runs the main thread's work until done holds, for up to two seconds of background work. */
    public static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The payload of the last event of that name, or null. */
    public JavaOnlyMap event(String name) {
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i)[0].equals(name)) {
                return (JavaOnlyMap) events.get(i)[1];
            }
        }
        return null;
    }

    public Intent nextStartedActivity() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Override
    public void close() {
        arguments.close();
    }
}
