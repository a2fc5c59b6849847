package androidx.databinding.adapters;

import android.widget.TextView;

/**
 * Stand-in for the data-binding runtime's text adapter: sets the text only when it changed, so a
 * rebind does not move the cursor or restart a marquee.
 */
public final class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text != null && text.toString().equals(oldText.toString())) {
            return;
        }
        view.setText(text);
    }
}
