// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding adapters; no
// registry serves them): the static setters the generated bindings call for android:text and
// android:textSize.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text unless the view already shows the same characters, so that a rebind with an
     * unchanged value keeps an EditText's cursor and selection.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text != null && !(text instanceof Spanned) && text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }

    /** The size comes in pixels, as a dimension resource resolves in a binding expression. */
    public static void setTextSize(TextView view, float size) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
