/*
 * Builds a three-button day/month/year selector and keeps the buttons' look in step with one
 * shared selection. buildUnitPicker puts the initial unit in a Ref, attaches a kind 0
 * ActionClickListener to each button and styles them once. Every later change, from a click or
 * from the returned ActionCallback, writes the Ref and calls updateUnitStyles. That call restyles
 * all three buttons and passes the current unit to the caller's callback.
 */
package app.media;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import app.inventory.ShelfLifeUnit;
import app.shared.FullScreenAdCallback;
import com.cyrorio.cyravia.R;
import compat.receiver.ColorCompat;
import errors.IllegalPresetException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;
import java.util.List;

public abstract class UnitPicker {

    /**
     * Left, middle and right segment backgrounds indexed by button position in GREEN_GRAY; with
     * three entries, a fourth button would fail there with an index error.
     */
    public static final List backgroundIds = CollectionsKt.listOf(new Integer[]{R.drawable.bg_unit_left_base, R.drawable.bg_unit_middle_base, R.drawable.bg_unit_right_base});

    /**
     * 构建日/月/年互斥选择器并注册点击监听。
     *
     * <p>选中的按钮通过样式视觉区分，互斥切换时重新绑定背景与文字颜色。</p>
     *
     * @param tvDay 日单位按钮
     * @param tvMonth 月单位按钮
     * @param tvYear 年单位按钮
     * @param initialUnit 初始生效单位
     * @param style 按钮样式策略
     * @param callback 单位变更回调
     * @return 包装当前选中单位引用与单位切换回调的对象
     */
    public static FullScreenAdCallback buildUnitPicker(TextView tvDay,
                                                       TextView tvMonth,
                                                       TextView tvYear,
                                                       ShelfLifeUnit initialUnit,
                                                       UnitStyle style,
                                                       Function1 callback) {
        Intrinsics.checkNotNullParameter(initialUnit, "initial");
        Intrinsics.checkNotNullParameter(style, "style");
        // This one Ref is shared by the three click listeners, the returned ActionCallback and the
        // ThunkDispatcher, so all see the same current unit.
        Ref.ObjectRef selection = new Ref.ObjectRef();
        selection.element = initialUnit;
        List buttons = CollectionsKt.listOf(new Pair[]{
                new Pair(tvDay, ShelfLifeUnit.DAY),
                new Pair(tvMonth, ShelfLifeUnit.MONTH),
                new Pair(tvYear, ShelfLifeUnit.YEAR)
        });
        Iterator it = buttons.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            final View button = (TextView) pair.component1();
            ShelfLifeUnit unitVal = (ShelfLifeUnit) pair.component2();
            button.setOnClickListener(new ActionClickListener(selection, unitVal, buttons, callback, style, 0));
        }
        // Styling here applies the initial look before any click and also invokes callback with
        // initialUnit at once, so callers receive it during construction.
        updateUnitStyles(buttons, callback, selection, style);
        return new FullScreenAdCallback(new ThunkDispatcher(2, selection), 2, new ActionCallback(selection, buttons, callback, style, 0));
    }

    /**
     * 按当前选中项刷新日/月/年按钮的加粗、颜色与背景，并回调当前单位。
     *
     * @param buttons 日/月/年按钮映射
     * @param callback 单位变更回调
     * @param selection 当前选中单位的可变引用
     * @param style 按钮样式策略
     */
    public static final void updateUnitStyles(List buttons,
                                              Function1 callback,
                                              Ref.ObjectRef selection,
                                              UnitStyle style) {
        Iterator iter = buttons.iterator();
        int index = 0;
        while (iter.hasNext()) {
            Object next = iter.next();
            // index turns negative only after int overflow, where it throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Pair pair = (Pair) next;
            TextView tv = (TextView) pair.component1();
            // Units are compared by identity, which suits enum constants.
            boolean isSelected = (ShelfLifeUnit) pair.component2() == selection.element;
            tv.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
            switch (style) {
                case PURPLE_GRADIENT: {
                    // 仅文字颜色区分，不改背景
                    tv.setTextColor(ColorCompat.getColor(tv.getContext(), isSelected ? R.color.white : R.color.unit_unselected));
                    break;
                }
                case GREEN_GRAY: {
                    // 按位置取左/中/右分段背景，选中与否决定背景着色与文字颜色
                    tv.setBackgroundResource(((Number) backgroundIds.get(index)).intValue());
                    tv.setBackgroundTintList(ColorStateList.valueOf(ColorCompat.getColor(tv.getContext(), isSelected ? R.color.toggle_green_selected : R.color.icon_bg_gray)));
                    tv.setTextColor(ColorCompat.getColor(tv.getContext(), isSelected ? R.color.white : R.color.text_secondary));
                    break;
                }
                case WHITE_PILL: {
                    // 选中：主题色文字 + 药丸背景；未选中无背景
                    tv.setBackgroundTintList(null);
                    tv.setBackgroundResource(isSelected ? R.drawable.bg_edit_unit_pill : 0);
                    tv.setTextColor(ColorCompat.getColor(tv.getContext(), isSelected ? R.color.brand : R.color.text_secondary));
                    break;
                }
                default:
                    throw new IllegalPresetException();
            }
            index++;
        }
        // Runs after all buttons are restyled, with the unit selected at that moment; the click
        // and ActionCallback paths reach here only when the unit actually changed.
        callback.invoke(selection.element);
    }

}
