/*
 * Builds and wires the about screen. C inflates fragment_about, checks that every required child
 * view exists and keeps the ones it uses in an AllRecordsBinding. L then reads that binding to set
 * the app bar, app name and version text and to attach an AboutRowClickListener to the back button
 * and each row. D drops the binding, so L depends on C having run before it and D not yet.
 */
package com.cyrorio.cyravia.ui.about;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import binding2.AllRecordsBinding;

import com.cyrorio.cyravia.R;

import pages.AboutRowClickListener;

import app.shared.AppBarBinding;

public final class AboutFragment extends Hilt_AboutFragment {
    /**
     * Non-null only between C and D; L dereferences it without a null check.
     */
    public AllRecordsBinding binding;

    @Override
    public final View C(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false, so the inflated tree is returned for the caller to attach rather
        // than being added to container here.
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // Each required view is looked up in turn; the first missing one is reported below.
        int missingId = R.id.appbar;
        View appBarView = ViewBindings.findChildViewById(view, R.id.appbar);
        if (appBarView != null) {
            AppBarBinding appBar = AppBarBinding.bind(appBarView);
            missingId = R.id.iv_app_icon;
            // The icon, ICP text and version label views are only checked for presence; they are
            // not stored in the binding, so L cannot reach them through it.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.iv_app_icon) != null) {
                missingId = R.id.row_check_update;
                LinearLayout checkUpdateRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_check_update);
                if (checkUpdateRow != null) {
                    missingId = R.id.row_help_feedback;
                    LinearLayout helpFeedbackRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_help_feedback);
                    if (helpFeedbackRow != null) {
                        missingId = R.id.row_icp_beian;
                        LinearLayout icpBeianRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_icp_beian);
                        if (icpBeianRow != null) {
                            missingId = R.id.row_membership_agreement;
                            LinearLayout membershipAgreementRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_membership_agreement);
                            if (membershipAgreementRow != null) {
                                missingId = R.id.row_privacy_policy;
                                LinearLayout privacyPolicyRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_privacy_policy);
                                if (privacyPolicyRow != null) {
                                    missingId = R.id.row_test;
                                    LinearLayout testRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_test);
                                    if (testRow != null) {
                                        missingId = R.id.row_user_agreement;
                                        LinearLayout userAgreementRow = (LinearLayout) ViewBindings.findChildViewById(view, R.id.row_user_agreement);
                                        if (userAgreementRow != null) {
                                            missingId = R.id.tv_app_name;
                                            TextView appNameView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_app_name);
                                            if (appNameView != null) {
                                                missingId = R.id.tv_icp_beian;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_icp_beian) != null) {
                                                    missingId = R.id.tv_version_label;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_version_label) != null) {
                                                        missingId = R.id.tv_version_value;
                                                        TextView versionValueView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_version_value);
                                                        if (versionValueView != null) {
                                                            // Reached only when all thirteen lookups succeed.
                                                            // The layout's root must be a LinearLayout, or this
                                                            // cast throws ClassCastException.
                                                            LinearLayout root = (LinearLayout) view;
                                                            binding = new AllRecordsBinding(root, appBar, checkUpdateRow,
                                                                    helpFeedbackRow, icpBeianRow, membershipAgreementRow,
                                                                    privacyPolicyRow, testRow, userAgreementRow, appNameView,
                                                                    versionValueView);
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
        // missingId was set just before the lookup that failed, so it names the first absent view.
        // For example, if the app bar and icon exist but row_check_update does not, the message
        // carries that ID's resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Fills the tree built by C: it shows the back button, sets the title and app name from string
     * resources, and sets the version text to what q returns for about_version_fmt with a fixed
     * version string and a fixed integer.
     */
    @Override
    public final void L(View view, Bundle savedInstanceState) {
        // Each listener is built with this fragment and an index: 0 for the back button, 1 to 6
        // for the ICP, help, user agreement, privacy, membership and update rows, and 7 for the
        // test row. The test row still gets listener 7 but is set to GONE, so it takes no space
        // and receives no taps while hidden.
        final AllRecordsBinding vb = binding;
        ((ImageView) ((AppBarBinding) vb.appBar).backButton).setVisibility(View.VISIBLE);
        ((ImageView) ((AppBarBinding) vb.appBar).backButton).setOnClickListener(new AboutRowClickListener(this, 0));
        ((TextView) ((AppBarBinding) vb.appBar).titleView).setText(R.string.about);
        ((TextView) vb.appNameView).setText(R.string.app_name);
        ((TextView) vb.versionValueView).setText(q(R.string.about_version_fmt, "V1.0.0", Integer.valueOf(10261116)));
        ((LinearLayout) vb.icpBeianRow).setOnClickListener(new AboutRowClickListener(this, 1));
        ((LinearLayout) vb.helpFeedbackRow).setOnClickListener(new AboutRowClickListener(this, 2));
        ((LinearLayout) vb.userAgreementRow).setOnClickListener(new AboutRowClickListener(this, 3));
        ((LinearLayout) vb.privacyPolicyRow).setOnClickListener(new AboutRowClickListener(this, 4));
        ((LinearLayout) vb.membershipAgreementRow).setOnClickListener(new AboutRowClickListener(this, 5));
        ((LinearLayout) vb.checkUpdateRow).setOnClickListener(new AboutRowClickListener(this, 6));
        ((LinearLayout) vb.testRow).setVisibility(View.GONE);
        ((LinearLayout) vb.testRow).setOnClickListener(new AboutRowClickListener(this, 7));
    }

    /**
     * Calls the superclass D first, then clears binding so the fragment keeps no references to the
     * destroyed views.
     */
    @Override
    public final void D() {
        super.D();
        binding = null;
    }
}
