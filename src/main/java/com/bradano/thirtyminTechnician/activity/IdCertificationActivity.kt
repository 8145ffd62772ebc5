/*
 * Runs a camera-based identity check. It gets camera permission, puts a CameraPreviews into
 * activity_camera_layout and receives frames through onPreviewFrame. Each frame is saved to a file
 * and cropped by FaceHelpers; once a face bitmap at least 400 px tall is found, the camera is
 * released and the saved path is kept in mImg. The button sends the user id and mImg through
 * NetModel.postIdAuthenticate. mHasPermissions and mResume decide when startCamera runs and
 * whether the layout's startView is called, and the bundle "type" decides where back and success
 * lead.
 */
package com.bradano.thirtyminTechnician.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.bradano.common.base.ActivityManager
import com.bradano.common.newcode.utils.FilesUtils
import com.bradano.common.newcode.utils.MLogger
import com.bradano.common.utils.ToastUtil
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.base.BaseRXActivity
import com.bradano.thirtyminTechnician.bean.Msg
import com.bradano.thirtyminTechnician.bean.RefreshDataBean
import com.bradano.thirtyminTechnician.businessmodule.main.activity.MassagerMainNewActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.TechnicianAvatarActivity
import com.bradano.thirtyminTechnician.capture.CameraPreviews
import com.bradano.thirtyminTechnician.capture.CameraPreviews.OnPreviewFrameListener
import com.bradano.thirtyminTechnician.capture.FaceHelpers
import com.bradano.thirtyminTechnician.capture.Utilss
import com.bradano.thirtyminTechnician.http.callback.RxHttpObserver
import com.bradano.thirtyminTechnician.http.model.NetModel
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

import kotlinx.android.synthetic.main.activity_id_certification.*

import org.greenrobot.eventbus.EventBus

class IdCertificationActivity : BaseRXActivity(),OnPreviewFrameListener{

    override fun getContentViewId(): Int {
       return R.layout.activity_id_certification
    }

   /**
    * Shared by the first request and the retry after the settings screen, and matched in
    * onRequestPermissionsResult.
    */
   private val PERMISSION_REQUEST_CODE = 10
   private  val mPermissions = arrayOf(Manifest.permission.CAMERA)
   /**
    * onResume and resetCamera start the camera only while this is true.
    */
   private var mHasPermissions:Boolean = false
   /**
    * Stays false until the first startCamera from onResume or resetCamera has run; startCamera
    * reads it to decide on startView.
    */
   private var mResume:Boolean = false
   /**
    * Overwritten by every saved frame, whether or not that frame holds a usable face.
    */
   private var mTempImagePath:String? =  null
   /**
    * Stays empty until a face frame is accepted; the button refuses to submit while it is empty.
    */
   private var mImg = ""
   // false when opened with type "main": back then returns to the main screen
   private var isCanBack:Boolean = true
    override fun initView(savedInstanceState: Bundle?) {
        if (bundle != null) {
            val type = bundle?.getString("type", "")
            if(!type.isNullOrBlank()){
                if (type == "main"){
                    isCanBack = false
                }
            }
        }
        iv_back.setOnClickListener {
          backTo()
        }

      tv_title.text = "身份认证"
        // When permission is already held only the flag is set; onResume then starts the camera.
        if (Utilss.checkPermissionAllGranted(this, mPermissions)) {
         mHasPermissions = true
      } else {
         ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST_CODE);
      }
      btn_punch.setOnClickListener {
          if (android.text.TextUtils.isEmpty(mImg)){
              ToastUtil.showToast(this,getString(R.string.face_recognition_punch_hint))
              return@setOnClickListener
          }
          certification()
      }
        iv_refresh.setOnClickListener {
         resetCamera()
      }
    }

    /**
     * Used by the refresh icon and by a null server reply. It clears the accepted image, deletes
     * the saved file, releases preview and layout, then restarts the camera if permitted. Any
     * exception is only printed.
     */
    private fun resetCamera() {
      mImg = ""
      iv_refresh.visibility = View.INVISIBLE
      tv_hint.text = ""
      try {
         FilesUtils.deleteMassagerAuthPunchImage(this)
         if (mCameraPreview != null) {
            mCameraPreview!!.releaseCamera()
         }
         activity_camera_layout.release()
         if (mHasPermissions) {
            startCamera()
            mResume = true
         }
      } catch (e: Exception) {
         e.printStackTrace()
      }
   }

    /**
     * The observer is built and requestStar is called on it before the request is subscribed.
     */
    private fun certification() {
        val observer =
            object : RxHttpObserver<Msg>(this,Msg::class.java){
                override fun onResult(o: Msg?) {
                    if (o!=null){
                        Toast.makeText(this@IdCertificationActivity,"认证成功",Toast.LENGTH_SHORT).show()
                        // In the default mode RefreshDataBean is posted for listeners; in "main"
                        // mode the avatar screen opens with type "id" instead.
                        if (isCanBack){
                        EventBus.getDefault().post(RefreshDataBean())
                        }else{
                            val bundle = Bundle()
                            bundle.putString("type","id")
                            openActivity(TechnicianAvatarActivity::class.java,bundle)
                        }
                        finish()
                    }else{
                        // A null reply discards the captured face so the user can try again.
                        resetCamera()
                    }
                }

            }.setToast200(true).setLoadStyle(RxHttpObserver.STATUS.LOADING_DIALOG)

        observer.requestStar()

       val userId = TechnicianLoginUtil.getUserId(this)
       // mImg is the local file path of the accepted frame.
       NetModel.postIdAuthenticate(userId,mImg).subscribe(observer)

    }

    /**
     * Runs on every resume while permitted; startCamera releases any earlier preview first.
     */
    override fun onResume() {
      super.onResume()
      if (mHasPermissions) {
         startCamera()
         mResume = true
      }
   }

    /**
     * srcBitmap!! throws if a null frame arrives. The face crop runs inside the save callback,
     * after the file exists.
     */
    override fun onPreviewFrame(srcBitmap: Bitmap?) {
        MLogger.d("bitmap:" + srcBitmap)
        FilesUtils.saveMassagerAuthPunchImage(this, srcBitmap!!, { file ->
            mTempImagePath = file?.absolutePath
            MLogger.d("tempImagePath:" + mTempImagePath)
            var bitmap1: Bitmap? = null
            try {
                bitmap1 = FaceHelpers.genFaceBitmap(srcBitmap)
                MLogger.d("bitmap1:" + bitmap1 + ",Width：" + (if (bitmap1 != null) bitmap1.width else "0"))
            } catch (e: Exception) {
                // A failing crop is treated the same as a frame with no face.
                bitmap1 = null
            }

            // For example, a 380 px tall crop is ignored and frames keep coming, while a 400 px
            // crop is accepted. If the save gave no file, the hint still shows but mImg stays
            // empty, so the button keeps refusing.
            if (bitmap1 != null && bitmap1.height >= 400) {
                mCameraPreview?.releaseCamera()
                activity_camera_layout.release()
                if (!TextUtils.isEmpty(mTempImagePath)) {
                    mImg = mTempImagePath!!
                }
                tv_hint.text = "识别成功，请点击身份认证"
                iv_refresh.visibility = View.VISIBLE
            }
        })
    }

    private var mCameraPreview: CameraPreviews? = null
   /**
    * Each call builds a fresh preview, hands it the hint and refresh views, and attaches it to the
    * layout.
    */
   private fun startCamera() {
      if (mCameraPreview != null) {
         mCameraPreview!!.releaseCamera()
      }
      mCameraPreview = CameraPreviews(this, this)
      activity_camera_layout.removeAllViews()
      if(tv_hint != null){
         mCameraPreview!!.setTvHint(tv_hint)
      }
      if(iv_refresh != null){
         mCameraPreview!!.setIv_refresh(iv_refresh)
      }
      activity_camera_layout.setCameraPreview(mCameraPreview)

      // startView is skipped only when permission is held and mResume is still false. That is the
      // first start from onResume; the start after a permission grant and every later start call
      // it.
      if (!(mHasPermissions && !mResume)) {

         activity_camera_layout.startView()
      }
      // Handler() uses the main thread's looper. The field is read when the 200 ms delay ends, so
      // the preview started is whichever one is current at that moment.
      Handler().postDelayed({
         if (mCameraPreview != null) {
            mCameraPreview!!.startPreview();
         }
      }, 200)
   }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
      if (requestCode == PERMISSION_REQUEST_CODE) {
         var granted = true
         // If grantResults is empty the loop never runs and granted stays true.
         for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
               granted = false
               break
            }
         }
         if (granted) {
            // The flag is set after startCamera, so this start calls startView.
            startCamera()
            mHasPermissions = true
         } else {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("拍照需要允许权限, 是否再次开启?")
               .setTitle("提示").setCancelable(false)
               .setPositiveButton("去设置") { arg0, arg1 ->
                  val intent = Intent()
                  intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                  intent.data = Uri.parse("package:$packageName")
                  // 10000 is the request code that onActivityResult looks for.
                  startActivityForResult(intent, 10000)
               }
               .setNegativeButton("取消") { arg0, arg1 ->
                  finish()
               }
            val dialog = builder.create()
            dialog.show()
         }
      }
   }

   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      if (requestCode == 10000) {
         // If permission is now granted only the flag is set, and the onResume that follows starts
         // the camera. Otherwise permission is asked for again, which can bring the dialog back.
         if (Utilss.checkPermissionAllGranted(this, mPermissions)) {
            mHasPermissions = true
         } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST_CODE);
         }
      }
   }

   /**
    * The back key is always routed to backTo and never reaches the default handling.
    */
   override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
      if (keyCode == KeyEvent.KEYCODE_BACK) {
         backTo()
         return false
      }
      return super.onKeyDown(keyCode, event)
   }

   private fun backTo() {
      if (isCanBack){
         finish()
      }else{
         // In "main" mode any MassagerMainNewActivity held by ActivityManager is removed by simple
         // name before a new one is opened.
         ActivityManager.getInstance().RemoveActivityForName(MassagerMainNewActivity::class.java.simpleName)
         openActivity(MassagerMainNewActivity::class.java)
         finish()
      }
   }
    /**
     * Deletes the saved frame and hides and releases both the preview and the layout; exceptions
     * are only printed.
     */
    override fun onDestroy() {
      super.onDestroy()
      try {
         FilesUtils.deleteMassagerAuthPunchImage(this)
         if (mCameraPreview != null) {
            mCameraPreview!!.visibility = View.GONE
            mCameraPreview!!.releaseCamera()
         }
         activity_camera_layout.visibility = View.GONE
         activity_camera_layout.release()
      } catch (e: Exception) {
         e.printStackTrace()
      }
   }
}
