/*
 * Defines the four tutorials as fixed step lists. Each constant gives a persistence key, an
 * ordered list of TutorialStep and a blocking flag. TutorialManager.start puts a constant into the
 * shared state at stepIndex 0, refresh picks the step at stepIndex from the list, and the skipped_
 * and done_ preference names are built from the key. Each step names the page it shows on, the
 * anchor key of the view to point at, its title and description string resources, and how it is
 * left.
 */
package com.cyrorio.cyravia.ui.tutorial;

import app.collections.ListUtils;

import com.cyrorio.cyravia.R;

import java.util.List;

/**
 * Each step passes mask 64 when it advances ON_PAGE and 32 when it advances ON_CONDITION.
 * TutorialStep clears nextPage when bit 32 is set and conditionKey when bit 64 is set. So the
 * first SCAN_IN step (ON_PAGE, nextPage scan, mask 64) keeps scan and gets a null conditionKey.
 * The second step (ON_CONDITION, conditionKey scan_hit, mask 32) keeps scan_hit and gets a null
 * nextPage.
 */
public enum TutorialId {

    /** 扫码入库 */
    SCAN_IN(
            "scan_in",
            ListUtils.listOf(new TutorialStep[]{
                    new TutorialStep(
                            "stock_in",
                            "stock_in_fab",
                            R.string.tutorial_scan_fab_title,
                            R.string.tutorial_scan_fab_desc,
                            TutorialAdvance.ON_PAGE,
                            "scan",
                            null,
                            64
                    ),
                    new TutorialStep(
                            "scan",
                            "scan_preview",
                            R.string.tutorial_scan_preview_title,
                            R.string.tutorial_scan_preview_desc,
                            TutorialAdvance.ON_CONDITION,
                            null,
                            "scan_hit",
                            32
                    ),
                    new TutorialStep(
                            "scan",
                            "scan_confirm",
                            R.string.tutorial_scan_confirm_title,
                            R.string.tutorial_scan_confirm_desc,
                            TutorialAdvance.ON_PAGE,
                            "stock_in_result",
                            null,
                            64
                    )
            }),
            false
    ),

    /** 调整库存引导 */
    STOCK_ADJUST(
            "stock_adjust",
            ListUtils.listOf(new TutorialStep[]{
                    new TutorialStep(
                            "inventory",
                            "inventory_first_adjust",
                            R.string.guide_stock_adjust_step_title,
                            R.string.guide_stock_adjust_step_desc,
                            TutorialAdvance.ON_CONDITION,
                            null,
                            "adjust_sheet_opened",
                            32
                    ),
                    new TutorialStep(
                            "inventory",
                            "adjust_plus",
                            R.string.guide_stock_adjust_step2_title,
                            R.string.guide_stock_adjust_step2_desc,
                            TutorialAdvance.ON_CONDITION,
                            null,
                            "adjust_amount_added",
                            32
                    ),
                    new TutorialStep(
                            "inventory",
                            "adjust_confirm",
                            R.string.guide_stock_adjust_step3_title,
                            R.string.guide_stock_adjust_step3_desc,
                            TutorialAdvance.ON_CONDITION,
                            null,
                            "adjust_saved",
                            32
                    )
            }),
            true
    ),

    /** 货架期批量录入引导 */
    SHELF_BATCH_ADD(
            "shelf_batch_add",
            ListUtils.listOf(new TutorialStep[]{
                    new TutorialStep(
                            "inventory",
                            "inventory_first_shelf",
                            R.string.guide_shelf_step_enter_title,
                            R.string.guide_shelf_step_enter_desc,
                            TutorialAdvance.ON_PAGE,
                            "shelf_life",
                            null,
                            64
                    ),
                    new TutorialStep(
                            "shelf_life",
                            "shelf_life_add",
                            R.string.guide_shelf_step_add_title,
                            R.string.guide_shelf_step_add_desc,
                            TutorialAdvance.ON_CONDITION,
                            null,
                            "shelf_add_dialog_opened",
                            32
                    ),
                    new TutorialStep(
                            "shelf_life",
                            "shelf_production_date",
                            R.string.guide_shelf_step_date_title,
                            R.string.guide_shelf_step_date_desc,
                            TutorialAdvance.ON_CONDITION,
                            null,
                            "shelf_date_picker_opened",
                            32
                    ),
                    new TutorialStep(
                            "shelf_life",
                            "wheel_date_confirm",
                            R.string.guide_shelf_step_date_confirm_title,
                            R.string.guide_shelf_step_date_confirm_desc,
                            TutorialAdvance.ON_CONDITION,
                            null,
                            "shelf_date_confirmed",
                            32
                    ),
                    new TutorialStep(
                            "shelf_life",
                            "shelf_record_confirm",
                            R.string.guide_shelf_step_save_title,
                            R.string.guide_shelf_step_save_desc,
                            TutorialAdvance.ON_CONDITION,
                            null,
                            "shelf_record_saved",
                            32
                    )
            }),
            true
    ),

    /** 库存提醒设置引导 */
    LOW_STOCK_SETTING(
            "low_stock_setting",
            ListUtils.listOf(new TutorialStep[]{
                    new TutorialStep(
                            "inventory",
                            "inventory_first_item",
                            R.string.guide_low_stock_step_detail_title,
                            R.string.guide_low_stock_step_detail_desc,
                            TutorialAdvance.ON_PAGE,
                            "product_detail",
                            null,
                            64
                    ),
                    new TutorialStep(
                            "product_detail",
                            "product_detail_edit",
                            R.string.guide_low_stock_step_edit_title,
                            R.string.guide_low_stock_step_edit_desc,
                            TutorialAdvance.ON_PAGE,
                            "product_edit",
                            null,
                            64
                    ),
                    new TutorialStep(
                            "product_edit",
                            "product_edit_low_stock",
                            R.string.guide_low_stock_step_field_title,
                            R.string.guide_low_stock_step_field_desc,
                            TutorialAdvance.ON_CONDITION,
                            null,
                            "low_stock_focused",
                            32
                    )
            }),
            true
    );

    /** 教程标识（用于持久化跳过/完成状态） */
    public final String key;

    /** 教程步骤（按顺序执行） */
    public final List steps;

    /**
     * True for every tutorial except SCAN_IN.
     */
    public final boolean blocking;

    /**
     * Each list holds three steps except SHELF_BATCH_ADD, which holds five, and refresh counts a
     * tutorial as active only while getOrNull finds a step at stepIndex. Every STOCK_ADJUST step
     * advances ON_CONDITION on the inventory page, and every SHELF_BATCH_ADD step after the first
     * does so on the shelf_life page.
     */
    TutorialId(String key, List steps, boolean blocking) {
        // key becomes the suffix of the saved flags: done_scan_in when SCAN_IN ends normally and
        // skipped_scan_in when it is skipped. Renaming the key leaves flags that are already saved
        // unread.
        this.key = key;
        // Within each list, an ON_PAGE step's nextPage equals the page of the step after it. In
        // SCAN_IN stock_in leads to scan, in SHELF_BATCH_ADD inventory leads to shelf_life, and in
        // LOW_STOCK_SETTING inventory leads to product_detail and then to product_edit. Only the
        // last SCAN_IN step points past its list, to stock_in_result.
        this.steps = steps;
        this.blocking = blocking;
    }
}
