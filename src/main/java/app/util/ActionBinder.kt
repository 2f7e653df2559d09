package app.util

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import java.util.function.Consumer

/**
 * Wires the form widgets of the screens to their handlers: a spinner's selection (a
 * MultiSelectSpinner's selection is made anew each time its dialog closes) or a text field's
 * changes, the programmatic ones included. The names are the ones each screen calls.
 */
open class ClickListenerHolder {

    /** Runs the action each time the spinner's selected row changes. */
    fun onSelect(spinner: AdapterView<*>, action: Runnable) = onItemSelected(spinner) { action.run() }

    /** Hands the selected row's position to the action each time it changes. */
    fun onItemSelected(spinner: AdapterView<*>, action: Consumer<Int>) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = action.accept(position)

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /** Hands the new text to the action after each change. */
    fun onTextChanged(view: TextView, action: Consumer<CharSequence>) = bind(view, object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) = action.accept(s)
    })

    /** Runs the action after each change of the text. */
    fun onChange(view: TextView, action: Runnable) = onTextChanged(view) { action.run() }

    fun bind(view: TextView, watcher: TextWatcher) = view.addTextChangedListener(watcher)

    fun bind(spinner: AdapterView<*>, action: Runnable) = onSelect(spinner, action)
    fun register(spinner: AdapterView<*>, action: Runnable) = onSelect(spinner, action)
    fun attach(spinner: AdapterView<*>, action: Runnable) = onSelect(spinner, action)
    fun bindSelection(spinner: AdapterView<*>, action: Runnable) = onSelect(spinner, action)
    fun bindItemSelected(spinner: AdapterView<*>, action: Runnable) = onSelect(spinner, action)
    fun onSelectionChanged(spinner: AdapterView<*>, action: Runnable) = onSelect(spinner, action)
    fun bindSpinnerSelection(spinner: AdapterView<*>, action: Consumer<Int>) = onItemSelected(spinner, action)
    fun bindTextChanged(view: TextView, action: Runnable) = onChange(view, action)
    fun bindChangeAction(view: TextView, action: Runnable) = onChange(view, action)
    fun bindPriceChange(view: TextView, action: Runnable) = onChange(view, action)
    fun onPriceChanged(view: TextView, action: Runnable) = onChange(view, action)
    fun bindTextChanges(view: TextView, action: Consumer<CharSequence>) = onTextChanged(view, action)

    companion object : ClickListenerHolder()
}

/** The same binder, under the names the screens reach it by. */
class ActionBinder private constructor() {

    open class ClickListenerHolder : app.util.ClickListenerHolder()

    companion object : ActionBinder.ClickListenerHolder() {
        @JvmField val INSTANCE: ActionBinder.ClickListenerHolder = this
        @JvmField val instance: ActionBinder.ClickListenerHolder = this
        @JvmField val holder: ActionBinder.ClickListenerHolder = this
        @JvmField val listeners: ActionBinder.ClickListenerHolder = this
    }
}
