/*
 * The platform's newest app version: versionNo is the number compared with the app's version
 * code, versionCode the name compared with its version name; updateType "1" means mandatory.
 */
package com.quatatix.carrier.entity;

public class CheckAppVersionEntity {

    private int versionNo;
    private String versionCode;
    private String path;
    private String updateType;
    private String remarks;

    public int getVersionNo() {
        return versionNo;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getPath() {
        return path;
    }

    public String getUpdateType() {
        return updateType;
    }

    public String getRemarks() {
        return remarks;
    }
}
