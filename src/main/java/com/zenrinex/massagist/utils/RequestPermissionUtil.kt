/*
 * Gates features behind runtime permissions (storage, location, camera, or location plus camera)
 * with the same flow for each. A public request method first asks PermissionsUtils whether the
 * permission is already held and, if so, runs the success callback at once. Otherwise it shows an
 * explanation dialog, and only that dialog's allow button starts the system request through the
 * given activity or fragment. When the request is not fully granted, a private open-dialog method
 * picks a message by the caller's source key and offers a button that opens this app's system
 * settings page through the caller's ActivityResultLauncher. The object keeps no state between
 * calls, and results reach callers only through callbacks.
 */
package com.zenrinex.massagist.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bradano.common.extension.resIdToString
import com.bradano.common.utils.PermissionsUtils
import com.zenrinex.massagist.R

/**
 * Every method returns Unit. Callers learn the outcome only through the listeners they pass, and
 * some paths end without calling any listener.
 */
object RequestPermissionUtil {

    /**
     * 请求存储权限
     * @param activity 上下文
     * @param permissionRequestSource 申请权限来源，不同的来源显示的弹框提示不同
     * @param activityResultLauncher Activity Result API，用于跳转应用设置页
     * @param authorizationSuccessListener 授权成功监听
     */
    fun requestStoragePermission(
        activity: FragmentActivity?,
        permissionRequestSource: String,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        authorizationSuccessListener: () -> Unit,
    ) {
        // A null activity ends the call silently, and authorizationSuccessListener is never
        // invoked, so the caller's action simply does not happen.
        if (activity == null) return
        // When storage access is already granted, no dialog is shown and the success listener runs
        // directly inside this call, before requestStoragePermission returns.
        if (PermissionsUtils.isHaveStoragePermission(activity)) {
            //存储权限已经允许，执行授权成功后的操作
            authorizationSuccessListener.invoke()
        } else {
            //存储权限未被允许，弹出提示对话框
            DialogUtils.showRequestPermissionDialog(
                activity,
                resIdToString(R.string.storage_permission_title),
                resIdToString(R.string.storage_permission_tips_content),
                allowUseListener = {
                    //点击确定立即请求申请存储权限
                    PermissionsUtils.requestPermissions(
                        activity,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) { isAllGranted ->
                        if (isAllGranted) {
                            //同意授权存储权限，执行授权成功后的操作
                            authorizationSuccessListener.invoke()
                        } else {
                            //拒绝授权存储权限，请求拒绝授权弹窗
                            showStoragePermissionOpenDialog(
                                activity,
                                permissionRequestSource,
                                activityResultLauncher
                            )
                        }
                    }
                })
        }
    }

    /**
     * 显示拒绝授权存储权限提示框
     * @param context 上下文
     * @param activityResultLauncher Activity Result API，用于跳转应用设置页
     */
    private fun showStoragePermissionOpenDialog(
        context: Context,
        permissionRequestSource: String,
        activityResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // Maps the caller's source key to the denial message, and the comparison is exact. For
        // example, "register_id_card" selects register_storage_permission_tips, while any unlisted
        // or misspelled key, such as a location key like "register_enter_city", falls through to
        // the generic text.
        val storagePermissionTips = when (permissionRequestSource) {
            "avatar_upload_avatar" -> {
                //上传头像申请
                resIdToString(R.string.avatar_upload_avatar_storage_permission_tips)
            }

            "register_id_card" -> {
                //注册申请
                resIdToString(R.string.register_storage_permission_tips)
            }

            "certificate_upload" -> {
                //上传凭证申请
                resIdToString(R.string.certificate_upload_storage_permission_tips)
            }

            "album_upload" -> {
                //上传相册申请
                resIdToString(R.string.album_upload_storage_permission_tips)
            }

            else -> {
                // Generic storage message, used for every source key not matched above.
                resIdToString(R.string.storage_permission_tips)
            }
        }
        // Only a confirm action is supplied. Declining the prompt leaves the permission denied,
        // and the storage flow never reports a failure to its caller.
        DialogUtils.showNormalDialog(
            context,
            storagePermissionTips,
            confirmText = resIdToString(R.string.go_open),
            confirmListener = {
                //点击去开启
                activityResultLauncher.launch(Intent().apply {
                    // ACTION_APPLICATION_DETAILS_SETTINGS opens the system page for one installed
                    // app, chosen by the package URI set on the next line.
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Builds the target from the running app's package name. A package named a.b.c
                    // gives "package:a.b.c", so the page shown is always this app's own.
                    data = Uri.parse("package:${context.packageName}")
                })
            })
    }

    /**
     *  请求定位权限
     *  @param context 上下文
     *  @param activity 不为空时由Activity发起权限请求
     *  @param fragment 不为空时由Fragment发起权限请求
     *  @param permissionRequestSource 申请权限来源，不同的来源显示的弹框提示不同
     *  @param activityResultLauncher Activity Result API，用于跳转应用设置页
     *  @param authorizationSuccessListener 授权成功监听
     *  @param authorizationFailedListener 拒绝授权监听
     */
    fun requestLocationPermission(
        context: Context?,
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        permissionRequestSource: String,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        authorizationSuccessListener: () -> Unit,
        authorizationFailedListener: (() -> Unit)? = null
    ) {
        // A null context returns with no dialog and no callback. Neither the success listener nor
        // authorizationFailedListener is invoked.
        if (context == null) return
        // The grant check needs only the context. The actual request further down needs activity
        // or fragment, so a caller that passes only a context can still succeed here when
        // permission is already held.
        if (PermissionsUtils.isHaveLocationPermission(context)) {
            //位置权限已经允许，执行开始定位操作
            authorizationSuccessListener.invoke()
        } else {
            //定位权限未被允许，弹出提示对话框
            DialogUtils.showRequestPermissionDialog(
                context,
                resIdToString(R.string.location_permission_title),
                resIdToString(R.string.location_permission_tips_content),
                allowUseListener = {
                    //点击确定立即请求申请地理位置权限
                    activity?.let {
                        // Runs only when activity is non-null. The fragment block below is not an
                        // else branch and runs on its own whenever fragment is non-null. With both
                        // null, pressing allow requests nothing and no listener fires.
                        PermissionsUtils.requestPermissions(
                            it,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) { isAllGranted ->
                            if (isAllGranted) {
                                //同意授权位置权限，执行开始定位操作
                                authorizationSuccessListener.invoke()
                            } else {
                                //拒绝授权定位权限，请求拒绝授权弹窗
                                showLocationPermissionOpenDialog(context, permissionRequestSource, activityResultLauncher)
                                // The failure listener is invoked right after the settings prompt
                                // is requested and does not depend on what the user picks in that
                                // prompt. The caller is told of the denial even if the user then
                                // goes on to open settings.
                                authorizationFailedListener?.invoke()
                            }
                        }
                    }
                    fragment?.let {
                        // Same request as the activity path, but issued through the fragment. Its
                        // result follows the same success and failure rules.
                        PermissionsUtils.requestPermissions(
                            it,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        ) { isAllGranted ->
                            if (isAllGranted) {
                                //同意授权位置权限，执行开始定位操作
                                authorizationSuccessListener.invoke()
                            } else {
                                //拒绝授权定位权限，请求拒绝授权弹窗
                                showLocationPermissionOpenDialog(context, permissionRequestSource, activityResultLauncher)
                                // Same ordering as the activity path: the settings prompt is
                                // requested first, then the failure listener runs.
                                authorizationFailedListener?.invoke()
                            }
                        }
                    }
                },
                rejectListener = {
                    //取消定位权限请求
                    authorizationFailedListener?.invoke()
                }
            )
        }
    }

    /**
     * 显示拒绝授权定位权限提示框
     * @param context 上下文
     * @param activityResultLauncher Activity Result API，用于跳转应用设置页
     */
    private fun showLocationPermissionOpenDialog(
        context: Context,
        permissionRequestSource: String,
        activityResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // Source keys here are location-specific. For example, "home_refresh_location" selects
        // refresh_location_permission_tips, and "enter_merchant" selects
        // enter_merchant_permission_tips. requestChangeLocationPermission also forwards its source
        // key to this method.
        val locationPermissionTips = when (permissionRequestSource) {
            "register_enter_city" -> {
                //注册申请
                resIdToString(R.string.register_location_permission_tips)
            }

            "home_refresh_location" -> {
                //首页刷新定位申请
                resIdToString(R.string.refresh_location_permission_tips)
            }

            "home_set_order_city" -> {
                //首页设置接单城市申请
                resIdToString(R.string.set_city_permission_tips)
            }

            "home_switchover_order_city" -> {
                //首页切换接单城市申请
                resIdToString(R.string.switchover_city_permission_tips)
            }

            "enter_merchant" -> {
                //加入商户申请
                resIdToString(R.string.enter_merchant_permission_tips)
            }

            else -> {
                // Fallback for any key not matched above, including storage or camera source keys
                // passed here by mistake.
                resIdToString(R.string.location_permission_tips)
            }
        }
        // As in the storage prompt, only the confirm button is wired. Any failure notification has
        // already been sent by the caller of this method.
        DialogUtils.showNormalDialog(
            context,
            locationPermissionTips,
            confirmText = resIdToString(R.string.go_open),
            confirmListener = {
                //点击去开启
                activityResultLauncher.launch(Intent().apply {
                    // Same settings-page intent as the storage prompt, so the caller's launcher
                    // callback receives control when the user returns from settings.
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package URI again targets this app's own details page.
                    data = Uri.parse("package:${context.packageName}")
                })
            })
    }

    /**
     *  请求拍照权限
     *  @param context 上下文
     *  @param activity 不为空时由Activity发起权限请求
     *  @param fragment 不为空时由Fragment发起权限请求
     *  @param permissionRequestSource 申请权限来源，不同的来源显示的弹框提示不同
     *  @param activityResultLauncher Activity Result API，用于跳转应用设置页
     *  @param authorizationSuccessListener 授权成功监听
     */
    fun requestCameraPermission(
        context: Context?,
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        permissionRequestSource: String,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        authorizationSuccessListener: () -> Unit
    ) {
        // A null context ends the call with no dialog and no callback.
        if (context == null) return
        // Already-granted camera access skips both dialogs and runs the success listener right
        // away.
        if (PermissionsUtils.isHaveCameraPermission(context)) {
            //相机权限已经允许，执行开始拍照操作
            authorizationSuccessListener.invoke()
        } else {
            //相机权限未被允许，弹出提示对话框
            DialogUtils.showRequestPermissionDialog(
                context,
                resIdToString(R.string.camera_permission_title),
                resIdToString(R.string.camera_permission_tips_content),
                allowUseListener = {
                    //点击确定立即请求申请相机权限
                    activity?.let {
                        // Requests CAMERA alone, so isAllGranted reflects that single permission.
                        // This method takes no failure listener, and the allow-dialog has no
                        // reject handler, so a denial or cancel is visible to the caller only as
                        // the success listener never running.
                        PermissionsUtils.requestPermissions(
                            it,
                            arrayOf(
                                Manifest.permission.CAMERA
                            )
                        ) { isAllGranted ->
                            if (isAllGranted) {
                                //同意授权相机权限，执行开始拍照操作
                                authorizationSuccessListener.invoke()
                            } else {
                                //拒绝授权相机权限，请求拒绝授权弹窗
                                showCameraPermissionOpenDialog(context, permissionRequestSource, activityResultLauncher)
                            }
                        }
                    }
                    fragment?.let {
                        // Fragment variant of the same single-permission request. It runs
                        // independently of the activity block above.
                        PermissionsUtils.requestPermissions(
                            it,
                            arrayOf(
                                Manifest.permission.CAMERA
                            )
                        ) { isAllGranted ->
                            if (isAllGranted) {
                                //同意授权相机权限，执行开始拍照操作
                                authorizationSuccessListener.invoke()
                            } else {
                                //拒绝授权相机权限，请求拒绝授权弹窗
                                showCameraPermissionOpenDialog(context, permissionRequestSource, activityResultLauncher)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 显示拒绝授权相机权限提示框
     * @param context 上下文
     * @param activityResultLauncher Activity Result API，用于跳转应用设置页
     */
    private fun showCameraPermissionOpenDialog(
        context: Context,
        permissionRequestSource: String,
        activityResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // Chooses the denial text by exact string match. "home_identity_auth" and
        // "avatar_change_compare_photo" each get their own message.
        val cameraPermissionTips = if (permissionRequestSource == "home_identity_auth") {
            resIdToString(R.string.home_identity_auth_permission_tips)
        } else if (permissionRequestSource == "avatar_change_compare_photo") {
            resIdToString(R.string.avatar_change_compare_photo_permission_tips)
        } else {
            // Any other key gets the generic camera text. For example, a storage key such as
            // "album_upload" would reach this branch.
            resIdToString(R.string.camera_permission_tips)
        }
        // Confirming opens this app's settings page through the caller's launcher, and nothing
        // else happens on this path.
        DialogUtils.showNormalDialog(
            context,
            cameraPermissionTips,
            confirmText = resIdToString(R.string.go_open),
            confirmListener = {
                //点击去开启
                activityResultLauncher.launch(Intent().apply {
                    // Same details-settings action used by every open-dialog in this object.
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Target is built from the runtime package name, as in the other prompts.
                    data = Uri.parse("package:${context.packageName}")
                })
            })
    }

    /**
     *  首页签到操作
     *  @param context 上下文
     *  @param activity 不为空时由Activity发起权限请求
     *  @param fragment 不为空时由Fragment发起权限请求
     *  @param activityResultLauncher Activity Result API，用于跳转应用设置页
     *  @param authorizationSuccessListener 授权成功监听
     */
    fun requestSignInPermission(
        context: Context?,
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        authorizationSuccessListener: () -> Unit
    ) {
        // A null context returns silently with no callback.
        if (context == null) return
        // The grant check is delegated as a whole to PermissionsUtils. The request below asks for
        // fine location, coarse location and camera together.
        if (PermissionsUtils.isHaveSignInPermission(context)) {
            //权限都允许，执行签到操作
            authorizationSuccessListener.invoke()
        } else {
            //权限都未被允许，弹出提示对话框
            DialogUtils.showRequestPermissionDialog(
                context,
                resIdToString(R.string.sign_in_permission_title),
                resIdToString(R.string.sign_in_permission_tips_content),
                allowUseListener = {
                    //点击确定立即请求申请地理位置权限，拍照权限
                    activity?.let {
                        // isAllGranted must cover all three permissions for the sign-in action to
                        // run. A location grant with camera denied still ends in the settings
                        // prompt.
                        PermissionsUtils.requestPermissions(
                            it,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.CAMERA
                            )
                        ) { isAllGranted ->
                            if (isAllGranted) {
                                //同意授权权限，执行签到操作
                                authorizationSuccessListener.invoke()
                            } else {
                                //拒绝授权权限，请求拒绝授权弹窗
                                showSignInPermissionOpenDialog(context, activityResultLauncher)
                            }
                        }
                    }
                    fragment?.let {
                        // Fragment variant with the same three permissions and the same
                        // all-or-nothing rule. It runs independently of the activity block.
                        PermissionsUtils.requestPermissions(
                            it,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.CAMERA
                            )
                        ) { isAllGranted ->
                            if (isAllGranted) {
                                //同意授权权限，执行签到操作
                                authorizationSuccessListener.invoke()
                            } else {
                                //拒绝授权权限，请求拒绝授权弹窗
                                showSignInPermissionOpenDialog(context, activityResultLauncher)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 显示首页签到操作拒绝授权权限提示框
     * @param context 上下文
     * @param activityResultLauncher Activity Result API，用于跳转应用设置页
     */
    private fun showSignInPermissionOpenDialog(
        context: Context,
        activityResultLauncher: ActivityResultLauncher<Intent>,
    ) {
        // The sign-in prompt uses one fixed message, because this flow takes no source key.
        val cameraPermissionTips = resIdToString(R.string.sign_in_permission_tips)
        // The confirm button is the only wired action, as in the other prompts.
        DialogUtils.showNormalDialog(
            context,
            cameraPermissionTips,
            confirmText = resIdToString(R.string.go_open),
            confirmListener = {
                //点击去开启
                activityResultLauncher.launch(Intent().apply {
                    // Opens the app details settings page, where the user can grant both location
                    // and camera.
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package URI points the settings page at this app.
                    data = Uri.parse("package:${context.packageName}")
                })
            })
    }

    /**
     *  修改门店位置时选择地址
     *  @param context 上下文
     *  @param activity 不为空时由Activity发起权限请求
     *  @param fragment 不为空时由Fragment发起权限请求
     *  @param permissionRequestSource 申请权限来源，不同的来源显示的弹框提示不同
     *  @param activityResultLauncher Activity Result API，用于跳转应用设置页
     *  @param authorizationSuccessListener 授权成功监听
     */
    fun requestChangeLocationPermission(
        context: Context?,
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        permissionRequestSource: String,
        activityResultLauncher: ActivityResultLauncher<Intent>,
        authorizationSuccessListener: () -> Unit
    ) {
        // A null context returns with no dialog and no callback.
        if (context == null) return
        // The gate checks location only, even though camera is requested further down. The
        // explanation dialog reuses the sign-in title together with a change-location body text,
        // and a denial shows the location prompt keyed by permissionRequestSource.
        if (PermissionsUtils.isHaveLocationPermission(context)) {
            //位置权限已允许，执行修改时选择地址操作
            authorizationSuccessListener.invoke()
        } else {
            //位置权限未被打开，弹出提示对话框
            DialogUtils.showRequestPermissionDialog(
                context,
                resIdToString(R.string.sign_in_permission_title),
                resIdToString(R.string.change_location_permission_tips_content),
                allowUseListener = {
                    //点击确定立即请求申请地理位置权限，拍照权限
                    activity?.let {
                        // isAllGranted here covers all three requested permissions, camera
                        // included, but a location grant alone is enough to go on. If location is
                        // denied, the location settings prompt is shown with the caller's source key.
                        PermissionsUtils.requestPermissions(
                            it,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.CAMERA
                            )
                        ) { isAllGranted ->
                            if (isAllGranted || PermissionsUtils.isHaveLocationPermission(context)) {
                                //同意授权权限，执行修改时选择地址操作
                                authorizationSuccessListener.invoke()
                            } else {
                                //拒绝授权权限，请求拒绝授权弹窗
                                showLocationPermissionOpenDialog(context, permissionRequestSource, activityResultLauncher)
                            }
                        }
                    }
                    fragment?.let {
                        // The fragment path requests the same three permissions, so its result
                        // follows the same rule: a location grant alone is enough to go on.
                        PermissionsUtils.requestPermissions(
                            it,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.CAMERA
                            )
                        ) { isAllGranted ->
                            if (isAllGranted || PermissionsUtils.isHaveLocationPermission(context)) {
                                //同意授权权限，执行修改时选择地址操作
                                authorizationSuccessListener.invoke()
                            } else {
                                //拒绝授权权限，请求拒绝授权弹窗
                                showLocationPermissionOpenDialog(context, permissionRequestSource, activityResultLauncher)
                            }
                        }
                    }
                }
            )
        }
    }
}
