/*
 * Downloads a URL on a new background thread and writes its bytes to a file named after the URL's
 * last path segment. It then shows a toast on success or failure.
 */
package com.valbeto.module_lib.util;

import android.os.Environment;

import com.valbeto.module_lib.App;
import com.valbeto.module_lib.view.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves the picture the full-screen viewer shows into the app's pictures directory.
 */
public class FileDownLoader {

    public void downLoad(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        url.substring(url.lastIndexOf('/') + 1));
                // Try-with-resources closes both streams even when a read or write fails.
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    ToastUtils.show("图片已保存到" + file.getPath());
                } catch (Exception e) {
                    // Any failure, whether a bad URL, a network error or a write error, gives the
                    // same failure toast.
                    ToastUtils.show("图片保存失败");
                }
            }
        }).start();
    }
}
