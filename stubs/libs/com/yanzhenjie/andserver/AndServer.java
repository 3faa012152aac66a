/*
 * Stand-in for AndServer 1.1.x (com.yanzhenjie.andserver) AndServer, written from the app's calls:
 * where a Server.Builder comes from. The server itself is a real HTTP server on the served
 * httpcore 4.4.16 (see Server).
 */
package com.yanzhenjie.andserver;

public class AndServer {
    private AndServer() {
    }

    public static Server.Builder serverBuilder() {
        return new Server.Builder();
    }
}
