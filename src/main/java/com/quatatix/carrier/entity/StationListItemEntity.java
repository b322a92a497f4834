/*
 * One station of the platform's station list: name, photo, address, phone, position, source
 * (老吕加油 or 途悠e站), state ("1" = open for paying) and its fuel prices (yuan per litre). Parcelable,
 * so the list hands it to the station detail under "params".
 */
package com.quatatix.carrier.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Built two ways: Gson fills it from the station list JSON without running a constructor, and the
 * Parcel constructor rebuilds it on the receiving side.
 */
public class StationListItemEntity implements Parcelable {

    private String stationName;
    private String stationPic;
    private String addressDetail;
    private String phone;
    private String source;
    private String state;
    private double latitude;
    private double longitude;
    private List<PricesBean> prices;

    /**
     * Parcel values carry no names, so this must read in exactly the order writeToParcel writes:
     * six strings, two doubles, then the price list. A string written after phone but not read
     * here would land in source, source's value in state, and the doubles would then read string
     * data.
     */
    protected StationListItemEntity(Parcel in) {
        stationName = in.readString();
        stationPic = in.readString();
        addressDetail = in.readString();
        phone = in.readString();
        source = in.readString();
        state = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Pairs with writeTypedList below; a null list written there comes back as null here, not
        // as an empty list.
        prices = in.createTypedArrayList(PricesBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationName);
        dest.writeString(stationPic);
        dest.writeString(addressDetail);
        dest.writeString(phone);
        dest.writeString(source);
        dest.writeString(state);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        // Each price is written through PricesBean.writeToParcel, so the nested class must keep
        // its own read and write order matched too.
        dest.writeTypedList(prices);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    /**
     * Android finds the creator through this public static field named CREATOR; renaming it breaks
     * unparcelling.
     */
    public static final Creator<StationListItemEntity> CREATOR = new Creator<StationListItemEntity>() {
        @Override
        public StationListItemEntity createFromParcel(Parcel in) {
            return new StationListItemEntity(in);
        }

        @Override
        public StationListItemEntity[] newArray(int size) {
            return new StationListItemEntity[size];
        }
    };

    public String getStationName() {
        return stationName;
    }

    public String getStationPic() {
        return stationPic;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getPhone() {
        return phone;
    }

    public String getSource() {
        return source;
    }

    public String getState() {
        return state;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public List<PricesBean> getPrices() {
        return prices;
    }

    /**
     * One fuel of the station: type "1" LNG/CNG, "2" 汽油, "3" 柴油, mode the grade, status "1" on sale.
     */
    public static class PricesBean implements Parcelable {

        private String status;
        private String type;
        private String mode;
        /**
         * Doubles, so differences are not always exact: 8.1 - 7.9 gives 0.1999999999999993, and a
         * shown saving needs rounding.
         */
        private double price;
        private double marketPrice;

        /**
         * Reads the five values in the order writeToParcel writes them: three strings, then price
         * and marketPrice.
         */
        protected PricesBean(Parcel in) {
            status = in.readString();
            type = in.readString();
            mode = in.readString();
            price = in.readDouble();
            marketPrice = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeString(type);
            dest.writeString(mode);
            dest.writeDouble(price);
            dest.writeDouble(marketPrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in the outer Parcel constructor to rebuild each price.
         */
        public static final Creator<PricesBean> CREATOR = new Creator<PricesBean>() {
            @Override
            public PricesBean createFromParcel(Parcel in) {
                return new PricesBean(in);
            }

            @Override
            public PricesBean[] newArray(int size) {
                return new PricesBean[size];
            }
        };

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getMode() {
            return mode;
        }

        public double getPrice() {
            return price;
        }

        public double getMarketPrice() {
            return marketPrice;
        }
    }
}
