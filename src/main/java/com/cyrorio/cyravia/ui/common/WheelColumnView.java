/*
 * A vertical RecyclerView used as one scrolling column of a wheel picker. WheelDateAdapter holds
 * the rows and the selected index, and a RecordField helper is attached to the list. Scroll events
 * and row actions go to ScrollListener and ActionDispatcher, both given this view. setItems
 * replaces the rows and moves to the chosen one, and onSelected holds a callback that other code
 * sets.
 */
package com.cyrorio.cyravia.ui.common;

import app.media.ActionDispatcher;
import app.media.ScrollListener;
import app.media.WheelDateAdapter;

import recycler.RecordField;

import kotlin.ranges.RangesKt;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.cyravia.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class WheelColumnView extends RecyclerView {
    public final WheelDateAdapter adapter;
    public final LinearLayoutManager layoutManager;
    public final RecordField snapHelper;
    public int selectedIndex;
    public Function1 onSelected;

    public WheelColumnView(Context context) {
        this(context, (AttributeSet)null);
    }

    public WheelColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.wheel_item_height);
        WheelDateAdapter adapter = new WheelDateAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
        RecordField snapHelper = new RecordField(0);
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.snapHelper = snapHelper;
        this.setLayoutManager(layoutManager);
        this.setAdapter(adapter);
        // With no item animator, notifyDataSetChanged rebinds rows without change animations. Mode
        // 2 is OVER_SCROLL_NEVER.
        this.setItemAnimator(null);
        this.setOverScrollMode(2);
        this.setClipToPadding(false);
        this.setHasFixedSize(true);
        // Two row heights of padding above and below, with clipToPadding off, let the first and
        // last rows scroll inward from the edges and still be drawn inside the padding.
        this.setPadding(0, itemHeight * 2, 0, itemHeight * 2);
        snapHelper.attach(this);
        this.addOnScrollListener(new ScrollListener(0, this));
        adapter.listener = new ActionDispatcher(0, this);
    }

    public final Function1 getOnSelected() {
        return this.onSelected;
    }

    public final void setItems(int index, ArrayList items, boolean animate) {
        int lastIndex = items.size() - 1;
        // For an empty list, lastIndex is -1, so the upper bound becomes 0 and the index 0. For 5
        // items and index 9, the index becomes 4.
        this.selectedIndex = RangesKt.coerceIn(index, 0, lastIndex < 0 ? 0 : lastIndex);
        WheelDateAdapter adapter = this.adapter;
        ArrayList adapterItems = adapter.entries;
        adapterItems.clear();
        adapterItems.addAll(items);
        // The selection is stored before notifyDataSetChanged so that rebound rows see it.
        adapter.selected = this.selectedIndex;
        adapter.notifyDataSetChanged();
        if (animate) {
            this.smoothScrollToPosition(this.selectedIndex);
        } else {
            // Jumps with offset 0, which places the row at the top of the padded area, two rows
            // below the view's top edge.
            this.layoutManager.scrollToPositionWithOffset(this.selectedIndex, 0);
        }

    }

    public final void setOnSelected(Function1 onSelected) {
        this.onSelected = onSelected;
    }

    /** Scrolls the column to the row at index, as a tap on that row selects it. */
    public final void scrollToIndex(int index) {
        this.smoothScrollToPosition(index);
    }
}
