/*
 * Three possible results of merging one pulled record: merged, skipped or deleted.
 */
package app.sync;

/**
 * 拉取后单条记录的合并结果。
 */
public enum MergeOutcome {
    MERGED,
    SKIPPED,
    DELETED;
    
    MergeOutcome() {
    }
}
