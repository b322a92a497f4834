/*
 * The platform's reading of an ID-card front: name and ID number.
 */
package com.quatatix.carrier.entity;

public class IDCardMessageEntity {

    private String name;
    private String idNum;

    public String getName() {
        return name;
    }

    public String getIdNum() {
        return idNum;
    }
}
