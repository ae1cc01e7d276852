package us.zoom.video_sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers: names, the app's private data directory, delete and unzip.
 */
public final class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /** The text after the last '.' of a file name: "b.tar.gz" gives "gz"; null when there is none. */
    @Nullable
    public static String getFileExtension(@Nullable String name) {
        if (name == null) {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? null : name.substring(dot + 1);
    }

    /**
     * The last segment of a path with characters no file system accepts replaced by '_':
     * "/tmp/a:b?.txt" gives "a_b_.txt". Null or a path ending in a separator gives null.
     */
    @Nullable
    public static String getSafeFileName(@Nullable String path) {
        if (path == null) {
            return null;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder(name.length());
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            sb.append(c < 0x20 || "\\:*?\"<>|".indexOf(c) >= 0 ? '_' : c);
        }
        return sb.toString();
    }

    /**
     * The app's private data directory: no-backup files dir when {@code noBackup}, else the files
     * dir; made when {@code create} and missing. Null when there is no context or it cannot be made.
     */
    @Nullable
    public static String getInternalDataPath(@Nullable Context context, boolean create, boolean noBackup) {
        if (context == null) {
            return null;
        }
        File dir = noBackup ? context.getNoBackupFilesDir() : context.getFilesDir();
        if (dir == null) {
            return null;
        }
        if (create && !dir.exists() && !dir.mkdirs()) {
            Logger.error(TAG, "getInternalDataPath, cannot create %s", dir.getPath());
            return null;
        }
        return dir.getAbsolutePath();
    }

    /** Deletes a file or a directory with all it holds; true when nothing is left. */
    public static boolean deletePath(@Nullable String path) {
        if (StringUtils.isEmpty(path)) {
            return false;
        }
        return deleteRecursively(new File(path));
    }

    private static boolean deleteRecursively(@NonNull File file) {
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete() || !file.exists();
    }

    /**
     * Extracts every entry of the zip file into destDir (made if missing). Entries that would land
     * outside destDir are skipped. True when the archive was read to its end.
     */
    public static boolean unzip(@NonNull String zipPath, @NonNull String destDir) {
        File dest = new File(destDir);
        if (!dest.isDirectory() && !dest.mkdirs()) {
            Logger.error(TAG, "unzip, cannot create %s", destDir);
            return false;
        }
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            String destCanonical = dest.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    Logger.warn(TAG, "unzip, skip entry outside the target: %s", entry.getName());
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.isDirectory()) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(zis, os, buffer);
                }
            }
            return true;
        } catch (IOException e) {
            Logger.error(TAG, e, "unzip %s failed", zipPath);
            return false;
        }
    }

    private static void copy(@NonNull InputStream in, @NonNull OutputStream out, @NonNull byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
