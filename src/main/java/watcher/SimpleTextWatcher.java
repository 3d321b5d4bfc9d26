/*
 * Gives TextWatcher empty before and on-change callbacks and forwards afterTextChanged to
 * onAfterTextChanged, which a subclass overrides to react to the finished text.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只关心输入完成后文本的 TextWatcher：afterTextChanged 交给 onAfterTextChanged
 */
public abstract class SimpleTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onAfterTextChanged(s);
    }

    public void onAfterTextChanged(Editable s) {
    }
}
