/*
 * Stand-in for AndServer 1.1.x (com.yanzhenjie.andserver.util) HttpRequestParser, written from the
 * app's calls: reads a request body as text.
 */
package com.yanzhenjie.andserver.util;

import org.apache.httpcore.HttpEntity;
import org.apache.httpcore.HttpEntityEnclosingRequest;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.entity.ContentType;
import org.apache.httpcore.util.EntityUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class HttpRequestParser {
    private HttpRequestParser() {
    }

    /** The body as text, in the charset of its Content-Type (UTF-8 if none); "" without a body. */
    public static String getContentFromBody(HttpRequest request) throws IOException {
        if (!(request instanceof HttpEntityEnclosingRequest)) {
            return "";
        }
        HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
        if (entity == null) {
            return "";
        }
        ContentType contentType = ContentType.get(entity);
        Charset charset = contentType == null ? null : contentType.getCharset();
        return EntityUtils.toString(entity, charset == null ? StandardCharsets.UTF_8 : charset);
    }
}
