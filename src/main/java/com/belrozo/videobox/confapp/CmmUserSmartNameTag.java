/*
 * Carries one name tag's values. The constructor sets every field, and the class has no setters,
 * so the getters return those values unchanged for the object's lifetime. toString renders each
 * field as a name=value pair for logging or debugging output.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class CmmUserSmartNameTag {
    private int mTagID;
    private @NonNull String mDisplayName;
    private @NonNull String mAvatarLocalPath;
    private long mOwnerNodeID;
    private boolean needToShow;
    private boolean mIsActive;
    private float mPositionX;
    private float mPositionY;
    private int mAlignment;
    private long mBindCompanionNodeID;
    private @NonNull String mBindJID;

    /**
     * Copies each argument into its field in parameter order. Strings are stored as given with no
     * null check, so the NonNull markings depend on the caller. Positions and alignment are taken
     * without any range check.
     */
    public CmmUserSmartNameTag(int tagID,
                               @NonNull String displayName,
                               @NonNull String avatarLocalPath,
                               long ownerNodeID,
                               boolean needToShow,
                               boolean isActive,
                               float positionX,
                               float positionY,
                               int alignment,
                               long bindCompanionNodeID,
                               @NonNull String bindJID) {
        mTagID = tagID;
        mDisplayName = displayName;
        mAvatarLocalPath = avatarLocalPath;
        mOwnerNodeID = ownerNodeID;
        // The this. prefix is needed because this parameter has the same name as its field, unlike
        // the m-prefixed fields around it; without it, the assignment would set the parameter to
        // itself.
        this.needToShow = needToShow;
        mIsActive = isActive;
        mPositionX = positionX;
        mPositionY = positionY;
        mAlignment = alignment;
        mBindCompanionNodeID = bindCompanionNodeID;
        mBindJID = bindJID;
    }

    public int getTagID() {
        return mTagID;
    }

    public @NonNull String getDisplayName() {
        return mDisplayName;
    }

    public @NonNull String getAvatarLocalPath() {
        return mAvatarLocalPath;
    }

    public long getOwnerNodeID() {
        return mOwnerNodeID;
    }

    public boolean isNeedToShow() {
        return needToShow;
    }

    public boolean isActive() {
        return mIsActive;
    }

    public float getPositionX() {
        return mPositionX;
    }

    public float getPositionY() {
        return mPositionY;
    }

    public int getAlignment() {
        return mAlignment;
    }

    public long getBindCompanionNodeID() {
        return mBindCompanionNodeID;
    }

    public @NonNull String getBindJID() {
        return mBindJID;
    }

    @NonNull
    @Override
    public String toString() {
        // Wraps the three string fields in single quotes, so an empty string shows as '' and stays
        // visible. Numbers and flags appear bare. For example, tag 3 named Ann starts
        // CmmUserSmartNameTag{mTagID=3, mDisplayName='Ann', and floats print in Java's default
        // form, such as 0.5.
        return "CmmUserSmartNameTag{" +
                "mTagID=" + mTagID +
                ", mDisplayName='" + mDisplayName + '\'' +
                ", mAvatarLocalPath='" + mAvatarLocalPath + '\'' +
                ", mOwnerNodeID=" + mOwnerNodeID +
                ", needToShow=" + needToShow +
                ", mIsActive=" + mIsActive +
                ", mPositionX=" + mPositionX +
                ", mPositionY=" + mPositionY +
                ", mAlignment=" + mAlignment +
                ", mBindCompanionNodeID=" + mBindCompanionNodeID +
                ", mBindJID='" + mBindJID + '\'' +
                '}';
    }
}
