/*
 * Builds small pill-shaped label views and fills a flex container with them to show group tags.
 * createChip makes one styled TextView. populateChips clears the container, then adds either a
 * single deleted chip, a single untagged chip, or one coloured chip per group, all with the same
 * margins.
 */
package app.inventory.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.cyrorio.cyravia.R;

import java.util.ArrayList;
import java.util.List;

import app.media.ColorPalette;
import compat.receiver.ColorCompat;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * 生成带圆色背景的标签 TextView。
 */
public final class ChipViews {
    /**
     * Sizes are in dp scaled by display density. At density 2 the corner radius is 200 px, the
     * padding is 10 px by 2 px, and the maximum width is 180 px. The 100 dp radius is far beyond
     * the height of a 10 sp single line, giving fully round ends.
     */
    public static TextView createChip(Context context, String name, int bgColor, int textColor) {
        Intrinsics.checkNotNullParameter(name, "name");
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        gradientDrawable.setCornerRadius(100.0f * density);
        TextView textView = new TextView(context);
        textView.setText(name);
        // Unit 2 is sp, so the text follows the user's font scale.
        textView.setTextSize(2, 10.0f);
        textView.setTextColor(textColor);
        textView.setBackground(gradientDrawable);
        int horizontalPadding = (int) (5.0f * density);
        int verticalPadding = (int) (1.0f * density);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // A single line, ellipsized at the end and capped at 90 dp, keeps long names from widening
        // the chip.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxWidth((int) (90.0f * density));
        return textView;
    }

    /**
     * Checks run in a fixed order: the deleted chip wins over everything, then an empty list with
     * the untagged flag, and otherwise each element is a (group id, name) pair. Mask 0 shows only
     * the deleted chip. Mask 4 with an empty list shows the untagged chip. Mask 12 with an empty
     * list leaves the container empty.
     */
    public static void populateChips(final FlexboxLayout flexboxLayout, final List list, final int defaultsMask) {
        // 默认参数掩码：bit 4 未置位时显示“已删除”标签，bit 8 未置位时空列表显示“未分组”
        boolean deleted = (defaultsMask & 4) == 0;
        final boolean showUntagged = (defaultsMask & 8) == 0;
        Intrinsics.checkNotNullParameter(flexboxLayout, "container");
        flexboxLayout.removeAllViews();
        float density = flexboxLayout.getResources().getDisplayMetrics().density;
        // One wrap-content params object, with a 4 dp right margin and a 2 dp bottom margin, is
        // passed to every addView below.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
        layoutParams.rightMargin = (int) (density * 4.0f);
        layoutParams.bottomMargin = (int) (density * 2.0f);
        if (deleted) {
            Context context = flexboxLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            String string = flexboxLayout.getContext().getString(R.string.tag_deleted);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            flexboxLayout.addView(createChip(context, string, ColorCompat.getColor(flexboxLayout.getContext(), R.color.sheet_delete), -1), layoutParams);
            // Returning here hides the group chips even when the list is not empty.
            return;
        }
        if (list.isEmpty() && showUntagged) {
            Context context2 = flexboxLayout.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            String string2 = flexboxLayout.getContext().getString(R.string.group_untagged);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            flexboxLayout.addView(createChip(context2, string2, ColorCompat.getColor(flexboxLayout.getContext(), R.color.icon_bg_gray), ColorCompat.getColor(flexboxLayout.getContext(), R.color.text_secondary)), layoutParams);
            return;
        }
        for (Pair pair : (List<Pair>) list) {
            long groupId = ((Number) pair.getFirst()).longValue();
            String groupName = (String) pair.getSecond();
            ArrayList palette = ColorPalette.colors;
            Integer color = ColorPalette.colorOf(groupId);
            // Groups for which colorOf returns null get no chip at all. The text colour -1 is
            // opaque white.
            if (color != null) {
                int intValue = color.intValue();
                Context context3 = flexboxLayout.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                flexboxLayout.addView(createChip(context3, groupName, intValue, -1), layoutParams);
            }
        }
    }
}
