/*
 * Adds drag reordering to a RecyclerView whose backing list comes from a DragItemData. The list
 * and the adapter are updated together in onMove. Positions added through addInvalidPos are
 * pinned: a holder there gets no movement flags, and no other item may be dropped onto them.
 */
package com.eldetia.presenter.mycallback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 长按拖动排序; invalidPos 中的位置既不能拖动也不能被换位
 */
public class DragItemHelper extends ItemTouchHelper.Callback {
    private RecyclerView recyclerView;
    private DragItemData data;
    /**
     * Holds adapter positions, not items; a duplicate entry does no harm because only contains is
     * used.
     */
    private List<Integer> invalidPos = new ArrayList<>();
    private boolean longPressDragEnabled = true;

    public DragItemHelper(RecyclerView recyclerView, DragItemData data) {
        this.recyclerView = recyclerView;
        this.data = data;
        // Building the helper is enough to turn dragging on, because the constructor attaches a
        // new ItemTouchHelper to the list itself.
        new ItemTouchHelper(this).attachToRecyclerView(recyclerView);
    }

    public void addInvalidPos(int pos) {
        invalidPos.add(pos);
    }

    /**
     * Setter for the flag read by the override below; false turns off drag started by long press.
     */
    public void isLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (invalidPos.contains(viewHolder.getAdapterPosition())) {
            // Zero flags mean this holder can be neither dragged nor swiped.
            return makeMovementFlags(0, 0);
        }
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        // Swipe flags are 0, so items can only be dragged, in any of the four directions.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (invalidPos.contains(to)) {
            return false;
        }
        // Moves the item one step at a time. Example, from 1 to 4: the code swaps 1↔2, 2↔3 and
        // 3↔4, so the dragged item lands at 4 and items 2 to 4 each shift up one, matching what
        // notifyItemMoved(1, 4) animates. A single swap of 1 and 4 would put the old fourth item
        // at 1 instead.
        for (int i = from; i != to; i += from < to ? 1 : -1) {
            Collections.swap(data.getDatas(), i, from < to ? i + 1 : i - 1);
        }
        // Notifies the adapter of the RecyclerView given to the constructor, not the one passed to
        // this method.
        this.recyclerView.getAdapter().notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int pos = viewHolder.getAdapterPosition();
        data.getDatas().remove(pos);
        data.notifyItemRemoved(pos);
    }
}
