// Stand-in for the Baidu map SDK (not served, native): the map of a MapView; it records the overlays
// and the status, and has its view redrawn when they change.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    private final MapView mapView;
    final List<OverlayOptions> overlays = new ArrayList<>();
    MapStatus status = new MapStatus.Builder().build();

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void addOverlay(OverlayOptions options) {
        if (options instanceof MarkerOptions && ((MarkerOptions) options).icon == null) {
            throw new IllegalArgumentException("marker's icon can not be null");
        }
        overlays.add(options);
        mapView.invalidate();
    }

    /** Moves to the new status at once (no animation). */
    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
        mapView.invalidate();
    }
}
