package com.zenrinex.massagist.base;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.zenrinex.massagist.network.model.AppModel;

/**
 * MVP 基础 Presenter. V is the screen (an Activity or a Fragment), set by the screen right after it
 * creates the presenter. Written in Java so Kotlin callers can use both {@code setView(this)} and
 * {@code presenter.view = this}, and read {@code view}, {@code model}, {@code context},
 * {@code activity} as properties.
 */
public abstract class BasePresenter<V extends LifecycleOwner> {

    private V view;

    private final AppModel model = new AppModel();

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }

    public AppModel getModel() {
        return model;
    }

    /**
     * The screen itself for an Activity, the host activity for a Fragment; null before setView or
     * while the fragment is not attached.
     */
    @Nullable
    public Activity getActivity() {
        if (view instanceof Activity) {
            return (Activity) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        return null;
    }

    /**
     * Same as getActivity(): the activity the screen runs in.
     */
    @Nullable
    public Context getContext() {
        return getActivity();
    }
}
