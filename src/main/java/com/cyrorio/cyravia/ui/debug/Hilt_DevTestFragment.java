/*
 * Supplies the injection plumbing beneath DevTestFragment. It uses the same context wrapping, lazy
 * component and attach check as the other Hilt_ fragments, but it sets no fields on the fragment.
 * A and z each run initializeComponentContext and then the same guarded block. That block casts
 * the component from a() to DevTestMarker, so a component of another type throws
 * ClassCastException on first attach. The injected flag limits the block to one run, whichever
 * method calls it first.
 */
package com.cyrorio.cyravia.ui.debug;

import app.commerce.DevTestMarker;

import D.e;

import F0.z_2;

import Z5.d_2;

import a.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import g5.f_2;
import g5.h_2;

import i5.b_2;

public abstract class Hilt_DevTestFragment extends z_2
        implements b_2 {

    public h_2 componentManager;
    public boolean contextAvailable;
    /**
     * volatile pairs with the synchronized block in a(), so only one f_2 is ever assigned even if
     * two threads race on the first call.
     */
    public volatile f_2 generatedComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The injector has no members to set; only its presence is checked
            DevTestMarker component = (DevTestMarker) a();
            DevTestFragment fragment = (DevTestFragment) this;
            component.getClass();
        }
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
            // contextAvailable lets k return componentManager after super.k() has become null, as
            // long as a context existed at first initialization.
            contextAvailable = a_2.y(context);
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
        // With no parent context and none recorded earlier, k returns null rather than building an
        // h_2 around a null context.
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
        e.e(wrapper == null || f_2.c(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Same block as in A: whichever of A or z runs first performs the cast, and the other
        // finds injected already true.
        if (!injected) {
            injected = true;
            DevTestMarker component = (DevTestMarker) a();
            DevTestFragment fragment = (DevTestFragment) this;
            component.getClass();
        }
    }
}
