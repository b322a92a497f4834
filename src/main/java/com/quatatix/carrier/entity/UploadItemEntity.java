/*
 * A file stored by the platform: its folder and its saved name, joined by "/" into the path the
 * app sends back and shows under the upload address.
 */
package com.quatatix.carrier.entity;

public class UploadItemEntity {

    private String savedPath;
    private String savedName;

    public String getSavedPath() {
        return savedPath;
    }

    public String getSavedName() {
        return savedName;
    }
}
