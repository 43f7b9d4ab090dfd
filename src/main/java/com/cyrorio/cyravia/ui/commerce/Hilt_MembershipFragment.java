/*
 * Supplies dependency wiring for MembershipFragment in the same way. It uses a lazily created
 * component manager, an h_2 wrapper around the context and layout inflater, and a one-time
 * inject() called from either attach callback. Unlike the benefit variant, injection fills the
 * fragment's session field.
 */
package com.cyrorio.cyravia.ui.commerce;

import D.e;

import F0.z_2;

import Z5.d_2;

import a.a_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import app.data.SessionStore;

import app.di.SubComponentImpl;

import g5.f_2;
import g5.h_2;

import i5.b_2;

import app.membership.MembershipFragmentInjector;

public abstract class Hilt_MembershipFragment extends z_2 implements b_2 {
    public h_2 componentContext;
    public boolean hasRetainedContext;
    public volatile f_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflaterOnGetLayoutInflater = super.F(savedInstanceState);
        return inflaterOnGetLayoutInflater.cloneInContext(new h_2(inflaterOnGetLayoutInflater, this));
    }

    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new f_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final Factory b() {
        return d_2.u(this, super.b());
    }

    @Override
    public final Context k() {
        // Returns null before attach unless a context was retained. In other cases
        // ensureComponentContext runs first, so the wrapper exists.
        if (super.k() == null && !this.hasRetainedContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void z(Activity activity) {
        super.z(activity);
        h_2 componentContextWrapper = this.componentContext;
        // Compares the wrapper's underlying context with the new activity. A fragment that has no
        // wrapper yet passes the check.
        e.e(componentContextWrapper == null || f_2.c(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    public final void inject() {
        if (!this.injected) {
            // Set before the session lookup, so a later attach skips injection even if this
            // attempt threw.
            this.injected = true;
            // Reads the session store straight from the SubComponentImpl module provider. The
            // component must be both a MembershipFragmentInjector and a SubComponentImpl, and this
            // fragment must be a MembershipFragment, or the casts throw.
            MembershipFragmentInjector membershipFragmentEntryPoint = (MembershipFragmentInjector) a();
            ((MembershipFragment) this).session = (SessionStore) ((SubComponentImpl) membershipFragmentEntryPoint).module.sessionStore.get();
        }
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new h_2(super.k(), this);
            this.hasRetainedContext = a_2.y(super.k());
        }
    }
}
