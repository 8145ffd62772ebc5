// Stand-in for the Baidu location SDK (not served, native): a point of interest near a BDLocation.
package com.baidu.location;

public final class Poi {
    private final String addr;

    Poi(String addr) {
        this.addr = addr;
    }

    public String getAddr() {
        return addr;
    }
}
