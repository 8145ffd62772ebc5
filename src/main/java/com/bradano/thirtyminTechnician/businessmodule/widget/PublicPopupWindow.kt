/*
 * Base class for the app's full-width, wrap-height popups. Each constructor inflates the given
 * layout, hides the keyboard when the context is a BaseActivity, and configures the window in
 * intitPop. Each show override first calls the PopupWindow version, then dims the host activity to
 * 0.5 alpha when isAlpha is true and hides the keyboard again. dismiss restores alpha to 1.
 * Subclasses read the inflated view in their init blocks, which run after this constructor has
 * finished.
 */
package com.bradano.thirtyminTechnician.businessmodule.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.bradano.thirtyminTechnician.businessmodule.base.BaseActivity

open class PublicPopupWindow : PopupWindow {

    lateinit var view: View
    lateinit var context: Context
    /**
     * When true, touches on the root view no longer close the popup; only the three-argument
     * constructor sets it.
     */
    var isDismiss: Boolean = false
    /**
     * This is read separately at show time and at dismiss time. Changing it while the popup is
     * showing leaves the dim in place, or restores alpha that was never lowered.
     */
    var isAlpha = true

    constructor(context: Context, layout: Int) {
        this.context = context
        this.view = LayoutInflater.from(context).inflate(layout, null)
        if (context is BaseActivity) {
            context.closeKeyBoard()
        }
        intitPop()
    }

    constructor(context: Context, layout: Int, isDismiss: Boolean) {
        this.context = context
        this.view = LayoutInflater.from(context).inflate(layout, null)
        // This must be assigned before intitPop, which reads it to decide whether to install the
        // dismiss-on-touch listener.
        this.isDismiss = isDismiss
        if (context is BaseActivity) {
            context.closeKeyBoard()
        }
        intitPop()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun intitPop() {
        contentView = view
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // Focusable plus outside-touchable lets a touch outside the content or the back key close
        // the window.
        isOutsideTouchable = true

        if (!isDismiss) {
            view.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    //判断是否消失
                    if (isShowing) {
                        dismiss()
                    }
                    // Returning false leaves the touch unconsumed. The listener fires only for
                    // touches the root view itself receives, that is, touches no child handled.
                    return false
                }
            })
        }
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        if (isAlpha) {
            if (context is BaseActivity) {
                (context as BaseActivity).backgroundAlpha(0.5f)
            }
        }
        if (context is BaseActivity) {
            (context as BaseActivity).closeKeyBoard()
        }
    }

    override fun showAsDropDown(anchor: View) {
        super.showAsDropDown(anchor)
        if (isAlpha) {
            if (context is BaseActivity) {
                (context as BaseActivity).backgroundAlpha(0.5f)
            }
        }
        if (context is BaseActivity) {
            (context as BaseActivity).closeKeyBoard()
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        if (isAlpha) {
            if (context is BaseActivity) {
                (context as BaseActivity).backgroundAlpha(0.5f)
            }
        }
        if (context is BaseActivity) {
            (context as BaseActivity).closeKeyBoard()
        }
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        if (isAlpha) {
            if (context is BaseActivity) {
                (context as BaseActivity).backgroundAlpha(0.5f)
            }
        }
        if (context is BaseActivity) {
            (context as BaseActivity).closeKeyBoard()
        }
    }

    override fun dismiss() {
        super.dismiss()
        if (isAlpha) {
            if (context is BaseActivity) {
                (context as BaseActivity).backgroundAlpha(1f)
            }
        }
    }
}
