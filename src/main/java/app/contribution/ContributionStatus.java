package app.contribution;

import com.cyrorio.cyravia.R;

/** Where the barcode stands in the shared archive; text is the hint shown under the form. */
public enum ContributionStatus {
    READY(R.string.contribution_status_ready),
    PENDING_OWN(R.string.contribution_status_pending_own),
    PENDING_EXISTS(R.string.contribution_status_pending_exists),
    ARCHIVE_EXISTS(R.string.contribution_status_archive_exists),
    ARCHIVE_EXISTS_REVIEW(R.string.contribution_status_archive_review);

    public final int text;

    ContributionStatus(int text) {
        this.text = text;
    }
}
