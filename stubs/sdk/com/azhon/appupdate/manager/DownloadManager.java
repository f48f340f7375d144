// Stand-in for the AppUpdate library 3.x (com.azhon.appupdate, not served): when the server's version
// code is newer than the installed one, downloads the APK from its URL with OkHttp into the cache
// dir and says so in a notification; it shows no dialog and does not install.
package com.azhon.appupdate.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.azhon.appupdate.config.UpdateConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Checks the server's version code against the installed one and, if it is newer, streams the APK
 * on a new thread straight into the cache directory, posting a single notification only when the
 * download is done, whereas the library shows download progress as it goes. The version name,
 * description and configuration are stored but never read here, whereas the library shows them in
 * its update dialog.
 */
public final class DownloadManager
{
    private static DownloadManager instance;

    private final Context context;
    private String apkName = "update.apk";
    private String apkUrl;
    private int apkVersionCode;
    private String apkVersionName;
    private String apkDescription;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private boolean showNewerToast;
    /** The downloaded APK, once it is complete. */
    public volatile File apkFile;

    private DownloadManager(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context)
    {
        if (instance == null) instance = new DownloadManager(context);
        return instance;
    }

    public DownloadManager setApkName(String apkName) { this.apkName = apkName; return this; }
    public DownloadManager setApkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }
    public DownloadManager setApkVersionCode(int apkVersionCode) { this.apkVersionCode = apkVersionCode; return this; }
    public DownloadManager setApkVersionName(String apkVersionName) { this.apkVersionName = apkVersionName; return this; }
    public DownloadManager setApkDescription(String apkDescription) { this.apkDescription = apkDescription; return this; }
    public DownloadManager setSmallIcon(int smallIcon) { this.smallIcon = smallIcon; return this; }
    public DownloadManager setConfiguration(UpdateConfiguration configuration) { this.configuration = configuration; return this; }
    public DownloadManager setShowNewerToast(boolean showNewerToast) { this.showNewerToast = showNewerToast; return this; }

    public void download()
    {
        if (apkUrl == null || apkUrl.isEmpty()) return;
        if (apkVersionCode <= installedVersionCode())
        {
            if (showNewerToast) Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        final File target = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), apkName);
        final String url = apkUrl;
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                Request request = new Request.Builder().url(url).build();
                try (Response response = new OkHttpClient().newCall(request).execute();
                     InputStream in = response.body().byteStream();
                     OutputStream out = new FileOutputStream(target))
                {
                    if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                    apkFile = target;
                    NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    notifications.createNotificationChannel(new NotificationChannel("appUpdate", "AppUpdate", NotificationManager.IMPORTANCE_LOW));
                    notifications.notify(1011, new Notification.Builder(context, "appUpdate").setSmallIcon(smallIcon)
                            .setContentTitle(apkName).setContentText("下载完成").build());
                }
                catch (Exception e)
                {
                    target.delete();
                    Log.e("AppUpdate", "download failed: " + url, e);
                }
            }
        }).start();
    }

    private long installedVersionCode()
    {
        try
        {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return 0;
        }
    }
}
