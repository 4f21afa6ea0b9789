// Stand-in for AppUpdate's DownloadManager (not the library's code): downloads an apk over HTTP(S), then offers to install it.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private String apkName;
    private String apkUrl;
    private String downloadPath;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    /** No notification is shown here, so the icon is not used. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /**
     * Fetches apkUrl into downloadPath/apkName on a background thread. The bytes go to a ".tmp"
     * file first, so the named file exists only once complete.
     */
    public void download() {
        final String url = apkUrl;
        final File file = new File(downloadPath, apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, file);
                } catch (IOException e) {
                    Log.e("DownloadManager", "download failed: " + url, e);
                    return;
                }
                // The install screen opens as soon as the file is in place, and a failure is only
                // logged; AppUpdate itself downloads in a service with a progress notification and
                // reports failure to its download listener.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                });
            }
        }, "apk-download").start();
    }

    private static void fetch(String url, File file) throws IOException {
        file.getParentFile().mkdirs();
        File tmp = new File(file.getPath() + ".tmp");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
        if (!tmp.renameTo(file)) {
            throw new IOException("cannot rename " + tmp);
        }
    }
}
