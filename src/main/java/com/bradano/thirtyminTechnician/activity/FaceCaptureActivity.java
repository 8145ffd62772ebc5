/*
 * Runs the face-capture clock-in screen: a circular camera preview captures a face frame, and the
 * image is uploaded together with the device location. init checks camera and location
 * permissions, and the camera starts either in onResume or right after the permission result. Each
 * camera start also begins a location fetch. onPreviewFrame saves the frame, and once the face
 * crop is tall enough it stops the camera and stores the file path in mImg. Tapping the button
 * calls loadData, which needs both mImg and a complete location. It retries the location a limited
 * number of times, then uploads; success finishes the screen, and errors reset the camera for a
 * new capture.
 */
package com.bradano.thirtyminTechnician.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bradano.action.base.ApiImpl;
import com.bradano.action.bean.TechnicianBean;
import com.bradano.common.newcode.utils.FilesUtils;
import com.bradano.common.newcode.utils.MLogger;
import com.bradano.common.utils.ToastUtil;
import com.bradano.httpapi.http.RequestBean;
import com.bradano.thirtyminTechnician.R;
import com.bradano.thirtyminTechnician.base.BaseActivity;
import com.bradano.thirtyminTechnician.bean.RefreshDataBean;
import com.bradano.thirtyminTechnician.capture.CameraPreviews;
import com.bradano.thirtyminTechnician.capture.CircleCameraLayouts;
import com.bradano.thirtyminTechnician.capture.FaceHelpers;
import com.bradano.thirtyminTechnician.capture.Utilss;
import com.bradano.thirtyminTechnician.utils.BaiduMapLocationUtils;
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil;

import org.greenrobot.eventbus.EventBus;

public class FaceCaptureActivity extends BaseActivity implements CameraPreviews.OnPreviewFrameListener {
    private static final int PERMISSION_REQUEST_CODE = 0x0A;
    /**
     * All three permissions must be granted together; the location permissions are needed because
     * every camera start also fetches the location.
     */
    private final String[] mPermissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    //圆形相机
    private CircleCameraLayouts mCircleCameraLayout;
    //相机控制类
    private CameraPreviews mCameraPreviews;

    private boolean mHasPermissions;
    /**
     * Starts false; onResume sets it only after its first startCamera, so startView is skipped for
     * a start on first resume but runs for later starts.
     */
    private boolean mResume = false;
    private TextView mTvPunchTime;
    //打卡图片路径
    private String mImg = "";
    // 拍摄的图片信息
    private String mTempImagePath;
    /**
     * Zero means no fix yet; isLocationSucceed treats a zero latitude or longitude as a failed
     * fetch.
     */
    private Double mLat = 0.0;
    private Double mLon = 0.0;
    private String mCityName;
    private String mAddress;
    TextView mTvHint;
    private ImageView mIvRefresh;
    /**
     * Passed to getLocation: LocationLoadDataCode makes the location callback call loadData again,
     * while LocationDefaultCode only stores the location.
     */
    private final int LocationLoadDataCode = 1;
    private final int LocationDefaultCode = 0;
    /**
     * Counts failed location checks in loadData and is never reset, so after 10 retries every
     * later tap only shows the failure toast.
     */
    private int LocationCount = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_face_capture;
    }

    @Override
    public String setTopTitle() {
        return getString(R.string.technician_punching);
    }

    /**
     * onResume的生命周期早于onWindowFocusChanged
     */
    @Override
    protected void onResume() {
        super.onResume();
        MLogger.d("hasPermissions = " + mHasPermissions);
        // Without permissions nothing starts here; the permission callback or the settings round
        // trip sets the flag, and this resume then starts the camera.
        if (mHasPermissions) {
            startCamera();
            mResume = true;
        }
    }

    private void startCamera() {
        //每次实例化之前要判断是否已经存在
        getLocation(LocationDefaultCode);
        if (mCameraPreviews != null) {
            // Releasing the old preview before creating a new one lets a reset or a later resume
            // reopen the camera instead of leaving the previous instance open.
            mCameraPreviews.releaseCamera();
        }
        mCameraPreviews = new CameraPreviews(this, this);
        mCircleCameraLayout.removeAllViews();
        if (mTvHint != null) {
            mCameraPreviews.setTvHint(mTvHint);
        }
        if (mIvRefresh != null) {
            mCameraPreviews.setIv_refresh(mIvRefresh);
        }
        //将相机控制类传递给布局控制类
        mCircleCameraLayout.setCameraPreview(mCameraPreviews);
        //第一次进来mResume等于false
        if (!mHasPermissions || mResume) {
            // True when called from the permission callback, which sets mHasPermissions only after
            // this call, and on any start after the first resume; the first start from onResume
            // skips it.
            mCircleCameraLayout.startView();
        }
        //延迟启动预览
        new Handler().postDelayed(() -> {
            // The preview starts 200 ms after the layout receives it, rather than in the same
            // pass.
            mCameraPreviews.startPreview();
        }, 200);
    }

    private void getLocation(final int isLoadData) {
        // The client is stopped after each result, so every call gives one callback; a null
        // location only shows a toast and does not retry.
        BaiduMapLocationUtils.Companion.getInstance().getLocation(this, (location, locationClient) -> {
            if (location != null) {
                mLat = location.getLatitude();
                mLon = location.getLongitude();
                String city = location.getCity();
                // Drops the last character of a non-empty city name, so a four-character name
                // keeps its first three; a null or empty name stays as it is and later fails
                // isLocationSucceed.
                mCityName = TextUtils.isEmpty(city) ? city : city.substring(0, city.length() - 1);
                mAddress = location.getAddress().address;
                if (isLoadData == LocationLoadDataCode) {
                    loadData();
                }
            } else {
                showToast("获取数据失败，请重新进入此界面");
            }
            locationClient.stop();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the saved clock-in image and frees the camera and layout; any failure is only
        // printed so that destroy still completes.
        try {
            FilesUtils.INSTANCE.deleteMassagerAuthPunchImage(activity);
            if (mCameraPreviews != null) {
                mCameraPreviews.setVisibility(View.GONE);
                mCameraPreviews.releaseCamera();
            }
            mCircleCameraLayout.setVisibility(View.GONE);
            mCircleCameraLayout.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void init() {
        loadAagin();
        Button btn_punch = findViewById(R.id.btn_punch);
        mIvRefresh = findViewById(R.id.iv_refresh);
        getActivity_main_toolbar().setNavigationOnClickListener(v -> finish());
        mCircleCameraLayout = findViewById(R.id.activity_camera_layout);
        mTvHint = findViewById(R.id.tv_hint);
        mTvPunchTime = findViewById(R.id.tv_punch_time);
        getData();
        // If permissions are missing, the request dialog opens and onRequestPermissionsResult
        // decides whether the camera starts.
        if (Utilss.checkPermissionAllGranted(
                this, mPermissions)) {
            mHasPermissions = true;
        } else {
            ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST_CODE);
        }
        //点击上传正脸
        btn_punch.setOnClickListener(v -> {
            // mImg is set only after onPreviewFrame accepts a face, so the button is inert until a
            // capture succeeds.
            if (TextUtils.isEmpty(mImg)) {
                ToastUtil.showToast(activity, getString(R.string.face_recognition_punch_hint));
            } else {
                loadData();
            }
        });
        //刷新按钮重置相机
        mIvRefresh.setOnClickListener(v -> resetCamera());
    }

    final void resetCamera() {
        // Clearing mImg first means a failed upload cannot be re-sent with the old image; the user
        // must capture again before clocking in.
        mImg = "";
        mIvRefresh.setVisibility(View.INVISIBLE);
        mTvHint.setText("");
        try {
            FilesUtils.INSTANCE.deleteMassagerAuthPunchImage(activity);
            if (mCameraPreviews != null) {
                mCameraPreviews.releaseCamera();
            }
            mCircleCameraLayout.release();
            if (mHasPermissions) {
                startCamera();
                mResume = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getData() {
        // Without a user id there is nothing to ask for, so the clock-in time view keeps its
        // layout text.
        if (TextUtils.isEmpty(TechnicianLoginUtil.getUserId(this))) {
            return;
        }
        new ApiImpl(this).getMassageInfo(TechnicianLoginUtil.getUserId(this)).setiRequestListener(new RequestBean.IRequestListener() {
            @Override
            public void onSuccess(String Message, Object obj) {
                TechnicianBean bean = (TechnicianBean) obj;
                if (bean != null && !TextUtils.isEmpty(bean.getSign_time())) {
                    mTvPunchTime.setText(bean.getSign_time());
                }
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    private boolean isLocationSucceed() {
        // All four values must be present; for example a fix with coordinates but an empty address
        // still counts as failed.
        return mLat != 0 && mLon != 0
                && null != mAddress && mAddress.length() > 0
                && null != mCityName && mCityName.length() > 0;
    }

    @Override
    public void loadData() {
        onDialogStart();
        // On a failed check the dialog closes at once, and a new location fetch whose callback
        // calls loadData again is the retry. Example: the 11th failed check has a count of 11,
        // which is over 10, so it shows the toast instead of fetching.
        if (!isLocationSucceed()) {
            onDialogEnd();
            LocationCount++;
            if (LocationCount > 10) {
                Toast.makeText(activity, "获取数据失败，请重新进入此界面", Toast.LENGTH_LONG).show();
            } else {
                getLocation(LocationLoadDataCode);
            }
            return;
        }

        // Sends the saved file path rather than the bitmap, with the coordinates as strings.
        new ApiImpl(this).faceRecognitionPunch(TechnicianLoginUtil.getUserId(this),
                mImg, mLat.toString(), mLon.toString(), mAddress, mCityName)
                .setiRequestListener(new RequestBean.IRequestListener() {
                    @Override
                    public void onSuccess(String message, Object obj) {
                        try {
                            onDialogEnd();
                            runOnUiThread(() -> {
                                Toast.makeText(activity, getString(R.string.sign_in_success),
                                        Toast.LENGTH_LONG).show();
                                mTvHint.setText(getString(R.string.sign_in_success));
                                mTvHint.setTextColor(ContextCompat.getColor(activity, R.color.title_blue));
                                EventBus.getDefault().post(new RefreshDataBean());
                                finish();
                            });
                            // The image is deleted right after the UI work is queued on the main
                            // thread, not after that work has run.
                            FilesUtils.INSTANCE.deleteMassagerAuthPunchImage(activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        onDialogEnd();
                        runOnUiThread(() -> {
                            // Resetting clears mImg and restarts the camera and location, so the
                            // user can capture and submit again.
                            resetCamera();
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                        });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        onDialogEnd();
                        runOnUiThread(() -> {
                            resetCamera();
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                        });
                    }
                });
    }

    @Override
    public OnLoadingAgainClickListener setOnLoadingAgainClickListener() {
        return loadingAgainListener;
    }

    /**
     * 权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            boolean grant = true;
            // Stops at the first denied permission, so any single denial opens the settings
            // dialog.
            for (int res : grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    grant = false;
                    break;
                }
                MLogger.d("grant = " + res);
            }
            if (grant) {
                // startCamera runs while mHasPermissions is still false, which makes it call
                // startView.
                startCamera();
                mHasPermissions = true;
            } else {
                showPermissionDialog();
            }
        }
    }

    private void showPermissionDialog() {
        // The dialog cannot be dismissed: the positive button opens this app's settings page with
        // request code 10000, and cancel closes the screen.
        new AlertDialog.Builder(this)
                .setMessage("如需正常使用打卡功能，请同时开启相机权限和定位权限")
                .setTitle("提示").setCancelable(false).setPositiveButton("去设置", (dialog, which) -> {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivityForResult(intent, 10000);
        }).setNegativeButton("取消", (dialog, which) -> {
            finish();
        }).create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings this only sets the flag; onResume runs afterwards and starts the
        // camera. If permission is still missing, the dialog is shown again.
        if (requestCode == 10000) {
            if (Utilss.checkPermissionAllGranted(
                    this, mPermissions)) {
                mHasPermissions = true;
            } else {
                showPermissionDialog();
            }
        }
    }

    @Override
    public void onPreviewFrame(final Bitmap bitmap) {
        MLogger.d("识别成功 bitmap:" + bitmap);
        // The raw frame is saved before the face check, so a rejected frame is still written and
        // is deleted later by reset or destroy.
        FilesUtils.INSTANCE.saveMassagerAuthPunchImage(activity, bitmap, file -> {
            mTempImagePath = file.getAbsolutePath();
            MLogger.d("tempImagePath = " + mTempImagePath);
            Bitmap scaleBitmap = null;
            try {
                scaleBitmap = FaceHelpers.genFaceBitmap(bitmap);
                MLogger.d("bitmap1:" + scaleBitmap + ",Width：" + (null == scaleBitmap ? "0" : scaleBitmap.getWidth()));
            } catch (Exception e) {
                scaleBitmap = null;
            }
            // Only a face crop at least 400 pixels tall is accepted; smaller or failed crops leave
            // the camera running so later frames can try again.
            if (scaleBitmap != null && scaleBitmap.getHeight() >= 400) {
                if (mCameraPreviews != null) {
                    mCameraPreviews.releaseCamera();
                }
                mCircleCameraLayout.release();
                if (!TextUtils.isEmpty(mTempImagePath)) {
                    mImg = mTempImagePath;
                }
                mTvHint.setText("识别成功，请点击打卡");
                mIvRefresh.setVisibility(View.VISIBLE);
            }
            return null;
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen and returns false, so the base class never handles the
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
