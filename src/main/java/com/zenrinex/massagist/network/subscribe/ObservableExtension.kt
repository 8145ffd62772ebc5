/*
 * Subscribes an RxJava Observable to a network result and applies one shared error policy, with
 * variants that also drive a piece of UI. Every variant casts the error to ResponseThrowable and
 * checks connectivity when the error arrives. On a connected device, the two unauthorized codes
 * log the user out; any other code goes to onFailed or is shown as a toast of the server message.
 * When offline, a NO_NETWORK code and the no_network string are reported instead. Variants differ
 * in the widget they update (loading dialog, MultipleStatusView, SwipeRefreshLayout, adapter
 * load-more) and in whether results pass through TimeUtils.delay first.
 */
package com.zenrinex.massagist.network.subscribe

import android.app.Activity
import androidx.annotation.ColorRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bradano.httpapi.GlobalNetworkConstant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.bradano.common.utils.TimeUtils
import com.bradano.httpapi.exception.ResponseThrowable
import com.bradano.httpapi.utils.NetworkUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.LoginUtils
import com.zenrinex.massagist.utils.SwipeRefreshLayoutUtils
import com.zenrinex.massagist.widget.MultipleStatusView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 网络请求默认订阅（带弹出Toast提示）
 * onSuccess 成功的回调
 * onFailed 失败回调
 */
fun <T : Any> Observable<T>.subscribeDefault(
    activity: Activity?,
    onSuccess: (t: T) -> Unit,
    onFailed: ((Int, String) -> Unit)? = null,
): Disposable =
    subscribe({ t ->
        onSuccess(t)

    }, { throwable ->
        val error = throwable as ResponseThrowable
        // The cast above needs every upstream error to be a ResponseThrowable; code picks the
        // branch and msg is only the toast fallback.
        val code = error.code
        val msg = error.msg
        when {
            // Connectivity is tested at error time, so an offline device skips the code check
            // entirely, even for an unauthorized code.
            NetworkUtils.isNetworkConnect(activity) -> {
                when (code) {
                    // Both unauthorized codes only log out: onFailed is not called and no toast is
                    // shown.
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED, GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN -> {
                        //token 过期 退出登录，重新登录
                        LoginUtils.logout(activity)
                    }
                    else -> {
                        // invoke returns Unit, which is non-null, so the toast shows only when
                        // onFailed is null. With a callback given, the callback alone reports the
                        // error.
                        onFailed?.invoke(error.code, error.msg) ?: msg.showToast()
                    }

                }
            }
            // Offline with a callback, the callback gets NO_NETWORK and the localized no_network
            // text, never the server message.
            onFailed != null -> {
                onFailed(GlobalNetworkConstant.ErrorCode.NO_NETWORK, resIdToString(R.string.no_network))
            }
            else -> {
                // Offline with no callback, the fixed no_network string is toasted.
                R.string.no_network.showToast()
            }
        }
    })

/**
 * 网络请求默认延迟订阅（带弹出Toast提示）
 */
fun <T : Any> Observable<T>.subscribeDefaultDelay(
    activity: Activity?,
    delayTime: Long = 200L,
    onSuccess: (t: T) -> Unit,
    onFailed: ((Int, String) -> Unit)? = null,
): Disposable =
    subscribe({ t ->
        TimeUtils.delay(delayTime = delayTime) {
            // Success is deferred by delayTime (default 200), so a response arriving at time t
            // reaches onSuccess at t + delayTime.
            onSuccess(t)
        }
    }, { throwable ->
        val error = throwable as ResponseThrowable
        val code = error.code
        val msg = error.msg
        when {
            NetworkUtils.isNetworkConnect(activity) -> {
                when (code) {
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED, GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN -> {
                        //token 过期 退出登录，重新登录
                        LoginUtils.logout(activity)
                    }
                    else -> {
                        // Only this server-error branch is deferred; the logout and offline
                        // branches below run at once.
                        TimeUtils.delay(delayTime = delayTime) {
                            onFailed?.invoke(error.code, error.msg) ?: msg.showToast()
                        }
                    }

                }
            }
            // This offline branch is not delayed, unlike the connected failure above.
            onFailed != null -> {
                onFailed(GlobalNetworkConstant.ErrorCode.NO_NETWORK, resIdToString(R.string.no_network))
            }
            else -> {
                R.string.no_network.showToast()
            }
        }
    })

/**
 * 网络请求默认加载弹窗订阅（带弹出Toast提示）
 */
fun <T : Any> Observable<T>.subscribeLoading(
    activity: Activity?,
    delayTime: Long = 200L,
    @ColorRes colorResId: Int = R.color.main_color,
    onSuccess: (t: T) -> Unit,
    onFailed: ((Int, String) -> Unit)? = null,
): Disposable {
    // The dialog is built and shown before subscribing, so it is visible even if the source emits
    // at once; every use is null-safe since loadingDialog may return null.
    val dialog = DialogUtils.loadingDialog(activity, colorResId = colorResId)
    dialog?.show()
    // doOnDispose closes the dialog when the caller disposes before a result arrives; otherwise it
    // would stay on screen with no callback left to close it.
    return doOnDispose { dialog?.dismiss() }.subscribe({ t ->
        TimeUtils.delay(delayTime = delayTime) {
            // The dialog stays up through the delay and closes just before onSuccess runs.
            dialog?.dismiss()
            onSuccess(t)
        }
    }, { throwable ->
        dialog?.dismiss()
        // The dialog was closed before any branch is chosen, so the logout and offline paths leave
        // no dialog open.
        val error = throwable as ResponseThrowable
        val code = error.code
        val msg = error.msg
        when {
            NetworkUtils.isNetworkConnect(activity) -> {
                when (code) {
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED, GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN -> {
                        //token 过期 退出登录，重新登录
                        LoginUtils.logout(activity)
                    }
                    else -> {
                        // As in the delayed variant, only this connected failure waits delayTime
                        // before reporting.
                        TimeUtils.delay(delayTime = delayTime) {
                            dialog?.dismiss()
                            onFailed?.invoke(error.code, error.msg) ?: msg.showToast()
                        }
                    }

                }
            }
            // Offline failures report at once, and only one of callback or toast runs.
            onFailed != null -> {
                onFailed(GlobalNetworkConstant.ErrorCode.NO_NETWORK, resIdToString(R.string.no_network))
            }
            else -> {
                R.string.no_network.showToast()
            }
        }
    })
}

/**
 * 网络请求默认MultipleStatusView订阅（用于进入加载使用，错误信息Toast提示显示）
 * （token过期处理，无网络多状态显示处理，错误信息Toast提示显示）
 */
fun <T : Any> Observable<T>.subscribeMultipleStatusViewIntact(
    activity: Activity?,
    multipleStatusView: MultipleStatusView,
    delayTime: Long = 200L,
    onSuccess: (t: T) -> Unit,
    onFailed: ((Int, String) -> Unit)? = null,
): Disposable {
    // The loading state is set when subscribing, so it shows for the whole request plus the delay.
    multipleStatusView.showLoading()
    return subscribe({ t ->
        TimeUtils.delay(delayTime = delayTime) {
            // Content replaces loading only after the delay, just before onSuccess.
            multipleStatusView.showContent()
            onSuccess(t)
        }
    }, { throwable ->
        val error = throwable as ResponseThrowable
        val code = error.code
        val msg = error.msg
        when {
            NetworkUtils.isNetworkConnect(activity) -> {
                when (code) {
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED, GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN -> {
                        //token 过期 退出登录，重新登录
                        multipleStatusView.showContent()
                        // Content is restored first, so the view is not left on the loading state
                        // while logout runs.
                        LoginUtils.logout(activity)
                    }
                    else -> {
                        TimeUtils.delay(delayTime = delayTime) {
                            // After the delay the error page is shown, then the callback or toast
                            // reports the same failure.
                            multipleStatusView.showError()
                            onFailed?.invoke(error.code, error.msg) ?: msg.showToast()
                        }
                    }
                }
            }
            else -> {
                // Offline shows the no-network page at once; the callback gets NO_NETWORK, or the
                // no_network string is toasted when there is none.
                multipleStatusView.showNoNetwork()
                onFailed?.invoke(GlobalNetworkConstant.ErrorCode.NO_NETWORK, resIdToString(R.string.no_network))
                    ?: R.string.no_network.showToast()
            }
        }
    })
}

/**
 * 网络请求默认MultipleStatusView订阅（用于进入加载使用，错误信息Toast提示显示）
 * （token过期处理，无网络Toast提示显示）
 */
fun <T : Any> Observable<T>.subscribeMultipleStatusViewFirst(
    activity: Activity?,
    multipleStatusView: MultipleStatusView,
    delayTime: Long = 200L,
    onSuccess: (t: T) -> Unit,
    onFailed: ((Int, String) -> Unit)? = null,
): Disposable {
    // Same flow as subscribeMultipleStatusViewIntact, except every failure returns the view to
    // content, so only the callback or toast reports it.
    multipleStatusView.showLoading()
    return subscribe({ t ->
        TimeUtils.delay(delayTime = delayTime) {
            multipleStatusView.showContent()
            onSuccess(t)
        }
    }, { throwable ->
        val error = throwable as ResponseThrowable
        val code = error.code
        val msg = error.msg
        when {
            NetworkUtils.isNetworkConnect(activity) -> {
                when (code) {
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED, GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN -> {
                        //token 过期 退出登录，重新登录
                        multipleStatusView.showContent()
                        LoginUtils.logout(activity)
                    }
                    else -> {
                        TimeUtils.delay(delayTime = delayTime) {
                            // Content rather than an error page, so any content already on screen
                            // stays visible after a failed load.
                            multipleStatusView.showContent()
                            onFailed?.invoke(error.code, error.msg) ?: msg.showToast()
                        }
                    }
                }
            }
            else -> {
                // Offline also returns to content, with no no-network page.
                multipleStatusView.showContent()
                onFailed?.invoke(GlobalNetworkConstant.ErrorCode.NO_NETWORK, resIdToString(R.string.no_network))
                    ?: R.string.no_network.showToast()
            }
        }
    })
}

/**
 * 下拉刷新进入加载
 * @param activity Activity
 * @param swipeRefreshLayout SwipeRefreshLayout
 * @param onSuccess Function1<T, Unit>
 * @param onFailed Function2<Int, String, Unit>?
 * @return Disposable
 */
fun <T : Any> Observable<T>.subscribeSwipeRefreshLayoutFirst(
    activity: Activity?,
    swipeRefreshLayout: SwipeRefreshLayout,
    delayTime: Long = 650L,
    onSuccess: (t: T) -> Unit,
    onFailed: ((Int, String) -> Unit)? = null,
): Disposable {
    // The refresh indicator is started here, when subscribing. The default delay is 650, longer
    // than the other variants.
    SwipeRefreshLayoutUtils.showSwipeRefreshLayout(swipeRefreshLayout)
    return subscribe({ t ->
        TimeUtils.delay(delayTime = delayTime) {
            // The indicator is hidden after the delay, before onSuccess runs.
            SwipeRefreshLayoutUtils.hideSwipeRefreshLayout(swipeRefreshLayout)
            onSuccess(t)
        }
    }, { throwable ->
        val error = throwable as ResponseThrowable
        val code = error.code
        val msg = error.msg
        when {
            NetworkUtils.isNetworkConnect(activity) -> {
                when (code) {
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED, GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN -> {
                        //token 过期 退出登录，重新登录
                        SwipeRefreshLayoutUtils.hideSwipeRefreshLayout(swipeRefreshLayout)
                        // The indicator is hidden first, so it does not keep spinning during
                        // logout.
                        LoginUtils.logout(activity)
                    }
                    else -> {
                        TimeUtils.delay(delayTime = delayTime) {
                            // Server errors hide the indicator only after the delay, then report.
                            SwipeRefreshLayoutUtils.hideSwipeRefreshLayout(swipeRefreshLayout)
                            onFailed?.invoke(error.code, error.msg) ?: msg.showToast()
                        }
                    }
                }
            }
            else -> {
                // Offline hides the indicator at once, with no delay.
                SwipeRefreshLayoutUtils.hideSwipeRefreshLayout(swipeRefreshLayout)
                onFailed?.invoke(GlobalNetworkConstant.ErrorCode.NO_NETWORK, resIdToString(R.string.no_network))
                    ?: R.string.no_network.showToast()
            }
        }
    })
}

/**
 * SwipeRefreshLayout下拉刷新默认订阅
 */
fun <T : Any> Observable<T>.subscribeSwipeRefreshLayoutRefresh(
    activity: Activity?,
    swipeRefreshLayout: SwipeRefreshLayout,
    delayTime: Long = 350L,
    onSuccess: (t: T) -> Unit,
    onFailed: ((Int, String) -> Unit)? = null,
): Disposable =
    subscribe({ t ->
        TimeUtils.delay(delayTime = delayTime) {
            // This variant never shows the indicator itself; it only hides it, so the indicator
            // must already be running when it is called. The default delay is 350.
            SwipeRefreshLayoutUtils.hideSwipeRefreshLayout(swipeRefreshLayout)
            onSuccess(t)
        }
    }, { throwable ->
        val error = throwable as ResponseThrowable
        val code = error.code
        val msg = error.msg
        when {
            NetworkUtils.isNetworkConnect(activity) -> {
                when (code) {
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED, GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN -> {
                        //token 过期 退出登录，重新登录
                        SwipeRefreshLayoutUtils.hideSwipeRefreshLayout(swipeRefreshLayout)
                        // Hidden before logout, as in the first-load variant.
                        LoginUtils.logout(activity)
                    }

                    else -> {
                        TimeUtils.delay(delayTime = delayTime) {
                            SwipeRefreshLayoutUtils.hideSwipeRefreshLayout(swipeRefreshLayout)
                            // The callback or toast runs after the indicator is hidden.
                            onFailed?.invoke(error.code, error.msg) ?: msg.showToast()
                        }
                    }

                }
            }
            else -> {
                // Offline: the indicator is hidden and the no-network report sent without delay.
                SwipeRefreshLayoutUtils.hideSwipeRefreshLayout(swipeRefreshLayout)
                onFailed?.invoke(GlobalNetworkConstant.ErrorCode.NO_NETWORK, resIdToString(R.string.no_network))
                    ?: R.string.no_network.showToast()
            }
        }
    })

/**
 * Rv BaseQuickAdapter 加载更多默认订阅
 */
fun <T : Any> Observable<T>.subscribeLoadMore(
    activity: Activity?,
    adapter: BaseQuickAdapter<*, *>,
    onSuccess: (t: T) -> Unit,
    onFailed: ((Int, String) -> Unit)? = null,
): Disposable =
    subscribe({ t ->
        adapter.loadMoreModule.loadMoreComplete()
        // loadMoreComplete runs before onSuccess and with no delay, unlike the other variants.
        onSuccess(t)
    }, { throwable ->
        val error = throwable as ResponseThrowable
        val code = error.code
        val msg = error.msg
        when {
            NetworkUtils.isNetworkConnect(activity) -> {
                when (code) {
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED, GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN -> {
                        //token 过期 退出登录，重新登录
                        adapter.loadMoreModule.loadMoreComplete()
                        // Logout marks the load as complete rather than failed, so the footer is
                        // not left in a failed state.
                        LoginUtils.logout(activity)
                    }
                    else -> {
                        // Server errors mark the load-more as failed before reporting the message.
                        adapter.loadMoreModule.loadMoreFail()
                        onFailed?.invoke(error.code, error.msg) ?: msg.showToast()
                    }
                }
            }
            else -> {
                // Offline also marks the load as failed, then reports NO_NETWORK through the
                // callback or a toast.
                adapter.loadMoreModule.loadMoreFail()
                onFailed?.invoke(GlobalNetworkConstant.ErrorCode.NO_NETWORK, resIdToString(R.string.no_network))
                    ?: R.string.no_network.showToast()
            }
        }
    })
