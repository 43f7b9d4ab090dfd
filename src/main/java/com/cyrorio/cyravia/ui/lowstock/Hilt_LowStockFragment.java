/*
 * Gives the low-stock fragment a lazily built component and an h_2 that serves as its Context.
 * Attach runs through A or z: each calls initComponentContext first, then, on the first attach
 * only, fetches the component from a() and casts it to LowStockFragmentComponent. k() hands out
 * the h_2 once the fragment has a context, and F clones the layout inflater onto an h_2 built
 * around that inflater.
 */
package com.cyrorio.cyravia.ui.lowstock;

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

import stockalerts.LowStockFragmentComponent;

public abstract class Hilt_LowStockFragment extends z_2 implements b_2 {
    public h_2 componentManager;
    /**
     * Read without the lock in a(); it is volatile so that a thread which sees it non-null also
     * sees a fully built f_2.
     */
    public volatile f_2 generatedComponentCache;
    public final Object componentLock = new Object();
    public boolean isHiltContext;
    /**
     * Shared by A and z so the component is fetched only once, even if both attach paths run.
     */
    public boolean injected = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            LowStockFragmentComponent component = (LowStockFragmentComponent) a();
            LowStockFragment fragment = (LowStockFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    public final void initComponentContext() {
        if (this.componentManager == null) {
            // Built only once, so z compares any later activity against f_2.c of this first
            // instance.
            this.componentManager = new h_2(super.k(), this);
            this.isHiltContext = a_2.y(super.k());
        }
    }

    @Override
    public final Object a() {
        if (this.generatedComponentCache == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentCache == null) {
                    this.generatedComponentCache = new f_2(this);
                }
            }
        }
        return this.generatedComponentCache.a();
    }

    @Override
    public final Factory b() {
        return d_2.u(this, super.b());
    }

    @Override
    public final Context k() {
        // Before the first attach both conditions hold, so callers get null instead of a wrapper
        // over a missing context.
        if (super.k() == null && !this.isHiltContext) {
            return null;
        }
        initComponentContext();
        return this.componentManager;
    }

    @Override
    public final void z(Activity activity) {
        super.z(activity);
        h_2 wrapper = this.componentManager;
        e.e(wrapper == null || f_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            LowStockFragmentComponent component = (LowStockFragmentComponent) a();
            LowStockFragment fragment = (LowStockFragment) this;
            component.getClass();
        }
    }
}
