package pacs.app.galmenix.com.uikit;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * A compound drawable of a TextView drawn level with the first line of the text instead of the
 * middle of the view.
 */
public class HHGravityCompoundDrawable extends Drawable {
    private final Drawable mDrawable;

    public HHGravityCompoundDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    public int getIntrinsicWidth() {
        // Sizes come from the wrapped drawable, so the TextView reserves the same room for it.
        return mDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mDrawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // The TextView centres the drawable on its height; moving it up by half of that less half
        // the drawable puts it at the top.
        int halfCanvas = canvas.getHeight() / 2;
        // Example: a canvas 60 high and a drawable 20 high move up by 30 - 10 = 20.
        int halfDrawable = mDrawable.getIntrinsicHeight() / 2;
        // save and restore keep the shift from reaching later drawing on the same canvas.
        canvas.save();
        canvas.translate(0, -halfCanvas + halfDrawable);
        mDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        mDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return mDrawable.getOpacity();
    }
}
