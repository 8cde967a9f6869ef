/* Stand-in for the VusikView widget library (not served here): images drifting down the view. */
package dyanamitechetan.vusikview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class VusikView extends View {
    private Drawable[] images = new Drawable[0];
    private long startTime = -1;

    public VusikView(Context context) {
        this(context, null);
    }

    public VusikView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VusikView setImages(int[] drawableIds) {
        images = new Drawable[drawableIds.length];
        for (int i = 0; i < drawableIds.length; i++) {
            images[i] = getContext().getDrawable(drawableIds[i]);
        }
        return this;
    }

    public void start() {
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (startTime < 0 || images.length == 0) {
            return;
        }
        long elapsed = SystemClock.uptimeMillis() - startTime;
        int size = Math.max(1, getWidth() / 6);
        for (int i = 0; i < images.length; i++) {
            // Each image falls down its own column at its own speed and comes back in at the top.
            int x = (2 * i + 1) * getWidth() / (2 * images.length) - size / 2;
            int y = (int) (elapsed * (i + 2) / 40 % (getHeight() + size)) - size;
            images[i].setBounds(x, y, x + size, y + size);
            images[i].draw(canvas);
        }
        // Redrawn frame after frame for as long as the view is drawn, that is while it is shown.
        postInvalidateOnAnimation();
    }
}
