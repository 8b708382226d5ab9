package com.calberel;

import android.content.Intent;

import com.facebook.react.bridge.Promise;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.Mockito;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Arrays;

/**
 * Does React Native's part, and no more: invokes one command, as JavaScript would, and prints what
 * comes back. Not part of the test run; the README gives the command:
 * mvn test -Dtest=ReactNativeExample -Dinvoke=GetAppVersion -Dparams='{}'
 */
@RunWith(RobolectricTestRunner.class)
public class ReactNativeExample {

    @Test
    public void invoke() throws Exception {
        String name = System.getProperty("invoke", "GetAppVersion");
        String params = System.getProperty("params", "{}");
        try (ReactHarness rn = new ReactHarness()) {
            System.out.println("invoke(" + name + ", " + params + ")");
            // React Native runs native methods on its own thread; payV2 must not block the main one.
            Promise promise = name.equals("Alipay") ? rn.invokeOffMain(name, params) : rn.invoke(name, params);
            Mockito.mockingDetails(promise).getInvocations()
                    .forEach(call -> System.out.println("promise." + call.getMethod().getName() + Arrays.toString(call.getArguments())));
            rn.events.forEach(event -> System.out.println("event " + event[0] + " " + event[1]));
            Intent started = rn.nextStartedActivity();
            for (; started != null; started = rn.nextStartedActivity()) {
                System.out.println("started activity " + started + (started.getExtras() == null ? "" : " " + started.getExtras()));
            }
            Intent service = Shadows.shadowOf(rn.activity).getNextStartedService();
            if (service != null) {
                System.out.println("started service " + service + " " + service.getExtras());
            }
            rn.activity.getSupportFragmentManager().getFragments()
                    .forEach(fragment -> System.out.println("showing " + fragment.getClass().getSimpleName()));
        }
    }
}
