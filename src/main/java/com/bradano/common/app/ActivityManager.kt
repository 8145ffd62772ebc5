/*
 * Keeps one process-wide stack of weak references to activities, so that groups of them can be
 * finished on request, plus a count of active activities. Callers push and remove entries
 * themselves. Entries whose activity has already been collected are skipped.
 */
package com.bradano.common.app

import android.app.Activity
import java.lang.ref.WeakReference
import java.util.Stack

object ActivityManager {

    private val activityStack: Stack<WeakReference<Activity>> = Stack()

    fun pushTask(task: WeakReference<Activity>) {
        activityStack.push(task)
    }

    fun removeTask(task: WeakReference<Activity>) {
        activityStack.remove(task)
    }

    /**
     * Finishes every live activity on the stack that is not already finishing, except the one
     * passed in. With the default null, no activity is spared.
     */
    fun removeTaskAll(activity: Activity? = null) {
        activityStack.forEach { i ->
            i.get()?.let { it ->
                if (!it.isFinishing) {
                    if (activity != it) {
                        it.finish()
                    }
                }
            }
        }
    }

    /**
     * An activity is finished only when its exact runtime class equals one of the arguments, so
     * subclasses do not match.
     */
    fun removeTaskForActivity(vararg activityClass: Class<*>) {
        if (!activityClass.isNullOrEmpty()) {
            activityStack.forEach {
                it.get()?.let { i ->
                    activityClass.forEach {
                        if (it != null) {
                            if (it == i::class.java) {
                                if (!i.isFinishing) {
                                    i.finish()
                                }
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Changes only through the two methods below, by one per call.
     */
    var activityActiveCount = 0
        private set
    fun activityActiveTrue() {
        activityActiveCount++
    }
    fun activityActiveFalse() {
        activityActiveCount--
    }


}
