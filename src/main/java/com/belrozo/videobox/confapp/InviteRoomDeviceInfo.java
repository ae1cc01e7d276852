/*
 * Holds one device's three nullable strings and two int codes, each with a plain getter and
 * setter. The two constructors differ in what they leave behind. The no-argument one leaves the
 * strings null and the codes at 1 and 2, while the five-argument one overwrites all five fields,
 * including both codes.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Keep
public class InviteRoomDeviceInfo {

    @Nullable
    private String name;
    @Nullable
    private String ip;
    @Nullable
    private String e164num;
    /**
     * These defaults last only through the no-argument constructor; the other constructor and the
     * setters replace them without any range check.
     */
    private int type = 1;
    private int encrypted_type = 2;

    public InviteRoomDeviceInfo(){}
    public InviteRoomDeviceInfo(@Nullable String name, @Nullable String ip, @Nullable String e164num,int type,int encrypted_type){
        this.name = name;
        this.ip = ip;
        this.e164num = e164num;
        this.type = type;
        this.encrypted_type = encrypted_type;
    }
    public @Nullable String getName() {
        return name;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public @Nullable String getIp() {
        return ip;
    }

    public void setIp(@Nullable String ip) {
        this.ip = ip;
    }

    public @Nullable String getE164num() {
        return e164num;
    }

    public void setE164num(@Nullable String e164num) {
        this.e164num = e164num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEncrypted_type() {
        return encrypted_type;
    }

    public void setEncrypted_type(int encrypted_type) {
        this.encrypted_type = encrypted_type;
    }
}
