/*
 * Builds each page from its layout and binds its views before calling initView. It registers the
 * page with EventBus only when the page's own class declares @Subscribe methods, and unregisters
 * it once its view is destroyed. Registration therefore lasts exactly as long as the view.
 */
package com.sellano.gongjub.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the tab pages: inflates getLayoutId, binds the views and calls initView. A page that
 * declares @Subscribe methods is registered with EventBus while its view exists.
 */
public abstract class BaseFragment extends Fragment {
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity; any other Context would throw ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initView();
        // EventBus refuses to register an object that has no @Subscribe methods, so this check
        // avoids that error for pages that subscribe to nothing.
        if (hasSubscriber()) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Checking first makes this safe for pages that were never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    private boolean hasSubscriber() {
        // getDeclaredMethods covers only the concrete page class. Methods inherited from a
        // superclass do not count.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();
}
