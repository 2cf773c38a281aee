// Stand-in for the maker's com.github.widget view library: RoundTextView, a TextView on a rounded (pill)
// background filled with a chosen colour; updateBackground() applies a changed colour.
package com.github.widget.textview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    private int normalFillColor = Color.TRANSPARENT;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            normalFillColor = ((ColorDrawable) getBackground()).getColor();
            updateBackground();
        }
    }

    public void setNormalFillColor(int color) {
        normalFillColor = color;
    }

    /** Redraws the background after its colour was changed. */
    public void updateBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(normalFillColor);
        drawable.setCornerRadius(10000f);
        setBackground(drawable);
    }
}
