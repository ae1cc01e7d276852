/*
 * Holds the description of one file for a web view: either a content Uri with its path, name, size
 * and type, or a path-only entry that may be a directory. Fields are set only by the constructors
 * and are read through the getters.
 */
package us.zoom.unite.base;

import android.net.Uri;

import androidx.annotation.Keep;

@Keep
public class UnifyWebviewFileInfo {

    private Uri uri;
    private String filePath;
    private String fileName;
    private long size;
    private boolean isDirectory;
    private String contentType;

    /**
     * isDirectory is left at false in this form.
     */
    public UnifyWebviewFileInfo(Uri uri, String filePath, String fileName, long size, String contentType) {
        this.uri = uri;
        this.filePath = filePath;
        this.fileName = fileName;
        this.size = size;
        this.contentType = contentType;
    }

    public UnifyWebviewFileInfo(String filePath, String fileName, long size, String contentType, boolean isDirectory) {
        // This form has no Uri, so getUri returns null and callers must check it.
        this.uri = null;
        this.filePath = filePath;
        this.fileName = fileName;
        this.size = size;
        this.contentType = contentType;
        this.isDirectory = isDirectory;
    }

    public Uri getUri() {
        return uri;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getSize() {
        return size;
    }

    public String getContentType() {
        return contentType;
    }

    public boolean isDirectory() {
        return isDirectory;
    }
}
