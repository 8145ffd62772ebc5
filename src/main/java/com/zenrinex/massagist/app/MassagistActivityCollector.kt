/*
 * Tracks the app's live activities as a stack of weak references so that groups of screens can be
 * closed together. Callers push a reference when an activity is created and remove that same
 * reference object when it is destroyed. The finish helpers only call finish() and never pop
 * entries, so the stack shrinks only through removeTask.
 */
package com.zenrinex.massagist.app

import android.app.Activity

import java.lang.ref.WeakReference
import java.util.Stack

/**
 * @Description: 维护整个APP的当前存在的所有Activity的类
 */
object MassagistActivityCollector {

    /**
     * 维护活跃的Activity
     */
    private val mActivitys: Stack<WeakReference<Activity>> = Stack()

    /**
     * 在被创建时，进行维护
     */
    fun pushTask(task: WeakReference<Activity>) {
        mActivitys.push(task)
    }

    /**
     * 退出销毁时，进行移除，可直接移除Activity，也可以根据索引文职移除
     */
    fun removeTask(task: WeakReference<Activity>) {
        // Stack.remove compares with equals, and WeakReference keeps identity equality, so only
        // the exact object that was pushed is removed; a new wrapper around the same activity
        // matches nothing.
        mActivitys.remove(task)
    }

    /**
     * 根据索引位置移除
     */
    fun removeTask(taskIndex: Int) {
        if (mActivitys.size > taskIndex) {
            mActivitys.removeAt(taskIndex)
        }
    }

    /**
     * 移除至栈底的Activity（保留栈底）
     */
    fun removeToTop() {
        // Runs from the top index down to 1, so index 0 stays; with size 4 it finishes 3, 2 and 1,
        // and with size 0 or 1 the range is empty.
        for (i in mActivitys.size - 1 downTo 1) {
            val activityRef: WeakReference<Activity> = mActivitys[i]
            val activity: Activity? = activityRef.get()
            if (activity != null && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    /**
     * 移除所有的Activity
     * @param activity 默认null，全部移除，如果传入activity表示移除所有只保留传入的activity
     */
    fun removeAll(activity: Activity? = null) {
        for (activityRef: WeakReference<Activity> in mActivitys) {
            val act = activityRef.get()
            if (activity != null) {
                // Keeps the activity that was passed in, matched by equality; cleared references
                // and activities already finishing are skipped in both branches.
                if (act != activity && act != null && !act.isFinishing) {
                    act.finish()
                }
            } else if (act != null && !act.isFinishing) {
                act.finish()
            }
        }
    }

}
