/*
 * Notice kinds; declaration order is the ordinal that SortComparator kind 0 sorts cards by.
 */
package app.shelflife;

public enum HomeNoticeType {
    EXPIRED,
    SYNC_PENDING,
    STOCKTAKE_DRAFT,
    LOGIN,
    MEMBERSHIP;
}
