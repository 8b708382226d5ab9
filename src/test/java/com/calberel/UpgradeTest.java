/*
 * Robolectric tests of the app-upgrade flow. Each test gets a fresh ReactHarness in setUp, closed
 * in tearDown. The dialog tests send update JSON through the harness's "APPUpdateInfo" call and
 * find the showing UpgradeDialog among the activity's fragments. The service tests start
 * UpgradeService directly: against a MockWebServer to check that an install intent follows only a
 * download with a matching MD5, and against the shadowed DownloadManager to check that progress
 * events on the default EventBus stop.
 */
package com.calberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calberel.dialog.UpgradeDialog;
import com.calberel.service.UpgradeService;
import com.calberel.support.Event;
import com.calberel.util.Digests;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    /**
     * Tests derive variants with String.replace on the exact substrings "popup:'Y'" and
     * "forced:'N'". If those substrings change, replace returns the text unchanged and the variant
     * quietly becomes the base case.
     */
    private static final String UPDATE = "{popup:'Y', forced:'N', url:'http://127.0.0.1:1/app.apk', md5:'abc', version_name:'2.1.0', message:'Faster checkout'}";
    private ReactHarness rn;
    /**
     * Set by startSystemDownload, so the test can destroy the most recently built service.
     */
    private ServiceController<UpgradeService> serviceController;

    @Before
    public void setUp() {
        rn = new ReactHarness();
    }

    @After
    public void tearDown() {
        rn.close();
    }

    /**
     * A fragment that is still attached but is being removed does not count, so a dialog in the
     * middle of dismissal reads as gone; null when no dialog is showing.
     */
    private UpgradeDialog dialog() {
        for (Fragment fragment : rn.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpgradeDialog && fragment.isAdded() && !fragment.isRemoving()) {
                return (UpgradeDialog) fragment;
            }
        }
        return null;
    }

    /**
     * Throws if the fragment has no view yet, or if the id is not a TextView.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void theDialogShowsOnceADayUnlessForcedAndNeverWithPopupN() {
        rn.invoke("APPUpdateInfo", UPDATE.replace("popup:'Y'", "popup:'N'"));
        assertNull(dialog());
        rn.invoke("APPUpdateInfo", UPDATE);
        UpgradeDialog shown = dialog();
        // Reads the root's children at positions 1 and 2, so reordering the dialog layout breaks
        // this check; the expected text shows the version prefixed with "V".
        String all = ((TextView) ((android.view.ViewGroup) shown.requireView()).getChildAt(1)).getText() + " "
                + ((TextView) ((android.view.ViewGroup) shown.requireView()).getChildAt(2)).getText();
        assertEquals("新版本：V2.1.0 Faster checkout", all);
        shown.requireView().findViewById(R.id.cancel).performClick();
        // Runs the queued main-thread work so the dismissal finishes before dialog() looks again.
        ReactHarness.idle();
        assertNull(dialog());
        rn.invoke("APPUpdateInfo", UPDATE);
        // A second unforced offer at the same moment shows nothing; the clock is never advanced,
        // so this checks only the suppression, not its one-day length.
        assertNull(dialog());
        rn.invoke("APPUpdateInfo", UPDATE.replace("forced:'N'", "forced:'Y'"));
        assertNotNull(dialog());
    }

    @Test
    public void aNormalUpdateStartsTheDownloadAndCloses() {
        rn.invoke("APPUpdateInfo", UPDATE);
        dialog().requireView().findViewById(R.id.submit_button).performClick();
        ReactHarness.idle();
        // Consumes the intent that the dialog started; its extras carry the md5 and version_name
        // from the JSON.
        Intent download = shadowOf(rn.activity).getNextStartedService();
        assertEquals(UpgradeService.DOWNLOAD_ACTION, download.getAction());
        assertEquals("abc", download.getStringExtra("md5"));
        assertEquals("2.1.0", download.getStringExtra("version"));
        assertNull(dialog());
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndFollowsTheDownload() {
        rn.invoke("APPUpdateInfo", UPDATE.replace("forced:'N'", "forced:'Y'"));
        UpgradeDialog forced = dialog();
        assertFalse(forced.isCancelable());
        assertEquals("关闭", text(forced, R.id.cancel));
        forced.requireView().findViewById(R.id.cancel).performClick();
        ReactHarness.idle();
        // On a forced update, "关闭" sends the user to the home screen and leaves the dialog in
        // place.
        assertTrue(rn.nextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertNotNull(dialog());

        forced.requireView().findViewById(R.id.submit_button).performClick();
        ProgressBar progress = forced.requireView().findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, forced.requireView().findViewById(R.id.submit_button).getVisibility());
        EventBus.getDefault().post(new Event<>(1026, 0.42));
        // A progress event with code 1026 carries a fraction; 0.42 shows as 42 out of the bar's
        // range.
        assertEquals(42, progress.getProgress());
        EventBus.getDefault().post(new Event<>(1026, 0.02));
        // A fraction of 0.02 is expected to show as 10, not 2.
        assertEquals(10, progress.getProgress());
    }

    private Intent downloadIntent(String url, String md5) {
        return new Intent(rn.activity, UpgradeService.class).setAction(UpgradeService.DOWNLOAD_ACTION)
                .putExtra("url", url).putExtra("md5", md5).putExtra("version", "2.1.0");
    }

    private Intent runService(MockWebServer server, String md5) throws Exception {
        Intent intent = downloadIntent(server.url("/files/app.apk").toString(), md5);
        // create() then startCommand(0, 1) runs onStartCommand with the intent given to
        // buildService.
        UpgradeService service = Robolectric.buildService(UpgradeService.class, intent).create().startCommand(0, 1).get();
        ReactHarness.idleUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
        // Null when the service started no activity.
        return shadowOf(service).getNextStartedActivity();
    }

    @Test
    public void theServiceInstallsADownloadWhoseMd5Matches() throws Exception {
        File expected = File.createTempFile("app", ".apk");
        try (FileOutputStream out = new FileOutputStream(expected)) {
            // 64 KiB of zeros; the server sends the same bytes, so their MD5 values match.
            out.write(new byte[64 * 1024]);
        }
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[64 * 1024])));
            Intent install = runService(server, Digests.md5(expected));
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The APK is handed over as a content URI from the app's file provider.
            assertEquals("content", install.getData().getScheme());
            assertEquals("com.calberel.fileprovider", install.getData().getAuthority());
            assertTrue(install.getData().getPath().endsWith(".apk"));

            // Only 1 KiB is served this time, so its MD5 differs from that of the 64 KiB file and
            // no install activity is expected.
            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[1024])));
            assertNull(runService(server, Digests.md5(expected)));
        }
    }

    public static class Progress {
        final AtomicInteger events = new AtomicInteger();

        @Subscribe
        public void onEvent(Event<?> event) {
            events.incrementAndGet();
        }
    }

    /** Lets the service poll for 200 ms, and up to 2 s until atLeast events came; tells how many came. */
    private static int eventsAfterPolling(Progress progress, int atLeast) throws InterruptedException {
        // With atLeast 0 the loop runs exactly 10 times. The real sleep gives other threads time
        // to run, and idleFor advances the paused main looper so that its delayed posts fire.
        for (int i = 0; i < 100 && (i < 10 || progress.events.get() < atLeast); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return progress.events.get();
    }

    private ShadowDownloadManager.ShadowRequest startSystemDownload(long id) {
        Intent intent = downloadIntent("http://127.0.0.1:1/app.apk", "abc");
        serviceController = Robolectric.buildService(UpgradeService.class, intent).create();
        // Called directly, so the first progress query waits for the sizes set below.
        serviceController.get().onStartCommand(intent, 0, 1);
        DownloadManager downloads = (DownloadManager) rn.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The ids come from the shadow DownloadManager's enqueue order, so the test's 0, then 1,
        // assume each service start enqueues exactly one request.
        ShadowDownloadManager.ShadowRequest request = Shadow.extract(((ShadowDownloadManager) Shadow.extract(downloads)).getRequest(id));
        // 10 of 100 bytes with status RUNNING gives a progress fraction of 0.1 for the service to
        // report.
        request.setTotalSize(100);
        request.setBytesSoFar(10);
        request.setStatus(DownloadManager.STATUS_RUNNING);
        return request;
    }

    @Test
    public void theSystemDownloadsProgressStopsWhenItFailsOrTheServiceEnds() throws Exception {
        // Registers a package named com.android.providers.downloads with the shadow package
        // manager, so a lookup of that package finds it.
        PackageInfo provider = new PackageInfo();
        provider.packageName = "com.android.providers.downloads";
        provider.applicationInfo = new android.content.pm.ApplicationInfo();
        provider.applicationInfo.packageName = provider.packageName;
        shadowOf(rn.activity.getPackageManager()).installPackage(provider);
        Progress progress = new Progress();
        EventBus.getDefault().register(progress);
        try {
            ShadowDownloadManager.ShadowRequest failing = startSystemDownload(0);
            // While the download runs, the polling must yield at least two events.
            assertTrue(eventsAfterPolling(progress, 2) >= 2);
            failing.setStatus(DownloadManager.STATUS_FAILED);
            int failed = eventsAfterPolling(progress, 0);
            // Once the events after the failure have settled, a further 200 ms must add none.
            assertEquals(failed, eventsAfterPolling(progress, 0));

            startSystemDownload(1);
            // The second download must add at least two events beyond the count already reached.
            assertTrue(eventsAfterPolling(progress, failed + 2) >= failed + 2);
            serviceController.destroy();
            int destroyed = eventsAfterPolling(progress, 0);
            // After destroy, another polling window must add no events.
            assertEquals(destroyed, eventsAfterPolling(progress, 0));
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus for later
            // tests, even when an assertion fails.
            EventBus.getDefault().unregister(progress);
        }
    }
}
