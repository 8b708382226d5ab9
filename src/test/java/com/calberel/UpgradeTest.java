package com.calberel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calberel.dialog.UpgradeDialog;
import com.calberel.service.UpgradeService;
import com.calberel.support.Event;
import com.calberel.util.Digests;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private static final String UPDATE = "{popup:'Y', forced:'N', url:'http://127.0.0.1:1/app.apk', md5:'abc', version_name:'2.1.0', message:'Faster checkout'}";
    private ReactHarness rn;

    @Before
    public void setUp() {
        rn = new ReactHarness();
    }

    @After
    public void tearDown() {
        rn.close();
    }

    private UpgradeDialog dialog() {
        for (Fragment fragment : rn.activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpgradeDialog && fragment.isAdded() && !fragment.isRemoving()) {
                return (UpgradeDialog) fragment;
            }
        }
        return null;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void theDialogShowsOnceADayUnlessForcedAndNeverWithPopupN() {
        rn.invoke("APPUpdateInfo", UPDATE.replace("popup:'Y'", "popup:'N'"));
        assertNull(dialog());
        rn.invoke("APPUpdateInfo", UPDATE);
        UpgradeDialog shown = dialog();
        String all = ((TextView) ((android.view.ViewGroup) shown.requireView()).getChildAt(1)).getText() + " "
                + ((TextView) ((android.view.ViewGroup) shown.requireView()).getChildAt(2)).getText();
        assertEquals("新版本：V2.1.0 Faster checkout", all);
        shown.requireView().findViewById(R.id.cancel).performClick();
        ReactHarness.idle();
        assertNull(dialog());
        rn.invoke("APPUpdateInfo", UPDATE);
        assertNull(dialog());
        rn.invoke("APPUpdateInfo", UPDATE.replace("forced:'N'", "forced:'Y'"));
        assertNotNull(dialog());
    }

    @Test
    public void aNormalUpdateStartsTheDownloadAndCloses() {
        rn.invoke("APPUpdateInfo", UPDATE);
        dialog().requireView().findViewById(R.id.submit_button).performClick();
        ReactHarness.idle();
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
        assertTrue(rn.nextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertNotNull(dialog());

        forced.requireView().findViewById(R.id.submit_button).performClick();
        ProgressBar progress = forced.requireView().findViewById(R.id.progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, forced.requireView().findViewById(R.id.submit_button).getVisibility());
        EventBus.getDefault().post(new Event<>(1026, 0.42));
        assertEquals(42, progress.getProgress());
        EventBus.getDefault().post(new Event<>(1026, 0.02));
        assertEquals(10, progress.getProgress());
    }

    private Intent runService(MockWebServer server, String md5) throws Exception {
        Intent intent = new Intent(rn.activity, UpgradeService.class).setAction(UpgradeService.DOWNLOAD_ACTION)
                .putExtra("url", server.url("/files/app.apk").toString()).putExtra("md5", md5).putExtra("version", "2.1.0");
        UpgradeService service = Robolectric.buildService(UpgradeService.class, intent).create().startCommand(0, 1).get();
        ReactHarness.idleUntil(() -> shadowOf(service).peekNextStartedActivity() != null);
        return shadowOf(service).getNextStartedActivity();
    }

    @Test
    public void theServiceInstallsADownloadWhoseMd5Matches() throws Exception {
        File expected = File.createTempFile("app", ".apk");
        try (FileOutputStream out = new FileOutputStream(expected)) {
            out.write(new byte[64 * 1024]);
        }
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[64 * 1024])));
            Intent install = runService(server, Digests.md5(expected));
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("content", install.getData().getScheme());
            assertEquals("com.calberel.fileprovider", install.getData().getAuthority());
            assertTrue(install.getData().getPath().endsWith(".apk"));

            server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[1024])));
            assertNull(runService(server, Digests.md5(expected)));
        }
    }
}
