// Stand-in for the Baidu map SDK (not served, native): a plain view that draws a map-coloured area
// with the markers of its BaiduMap placed around the status centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private boolean paused;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        paused = false;
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        map.overlays.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        if (paused || map.overlays.isEmpty()) {
            return;
        }
        LatLng centre = map.status.target;
        // Web Mercator scale: 256 px for the whole world at zoom 0, doubling with each level.
        double pixelsPerDegree = 256 * Math.pow(2, map.status.zoom) / 360;
        for (OverlayOptions overlay : map.overlays) {
            if (!(overlay instanceof MarkerOptions) || ((MarkerOptions) overlay).position == null) {
                continue;
            }
            MarkerOptions marker = (MarkerOptions) overlay;
            if (centre == null) {
                centre = marker.position;
            }
            Bitmap icon = BitmapFactory.decodeResource(getResources(), marker.icon.resourceId);
            if (icon == null) {
                continue;
            }
            float x = (float) (getWidth() / 2.0 + (marker.position.longitude - centre.longitude) * pixelsPerDegree);
            float y = (float) (getHeight() / 2.0 - (marker.position.latitude - centre.latitude) * pixelsPerDegree);
            // The marker's anchor is the middle of its bottom edge.
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
        }
    }
}
