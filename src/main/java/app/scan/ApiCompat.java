/*
 * Static one-call wrappers around platform APIs for rounded window corners, ContentInfo builders
 * and expedited jobs, so callers reach those APIs only through this class.
 */
package app.scan;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class ApiCompat {
    public static RoundedCorner topLeftCorner(WindowInsets insets) {
        // Position 0 is RoundedCorner.POSITION_TOP_LEFT; the platform returns null when that
        // corner is not rounded.
        return insets.getRoundedCorner(0);
    }

    public static RoundedCorner topRightCorner(WindowInsets insets) {
        // Position 1 is POSITION_TOP_RIGHT, with the same null case.
        return insets.getRoundedCorner(1);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setExpeditedJob(JobInfo.Builder builder) {
        // Changes the given builder in place; nothing is returned.
        builder.setExpedited(true);
    }
}
