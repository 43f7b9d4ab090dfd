/*
 * Shows one feedback item's detail screen. C inflates fragment_feedback_detail and binds every
 * required child view. L then sets up the app bar back button and title, a three-column image grid
 * and a click listener on the error view, before it starts a lifecycle collector and asks
 * FeedbackDetailViewModel to load the item. The binding field is shared by these methods: C sets
 * it, L reads it and D clears it, so L depends on C having run first. The id arrives in the
 * fragment arguments under "id", which FeedbackDetailActivity fills.
 */
package com.cyrorio.cyravia.ui.feedback;

import D.e;


import H5.A_2;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import binding.FragmentFeedbackDetailBinding;

import com.cyrorio.cyravia.R;

import app.feedback.FeedbackDetailClickListener;
import app.feedback.FeedbackDetailLifecycleCollector;
import app.feedback.FeedbackDetailViewModel;
import app.feedback.ImageAdapter;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;

import app.contribution.FragmentSupplier;
import app.contribution.FragmentViewModelStoreLambda;
import app.contribution.ViewModelSupplier;

import app.shared.AppBarBinding;

import app.kotlin.reflect.r_2;

public final class FeedbackDetailFragment extends Hilt_FeedbackDetailFragment {
    /**
     * Non-null only between C and D, so it must not be read outside that window.
     */
    public FragmentFeedbackDetailBinding binding;
    /**
     * Taken from the arguments in L; 0 when no id was supplied.
     */
    public long feedbackId;
    /**
     * Created lazily; the first getValue call, in L, resolves the FeedbackDetailViewModel.
     */
    public final ViewModelLazy viewModel;
    /**
     * Created once per fragment instance and attached again to each new RecyclerView in L, so it
     * outlives the views.
     */
    public final ImageAdapter imageAdapter = new ImageAdapter(ImageAdapter.diffCallback);

    /**
     * All three producers given to ViewModelLazy share one Lazy, so they resolve against the same
     * owner.
     */
    public FeedbackDetailFragment() {
        // View model scoped to this fragment, resolved lazily on first access.
        FragmentSupplier owner = new FragmentSupplier(8, this);
        Lazy lazy = e.A(new FragmentSupplier(9, owner));
        this.viewModel = new ViewModelLazy(r_2.a(FeedbackDetailViewModel.class), new ViewModelSupplier(8, lazy), new FragmentViewModelStoreLambda(this, lazy, 3), new ViewModelSupplier(9, lazy));
    }

    /**
     * Each lookup stores its id first, so a null result falls through to the exception with the
     * name of the first missing view.
     */
    @Override
    public final View C(final LayoutInflater inflater, final ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_feedback_detail, container, false);
        int id = R.id.appbar;
        View appbarView = ViewBindings.findChildViewById(view, R.id.appbar);

        if (appbarView != null) {
            AppBarBinding appbarBinding = AppBarBinding.bind(appbarView);
            id = R.id.block_feedback_images;
            LinearLayout blockFeedbackImages = (LinearLayout) ViewBindings.findChildViewById(view, R.id.block_feedback_images);
            if (blockFeedbackImages != null) {
                id = R.id.progress_feedback_detail;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progress_feedback_detail);
                if (progressBar != null) {
                    id = R.id.rv_feedback_images;
                    RecyclerView rvFeedbackImages = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_feedback_images);
                    if (rvFeedbackImages != null) {
                        id = R.id.scroll_detail;
                        NestedScrollView scrollDetail = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_detail);
                        if (scrollDetail != null) {
                            id = R.id.tv_feedback_category;
                            TextView tvFeedbackCategory = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feedback_category);
                            if (tvFeedbackCategory != null) {
                                id = R.id.tv_feedback_content;
                                TextView tvFeedbackContent = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feedback_content);
                                if (tvFeedbackContent != null) {
                                    id = R.id.tv_feedback_detail_error;
                                    TextView tvFeedbackDetailError = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feedback_detail_error);
                                    if (tvFeedbackDetailError != null) {
                                        id = R.id.tv_feedback_replied_at;
                                        TextView tvFeedbackRepliedAt = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feedback_replied_at);
                                        if (tvFeedbackRepliedAt != null) {
                                            id = R.id.tv_feedback_reply;
                                            TextView tvFeedbackReply = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feedback_reply);
                                            if (tvFeedbackReply != null) {
                                                id = R.id.tv_feedback_reply_empty;
                                                TextView tvFeedbackReplyEmpty = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feedback_reply_empty);
                                                if (tvFeedbackReplyEmpty != null) {
                                                    id = R.id.tv_feedback_status;
                                                    TextView tvFeedbackStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feedback_status);
                                                    if (tvFeedbackStatus != null) {
                                                        id = R.id.tv_feedback_submitted;
                                                        TextView tvFeedbackSubmitted = (TextView) ViewBindings.findChildViewById(view, R.id.tv_feedback_submitted);
                                                        if (tvFeedbackSubmitted != null) {
                                                            // The cast assumes the root of the layout is a
                                                            // LinearLayout.
                                                            LinearLayout root = (LinearLayout) view;
                                                            this.binding = new FragmentFeedbackDetailBinding(
                                                                    root, appbarBinding, blockFeedbackImages, progressBar,
                                                                    rvFeedbackImages, scrollDetail, tvFeedbackCategory, tvFeedbackContent,
                                                                    tvFeedbackDetailError, tvFeedbackRepliedAt, tvFeedbackReply,
                                                                    tvFeedbackReplyEmpty, tvFeedbackStatus, tvFeedbackSubmitted
                                                            );
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the resource name makes a
        // layout mismatch easy to find.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Calls super.D() and then drops the binding, so the fragment keeps no reference to its views.
     */
    @Override
    public final void D() {
        super.D();
        this.binding = null;
    }

    /**
     * The binding from C must already be set here. The grid shows three image columns, and the
     * collector is set up before loadDetail, so it is already in place when the load is requested.
     */
    @Override
    public final void L(View view, Bundle bundle) {
        ((ImageView) ((AppBarBinding) this.binding.appBar).backButton).setVisibility(0);
        ((ImageView) ((AppBarBinding) this.binding.appBar).backButton).setOnClickListener(new FeedbackDetailClickListener(this, 0));
        ((TextView) ((AppBarBinding) this.binding.appBar).title).setText(R.string.feedback_detail_title);
        R();
        ((RecyclerView) this.binding.rvFeedbackImages).setLayoutManager(new GridLayoutManager(requireContext(), 3));
        ((RecyclerView) this.binding.rvFeedbackImages).setAdapter(this.imageAdapter);
        BaseBundle argsBundle = getArguments();
        // Missing arguments give 0, the same default the activity uses, and that value is passed
        // on to loadDetail.
        this.feedbackId = argsBundle != null ? argsBundle.getLong("id") : 0L;
        ((android.view.View) this.binding.errorView).setOnClickListener(new FeedbackDetailClickListener(this, 1));
        A_2.n(LifecycleOwnerKt.getLifecycleScope(r()), null, new FeedbackDetailLifecycleCollector(this, null), 3);
        ((FeedbackDetailViewModel) this.viewModel.getValue()).loadDetail(this.feedbackId, false);
    }
}
