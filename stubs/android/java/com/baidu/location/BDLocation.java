// Stand-in for the Baidu location SDK (not served, native): one location result, built by the
// LocationClient stand-in from its position setting.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String city;
    private final Address address;
    private final List<Poi> poiList;

    BDLocation(int locType, double latitude, double longitude, String city, Address address, List<Poi> poiList) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.address = address;
        this.poiList = poiList;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public Address getAddress() {
        return address;
    }

    /** The district of the address part (null when the fix has no address). */
    public String getDistrict() {
        return address == null ? null : address.district;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
