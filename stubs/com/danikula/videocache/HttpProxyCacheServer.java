// Stand-in for the AndroidVideoCache library's HttpProxyCacheServer, which no registry serves: a
// small disk cache for videos. getProxyUrl answers the local copy of a video once it is cached;
// until then it answers the original url and fetches the video into the cache in the background.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike the library, which serves each video through a local HTTP proxy and returns that proxy's
 * url so playback streams while the video is cached, this stub starts no server: the player gets
 * the original url until a whole copy is downloaded, and only then a file uri.
 */
public class HttpProxyCacheServer {

    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheDir;
    /**
     * Nothing here limits or trims the cache size, whereas the library's default trims its cache
     * to 512 MB.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Set<String> fetching = Collections.synchronizedSet(new HashSet<String>());

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File cached = cacheFile(url);
        if (cached.isFile()) {
            return Uri.fromFile(cached).toString();
        }
        if (fetching.add(url)) {
            executor.execute(() -> fetch(url, cached));
        }
        return url;
    }

    private void fetch(String url, File target) {
        File partial = new File(target.getPath() + ".download");
        HttpURLConnection connection = null;
        try {
            if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
                throw new IOException("cannot create " + cacheDir);
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (!partial.renameTo(target)) {
                throw new IOException("cannot rename " + partial);
            }
        } catch (IOException e) {
            Log.w(TAG, "not cached: " + url, e);
            partial.delete();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            fetching.remove(url);
        }
    }

    private File cacheFile(String url) {
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path != null ? path.lastIndexOf('.') : -1;
        String extension = dot >= 0 && path.length() - dot <= 5 ? path.substring(dot) : "";
        return new File(cacheDir, md5(url) + extension);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
