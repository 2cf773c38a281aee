// Stand-in for the androidx data-binding adapters (androidx.databinding:databinding-adapters, not
// served here): the TextView text binding, one way and two way.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

import cn.meltavik.creditquery.R;

public class TextViewBindingAdapter {

    private TextViewBindingAdapter() {
    }

    /**
     * Sets the text unless the view already shows the same characters (null counts as empty), so a
     * value that came back from the view through a two-way binding does not reset it.
     */
    public static void setText(TextView view, CharSequence text) {
        if (TextUtils.equals(text == null ? "" : text, view.getText())) {
            return;
        }
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Replaces the watcher set here before with one that calls the given listeners. */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        TextWatcher newWatcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            newWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after1) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after1);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before1, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before1, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        TextWatcher oldWatcher = (TextWatcher) view.getTag(R.id.textWatcher);
        view.setTag(R.id.textWatcher, newWatcher);
        if (oldWatcher != null) {
            view.removeTextChangedListener(oldWatcher);
        }
        if (newWatcher != null) {
            view.addTextChangedListener(newWatcher);
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
