/*
 * Supplies the injection plumbing beneath PrintPreviewFragment. It builds an h_2 context and
 * cloned inflater, creates one f_2 component lazily under a lock, and on attach copies a
 * SessionStore from the component's module into the subclass's sessionManager field. A and z both
 * call initializeComponentContext and then inject, and the injected flag makes the copy happen
 * once. PrintPreviewFragment's L depends on that field being set before it runs.
 */
package com.cyrorio.cyravia.ui.document;

import printing.PrintPreviewFragmentComponent;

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

import g5.f_2;
import g5.h_2;

import i5.b_2;

import app.data.SessionStore;

public abstract class Hilt_PrintPreviewFragment extends z_2
        implements b_2 {

    public h_2 componentManager;
    public boolean contextAvailable;
    /**
     * volatile so the first, unlocked check in a() sees a component already published by another
     * thread.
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
            // Captured only on first initialization; k uses it to decide whether to return
            // componentManager when super.k() is null.
            contextAvailable = a_2.y(context);
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The component must be a PrintPreviewFragmentComponent and also a SubComponentImpl,
            // or the casts throw ClassCastException. If the assignment never runs,
            // PrintPreviewFragment.L takes its null-sessionManager branch.
            PrintPreviewFragmentComponent component =
                    (PrintPreviewFragmentComponent) a();
            SubComponentImpl subComponent = (SubComponentImpl) component;
            ((PrintPreviewFragment) this).sessionManager = (SessionStore) subComponent.module.sessionStore.get();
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
        // Fails with the message when this fragment is attached again to an activity other than
        // the one its componentManager was built for.
        e.e(wrapper == null || f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
