/*
 * Each constructor fills one layout's fields and sets every field of the other layout to null.
 * Several views are stored under two names (btnSubmit and submitButton, etContent and
 * contentInput, and so on), so either name reads the same view.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of fragment_feedback (feedback form) and of fragment_team_manage. Callers read the
 * views under the names below and cast them; fields a layout lacks stay null.
 */
public final class FragmentFeedbackBinding {
    public final LinearLayout root;
    /**
     * appbar is set by both constructors.
     */
    public final Object appbar;
    // fragment_feedback
    public final Object btnSubmit;
    /**
     * submitButton holds the same value as btnSubmit in both constructors; the other paired names
     * work the same way.
     */
    public final Object submitButton;
    public final Object etContent;
    public final Object contentInput;
    public final Object rvImages;
    public final Object spinnerCategory;
    public final Object categorySpinner;
    /**
     * counterView has no second name; it holds the tvCounter parameter.
     */
    public final Object counterView;
    // fragment_team_manage
    public final Object emptyState;
    public final Object layoutEmpty;
    public final Object rowCurrentStore;
    public final Object rvTeams;
    public final Object swipeRefresh;
    public final Object refreshLayout;
    public final Object tvCurrentStoreName;
    public final Object storeNameView;

    /**
     * Feedback form: the team-manage fields all end up null, so reading rvTeams from this binding
     * gives null.
     */
    public FragmentFeedbackBinding(LinearLayout root, Object appbar, TextView btnSubmit, EditText etContent, RecyclerView rvImages, Spinner spinnerCategory, TextView tvCounter) {
        this.root = root;
        this.appbar = appbar;
        this.btnSubmit = btnSubmit;
        this.submitButton = btnSubmit;
        this.etContent = etContent;
        this.contentInput = etContent;
        this.rvImages = rvImages;
        this.spinnerCategory = spinnerCategory;
        this.categorySpinner = spinnerCategory;
        this.counterView = tvCounter;
        // The team-manage fields stay null because this constructor takes no such views.
        this.emptyState = null;
        this.layoutEmpty = null;
        this.rowCurrentStore = null;
        this.rvTeams = null;
        this.swipeRefresh = null;
        this.refreshLayout = null;
        this.tvCurrentStoreName = null;
        this.storeNameView = null;
    }

    /**
     * Team manage: layoutEmpty fills both emptyState and layoutEmpty, and swipeRefresh and
     * tvCurrentStoreName likewise fill two fields each; the form fields end null.
     */
    public FragmentFeedbackBinding(LinearLayout root, Object appbar, Object layoutEmpty, LinearLayout rowCurrentStore, RecyclerView rvTeams, SwipeRefreshLayout swipeRefresh, TextView tvCurrentStoreName) {
        this.root = root;
        this.appbar = appbar;
        this.btnSubmit = null;
        this.submitButton = null;
        this.etContent = null;
        this.contentInput = null;
        this.rvImages = null;
        this.spinnerCategory = null;
        this.categorySpinner = null;
        this.counterView = null;
        this.emptyState = layoutEmpty;
        this.layoutEmpty = layoutEmpty;
        this.rowCurrentStore = rowCurrentStore;
        this.rvTeams = rvTeams;
        this.swipeRefresh = swipeRefresh;
        this.refreshLayout = swipeRefresh;
        this.tvCurrentStoreName = tvCurrentStoreName;
        this.storeNameView = tvCurrentStoreName;
    }
}
