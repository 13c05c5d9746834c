/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks for subclasses.
 * Every touch event is fed to a GestureDetector. Its single-tap and long-press handlers find the
 * child view under the touch point and pass that holder and its adapter position to the abstract
 * onItemClick or onLongClick.
 */
package com.eldetia.presenter.mycallback;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 条目单击与长按
 */
public abstract class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetector gestureDetector;

    public RecyclerItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap on empty space or in a decoration gap finds no child and is ignored.
                RecyclerView.ViewHolder holder = findHolder(e);
                if (holder != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is
                    // updating, so implementers should check it before indexing.
                    onItemClick(holder, e, holder.getAdapterPosition());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                RecyclerView.ViewHolder holder = findHolder(e);
                if (holder != null) {
                    onLongClick(holder, e, holder.getAdapterPosition());
                }
            }
        });
    }

    private RecyclerView.ViewHolder findHolder(MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        return child == null ? null : recyclerView.getChildViewHolder(child);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so scrolling and child views keep working
        // while the detector only observes.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(RecyclerView.ViewHolder viewHolder, MotionEvent e, int position);

    public abstract void onLongClick(RecyclerView.ViewHolder viewHolder, MotionEvent e, int position);
}
