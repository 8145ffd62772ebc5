// Stand-in for the Baidu location SDK (not served, native): the address part of a BDLocation.
package com.baidu.location;

public final class Address {
    /** Full address text. */
    public final String address;
    public final String city;
    public final String district;

    Address(String address, String city, String district) {
        this.address = address;
        this.city = city;
        this.district = district;
    }
}
