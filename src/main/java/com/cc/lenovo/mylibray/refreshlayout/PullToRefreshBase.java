/*
 * Wraps a scrollable child in a vertical layout with a text label above and below it, and turns an
 * overscroll drag into refresh or load callbacks. onInterceptTouchEvent watches for a drag that
 * starts at the child's top or bottom and, once found, takes the gesture. onTouchEvent then
 * updates the label and, on a release past the threshold, calls startRefresh. While refreshing,
 * touches are ignored until the owner calls onRefreshComplete. Subclasses supply the child through
 * createRefreshableView.
 */
package com.cc.lenovo.mylibray.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新 / 上拉加载：竖直 LinearLayout，依次为 头部提示、可刷新的 View、底部提示。
 * 可刷新的 View 已到顶（或到底）时再拖动超过 threshold 松手，即回调监听器，直到 onRefreshComplete。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    /**
     * This is 60 dp in pixels; for example, density 3.0 gives 180 px, the drag distance beyond
     * which a release triggers a refresh.
     */
    private final int mThreshold;
    private Mode mMode = Mode.BOTH;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    /**
     * True when the current drag pulls down from the top (header), false when it pulls up from the
     * bottom (footer).
     */
    private boolean mPullStart;
    /**
     * Y of the last ACTION_DOWN in this view's coordinates; every drag distance is measured from
     * it.
     */
    private float mInitY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = createLabel(context);
        mFooter = createLabel(context);
        // Called from the superclass constructor, so implementations run before the subclass's own
        // field initialisers and must not depend on them.
        mRefreshableView = createRefreshableView(context);
        // super.addView bypasses subclass addView overrides, such as PullToRefreshScrollView's, so
        // the three children land in this layout itself.
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the child take whatever height the labels leave.
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /**
     * 结束刷新状态，隐藏提示
     */
    public void onRefreshComplete() {
        // The listener's owner must call this after each refresh; until then both touch handlers
        // return false and no new pull can start.
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    private TextView createLabel(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(0, padding, 0, padding);
        tv.setVisibility(GONE);
        return tv;
    }

    /**
     * 已到顶且向下拖、或已到底且向上拖，超过 touchSlop 即开始拖动
     */
    private void checkDrag(float y) {
        float dy = y - mInitY;
        // dy > 0 means the finger moved down, and canScrollVertically(-1) false means the child is
        // at its top. Example: with a touch slop of 16 px, a 20 px downward move at the top starts
        // a header pull unless the mode is PULL_FROM_END.
        if (dy > mTouchSlop && mMode != Mode.PULL_FROM_END && !mRefreshableView.canScrollVertically(-1)) {
            mDragging = true;
            mPullStart = true;
        } else if (dy < -mTouchSlop && mMode != Mode.PULL_FROM_START && !mRefreshableView.canScrollVertically(1)) {
            mDragging = true;
            mPullStart = false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            // During a refresh the child gets every touch, so it scrolls normally.
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkDrag(ev.getY());
                }
                break;
        }
        // Once this returns true, the layout takes the gesture: the child receives ACTION_CANCEL
        // and later events go to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mRefreshing) {
            return false;
        }
        // Measured from the mInitY recorded at ACTION_DOWN, either here or in
        // onInterceptTouchEvent.
        float dy = ev.getY() - mInitY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitY = ev.getY();
                mDragging = false;
                // Claiming DOWN keeps the rest of the gesture coming here when no child consumed
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkDrag(ev.getY());
                }
                if (mDragging) {
                    // Crossing the threshold only switches the label text; the refresh itself
                    // waits for the finger to lift.
                    boolean over = Math.abs(dy) > mThreshold;
                    if (mPullStart) {
                        showLabel(mHeader, over ? "松开刷新" : "下拉刷新");
                    } else {
                        showLabel(mFooter, over ? "松开加载" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // A cancelled gesture, or a release short of the threshold, hides the label
                    // without calling the listener.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > mThreshold) {
                        startRefresh();
                    } else {
                        onRefreshComplete();
                    }
                }
                return true;
        }
        return false;
    }

    private void showLabel(TextView label, String text) {
        label.setText(text);
        label.setVisibility(VISIBLE);
    }

    private void startRefresh() {
        // Set before the listener runs, so a listener that calls onRefreshComplete synchronously
        // leaves the view ready again.
        mRefreshing = true;
        if (mPullStart) {
            showLabel(mHeader, "正在刷新...");
        } else {
            showLabel(mFooter, "正在加载...");
        }
        // With no listener, the view still stays in the refreshing state until onRefreshComplete
        // is called.
        if (mListener != null) {
            if (mPullStart) {
                mListener.onPullDownToRefresh(this);
            } else {
                mListener.onPullUpToRefresh(this);
            }
        }
    }
}
