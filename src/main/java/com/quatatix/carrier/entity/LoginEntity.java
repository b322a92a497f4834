/*
 * A logged-in user as the platform answers login (token and ids) and the driver-info query
 * (name and picture).
 */
package com.quatatix.carrier.entity;

/**
 * Two AppModel calls answer with this class, login and getDriverInfo, and each fills only its own
 * keys; the other fields stay null.
 */
public class LoginEntity {

    /**
     * AppModel's interceptor sends the value stored under SPKey.token, not this field, so the
     * token reaches requests only once it is saved there.
     */
    private String token;
    private String id;
    private String userName;
    private String roleType;
    private String carownerId;
    private String driverInfoId;
    private String platformId;
    private String name;
    private String image;

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoleType() {
        return roleType;
    }

    public String getCarownerId() {
        return carownerId;
    }

    public String getDriverInfoId() {
        return driverInfoId;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
