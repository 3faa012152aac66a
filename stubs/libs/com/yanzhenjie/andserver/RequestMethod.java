/*
 * Stand-in for AndServer 1.1.x (com.yanzhenjie.andserver) RequestMethod, written from the app's
 * calls: the HTTP methods a RequestMapping allows.
 */
package com.yanzhenjie.andserver;

public enum RequestMethod {
    GET, HEAD, POST, PUT, PATCH, DELETE, OPTIONS, TRACE
}
