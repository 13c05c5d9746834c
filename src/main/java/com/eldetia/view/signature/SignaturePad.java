/*
 * Collects every stroke into one Path. A touch-down starts a new subpath, each move or lift
 * extends it with a straight segment, and onDraw paints the whole path. The empty flag tracks
 * whether anything has been drawn since creation or the last clear(), so onSigned fires only on
 * the first segment. getSignatureBitmap replays the same path and paint onto a white bitmap.
 */
package com.eldetia.view.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 签名板：手指划过处画出黑色笔迹。第一笔落下回调 onSigned，clear 后回调 onClear。
 */
public class SignaturePad extends View {

    public interface OnSignedListener {
        void onSigned();

        void onClear();
    }

    private OnSignedListener listener;
    private Path path = new Path();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean empty = true;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(OnSignedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // moveTo starts a separate subpath, so a new stroke is not joined to the previous
                // one.
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
            // A tap without movement still adds a segment on lift, so it counts as signing.
            case MotionEvent.ACTION_UP:
                path.lineTo(event.getX(), event.getY());
                if (empty) {
                    empty = false;
                    if (listener != null) {
                        listener.onSigned();
                    }
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    public void clear() {
        path.reset();
        empty = true;
        invalidate();
        // onClear is called on every clear(), even when the pad was already empty.
        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * 白底的签名图片，大小与签名板相同
     */
    public Bitmap getSignatureBitmap() {
        // Needs a laid-out view, because Bitmap.createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
