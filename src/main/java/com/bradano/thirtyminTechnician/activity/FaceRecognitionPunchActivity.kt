/*
 * Lets a technician punch in by choosing a cropped photo and uploading it with coordinates. init
 * reads lat and lon from the bundle, registers both click handlers and builds the photo popup. The
 * popup callback shows the picture and stores its path in img, and the punch button sends that
 * path through upLodPic. onActivityResult has to forward results to the popup, or a chosen photo
 * never reaches the callback.
 */
package com.bradano.thirtyminTechnician.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View

import com.bradano.action.base.ApiImpl
import com.bradano.common.utils.ToastUtil
import com.bradano.common.weiget.choosepic.ChoosePhotoPopWin
import com.bradano.httpapi.http.RequestBean
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.base.BaseActivity
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

import kotlinx.android.synthetic.main.activity_face_recognition_punch.*

class FaceRecognitionPunchActivity : BaseActivity() {
    lateinit var choosePhotoPopWin: ChoosePhotoPopWin
    var lat = 0.0
    var lon = 0.0
    var img = ""
    override fun setLayout(): Int {
        return R.layout.activity_face_recognition_punch
    }

    override fun setTopTitle(): String {
        return resources.getString(R.string.technician_punching)
    }

    override fun init() {
        loadAagin()
        btn_punch.setOnClickListener(this)
        civ_avatar.setOnClickListener(this)
        // If the key is absent, -1.0 is stored and later sent unchanged as the coordinate.
        lat = bundle.getDouble("lat", -1.0)
        lon = bundle.getDouble("lon", -1.0)
        loadData()
        initPhotoPopWin()
    }

    private fun initPhotoPopWin() {
        choosePhotoPopWin = ChoosePhotoPopWin(activity,
                ChoosePhotoPopWin.CallPhoto { path ->
                    val bitmap = BitmapFactory.decodeFile(path)
                    Log.e("sdfjksdlf", path)
                    civ_avatar.setImageBitmap(bitmap)
                    // An empty img means no photo has been picked yet, and the punch button checks
                    // for that before uploading.
                    img = path
                })
        choosePhotoPopWin.setCrop(true)
    }

    override fun loadData() {

    }

    override fun setOnLoadingAgainClickListener(): BaseActivity.OnLoadingAgainClickListener {
        return loadingAgainListener
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v!!.id) {
            // Without a photo, only a hint toast is shown and no request is made.
            R.id.btn_punch -> if (TextUtils.isEmpty(img)) {
                ToastUtil.showToast(
                        activity,
                        getString(R.string.face_recognition_punch_hint2)
                )
            } else {
                upLodPic(img)
            }
            // Opens the popup at the bottom of the screen, anchored to the linear_myinfo view.
            R.id.civ_avatar -> choosePhotoPopWin.showAtLocation(findViewById<View>(R.id.linear_myinfo), Gravity.BOTTOM, 0, 0)
        }
    }

    // The popup starts the camera or gallery, so their results arrive here and are passed on to
    // it.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 结果回调
        choosePhotoPopWin.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    fun upLodPic(path: String) {
        onDialogStart()
        // Coordinates are sent as strings; for example, the default -1.0 becomes "-1.0".
        ApiImpl(this).faceRecognitionPunch(TechnicianLoginUtil.getUserId(this), path, lat.toString() + "", lon.toString() + "")
                .setiRequestListener(object : RequestBean.IRequestListener<Any?> {
                    override fun onSuccess(msg: String?, data: Any?) {
                        // Toasts are posted with runOnUiThread because the callbacks may not run
                        // on the main thread.
                        runOnUiThread { showToast(getString(R.string.sign_in_success)) }
                        onDialogEnd()
                        // Only success closes the screen; after an error or failure the user stays
                        // and can try again.
                        finish()
                    }

                    override fun onError(message: String?) {
                        onDialogEnd()
                        runOnUiThread { showToast(message) }
                    }

                    override fun onFailure(code: Int, message: String?) {
                        runOnUiThread { showToast(message) }
                        onDialogEnd()
                    }
                })
    }


}
