/*
 * Replaces the text view's typeface with one loaded from a bundled font asset right after either
 * constructor runs; the layout editor preview skips the load, and a failed load only prints a
 * stack trace and keeps the default typeface.
 */
package com.misaren.weather.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface();
    }

    private void applyTypeface() {
        if (!isInEditMode()) {
            try {
                Typeface type = Typeface.createFromAsset(getContext().getAssets(), "simkai_1.ttf");
                setTypeface(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
