// Stand-in for the maker's com.github.widget view library: RoundButton, a clickable RoundTextView.
package com.github.widget.textview;

import android.content.Context;
import android.util.AttributeSet;

public class RoundButton extends RoundTextView {
    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
