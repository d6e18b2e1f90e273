/*
 * Stand-in for the DrawView library's view (not served): a finger draws strokes on a white canvas,
 * restartDrawing clears it, the listener hears start, end and clear, and createCapture gives the
 * drawing as PNG bytes.
 */
package com.byox.drawview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.byox.drawview.enums.DrawingCapture;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DrawView extends View {
    public interface OnDrawViewListener {
        void onStartDrawing();

        void onEndDrawing();

        void onClearDrawing();

        /**
         * Never called by this stub, which has no text tool.
         */
        void onRequestText();
    }

    private final List<Path> mPaths = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnDrawViewListener mListener;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnDrawViewListener(OnDrawViewListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                mPaths.add(path);
                if (mListener != null) mListener.onStartDrawing();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPaths.isEmpty()) mPaths.get(mPaths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) mListener.onEndDrawing();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        for (Path path : mPaths) canvas.drawPath(path, mPaint);
    }

    public void restartDrawing() {
        mPaths.clear();
        invalidate();
        if (mListener != null) mListener.onClearDrawing();
    }

    /** {PNG bytes, "PNG"}, as the library answers a BYTES capture. */
    public Object[] createCapture(DrawingCapture drawingCapture) {
        // The argument is ignored and every capture is PNG bytes, whereas the library's BITMAP
        // capture gives a Bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        bitmap.recycle();
        return new Object[]{out.toByteArray(), "PNG"};
    }
}
