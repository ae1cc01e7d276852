package us.zoom.libtools.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Locale;

/**
 * MIME type helpers: file extensions, type categories and whether another app can open a file.
 */
public final class ZmMimeTypeUtils {

    /** Empty or malformed MIME type (no "type/subtype"). */
    private static final int MEDIA_TYPE_UNKNOWN = 1;
    private static final int MEDIA_TYPE_TEXT = 2;
    private static final int MEDIA_TYPE_IMAGE = 3;
    private static final int MEDIA_TYPE_AUDIO = 4;
    private static final int MEDIA_TYPE_VIDEO = 5;
    /** Any other well-formed type (application/*, font/*, ...). */
    private static final int MEDIA_TYPE_OTHER = 6;

    private ZmMimeTypeUtils() {
    }

    /** True when some installed activity can view the file, judged by its extension's MIME type. */
    public static boolean canOpenFile(@NonNull Context context, @NonNull File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        if (mimeType == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType);
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /** The file extension with its leading dot (".png" for "image/png"), or "" when unknown. */
    @NonNull
    public static String getFileExtendNameFromMimType(@Nullable String mimeType) {
        if (mimeType == null) {
            return "";
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType.trim().toLowerCase(Locale.ROOT));
        return extension == null || extension.isEmpty() ? "" : "." + extension;
    }

    /**
     * The category of content of this MIME type: {@link #MEDIA_TYPE_UNKNOWN} when it is not a
     * "type/subtype", {@link #MEDIA_TYPE_TEXT} for text, else a binary category.
     */
    public static int getMimeTypeCategory(@Nullable String mimeType) {
        return getMediaType(mimeType);
    }

    /** The media type of a MIME type, by its top-level type. */
    public static int getMediaType(@Nullable String mimeType) {
        if (mimeType == null) {
            return MEDIA_TYPE_UNKNOWN;
        }
        String type = mimeType.trim().toLowerCase(Locale.ROOT);
        int slash = type.indexOf('/');
        if (slash <= 0 || slash == type.length() - 1) {
            return MEDIA_TYPE_UNKNOWN;
        }
        switch (type.substring(0, slash)) {
            case "text":
                return MEDIA_TYPE_TEXT;
            case "image":
                return MEDIA_TYPE_IMAGE;
            case "audio":
                return MEDIA_TYPE_AUDIO;
            case "video":
                return MEDIA_TYPE_VIDEO;
            default:
                return MEDIA_TYPE_OTHER;
        }
    }
}
