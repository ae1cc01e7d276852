/*
 * Holds one video background entry: three strings, three int codes and six flags, each read
 * through a getter. Only the name has a setter. The twelve-argument constructor maps null strings
 * to empty ones. The no-argument constructor leaves the strings empty, the ints at 0 and the flags
 * false.
 */
package com.belrozo.videobox.confapp.videoeffects.jnibridge;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class ConfVideoBackgroundItem {

    private @NonNull String mName = "";
    private @NonNull String mPath = "";
    private @NonNull String mThumbPath = "";
    private int mType;
    private int mStatus;
    private int mIndex;
    private boolean mIsSelfAddedVB;
    private boolean mIsAdminAddedVB;
    private boolean mIsSystemDefaultVB;
    private boolean mIsForceSelectedVB;
    private boolean mIsOnZoomSummitVB;
    private boolean mIsBrandingVB;

    /**
     * The parameters carry no nullness annotation, so callers may pass null for the three strings;
     * each null becomes an empty string below. The six flags are stored independently, and nothing
     * here links them, so several may be true at once.
     */
    public ConfVideoBackgroundItem(String name,
                                   String path,
                                   String thumbPath,
                                   int type,
                                   int status,
                                   int index,
                                   boolean isSelfAddedVB,
                                   boolean isAdminAddedVB,
                                   boolean isSystemDefaultVB,
                                   boolean isForceSelectedVB,
                                   boolean isOnZoomSummitVB,
                                   boolean isBrandingVB) {
        // The null-to-empty mapping keeps the NonNull getters true to their annotation for objects
        // built through this constructor.
        this.mName = name == null?"":name;
        this.mPath = path == null?"":path;
        this.mThumbPath = thumbPath == null?"":thumbPath;
        this.mType = type;
        this.mStatus = status;
        this.mIndex = index;
        this.mIsSelfAddedVB = isSelfAddedVB;
        this.mIsAdminAddedVB = isAdminAddedVB;
        this.mIsSystemDefaultVB = isSystemDefaultVB;
        this.mIsForceSelectedVB = isForceSelectedVB;
        this.mIsOnZoomSummitVB = isOnZoomSummitVB;
        this.mIsBrandingVB = isBrandingVB;
    }

    /**
     * Leaves every field at its declared or Java default: empty strings, 0 for type, status and
     * index, and false for all six flags.
     */
    public ConfVideoBackgroundItem() {
        
    }

    public @NonNull String getName() {
        return mName;
    }

    /**
     * This setter skips the constructor's null-to-empty mapping, so a null passed in would later
     * come back from getName.
     */
    public void setName(@NonNull String name) {
        this.mName = name;
    }

    public @NonNull String getPath() {
        return mPath;
    }

    public @NonNull String getThumbPath() {
        return mThumbPath;
    }

    public int getType() {
        return mType;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getIndex() {
        return mIndex;
    }

    public boolean isSelfAddedVB() {
        return mIsSelfAddedVB;
    }

    public boolean isAdminAddedVB() {
        return mIsAdminAddedVB;
    }

    public boolean isSystemDefaultVB() {
        return mIsSystemDefaultVB;
    }

    public boolean isForceSelectedVB() {
        return mIsForceSelectedVB;
    }

    public boolean isOnZoomSummitVB() {
        return mIsOnZoomSummitVB;
    }

    public boolean isBrandingVB() {
        return mIsBrandingVB;
    }
}
