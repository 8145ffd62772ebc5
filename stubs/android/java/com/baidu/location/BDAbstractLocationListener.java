// Stand-in for the Baidu location SDK (not served, native): the listener base class that code
// registers with LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
