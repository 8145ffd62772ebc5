package com.zenrinex.massagist.base;

import androidx.viewbinding.ViewBinding;

/**
 * MVP 基础 Activity. Subclasses build their presenter in getPresenter() (and give it the view
 * there); it is created once, on first use, and then returned by getActivityPresenter(). Written
 * in Java so Kotlin callers can use both {@code activityPresenter} and {@code getActivityPresenter()}.
 */
public abstract class BaseMvpActivity<P extends BasePresenter<?>, VB extends ViewBinding> extends BaseActivity<VB> {

    private P activityPresenter;

    public abstract P getPresenter();

    public P getActivityPresenter() {
        if (activityPresenter == null) {
            activityPresenter = getPresenter();
        }
        return activityPresenter;
    }
}
