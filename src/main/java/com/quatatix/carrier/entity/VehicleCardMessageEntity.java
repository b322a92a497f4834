/*
 * The platform's reading of a driving-licence front: the frame number (vin).
 */
package com.quatatix.carrier.entity;

public class VehicleCardMessageEntity {

    private String vin;

    public String getVin() {
        return vin;
    }
}
