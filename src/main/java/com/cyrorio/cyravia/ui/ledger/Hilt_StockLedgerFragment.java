/*
 * Builds the dependency component for the ledger fragment on demand and fills the fragment's two
 * injected fields during attach. a() creates one f_2 and returns that f_2's a() result. inject()
 * creates the h_2 from the attached context once. injectIfNeeded() casts the a() result to reach
 * the module's providers. Both attach overrides call inject() before injectIfNeeded(), and the
 * injected flag limits the field assignments to one pass however many attach callbacks run.
 */
package com.cyrorio.cyravia.ui.ledger;

import D.e;

import F0.z_2;

import a.a_2;

import app.account2.EntitlementRepository;

import app.di.AppComponent2;
import app.di.SubComponentImpl;

import ledger.StockLedgerFragmentInjector;

import app.stocktake2.HistoryWindowUseCase;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import g5.f_2;
import g5.h_2;

import i5.b_2;

public abstract class Hilt_StockLedgerFragment extends z_2 implements b_2 {
    public volatile f_2 componentManager;
    public h_2 componentContextWrapper;
    public boolean contextInjected;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.F(savedInstanceState);
        // cloneInContext makes the new h_2, built from this inflater and fragment, the context of
        // every view inflated through the returned inflater.
        return layoutInflater.cloneInContext(new h_2(layoutInflater, this));
    }

    @Override
    public final Factory b() {
        return Z5.d_2.u(this, super.b());
    }

    @Override
    public final Object a() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check inside the lock stops two racing threads from each creating an f_2.
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        inject();
        injectIfNeeded();
    }

    @Override
    public final Context k() {
        // Before attach both are unset, so null is returned instead of building a wrapper around a
        // null context.
        if (super.k() == null && !this.contextInjected) {
            return null;
        }
        inject();
        return this.componentContextWrapper;
    }

    @Override
    public final void z(Activity activity) {
        super.z(activity);
        h_2 componentContextWrapper2 = this.componentContextWrapper;
        // The checked condition holds only when no wrapper exists yet or f_2.c of the existing one
        // is this same activity, so a second attach to a different activity fails it.
        e.e(componentContextWrapper2 == null || f_2.c(componentContextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        injectIfNeeded();
    }

    public final void inject() {
        if (this.componentContextWrapper == null) {
            Context context = super.k();
            this.componentContextWrapper = new h_2(context, this);
            this.contextInjected = a_2.y(super.k());
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            // The flag is set before the lookups so a repeat call from the other attach path
            // returns at once. The casts need a() to yield a SubComponentImpl and this to be a
            // StockLedgerFragment.
            this.injected = true;
            StockLedgerFragmentInjector injector = (StockLedgerFragmentInjector) a();
            StockLedgerFragment stockLedgerFragment = (StockLedgerFragment) this;
            AppComponent2 component = ((SubComponentImpl) injector).module;
            stockLedgerFragment.unlockHistoryWindowWithAd = (HistoryWindowUseCase) component.settingsUseCase.get();
            stockLedgerFragment.commerceRepository = (EntitlementRepository) component.portfolioRepository.get();
        }
    }
}
