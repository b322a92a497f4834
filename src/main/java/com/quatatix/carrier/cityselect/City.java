/*
 * A place picked on NetCitySelectActivity: province, city and district, handed back as the
 * Parcelable extra "city".
 */
package com.quatatix.carrier.cityselect;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * writeToParcel and the Parcel constructor both use the order province, city, district; changing
 * one side without the other swaps the fields.
 */
public class City implements Parcelable {

    private String province;
    private String city;
    private String district;

    public City(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    /**
     * Java evaluates arguments left to right, so the three reads land in the constructor's order.
     */
    protected City(Parcel in) {
        this(in.readString(), in.readString(), in.readString());
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR when the "city" extra is read back,
     * so it must keep this name.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel in) {
            return new City(in);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
