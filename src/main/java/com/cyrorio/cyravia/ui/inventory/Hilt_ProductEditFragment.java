/*
 * Gives ProductEditFragment its productEditHelper through an abstract base class. Both A(Context)
 * and z(Activity) call injectIfNeeded and then inject, and the first of them does the work.
 * componentContext is created only while it is null, and inject only runs while injected is false,
 * so repeated calls are no-ops. The component comes from a(), which builds its f_2 manager once
 * under componentManagerLock.
 */
package com.cyrorio.cyravia.ui.inventory;

import D.e;

import F0.z_2;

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

import inventoryui.ProductEditFragment_GeneratedInjector;

import app.stocktake2.ImageUploader;

public abstract class Hilt_ProductEditFragment extends z_2 implements b_2 {
    public h_2 componentContext;
    public boolean disableGetContextFix;
    /**
     * The field is volatile so that the unlocked read in a() observes a fully constructed manager,
     * and the synchronized block prevents two managers from being built.
     */
    public volatile f_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        injectIfNeeded();
        inject();
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    public final void injectIfNeeded() {
        if (componentContext == null) {
            Context context = super.k();
            componentContext = new h_2(context, this);
            disableGetContextFix = a_2.y(super.k());
        }
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            // The cast of this to ProductEditFragment fails with ClassCastException for any other
            // subclass.
            ProductEditFragment_GeneratedInjector injector = (ProductEditFragment_GeneratedInjector) a();
            ((ProductEditFragment) this).productEditHelper =
                    (ImageUploader) ((SubComponentImpl) injector).module.imageUploaderProvider.get();
        }
    }

    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final Factory b() {
        return Z5.d_2.u(this, super.b());
    }

    @Override
    public final Context k() {
        // Only a null super.k() combined with a false disableGetContextFix returns null; otherwise
        // componentContext is created on demand and returned.
        if (super.k() == null && !disableGetContextFix) {
            return null;
        }
        injectIfNeeded();
        return componentContext;
    }

    @Override
    public final void z(Activity activity) {
        super.z(activity);
        h_2 context = componentContext;
        // True while no wrapper exists, or when f_2.c of the current wrapper is the same activity
        // as this call's argument.
        e.e(context == null || f_2.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        inject();
    }
}
