/*
 * Stand-in for AndServer 1.1.x (com.yanzhenjie.andserver) Server, written from the app's calls.
 * A real HTTP server on the served httpcore 4.4.16 (org.apache.httpcore ServerBootstrap): startup()
 * binds the port on a background thread, whose accept loop then serves each request to the
 * RequestHandler registered for its path (the part before '?', without a trailing '/'), else to
 * the website's files, else answers 404. A RequestMapping on the handler's handle method limits
 * the methods it takes (others get 405). A handler that throws gives 500 with the message.
 * The ServerListener is called on the main looper: onStarted once the port is bound, onError if
 * it cannot be, onStopped after shutdown().
 */
package com.yanzhenjie.andserver;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.andserver.annotation.RequestMapping;
import com.yanzhenjie.andserver.website.AssetsWebsite;

import org.apache.httpcore.ExceptionLogger;
import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.HttpStatus;
import org.apache.httpcore.config.SocketConfig;
import org.apache.httpcore.entity.ContentType;
import org.apache.httpcore.entity.StringEntity;
import org.apache.httpcore.impl.bootstrap.HttpServer;
import org.apache.httpcore.impl.bootstrap.ServerBootstrap;
import org.apache.httpcore.protocol.HttpContext;
import org.apache.httpcore.protocol.HttpRequestHandler;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class Server {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final InetAddress inetAddress;
    private final int port;
    private final AssetsWebsite website;
    private final Map<String, RequestHandler> handlers;
    private final ServerListener listener;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private volatile HttpServer httpServer;
    private volatile boolean running;

    Server(Builder builder) {
        this.inetAddress = builder.inetAddress;
        this.port = builder.port;
        this.website = builder.website;
        this.handlers = new LinkedHashMap<>(builder.handlers);
        this.listener = builder.listener;
    }

    public interface ServerListener {
        void onStarted();

        void onStopped();

        void onError(Exception e);
    }

    public static class Builder {
        private InetAddress inetAddress;
        private int port = 8080;
        private AssetsWebsite website;
        private final Map<String, RequestHandler> handlers = new LinkedHashMap<>();
        private ServerListener listener;

        Builder() {
        }

        /** The address to listen on; null (the default) listens on every address. */
        public Builder inetAddress(InetAddress inetAddress) {
            this.inetAddress = inetAddress;
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder website(AssetsWebsite website) {
            this.website = website;
            return this;
        }

        public Builder registerHandler(String path, RequestHandler handler) {
            handlers.put(trimPath(path), handler);
            return this;
        }

        public Builder listener(ServerListener listener) {
            this.listener = listener;
            return this;
        }

        public Server build() {
            return new Server(this);
        }
    }

    public void startup() {
        if (running) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpServer server = ServerBootstrap.bootstrap()
                            .setLocalAddress(inetAddress)
                            .setListenerPort(port)
                            .setSocketConfig(SocketConfig.custom().setSoReuseAddress(true).setTcpNoDelay(true)
                                    .setSoTimeout(10 * 1000).build())
                            .setServerInfo("AndServer")
                            .registerHandler("*", new Dispatcher())
                            .setExceptionLogger(ExceptionLogger.NO_OP)
                            .create();
                    server.start();
                    httpServer = server;
                    running = true;
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onStarted();
                            }
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                }
            }
        });
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The address the server listens on; when it listens on every address, the loopback address.
     * Null before it has started.
     */
    public InetAddress getInetAddress() {
        HttpServer server = httpServer;
        if (!running || server == null) {
            return null;
        }
        InetAddress address = server.getInetAddress();
        return address == null || address.isAnyLocalAddress() ? InetAddress.getLoopbackAddress() : address;
    }

    public void shutdown() {
        if (!running) {
            return;
        }
        running = false;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpServer server = httpServer;
                httpServer = null;
                if (server != null) {
                    server.shutdown(3, TimeUnit.SECONDS);
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onStopped();
                        }
                    }
                });
            }
        });
    }

    private static String trimPath(String path) {
        String p = path == null ? "/" : path;
        int query = p.indexOf('?');
        if (query >= 0) {
            p = p.substring(0, query);
        }
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    /** Hands each request to its handler, the website or a 404. */
    private class Dispatcher implements HttpRequestHandler {
        @Override
        public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
            String path = trimPath(request.getRequestLine().getUri());
            try {
                RequestHandler handler = handlers.get(path);
                if (handler != null) {
                    RequestMethod[] allowed = allowedMethods(handler);
                    String method = request.getRequestLine().getMethod().toUpperCase(Locale.ENGLISH);
                    if (allowed.length > 0 && !contains(allowed, method)) {
                        response.setStatusCode(HttpStatus.SC_METHOD_NOT_ALLOWED);
                        response.setHeader("Allow", join(allowed));
                        response.setEntity(new StringEntity("Method Not Allowed", ContentType.TEXT_PLAIN));
                        return;
                    }
                    handler.handle(request, response, context);
                    return;
                }
                String asset = website == null ? null : website.findAsset(path);
                if (asset != null) {
                    website.handle(asset, request, response);
                    return;
                }
                response.setStatusCode(HttpStatus.SC_NOT_FOUND);
                response.setEntity(new StringEntity("Not Found: " + path, ContentType.TEXT_PLAIN));
            } catch (Exception e) {
                response.setStatusCode(HttpStatus.SC_INTERNAL_SERVER_ERROR);
                response.setEntity(new StringEntity(String.valueOf(e.getMessage()), ContentType.create("text/plain", "utf-8")));
            }
        }

        private RequestMethod[] allowedMethods(RequestHandler handler) {
            try {
                RequestMapping mapping = handler.getClass()
                        .getMethod("handle", HttpRequest.class, HttpResponse.class, HttpContext.class)
                        .getAnnotation(RequestMapping.class);
                return mapping == null ? new RequestMethod[0] : mapping.method();
            } catch (NoSuchMethodException e) {
                return new RequestMethod[0];
            }
        }

        private boolean contains(RequestMethod[] methods, String method) {
            for (RequestMethod m : methods) {
                if (m.name().equals(method)) {
                    return true;
                }
            }
            return false;
        }

        private String join(RequestMethod[] methods) {
            StringBuilder sb = new StringBuilder();
            for (RequestMethod m : methods) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(m.name());
            }
            return sb.toString();
        }
    }
}
