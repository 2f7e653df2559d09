/*
 * Inflates or wraps a simple list layout whose LinearLayout root holds a RecyclerView and a text
 * shown for the empty case. The inflate overloads pass the new view to bind. bind requires both
 * children before building the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

public final class RecyclerListBinding {
    private final LinearLayout rootView;
    public final RecyclerView itemList;
    public final TextView emptyText;

    private RecyclerListBinding(LinearLayout rootView, RecyclerView itemList, TextView emptyText) {
        this.rootView = rootView;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added manually when requested, so the returned root
        // is this layout's view. A null parent with attachToParent true fails in addView.
        View view = inflater.inflate(R.layout.view_recycler_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks the list first and the empty text second. i holds the ID being searched, so if the
     * list exists but the text does not, the message names item_empty_text.
     */
    public static RecyclerListBinding bind(View view) {
        int i = R.id.item_list;
        RecyclerView itemList = ViewBindings.findChildViewById(view, R.id.item_list);
        if (itemList != null) {
            i = R.id.item_empty_text;
            TextView emptyText = ViewBindings.findChildViewById(view, R.id.item_empty_text);
            if (emptyText != null) {
                return new RecyclerListBinding((LinearLayout) view, itemList, emptyText);
            }
        }
        // Only reached on a missing child, and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
