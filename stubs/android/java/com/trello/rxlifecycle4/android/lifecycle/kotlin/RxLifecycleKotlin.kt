// Stand-in for rxlifecycle4's Kotlin extension (rxlifecycle-android-lifecycle-kotlin is not served):
// ends an Observable when its LifecycleOwner reaches a lifecycle event.
package com.trello.rxlifecycle4.android.lifecycle.kotlin

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

/**
 * Mirrors this Observable until [owner]'s lifecycle reaches [event]; then the stream completes and
 * the upstream is disposed.
 */
fun <T : Any> Observable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Observable<T> =
    takeUntil(lifecycleEvent(owner, event))

/** Emits once when [owner]'s lifecycle dispatches [event] (at once if it is already destroyed). */
private fun lifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event): Observable<Lifecycle.Event> =
    Observable.create { emitter ->
        val lifecycle = owner.lifecycle
        val observer = LifecycleEventObserver { _, current ->
            if (current == event) emitter.onNext(current)
        }
        // Lifecycle observers may only be added and removed on the main thread.
        onMainThread {
            if (event == Lifecycle.Event.ON_DESTROY && lifecycle.currentState == Lifecycle.State.DESTROYED) {
                emitter.onNext(event)
            } else if (!emitter.isDisposed) {
                lifecycle.addObserver(observer)
            }
        }
        emitter.setCancellable { onMainThread { lifecycle.removeObserver(observer) } }
    }

private fun onMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
