/*
 * Sets the root content view's padding to the system bar insets each time the window dispatches
 * them.
 */
package com.norvalia;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a screen's content clear of the status and navigation bars where the system draws the
 * window behind them.
 */
public class SystemBarUtils {

    public static void applySystemBarPadding(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // This replaces any padding the layout gave the content view.
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // Returned unconsumed, so child views still receive the same insets.
                return insets;
            }
        });
    }
}
