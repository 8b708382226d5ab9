/*
 * Calls CMNNativeModule commands through ReactHarness as React Native would, with params given as
 * JSON. It checks each promise result, emitted event, started activity or saved state. A new
 * harness is built before each test and closed after it, so every test gets its own activity,
 * module and Arguments mock. Payment, login and upload commands are driven to their rejection or
 * failure paths. The Robolectric device has no WeChat app and no account, and uploads go to a
 * MockWebServer.
 */
package com.calberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.calberel.bridge.CMNReactPackage;
import com.calberel.config.Config;
import com.calberel.config.ConfigLoader;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiyukf.unicorn.api.Unicorn;
import com.calberel.qiyu.QiYuServiceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class NativeModuleTest {
    private ReactHarness rn;

    @Before
    public void setUp() {
        rn = new ReactHarness();
    }

    @After
    public void tearDown() {
        // Closing releases the harness's static mock of Arguments, which Mockito allows only once
        // per thread at a time, before the next test's harness mocks it again.
        rn.close();
    }

    @Test
    public void packageGivesTheModuleAndUnknownNamesAreRejected() {
        // The package gives one native module and no view managers.
        assertEquals(1, new CMNReactPackage().createNativeModules(rn.context).size());
        assertTrue(new CMNReactPackage().createViewManagers(rn.context).isEmpty());
        assertEquals("CMNNativeModule", rn.module.getName());
        // A command name the module does not know is rejected with code -1 and a fixed message
        // rather than left unanswered.
        verify(rn.invoke("NoSuchCommand", "{}")).reject("-1", "该版本不支持此操作，请升级APP");
    }

    @Test
    public void versionAndNotificationsComeFromTheApp() {
        verify(rn.invoke("GetAppVersion", "{}")).resolve("1.0.0");
        verify(rn.invoke("GetAppVersionCode", "{}")).resolve(1);
        // On the Robolectric app the notification state resolves to the string enabled.
        verify(rn.invoke("NotificationState", "{}")).resolve("enabled");
        rn.invoke("OpenNotificationSettings", "{}");
        Intent settings = rn.nextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.calberel", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void cacheSizeIsMeasuredAndClearingEmptiesIt() throws Exception {
        // The file sits in a subfolder of the cache, so the measured size must count nested files.
        File cached = new File(rn.activity.getCacheDir(), "images/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 * 1024 / 2 is 1,572,864 bytes, exactly 1.5 times 1024 * 1024, which the
            // module reports as 1.50MB with two decimals.
            out.write(new byte[3 * 1024 * 1024 / 2]);
        }
        verify(rn.invoke("GetCacheSize", "{}")).resolve("1.50MB");
        verify(rn.invoke("ClearCache", "{}")).resolve("success");
        assertFalse(cached.exists());
        // An emptied cache is reported as 0K, a different unit from the MB figure above.
        verify(rn.invoke("GetCacheSize", "{}")).resolve("0K");
    }

    @Test
    public void userInfoIsSavedForTheNextProcessAndLogoutClearsIt() {
        verify(rn.invoke("SetUserInfo", "{userId:'7', nickname:'Ann', phone:'138', avatar:'a.png', token:'t1'}")).resolve("success");
        // The second call changes the nickname but sends an empty token. The loaded config still
        // holds t1, so an empty token leaves the saved one in place.
        verify(rn.invoke("SetUserInfo", "{userId:'7', nickname:'Ann B', phone:'138', avatar:'a.png', token:''}")).resolve("success");
        // A fresh ConfigLoader reads what SetUserInfo persisted, as the next process would.
        Config next = new ConfigLoader().load(rn.context);
        assertEquals("Ann B", next.nickname);
        assertEquals("t1", next.accessToken);
        assertTrue(next.isLogin());
        assertEquals("7", Unicorn.getUserInfo().userId);
        assertTrue(Unicorn.getUserInfo().data.contains("Ann B"));
        assertEquals(5, Unicorn.getOptions().inputPanelOptions.actionPanelOptions.actionListProvider.getActionList().size());

        // Sends a card message first, so there is a last message for Logout to clear.
        QiYuServiceUtils.sendCardMessage("", "goods", "", "", "", null, null);
        verify(rn.invoke("Logout", "{}")).resolve("success");
        assertNull(Unicorn.queryLastMessage());
        assertNull(Unicorn.getUserInfo());
        assertFalse(new ConfigLoader().load(rn.context).isLogin());
    }

    @Test
    public void weChatWithoutItsAppIsRejected() {
        verify(rn.invoke("WeXinLogin", "{}")).reject("-1", "未安装微信客户端");
        // An empty prepay is rejected as a parameter error before the app check. With a parsable
        // prepay, the missing app is reported instead.
        verify(rn.invoke("WeChatpay", "{prepay:''}")).reject("-1", "参数错误");
        verify(rn.invoke("WeChatpay", "{prepay:'{\"appid\":\"wx1\",\"package\":\"Sign=WXPay\"}'}")).reject("-1", "未安装微信客户端");
    }

    @Test
    public void alipayReportsAnUnpaidOrderAsAnEvent() throws Exception {
        verify(rn.invoke("Alipay", "{orderinfo:''}")).reject("-1", "参数错误");
        // payV2 blocks until it answers, so it must not run on the main thread.
        rn.invokeOffMain("Alipay", "{orderinfo:'app_id=1&biz_content=x'}");
        // The last ALIPAY_PAY_EVENT carries code -1 and a msg that begins with the SDK's result
        // code.
        JavaOnlyMap event = rn.event("ALIPAY_PAY_EVENT");
        assertEquals("-1", event.getString("code"));
        assertTrue(event.getString("msg"), event.getString("msg").startsWith("code: 4000"));
    }

    @Test
    public void uploadAnswersTheFilesUrlOrRejects() throws Exception {
        Promise empty = rn.invoke("Upload", "{path:''}");
        verify(empty).reject("-1", "参数错误");
        File photo = new File(rn.activity.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The first queued response answers the PUT with an ETag, as a success. The second answers
        // 403, so the repeat upload is rejected.
        try (MockWebServer oss = new MockWebServer()) {
            oss.enqueue(new MockResponse().setHeader("ETag", "\"1\""));
            oss.enqueue(new MockResponse().setResponseCode(403));
            ConfigLoader.getInstance().getConfig().ossEndpoint = oss.url("/").toString();
            Promise done = rn.invoke("Upload", "{path:'" + photo.getPath() + "'}");
            // The resolved URL holds the upload folder and keeps the file's .jpg extension.
            verify(done).resolve(contains("/calberel/upload/"));
            verify(done).resolve(contains(".jpg"));
            assertEquals("PUT", oss.takeRequest().getMethod());
            verify(rn.invoke("Upload", "{path:'" + photo.getPath() + "'}")).reject("-1", "上传失败");
        }
    }

    @Test
    public void chosenPictureComesBackAsAnEvent() {
        rn.invoke("ChoosePicture", "{}");
        // ChoosePicture opens the picker for a result with request code 1000, and the result must
        // come back with that same code.
        assertEquals(1000, org.robolectric.Shadows.shadowOf(rn.activity).getNextStartedActivityForResult().requestCode);
        LocalMedia media = new LocalMedia();
        media.setPath("/sdcard/DCIM/a.jpg");
        media.setCutPath("/cache/crop/a.jpg");
        // The result is delivered through the React context's onActivityResult, the way React
        // Native forwards it.
        rn.context.onActivityResult(rn.activity, 1000, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The event's uri is the cropped file's path, not the original photo's path.
        assertEquals("/cache/crop/a.jpg", rn.event("CHOOSE_PICTURE_EVENT").getString("uri"));
    }

    @Test
    public void weiboLoginWithoutAnAccountIsCancelled() {
        Promise promise = rn.invoke("WeiBoLogin", "{}");
        assertEquals("-1", rn.event("WB_LOGIN_EVENT").getString("code"));
        // The outcome arrives only as a WB_LOGIN_EVENT with code -1; the promise is never
        // resolved.
        verify(promise, never()).resolve(org.mockito.ArgumentMatchers.any());
    }
}
