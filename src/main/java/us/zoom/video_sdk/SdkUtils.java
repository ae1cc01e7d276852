package us.zoom.video_sdk;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SdkUtils {

    private SdkUtils() {
    }

    /**
     * The web cluster named by the first label of a web domain or URL: "us05web.zoom.us" gives
     * "us05web". No domain gives "".
     */
    @NonNull
    public static String getClusterName(@Nullable String domain) {
        if (StringUtils.isEmpty(domain)) {
            return "";
        }
        String host = domain.contains("://") ? Uri.parse(domain).getHost() : domain;
        if (StringUtils.isEmpty(host)) {
            return "";
        }
        int dot = host.indexOf('.');
        return dot < 0 ? host : host.substring(0, dot);
    }
}
