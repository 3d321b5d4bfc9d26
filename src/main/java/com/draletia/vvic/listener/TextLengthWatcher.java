/*
 * After each text change it writes a counter into counterView: emptyText when the text is empty,
 * otherwise limit_notice formatted with the length from DensityUtils.getTextLength and maxLength.
 * A null counterView shows nothing.
 */
package com.draletia.vvic.listener;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorlavik.lib.base.utils.DensityUtils;
import com.draletia.vvic.R;
import watcher.SimpleTextWatcher;

public class TextLengthWatcher extends SimpleTextWatcher {

    private Context context;

    private int maxLength;

    private TextView counterView;

    private String emptyText;

    public TextLengthWatcher(Context context, int maxLength, TextView counterView, String emptyText) {
        this.context = context;
        this.maxLength = maxLength;
        this.counterView = counterView;
        this.emptyText = emptyText;
    }

    @Override
    public void onAfterTextChanged(Editable s) {
        String text = s.toString();
        if(TextUtils.isEmpty(s)) {
            if (counterView != null) {
                counterView.setText(emptyText);
            }
        }
        else if(counterView == null) {
            return;
        } else {
            int length = DensityUtils.getTextLength(text);
            // limit_notice gets the length as a String first and maxLength as an int second, so a
            // %d placeholder in the first slot would throw.
            counterView.setText(String.format(context.getString(R.string.limit_notice), String.valueOf(length), maxLength));
        }
    }

}
