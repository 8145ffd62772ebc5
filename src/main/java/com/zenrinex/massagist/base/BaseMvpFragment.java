package com.zenrinex.massagist.base;

import androidx.viewbinding.ViewBinding;

/**
 * MVP 基础 Fragment. Subclasses build their presenter in getPresenter() (and give it the view
 * there); it is created once, on first use, and then returned as {@code fragmentPresenter}.
 */
public abstract class BaseMvpFragment<P extends BasePresenter<?>, VB extends ViewBinding> extends BaseFragment<VB> {

    private P fragmentPresenter;

    public abstract P getPresenter();

    public P getFragmentPresenter() {
        if (fragmentPresenter == null) {
            fragmentPresenter = getPresenter();
        }
        return fragmentPresenter;
    }
}
