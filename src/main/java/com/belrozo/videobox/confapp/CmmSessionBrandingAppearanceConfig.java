/*
 * Holds a mutable set of appearance values: one int and six strings, each with a getter and setter
 * that store or return the field unchanged. Every string starts as an empty string, so a fresh
 * object returns no null until a setter passes one in. Only vbid is marked as allowed to be null.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class CmmSessionBrandingAppearanceConfig {
    /**
     * Starts at 2 rather than 0; setValidFields replaces it outright, with no range check.
     */
    private int validFields = 2;

    @Nullable
    private String vbid = "";

    @NonNull
    private String nametagId = "";

    @NonNull
    private String name = "";

    @NonNull
    private String desc = "";

    @NonNull
    private String pronouns = "";
    @NonNull
    private String userGuid = "";

    public @NonNull String getUserGuid() {
        return userGuid;
    }

    /**
     * NonNull is only an annotation and this setter does not check it, so a null passed in is
     * stored and later returned by the getter; the other NonNull setters behave the same way.
     */
    public void setUserGuid(@NonNull String userGuid) {
        this.userGuid = userGuid;
    }

    public int getValidFields() {
        return this.validFields;
    }

    public void setValidFields(int validFields) {
        this.validFields =validFields;
    }

    public @Nullable String getVbid() {
        return vbid;
    }

    public void setVbid(@Nullable String vbid) {
        this.vbid = vbid;
    }

    public @NonNull String getNametagId() {
        return nametagId;
    }

    public void setNametagId(@NonNull String nametagId) {
        this.nametagId = nametagId;
    }

    public @NonNull String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public @NonNull String getDesc() {
        return desc;
    }

    public void setDesc(@NonNull String desc) {
        this.desc = desc;
    }

    public @NonNull String getPronouns() {
        return pronouns;
    }

    public void setPronouns(@NonNull String pronouns) {
        this.pronouns = pronouns;
    }
}
