/*
 * Shows one location on a Baidu map. The coordinates arrive as lat and lon doubles in the activity
 * bundle; a marker is placed there and the camera animates to it. The iv_current button recenters
 * on the same point. A value of -1.0 means no coordinate was given, and the marker is drawn only
 * when neither value equals it. The activity's pause, resume and destroy calls are passed on to
 * the MapView.
 */
package com.bradano.thirtyminTechnician.activity

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.model.LatLng
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.base.BaseActivity

class PositionActivity : BaseActivity() {


    override fun setLayout(): Int {
        return R.layout.activity_position_technician
    }

    override fun setTopTitle(): String {
        return resources.getString(R.string.address_position)
    }

    private lateinit var mBaiduMap: BaiduMap
    /**
     * After init, each coordinate holds -1.0 when the matching extra is absent.
     */
    private var mLat = 0.0
    private var mLon = 0.0

    override fun init() {
        loadAagin()
        mLat = bundle.getDouble("lat", -1.0)
        mLon = bundle.getDouble("lon", -1.0)
        findViewById<ImageView>(R.id.iv_current).setOnClickListener(this)
        mBaiduMap = findViewById<MapView>(R.id.mapview).map

        if (mLat != -1.0 && mLon != -1.0) {
            val latLng = LatLng(mLat, mLon)
            //定义Maker坐标点
            //构建Marker图标
            val bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_massager_location)
            //构建MarkerOption，用于在地图上添加Marker
            val option: OverlayOptions = MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .draggable(true)
                .flat(true)

            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option)
            // Centering runs once on open, after the marker has been added.
            goCurrent()
        }
    }

    private fun goCurrent() {
        val latLng = LatLng(mLat, mLon)
        val builder = MapStatus.Builder()
        // Uses a fixed zoom of 18 centered on mLat and mLon, and the move is animated rather than
        // immediate.
        builder.target(latLng).zoom(18.0f)
        findViewById<MapView>(R.id.mapview).map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    override fun loadData() {

    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.iv_current) {
            // Returns early when both coordinates still hold the -1.0 default.
            if (mLat == -1.0 && mLon == -1.0) {
                return
            }
            goCurrent()
        }
    }

    override fun setOnLoadingAgainClickListener(): OnLoadingAgainClickListener {
        return loadingAgainListener
    }

    @SuppressLint("MissingSuperCall")
    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.mapview).onPause()
    }

    @SuppressLint("MissingSuperCall")
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mapview).onResume()
    }

    override fun onDestroy() {
        // Releases the map view once the activity is destroyed.
        super.onDestroy()
        findViewById<MapView>(R.id.mapview).onDestroy()
    }
}
