/*
 * Stand-in for PRDownloader (com.downloader) Error, written from the app's calls: why a download
 * failed, either an answer of the server (HTTP status 400 or more) or a connection / file error.
 */
package com.downloader;

public class Error {
    private final boolean serverError;
    private final int responseCode;
    private final String message;
    private final Exception connectionException;

    public Error(int responseCode, String message) {
        this.serverError = true;
        this.responseCode = responseCode;
        this.message = message;
        this.connectionException = null;
    }

    public Error(Exception connectionException) {
        this.serverError = false;
        this.responseCode = 0;
        this.message = connectionException.toString();
        this.connectionException = connectionException;
    }

    @Override
    public String toString() {
        return serverError
                ? "Error{serverError, responseCode=" + responseCode + ", message=" + message + '}'
                : "Error{connectionError, " + message + '}';
    }
}
