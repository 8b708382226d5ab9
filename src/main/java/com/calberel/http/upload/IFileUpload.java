package com.calberel.http.upload;

public interface IFileUpload {
    /**
     * Uploads the file at path, blocking; returns its URL, or null on failure.
     */
    String syncUpload(String path, String suffix);
}
