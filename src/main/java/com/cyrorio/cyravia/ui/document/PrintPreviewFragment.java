/*
 * Shows an OrderDocument as pages in a ViewPager2 and offers a print action. The constructor
 * prepares a lazily created DocumentViewModel and one PreviewPageAdapter whose pages start as
 * s_2.a. C inflates fragment_print_preview into a FragmentFeedbackBinding. L then reads the
 * document from the hosting PrintPreviewActivity and the current store name from SessionStore,
 * wires the app bar, store row, pager and error text, and starts a LifecycleCollector coroutine.
 * updatePageIndicator reads the pager position and the adapter's page count, and D detaches the
 * adapter before dropping the binding.
 */
package com.cyrorio.cyravia.ui.document;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import app.media.ThunkDispatcher;
import app.media.ActionClickListener2;

import app.contribution.FragmentSupplier;
import app.contribution.ViewModelSupplier;

import app.printing.DocumentViewModel;
import app.printing.PrintPreviewClickListener;
import app.printing.DispatchingCallback;
import app.printing.LifecycleCollector;
import app.printing.PreviewPageAdapter;


import H5.A_2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.cyrorio.cyravia.R;


import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import app.data.SessionStore;

import flow.s_2;

import app.shared.AppBarBinding;

import receipt.OrderDocument;

import printing.FragmentFeedbackBinding;

import app.kotlin.reflect.k_2;
import app.kotlin.reflect.r_2;


public final class PrintPreviewFragment extends Hilt_PrintPreviewFragment {
    public SessionStore sessionManager;
    /**
     * Set in C and cleared in D; updatePageIndicator checks it for null so it can run after D.
     */
    public FragmentFeedbackBinding binding;
    public List pageList;
    public final androidx.lifecycle.ViewModelLazy viewModelDelegate;
    /**
     * Outlives the view: the same adapter is attached to each newly inflated pager in L and
     * detached in D.
     */
    public final PreviewPageAdapter pageAdapter;

    public PrintPreviewFragment() {
        // Unlike DevTestFragment, the factory slot of ViewModelLazy receives this ThunkDispatcher
        // bound to the fragment. The two ViewModelSuppliers (6 and 7) over lazyHolder fill the
        // store and creation-extras slots.
        ThunkDispatcher thunkDispatcher = new ThunkDispatcher(5, this);

        FragmentSupplier fragmentSupplier = new FragmentSupplier(6, this);

        Lazy lazyHolder = D.e.A(
                new FragmentSupplier(7, fragmentSupplier));

        kotlin.reflect.KClass viewModelClass = r_2.a(DocumentViewModel.class);

        ViewModelSupplier viewModelSupplier = 
                new ViewModelSupplier(6, lazyHolder);
        ViewModelSupplier viewModelSupplier1 = 
                new ViewModelSupplier(7, lazyHolder);

        viewModelDelegate = new androidx.lifecycle.ViewModelLazy(
                viewModelClass, viewModelSupplier, thunkDispatcher, viewModelSupplier1);

        PreviewPageAdapter adapter = new PreviewPageAdapter();
        // The adapter starts with s_2.a as its page list until something assigns adapter.pages.
        adapter.pages = s_2.a;
        pageAdapter = adapter;
    }

    // Shows "current / total" only when there is more than one page
    public static final void updatePageIndicator(PrintPreviewFragment fragment) {
        // Returns without touching views when binding is null.
        FragmentFeedbackBinding binding1 = fragment.binding;
        if (binding1 != null) {
            TextView pageIndicator = (TextView) binding1.pageIndicator;
            int size = fragment.pageAdapter.pages.size();
            // 0 is View.VISIBLE and 8 is View.GONE. With 3 pages the label is shown; with 0 or 1
            // it is hidden and its text is left unchanged.
            pageIndicator.setVisibility(size > 1 ? 0 : 8);
            if (size > 1) {
                // getCurrentItem is zero-based, so 1 is added: on the first of 3 pages the string
                // gets 1 and 3.
                int current = ((ViewPager2) binding1.pager).getCurrentItem() + 1;
                pageIndicator.setText(fragment.q(R.string.print_preview_page_indicator,
                        Integer.valueOf(current), Integer.valueOf(size)));
            }
        }
    }

    @Override
    public final View C(LayoutInflater inflater, ViewGroup group) {
        k_2.e(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_print_preview, group, false);

        // id is updated before each lookup so that the exception below names the first view that
        // was not found.
        int id = R.id.appbar;
        View appBarView = ViewBindings.findChildViewById(view, R.id.appbar);

        if (appBarView != null) {
            AppBarBinding appBarBinding = AppBarBinding.bind(appBarView);

            id = R.id.iv_store_check;
            // iv_store_check must exist, but it is not kept in the binding.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_store_check) != null) {

                id = R.id.pb_preview;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_preview);

                if (progressBar != null) {
                    id = R.id.row_store_check;
                    LinearLayout storeCheckRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_store_check);

                    if (storeCheckRow != null) {
                        id = R.id.tv_page_indicator;
                        TextView pageIndicator = (TextView) ViewBindings.findChildViewById(view, R.id.tv_page_indicator);

                        if (pageIndicator != null) {
                            id = R.id.tv_preview_error;
                            TextView previewError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_preview_error);

                            if (previewError != null) {
                                id = R.id.vp_pages;

                                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vp_pages);

                                if (pager != null) {
                                    LinearLayout root;
                                    // root is the inflated view cast to LinearLayout, so the
                                    // layout's top element must be a LinearLayout.
                                    binding = new FragmentFeedbackBinding(
                                            root = (LinearLayout) view,
                                            appBarBinding,
                                            progressBar,
                                            storeCheckRow,
                                            pageIndicator,
                                            previewError,
                                            pager
                                    );
                                    k_2.d(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource for the id
        // remembered last.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void D() {
        super.D();
        FragmentFeedbackBinding binding1 = binding;
        k_2.b(binding1);
        ((ViewPager2) binding1.pager).setAdapter(null);
        binding = null;
    }

    @Override
    public final void L(View view, Bundle bundle) {
        k_2.e(view, "view");

        androidx.fragment.app.FragmentActivity host = getActivity();
        PrintPreviewActivity activity = 
                host instanceof PrintPreviewActivity ? (PrintPreviewActivity) host : null;

        // Only a PrintPreviewActivity host supplies a document. Any other host, or a null
        // fragmentHolder, makes L call finish on P() and return before touching any views.
        OrderDocument document = null;
        if (activity != null) {
            document = activity.fragmentHolder;
        }

        if (document == null) {
            P().finish();
            return;
        }

        SessionStore sessionStore = sessionManager;

        if (sessionStore == null) {
            // k_2.h receives the field name, and throw null ends the method with a
            // NullPointerException if k_2.h returns.
            k_2.h("sessionManager");
            throw null;
        }

        // A missing currentStoreName becomes the empty string, so the print listener and the blank
        // check below get a non-null value.
        String string = sessionStore.getPrefs().getString("currentStoreName", null);
        if (string == null) {
            string = "";
        }

        FragmentFeedbackBinding binding1 = binding;
        k_2.b(binding1);
        AppBarBinding appBar1 = (AppBarBinding) binding1.appBar;
        ImageView backButton = (ImageView) appBar1.backButton;
        backButton.setVisibility(0);

        FragmentFeedbackBinding binding2 = binding;
        k_2.b(binding2);
        appBar1 = (AppBarBinding) binding2.appBar;
        ImageView backBtn = (ImageView) appBar1.backButton;
        backBtn.setOnClickListener(new PrintPreviewClickListener(this, 0));

        FragmentFeedbackBinding binding3 = binding;
        k_2.b(binding3);
        appBar1 = (AppBarBinding) binding3.appBar;
        TextView titleView = (TextView) appBar1.titleText;
        titleView.setText(R.string.print_preview_title);

        FragmentFeedbackBinding binding4 = binding;
        k_2.b(binding4);
        appBar1 = (AppBarBinding) binding4.appBar;
        // The app bar's action icon is made visible (0) and reused as the print button.
        ImageView printBtn = (ImageView) appBar1.actionIcon;
        printBtn.setVisibility(0);

        FragmentFeedbackBinding binding5 = binding;
        k_2.b(binding5);
        appBar1 = (AppBarBinding) binding5.appBar;
        ImageView printIcon = (ImageView) appBar1.actionIcon;
        printIcon.setImageResource(R.drawable.ic_print);

        FragmentFeedbackBinding binding6 = binding;
        k_2.b(binding6);
        appBar1 = (AppBarBinding) binding6.appBar;
        printIcon = (ImageView) appBar1.actionIcon;
        // The same string is used for the icon's content description and for actionWord's text.
        printIcon.setContentDescription(p(R.string.print_preview_print));
        appBar1.actionWord.setText(R.string.print_preview_print);

        FragmentFeedbackBinding binding7 = binding;
        k_2.b(binding7);
        appBar1 = (AppBarBinding) binding7.appBar;
        printIcon = (ImageView) appBar1.actionIcon;
        // The listener is given the document and the store-name string read above, with tag 4.
        printIcon.setOnClickListener(
                new ActionClickListener2(this, document, string, 4));

        FragmentFeedbackBinding binding8 = binding;
        k_2.b(binding8);
        LinearLayout storeRow = (LinearLayout) binding8.storeCheckRow;
        boolean blank = G5.e.l0(string);
        storeRow.setVisibility(blank ? 8 : 0);

        FragmentFeedbackBinding binding9 = binding;
        k_2.b(binding9);
        storeRow = (LinearLayout) binding9.storeCheckRow;
        storeRow.setOnClickListener(new PrintPreviewClickListener(this, 1));

        FragmentFeedbackBinding binding10 = binding;
        k_2.b(binding10);
        ViewPager2 pager2 = (ViewPager2) binding10.pager;
        // Each new pager gets the same pageAdapter, so pages already loaded into it show up on the
        // recreated view.
        pager2.setAdapter(pageAdapter);

        FragmentFeedbackBinding binding11 = binding;
        k_2.b(binding11);
        pager2 = (ViewPager2) binding11.pager;
        // An offscreen limit of 1 keeps one page on each side of the current one laid out, so
        // swiping to a neighbour does not wait for layout.
        pager2.setOffscreenPageLimit(1);

        FragmentFeedbackBinding binding12 = binding;
        k_2.b(binding12);
        pager2 = (ViewPager2) binding12.pager;
        DispatchingCallback callback = new DispatchingCallback(0, this);
        // Registered on the pager inflated by this C call; a recreated view gets a fresh pager and
        // a fresh callback.
        pager2.registerOnPageChangeCallback(callback);

        FragmentFeedbackBinding binding13 = binding;
        k_2.b(binding13);
        TextView errorView = (TextView) binding13.previewError;
        errorView.setOnClickListener(new PrintPreviewClickListener(this, 2));

        // The lambda ignores its scope argument and passes only the continuation to
        // LifecycleCollector.collect, so the collection is cancelled with the scope from r().
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null,
                (kotlin.jvm.functions.Function2) (s, c) -> new LifecycleCollector(this).collect((kotlin.coroutines.Continuation) c), 3);
    }

    /**
     * Creates the DocumentViewModel on the first call through viewModelDelegate and returns the
     * cached instance afterwards.
     */
    public final DocumentViewModel getViewModel() {
        return (DocumentViewModel) viewModelDelegate.getValue();
    }
}
