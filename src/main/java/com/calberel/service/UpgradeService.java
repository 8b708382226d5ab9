/*
 * Downloads an update APK into the app cache and opens the system installer once the file's MD5
 * matches the expected digest. A DOWNLOAD_ACTION start stores url, md5 and version, then either
 * enqueues a DownloadManager job when the system downloads provider is enabled, or streams the
 * body through ApiClient on the IO executor. Both paths post progress as Event code 1026 carrying
 * a fraction between downloaded and total bytes. On the DownloadManager path, progressRunnable
 * polls the job and DownloadReceiver restarts the service with INSTALL_ACTION on completion.
 * handleInstall then checks the job status and calls install with the stored path.
 */
package com.calberel.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.calberel.executor.Executor;
import com.calberel.http.ApiClient;
import com.calberel.support.BangBangFileProvider;
import com.calberel.support.Event;
import com.calberel.util.Digests;
import com.calberel.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class UpgradeService extends Service {

    /**
     * The caller must put "url", "md5" and "version" string extras on this intent; onStartCommand
     * copies them into the fields below before downloading.
     */
    public static final String DOWNLOAD_ACTION = "upgrade_service_download";
    /**
     * Sent only by DownloadReceiver back to this service, so it relies on downloadId and path
     * still being held by the same running instance.
     */
    public static final String INSTALL_ACTION = "upgrade_service_install";

    /**
     * These three are overwritten by every DOWNLOAD_ACTION; md5 is the expected digest that both
     * download paths and install compare against.
     */
    private String url;
    private String md5;
    private String version;

    private Handler handler;
    private DownloadManager downloadManager;
    private DownloadReceiver downloadReceiver;
    /**
     * Id returned by enqueue; progress queries and the completion receiver filter on it, and it
     * stays 0 until a DownloadManager job is enqueued.
     */
    private long downloadId;
    /**
     * Set only on the DownloadManager path; handleInstall passes it to install.
     */
    private String path;
    /**
     * Volatile because onDestroy sets it on the main thread while queryProgress reads it on an IO
     * thread to decide whether to poll again.
     */
    private volatile boolean destroyed;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created in onCreate on the main thread, so it posts to the main looper; progressRunnable
        // therefore starts on the main thread and hops to IO itself.
        handler = new Handler();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadReceiver = new DownloadReceiver();
        // Registered for the whole life of the service so a completion broadcast arriving any time
        // after enqueue is seen; onDestroy unregisters it.
        registerReceiver(downloadReceiver, new IntentFilter(
                DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Removing pending callbacks stops polling that is scheduled; the destroyed flag covers a
        // query already running on IO.
        handler.removeCallbacks(progressRunnable);
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String action = intent.getAction();
            if (TextUtils.equals(DOWNLOAD_ACTION, action)) {
                this.url = intent.getStringExtra("url");
                this.md5 = intent.getStringExtra("md5");
                this.version = intent.getStringExtra("version");
                download();
            } else if (TextUtils.equals(INSTALL_ACTION, action)) {
                // Querying the download cursor and hashing the APK are blocking work, so they run
                // off the main thread.
                Executor.IO.execute(this::handleInstall);
            }
        }
        // The null check above matters because a restarted sticky service can receive a null
        // intent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void download() {
        String appName = Utils.getAppName(this);
        // Every version downloads to the same file name, so any older APK is deleted before a new
        // download starts.
        File parent = new File(Utils.getCacheDir(this), appName);
        parent.mkdirs();
        File apk = new File(parent, appName + ".apk");
        if (apk.exists()) {
            apk.delete();
        }
        if (isDownloadManagerEnable()) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // For example app name "Shop" and version "1.2" give the notification title
            // "Shopv1.2".
            request.setTitle(appName + "v" + version);
            request.setDescription("正在下载新版本");
            request.setVisibleInDownloadsUi(true);
            request.setDestinationUri(Uri.fromFile(apk));
            path = apk.getAbsolutePath();
            downloadId = downloadManager.enqueue(request);
            // Starts polling immediately; queryProgress keeps rescheduling itself until the job
            // ends.
            handler.post(progressRunnable);
        } else {
            customDownload(apk);
        }
    }

    private void customDownload(File apk) {
        Executor.IO.execute(() -> {
            try {
                // getSync blocks until the response arrives, which is why this whole block runs on
                // the IO executor.
                ResponseBody body = ApiClient.getInstance().getSync(url);
                FileOutputStream fileOutputStream = null;
                BufferedInputStream bufferedInputStream = null;
                BufferedOutputStream bufferedOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(apk);
                    bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                    bufferedInputStream = new BufferedInputStream(body.byteStream());
                    byte[] bytes = new byte[10240];
                    int total = 0;
                    int len = 0;
                    long size = body.contentLength();
                    while ((len = bufferedInputStream.read(bytes)) != -1) {
                        bufferedOutputStream.write(bytes, 0, len);
                        total += len;
                        // Same event code as the DownloadManager path, so one listener serves
                        // both; e.g. 20480 of 102400 bytes posts 0.2.
                        EventBus.getDefault().post(new Event<>(1026, total * 1.0 / size));
                    }
                    bufferedOutputStream.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    IOUtils.close(bufferedInputStream);
                    IOUtils.close(fileOutputStream);
                    IOUtils.close(bufferedOutputStream);
                }
                IOUtils.close(bufferedOutputStream);
                // The digest is taken only after the streams are flushed and closed, so it covers
                // the complete file; a mismatch skips install silently.
                String fileMd5 = Digests.md5(apk);
                if (TextUtils.equals(fileMd5, md5)) {
                    install(apk.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void install(String filePath) {
        File file = new File(filePath);
        // A missing file or a digest mismatch returns without installing and leaves the service
        // running.
        if (!file.exists()) {
            return;
        }
        String fileMd5 = Digests.md5(file);
        if (!TextUtils.equals(fileMd5, md5)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a Service context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = null;
        // From API 24 a file URI handed to another app throws, so a content URI is built through
        // the provider; its authority, package name plus ".fileprovider", must match the manifest
        // declaration, and the read grant lets the installer open it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(intent.getFlags() | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = BangBangFileProvider.getUriForFile(this, getApplication().getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
        // The service has handed off to the installer; stopping runs onDestroy, which ends polling
        // and unregisters the receiver.
        stopSelf();
    }

    /**
     * Runs on the main thread via handler and moves each cursor query to IO; it reposts itself
     * every 20 ms until downloaded bytes equal total, the job fails, or the service is destroyed.
     */
    private Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            Executor.IO.execute(this::queryProgress);
        }

        void queryProgress() {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);

            try {
                if (cursor.moveToFirst()) {
                    long total = cursor.getLong(cursor.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    long now = cursor.getLong(cursor.getColumnIndexOrThrow(
                            DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    // For example 5242880 of 10485760 bytes posts 0.5.
                    EventBus.getDefault().post(new Event<>(1026, now * 1.0 / total));
                    // A failed download gets no more bytes, and a destroyed service shows no progress.
                    if (now != total && status != DownloadManager.STATUS_FAILED && !destroyed) {
                        handler.postDelayed(progressRunnable, 20);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IOUtils.close(cursor);
            }
        }
    };

    /**
     * Non-static inner class so it can read the service's current downloadId and call
     * startService.
     */
    class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                return;
            }
            long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // The completion broadcast is sent for other downloads too, so anything but this job's
            // id is ignored.
            if (downloadId != reference) {
                return;
            }
            Intent serviceIntent = new Intent(context, UpgradeService.class);
            serviceIntent.setAction(INSTALL_ACTION);
            // Routes through onStartCommand, which moves install work to the IO executor;
            // completion also covers failed jobs, which handleInstall filters by status.
            startService(serviceIntent);
        }
    }

    private void handleInstall() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        try {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(
                        DownloadManager.COLUMN_STATUS));
                // Only a successful job installs; failed or missing rows do nothing.
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    install(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtils.close(cursor);
        }
    }

    /**
     * The DEFAULT state counts as enabled; any exception, such as the provider package being
     * absent, returns false and download falls back to customDownload.
     */
    private boolean isDownloadManagerEnable() {
        try {
            int enable = getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return enable == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    || enable == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
