/*
 * EditText that starts masked and, while it holds text, paints a clear button and an eye toggle in
 * a right-hand strip reserved by widening the right padding. eyeLeft and clearLeft give the icon
 * positions for both drawing and touch hit-testing, so the two stay aligned. Releasing a touch
 * over the eye switches between masked and plain text, and releasing over the clear icon empties
 * the field.
 */
package com.cc.lenovo.mylibray.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 密码输入框：有内容时右侧显示 清除 和 查看密码 两个按钮
 */
public class ClearSeePwdEditText extends EditText {

    /**
     * Icon diameter and spacing in pixels, 20dp and 8dp, which is 40px and 16px at density 2.
     */
    private final float size;
    private final float gap;
    /**
     * Right padding as given in XML, kept so the icons are placed against it rather than against
     * the widened padding.
     */
    private final int rightPadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showPwd;

    public ClearSeePwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = 20 * density;
        gap = 8 * density;
        rightPadding = getPaddingRight();
        // Adds 2*(size+gap), which is 56dp, so typed text stops before the clear icon; at density
        // 2 that is 112px extra.
        setPadding(getPaddingLeft(), getPaddingTop(), (int) (rightPadding + 2 * (size + gap)), getPaddingBottom());
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    private float eyeLeft() {
        return getWidth() - rightPadding - size;
    }

    private float clearLeft() {
        return eyeLeft() - gap - size;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (length() == 0) {
            return;
        }
        // Scroll offsets are added because the canvas is translated by the scroll, which keeps the
        // icons fixed while the text scrolls.
        float cy = getHeight() / 2f + getScrollY();
        float r = size / 2;
        // 清除：灰色圆 + 白色叉
        float cx = clearLeft() + r + getScrollX();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.LTGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(r / 4);
        float d = r / 2.5f;
        canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
        canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        // 查看密码：眼睛，显示密码时为蓝色
        cx = eyeLeft() + r + getScrollX();
        paint.setColor(showPwd ? Color.rgb(0x1E, 0x88, 0xE5) : Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawOval(new RectF(cx - r, cy - r / 2, cx + r, cy + r / 2), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, r / 4, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0) {
            float x = event.getX();
            // Only x is tested, so any y within the view counts as a hit. The eye is checked
            // first, and the gap between the two ranges keeps them from overlapping.
            if (x >= eyeLeft() && x <= eyeLeft() + size) {
                showPwd = !showPwd;
                setTransformationMethod(showPwd ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Moves the cursor to the end after the mask changes.
                setSelection(length());
                return true;
            }
            if (x >= clearLeft() && x <= clearLeft() + size) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
