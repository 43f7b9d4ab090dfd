/*
 * Computes CONSTRAINT_TRACKING_TAG once, in a static initializer, from TagUtils.createTag applied
 * to a fixed worker name.
 */
package app.work;

import app.constraints.TagUtils;

import app.kotlin.reflect.k_2;

public abstract class WorkerTags {

    public static final String CONSTRAINT_TRACKING_TAG;

    static {
        String strTagWithPrefix = TagUtils.createTag("ConstraintTrkngWrkr");
        k_2.d(strTagWithPrefix, "tagWithPrefix(\"ConstraintTrkngWrkr\")");
        CONSTRAINT_TRACKING_TAG = strTagWithPrefix;
    }
}
