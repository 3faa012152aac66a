/*
 * Stand-in for AndServer 1.1.x (com.yanzhenjie.andserver.upload) HttpFileUpload, written from the
 * app's calls: the served commons-fileupload 1.4 (com.yanzhenjie.apache:fileupload, package
 * org.apache.commons.fileupload) reading a multipart request of the served httpcore.
 */
package com.yanzhenjie.andserver.upload;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.FileUpload;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.UploadContext;
import org.apache.httpcore.Header;
import org.apache.httpcore.HttpEntity;
import org.apache.httpcore.HttpEntityEnclosingRequest;
import org.apache.httpcore.HttpRequest;
import org.apache.httpcore.entity.ContentType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

public class HttpFileUpload extends FileUpload {

    public HttpFileUpload(FileItemFactory fileItemFactory) {
        super(fileItemFactory);
    }

    public List<FileItem> parseRequest(HttpRequest request) throws FileUploadException {
        if (!(request instanceof HttpEntityEnclosingRequest)
                || ((HttpEntityEnclosingRequest) request).getEntity() == null) {
            throw new FileUploadException("the request has no body");
        }
        return parseRequest(new EntityContext(((HttpEntityEnclosingRequest) request).getEntity()));
    }

    /** The request body, as commons-fileupload reads it. */
    private static class EntityContext implements UploadContext {
        private final HttpEntity entity;

        EntityContext(HttpEntity entity) {
            this.entity = entity;
        }

        @Override
        public String getCharacterEncoding() {
            ContentType contentType = ContentType.get(entity);
            Charset charset = contentType == null ? null : contentType.getCharset();
            return charset == null ? null : charset.name();
        }

        @Override
        public String getContentType() {
            Header header = entity.getContentType();
            return header == null ? null : header.getValue();
        }

        @Override
        public long contentLength() {
            return entity.getContentLength();
        }

        @Override
        @Deprecated
        public int getContentLength() {
            long length = entity.getContentLength();
            return length > Integer.MAX_VALUE ? -1 : (int) length;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            return entity.getContent();
        }
    }
}
