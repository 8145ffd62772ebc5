/*
 * Shows a marker on a Baidu map at the latitude and longitude passed in the intent's "data"
 * bundle, then animates the view to that point. initData reads the coordinates into fields and
 * shows an error dialog instead when the bundle or either value is missing or blank. The
 * current-location button recentres the map through goCurrentPosition, which reuses the stored
 * strings. The map view receives the activity's pause, resume and destroy events.
 */
package com.zenrinex.massagist.ui.home.activity

import android.os.Bundle
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.bradano.common.extension.setOnClickListener
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityMassagistPositionBinding

/**
 * 按摩师当前位置
 */
class MassagistPositionActivity : BaseActivity<ActivityMassagistPositionBinding>() {
    /**
     * The coordinates are kept as strings so the button handler can parse them again later. They
     * stay empty when no valid bundle arrives.
     */
    private var latitude = ""//纬度
    private var longitude = ""//经度

    override fun getViewBinding(): ActivityMassagistPositionBinding {
        return ActivityMassagistPositionBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.current_location
    }

    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {
        val bundle = intent.getBundleExtra("data")
        if (bundle != null) {
            latitude = bundle.getString("latitude","")
            longitude = bundle.getString("longitude","")
            // A blank value in either field shows the dialog, and no marker is added.
            if (latitude.isBlank() or longitude.isBlank()) {
                //地址数据错误提示对话框
                showErrorTipsDialog()
            } else {
                val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
                val bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.ic_massagist_position_m)
                val markerOptions =
                    MarkerOptions().position(latLng).icon(bitmap).draggable(true).flat(false)
                binding.mapView.map.addOverlay(markerOptions)
                //移动到当前位置
                goCurrentPosition()
            }
        } else {
            //地址数据错误提示对话框
            showErrorTipsDialog()
        }
    }

    override fun addListener() {
        setOnClickListener(binding.cvCurrentLocation, listener = this)
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.cv_current_location -> {
                goCurrentPosition()
            }
        }
    }

    /**
     * 点击定位按钮到当前位置
     */
    private fun goCurrentPosition() {
        // This guard makes the locate button do nothing when initData found no usable coordinates.
        if (latitude.isBlank() || longitude.isBlank()) return
        val latLng = LatLng(latitude.toDouble(), longitude.toDouble())
        val builder = MapStatus.Builder()
        // Centres on the stored point at zoom level 18, the same point where the marker was
        // placed.
        builder.target(latLng).zoom(18.0f)
        binding.mapView.map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))
    }

    /**
     * Each lifecycle override passes the event to the map view before calling super.
     */
    override fun onPause() {
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.mapView.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        super.onDestroy()
    }
}
