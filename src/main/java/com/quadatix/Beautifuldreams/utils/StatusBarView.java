package com.quadatix.Beautifuldreams.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;

/**
 * Spacer whose height equals the status bar inset, so content drawn behind a transparent status
 * bar starts below it.
 */
public class StatusBarView extends View {

    private int mStatusBarHeight;

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Laying out behind the status bar is what makes the top inset non-zero.
            setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Remember the height of the status bar.
            mStatusBarHeight = insets.getSystemWindowInsetTop();
            // Consume the insets so subsequent views do not receive them.
            insets = insets.consumeSystemWindowInsets();
        }
        // Below API 21 the insets pass through untouched and the height stays 0.
        return insets;
    }

    /**
     * Height is 0 until insets have been applied.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the measure spec, height is the status bar height.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mStatusBarHeight);
    }
}
