/*
 * Provides the injection plumbing beneath AdTestFragment. It builds an h_2 from the parent context
 * and returns it from k, and F returns an inflater cloned onto a new h_2. a() creates one f_2
 * component using double-checked locking, and inject copies a BannerAd from the component's module
 * into the subclass's adGateway field. A and z each call initializeComponentContext and then
 * inject, and the injected flag makes the copy happen at most once.
 */
package com.cyrorio.cyravia.ui.debug;

import app.commerce.CommerceFragmentInjector;

import D.e;

import F0.z_2;

import Z5.d_2;

import a.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.di.SubComponentImpl;

import ads.pangle.BannerAd;

import g5.f_2;
import g5.h_2;

import i5.b_2;

public abstract class Hilt_AdTestFragment extends z_2
        implements b_2 {

    public h_2 componentManager;
    public boolean contextAvailable;
    /**
     * volatile so that the unlocked null check in a() sees a component written by another thread;
     * the lock is taken only around creation.
     */
    public volatile f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    public final void initializeComponentContext() {
        if (componentManager == null) {
            componentManager = new h_2(super.k(), this);
            Context context = super.k();
            // Recorded once, from the context present at first initialization. It lets k keep
            // returning componentManager even after super.k() becomes null.
            contextAvailable = a_2.y(context);
        }
    }

    public final void inject() {
        // Set before the component is read, so a second call from A or z skips the lookup and
        // cast.
        if (!injected) {
            injected = true;
            CommerceFragmentInjector component =
                    (CommerceFragmentInjector) a();
            SubComponentImpl subComponent = (SubComponentImpl) component;
            ((AdTestFragment) this).adGateway = (BannerAd) subComponent.module.syncService.get();
        }
    }

    @Override
    public final Object a() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new f_2(this);
                }
            }
        }
        return generatedComponent.a();
    }

    @Override
    public final Factory b() {
        Factory defaultFactory = super.b();
        return d_2.u(this, defaultFactory);
    }

    @Override
    public final Context k() {
        if (super.k() == null && !contextAvailable) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    @Override
    public final void z(Activity activity) {
        super.z(activity);
        h_2 wrapper = componentManager;
        // Passes when no componentManager exists yet or when f_2.c(wrapper) is this same activity;
        // a later z with a different activity fails with the message shown.
        e.e(wrapper == null || f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
