/*
 * Supplies ResultFragment's dependencies. On attach it sets up a wrapping h_2 context once and
 * then, a single time, fills unlockBatchWithAd and observeBoundStockLifeRecords from a
 * SubComponentImpl module. That wrapper is what k returns and what the inflater cloned in F is
 * bound to. The component that inject casts comes from a, which creates its holder lazily under a
 * lock. Both attach overrides call initComponentContext and then inject, and each method's guard
 * turns the second pass into a no-op.
 */
package com.cyrorio.cyravia.ui.result;

import D.e;

import F0.z_2;

import app.result.jobs.ResultFragmentComponent;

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

import app.stocktake2.RewardedShelfRepository;
import app.stocktake2.StockQueries;

public abstract class Hilt_ResultFragment extends z_2 implements b_2 {
    public h_2 componentManager;
    public boolean contextReady;
    /**
     * volatile, so the unlocked first check in a sees a holder fully published by another thread.
     */
    public volatile f_2 componentHolder;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        initComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        return inflater.cloneInContext(new h_2(inflater, this));
    }

    /**
     * The body runs at most once; contextReady is computed from the base context at that same
     * moment.
     */
    public final void initComponentContext() {
        if (this.componentManager == null) {
            Context context = super.k();
            this.componentManager = new h_2(context, this);
            this.contextReady = a_2.y(super.k());
        }
    }

    /**
     * The injected flag makes the repeat call from the second attach override a no-op.
     * unlockBatchWithAd comes from the module's provider, while observeBoundStockLifeRecords is a
     * new StockQueries over stockQueriesSource.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ResultFragmentComponent component = (ResultFragmentComponent) a();
            ResultFragment resultFragment = (ResultFragment) this;
            SubComponentImpl subComponent = (SubComponentImpl) component;
            resultFragment.unlockBatchWithAd = (RewardedShelfRepository) subComponent.module.rewardedShelfRepositoryProvider.get();
            resultFragment.observeBoundStockLifeRecords = new StockQueries(subComponent.module.stockQueriesSource());
        }
    }

    /**
     * Double-checked locking: the lock is taken only while componentHolder is null, and the inner
     * check stops two racing threads from each creating an f_2.
     */
    @Override
    public final Object a() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new f_2(this);
                }
            }
        }
        return this.componentHolder.a();
    }

    @Override
    public final Factory b() {
        return Z5.d_2.u(this, super.b());
    }

    /**
     * Returns null only when the base has no context and contextReady is false; otherwise it makes
     * sure the wrapper exists and returns it instead of the base context.
     */
    @Override
    public final Context k() {
        if (super.k() == null && !this.contextReady) {
            return null;
        }
        initComponentContext();
        return this.componentManager;
    }

    @Override
    public final void z(Activity activity) {
        super.z(activity);
        h_2 contextWrapper = this.componentManager;
        // The condition holds on the first attach, when componentManager is still null, or when
        // the existing wrapper resolves to this same activity.
        e.e(contextWrapper == null || f_2.c(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
