/*
 * Stand-in for AndServer 1.1.x (com.yanzhenjie.andserver) RequestHandler, written from the app's
 * calls: handles the requests to the path it is registered for (Server.Builder.registerHandler).
 * The types are those of the served httpcore 4.4.16 (org.apache.httpcore).
 */
package com.yanzhenjie.andserver;

import org.apache.httpcore.HttpException;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.HttpResponse;
import org.apache.httpcore.protocol.HttpContext;

import java.io.IOException;

public interface RequestHandler {
    void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException;
}
