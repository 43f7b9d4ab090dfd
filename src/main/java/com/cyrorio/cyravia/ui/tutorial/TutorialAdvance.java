/*
 * In TutorialId, ON_PAGE steps carry a nextPage and ON_CONDITION steps carry a conditionKey.
 */
package com.cyrorio.cyravia.ui.tutorial;

/** 步骤推进方式：进入指定页面或满足指定条件 */
public enum TutorialAdvance {
    ON_PAGE,
    ON_CONDITION
}
