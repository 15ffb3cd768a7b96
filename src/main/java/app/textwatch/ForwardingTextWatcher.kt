/*
 * Passes every TextWatcher callback to an optional wrapped watcher, and after each edit also hides
 * the optional text view through AppHelper.
 */
package app.textwatch

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import b.z.AppHelper

/**
 * 转发TextWatcher
 */
class ForwardingTextWatcher(
    val textWatcher: TextWatcher?,
    val textView: TextView?
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        textWatcher?.beforeTextChanged(text, start, count, after)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        textWatcher?.onTextChanged(text, start, count, after)
    }

    override fun afterTextChanged(editable: Editable?) {
        textWatcher?.afterTextChanged(editable)
        // Hiding runs after the wrapped watcher, on every edit, whatever the new text is.
        textView?.let { view -> AppHelper.setVisible(view, false) }
    }
}
