/*
 * Stand-in for AndServer 1.1.x (com.yanzhenjie.andserver.website) AssetsWebsite, written from the
 * app's calls: serves the files under an assets directory. A request path names the file below
 * rootPath; a directory (and "/") gives its index.html. The server asks it only for paths no
 * registered handler takes.
 */
package com.yanzhenjie.andserver.website;

import android.content.res.AssetManager;

import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.entity.ContentType;
import org.apache.httpcore.entity.InputStreamEntity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URLDecoder;

public class AssetsWebsite {
    private final AssetManager assetManager;
    private final String rootPath;

    public AssetsWebsite(AssetManager assetManager, String rootPath) {
        this.assetManager = assetManager;
        String root = rootPath == null ? "" : rootPath;
        while (root.endsWith("/")) {
            root = root.substring(0, root.length() - 1);
        }
        this.rootPath = root;
    }

    /** The asset path the request asks for, or null when there is no such file. */
    public String findAsset(String requestPath) {
        String path;
        try {
            path = URLDecoder.decode(requestPath, "utf-8");
        } catch (Exception e) {
            return null;
        }
        if (path.contains("..")) {
            return null;
        }
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String base = rootPath.isEmpty() ? path : (path.isEmpty() ? rootPath : rootPath + "/" + path);
        if (!base.isEmpty() && exists(base)) {
            return base;
        }
        String index = base.isEmpty() ? "index.html" : base + "/index.html";
        return exists(index) ? index : null;
    }

    private boolean exists(String assetPath) {
        try {
            assetManager.open(assetPath).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public void handle(String assetPath, HttpRequest request, HttpResponse response) throws IOException {
        InputStream in = assetManager.open(assetPath);
        String mime = URLConnection.guessContentTypeFromName(assetPath);
        ContentType type = mime == null ? ContentType.APPLICATION_OCTET_STREAM
                : mime.startsWith("text/") ? ContentType.create(mime, "utf-8") : ContentType.create(mime);
        response.setStatusCode(200);
        response.setEntity(new InputStreamEntity(in, -1, type));
    }
}
