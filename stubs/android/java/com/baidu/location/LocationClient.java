// Stand-in for the Baidu location SDK (not served, native): a location device that reports the
// position of a setting (Java system properties standin.location.*) to its listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings read at each report: standin.location.latitude, .longitude, .city, .district, .address
 * (the position) and standin.location.type (the locType; 62, 63 or 167 report a failure).
 */
public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Runnable report = this::report;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /** Starts the device: the first report follows on the main thread. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        mainHandler.post(report);
    }

    /** Stops the device; no report is delivered after this. */
    public void stop() {
        started = false;
        mainHandler.removeCallbacks(report);
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation location = readLocation();
        // Listeners may stop the client or unregister themselves while being called.
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            if (!started) {
                break;
            }
            listener.onReceiveLocation(location);
        }
        if (started && option.scanSpan >= 1000) {
            mainHandler.postDelayed(report, option.scanSpan);
        } else {
            started = false;
        }
    }

    private BDLocation readLocation() {
        int defaultType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        int locType = Integer.parseInt(System.getProperty("standin.location.type", String.valueOf(defaultType)));
        if (locType == BDLocation.TypeCriteriaException || locType == BDLocation.TypeNetWorkException
                || locType == BDLocation.TypeServerError) {
            // A failed fix carries no position, which the SDK reports as Double.MIN_VALUE.
            return new BDLocation(locType, Double.MIN_VALUE, Double.MIN_VALUE, null,
                    new Address(null, null, null), Collections.emptyList());
        }
        double latitude = Double.parseDouble(System.getProperty("standin.location.latitude", "30.2741"));
        double longitude = Double.parseDouble(System.getProperty("standin.location.longitude", "120.1551"));
        String city = System.getProperty("standin.location.city", "杭州市");
        String district = System.getProperty("standin.location.district", "西湖区");
        String text = System.getProperty("standin.location.address", "浙江省" + city + district + "曙光路");
        Address address = option.isNeedAddress ? new Address(text, city, district) : new Address(null, null, null);
        List<Poi> poiList = option.isNeedLocationPoiList
                ? Collections.singletonList(new Poi(text)) : Collections.emptyList();
        if (!option.isNeedAddress) {
            city = null;
        }
        return new BDLocation(locType, latitude, longitude, city, address, poiList);
    }
}
