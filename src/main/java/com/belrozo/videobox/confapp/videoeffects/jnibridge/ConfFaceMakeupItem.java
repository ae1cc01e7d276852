/*
 * Holds one makeup entry: a name, a type, an index and three more strings. Every field has a
 * getter, and only the name has a setter. The six-argument constructor replaces each null string
 * with an empty string. The no-argument constructor keeps the declared defaults of empty strings
 * and -1 for type and index.
 */
package com.belrozo.videobox.confapp.videoeffects.jnibridge;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class ConfFaceMakeupItem {
    /**
     * not null
     */
    private @NonNull String mName="";
    /**
     * -1 remains only after the no-argument constructor, because the other constructor always sets
     * type and index from its arguments.
     */
    private int mType = -1;
    private int mIndex = -1;
    /**
     * not null
     */
    private @NonNull String mThumbnail="";
    /**
     * not null
     */
    private @NonNull String mBg = "";
    /**
     * not null
     */
    private @NonNull String mData = "";

    public ConfFaceMakeupItem(int type,
                              int index,
                              @Nullable String thumbnail,
                              @Nullable String bg,
                              @Nullable String name,
                              @Nullable String data) {
        // Each null becomes an empty string here, so the getters of an object built this way never
        // return null.
        this.mName = name == null?"":name;
        this.mType = type;
        this.mIndex = index;
        this.mThumbnail = thumbnail == null?"":thumbnail;
        this.mBg = bg == null?"":bg;
        this.mData = data==null?"":data;
    }

    public ConfFaceMakeupItem() {

    }

    public @NonNull String getName() {
        return mName;
    }

    /**
     * Unlike the constructor, this setter does not map null to an empty string, so a null passed
     * in is stored as is.
     */
    public void setName(@NonNull String name) {
        this.mName = name;
    }

    public int getType() {
        return mType;
    }

    public int getIndex() {
        return mIndex;
    }

    public @NonNull String getThumbnail() {
        return mThumbnail;
    }

    public @NonNull String getBg() {
        return mBg;
    }

    public @NonNull String getData() {
        return mData;
    }
}
