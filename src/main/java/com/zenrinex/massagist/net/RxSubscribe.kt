/*
 * Adapts an RxJava Observer so that callers implement only onSucceedResult and, optionally,
 * onErrorResult, while the class drives the UI feedback around a request. The path a result or
 * error takes depends on the optional constructor arguments. With no loading dialog, status view
 * or refresh layout, the callbacks fire directly; with a refresh layout, the layout is finished
 * first. Otherwise a 300 ms timer moves to the main thread, closes the dialog and switches the
 * status view before calling back. Unauthorized codes lead to a logout instead of onErrorResult
 * wherever the code is checked. The status view and refresh layout references are cleared after
 * first use.
 */
package com.zenrinex.massagist.net

import android.app.Activity
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.bradano.httpapi.GlobalNetworkConstant
import com.zenrinex.massagist.widget.MultipleStatusView
import com.bradano.httpapi.exception.ResponseThrowable
import com.bradano.httpapi.utils.LogUtils
import com.bradano.httpapi.utils.NetworkUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenrinex.massagist.R
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.LoginUtils
import com.zenrinex.massagist.widget.dialog.LoadingDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

abstract class RxSubscribe<T : Any>(
    var activity: Activity?,
    var isLoading: Boolean = false,
    var multipleStatusView: MultipleStatusView? = null,
    var smartRefreshLayout: SmartRefreshLayout? = null
) : Observer<T> {

    private var _loadingDialog: LoadingDialog? = null

    /**
     * The work is posted to the UI thread because onSubscribe runs on whichever thread subscribes;
     * when activity is null, nothing is shown.
     */
    override fun onSubscribe(d: Disposable) {
        activity?.runOnUiThread {
            showLoading()
            multipleStatusView?.showLoading()
        }
    }

    override fun onNext(result: T) {
        // Plain mode: none of the three UI hooks is set, so the result goes straight to
        // onSucceedResult on the delivering thread.
        if (!isLoading && multipleStatusView == null && smartRefreshLayout == null) {
            onSucceedResult(result)
        } else {
            if (smartRefreshLayout != null) {
                refreshComplete(result)
            } else {
                // After the 300 ms delay, the dialog closes, the status view switches to content
                // and onSucceedResult runs, all on the main thread.
                networkDelay {
                    dismissLoading()
                    showContent()
                    onSucceedResult(result)
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        LogUtils.e("RxSubscribe Http Exception：$e")
        val er = e as ResponseThrowable
        //登录过期
        if (!isLoading && multipleStatusView == null && smartRefreshLayout == null) {
            if (er.code == GlobalNetworkConstant.ErrorCode.UNAUTHORIZED || er.code == GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN) {
                reLogin()
            } else {
                onErrorResult(er.code, er.msg)
            }
        } else {
            if (smartRefreshLayout != null) {
                refreshComplete(code = er.code, message = er.msg)
            } else {
                networkDelay {
                    dismissLoading()
                    // Connectivity is checked at error time. An offline failure shows the
                    // no-network state, or reports the NO_NETWORK code with its string when there
                    // is no status view, instead of the server's code.
                    if (NetworkUtils.isNetworkConnect(activity)) {
                        if (er.code == GlobalNetworkConstant.ErrorCode.UNAUTHORIZED || er.code == GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN) {
                            reLogin()
                        } else {
                            showError()
                            onErrorResult(er.code, er.msg)
                        }
                    } else {
                        if (multipleStatusView != null) {
                            showNoNetwork()
                        } else {
                            onErrorResult(
                                GlobalNetworkConstant.ErrorCode.NO_NETWORK, R.string.no_network.resIdToString()
                            )
                        }
                    }
                }
            }
        }
    }

    open fun onErrorResult(code: Int, msg: String) {
        msg.showToast()
    }

    override fun onComplete() {}

    abstract fun onSucceedResult(result: T?)


    /**
     * The default code -666 marks a call without an error: onNext passes only result, and onError
     * passes only code and message. For example, an error with code 500 and a blank message
     * finishes the layout but reports nothing.
     */
    private fun refreshComplete(result: T? = null, code: Int = -666, message: String? = "") {
        if (smartRefreshLayout != null) {
            smartRefreshLayout?.finishRefresh()
            smartRefreshLayout?.finishLoadMore()
            // Clearing the field sends any later event on this instance through the other branches
            // of onNext and onError.
            smartRefreshLayout = null
            dismissLoading()
            result?.let { res ->
                onSucceedResult(res)
            }
            if (code != -666) {
                message?.let {
                    if (it.isNotBlank()) {
                        if (!NetworkUtils.isNetworkConnect(activity)) {
                            onErrorResult(
                                GlobalNetworkConstant.ErrorCode.NO_NETWORK, R.string.no_network.resIdToString()
                            )
                        } else {
                            if (code == GlobalNetworkConstant.ErrorCode.UNAUTHORIZED || code == GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN) {
                                reLogin()
                            } else {
                                onErrorResult(code, it)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showContent() {
        multipleStatusView?.showContent()
        setMultipleStatusViewNull()
    }

    private fun showError() {
        multipleStatusView?.showError()
        setMultipleStatusViewNull()
    }

    private fun showNoNetwork() {
        multipleStatusView?.showNoNetwork()
        setMultipleStatusViewNull()
    }

    /**
     * Dropping the view after one state change keeps later events from changing it again and
     * routes them down other branches.
     */
    private fun setMultipleStatusViewNull() {
        multipleStatusView = null
    }

    private fun showLoading() {
        // Without isLoading no dialog is created, and dismissLoading likewise does nothing.
        if (isLoading) {
            _loadingDialog = DialogUtils.loadingDialog(activity)
            _loadingDialog?.show()
        }
    }

    private fun dismissLoading() {
        if (isLoading) {
            _loadingDialog?.dismiss()
            _loadingDialog = null
        }
    }

    private fun reLogin() {
        activity?.runOnUiThread {
            LoginUtils.logout(activity)
        }
    }

    /**
     * The last observeOn decides the thread, so onNext runs on the Android main thread about 300
     * ms after the call.
     */
    private fun networkDelay(onNext: () -> Unit) {
        Observable.timer(300, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onNext.invoke()
            }
    }
}
