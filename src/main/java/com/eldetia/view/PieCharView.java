/*
 * Pie chart that splits a circle between the executed and remaining counts; setData stores both
 * counts and triggers a redraw.
 */
package com.eldetia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扇形图：已执行与待执行两部分按比例显示
 */
public class PieCharView extends View {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private int executed, remain;

    public PieCharView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(int executed, int remain) {
        this.executed = executed;
        this.remain = remain;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        rect.set(0, 0, size, size);
        int total = executed + remain;
        // Executed 1 and remain 3 give 360 * 1 / 4 = 90 degrees; a zero total gives 0, which
        // leaves the whole circle in the second colour.
        float executedAngle = total > 0 ? 360f * executed / total : 0;
        paint.setColor(0xFF3A8EF6);
        // Both slices start at the top (-90 degrees) and sweep clockwise, the second beginning
        // where the first ends.
        canvas.drawArc(rect, -90, executedAngle, true, paint);
        paint.setColor(0xFFFFB74D);
        canvas.drawArc(rect, -90 + executedAngle, 360 - executedAngle, true, paint);
    }
}
