/*
 * Draws a 3x3 grid of dots in a square at the top-left of the view, sized by the smaller
 * dimension, and records the order in which a finger passes over them. Touch events add each dot
 * hit within its radius to the selected list. On lift, the indices become a digit string that is
 * handed to the listener. The error flag, set when the listener rejects, blocks touches and turns
 * the drawing red until a delayed task clears it. onDraw reads the same list, finger position and
 * flags.
 */
package com.eldetia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码：在3x3的点阵上连线，点编号1~9，抬手时把连过的编号串交给 GestureListener。
 * 回调返回 true 时清除连线；返回 false 时连线变红，1秒后清除。
 */
public class GestureLockView extends View {

    public interface GestureListener {
        boolean getGesture(String gestureCode);
    }

    private GestureListener listener;
    private List<Integer> selected = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float moveX, moveY;
    private boolean drawing, error;

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    /**
     * Side of one grid cell; a 300x300 view gives 100, which puts dot 4 at (150, 150) with radius
     * 25.
     */
    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /**
     * The column is i % 3 and the row is i / 3; each centre sits half a cell into its cell.
     */
    private float cx(int i) {
        return cell() * (i % 3 + 0.5f);
    }

    private float cy(int i) {
        return cell() * (i / 3 + 0.5f);
    }

    private float radius() {
        return cell() / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the error is showing, touches are consumed but ignored, so a new gesture cannot
        // start until the delayed reset runs.
        if (error) {
            return true;
        }
        moveX = event.getX();
        moveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                drawing = true;
                // 按下的位置也要检查是否落在点上
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < 9; i++) {
                    // The contains check keeps each dot to a single entry, so passing over a dot a
                    // second time does not add it again.
                    if (!selected.contains(i) && Math.hypot(moveX - cx(i), moveY - cy(i)) < radius()) {
                        selected.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                StringBuilder code = new StringBuilder();
                for (int i : selected) {
                    // Indices 0 to 8 become digits 1 to 9; selecting dots 0, 4 and 8 yields "159".
                    code.append(i + 1);
                }
                // A null listener counts as acceptance, so the selection is simply cleared.
                if (listener == null || listener.getGesture(code.toString())) {
                    selected.clear();
                } else {
                    error = true;
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            error = false;
                            selected.clear();
                            invalidate();
                        }
                    }, 1000);
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = error ? 0xFFFF4444 : 0xFF3A8EF6;
        for (int i = 0; i < 9; i++) {
            boolean on = selected.contains(i);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? color : 0xFFCCCCCC);
            canvas.drawCircle(cx(i), cy(i), on ? radius() / 2 : radius(), paint);
        }
        paint.setColor(color);
        for (int k = 1; k < selected.size(); k++) {
            int a = selected.get(k - 1), b = selected.get(k);
            canvas.drawLine(cx(a), cy(a), cx(b), cy(b), paint);
        }
        // The rubber-band line from the last dot to the finger is drawn only while the finger is
        // down.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(cx(last), cy(last), moveX, moveY, paint);
        }
    }
}
