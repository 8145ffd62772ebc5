/*
 * Handles one Baidu location callback: it logs the coordinates, stops the client it was given,
 * then posts to the default EventBus, choosing the payload by the fix's location type.
 */
package org.pelnolia.location;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import org.greenrobot.eventbus.EventBus;

public class LocationListener implements BDLocationListener {
    /**
     * Held only so the callback can stop location updates once a fix arrives.
     */
    private LocationClient locationClient;

    public LocationListener(LocationClient client){
        locationClient = client;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        Log.e("myLogMsg","get location success：lat "+bdLocation.getLatitude()+"  lng "+bdLocation.getLongitude());
        locationClient.stop();
        switch (bdLocation.getLocType()) {
            // Failed location types: subscribers get null instead of a location
            case BDLocation.TypeNetWorkException:
            case BDLocation.TypeCriteriaException:
            case BDLocation.TypeServerError:
                EventBus.getDefault().post(null);
                break;
            // Every other type, including successful fixes, posts the BDLocation itself.
            default:
                EventBus.getDefault().post(bdLocation);
                break;

        }

    }
}
