/*
 * Binds a LinearLayout that holds a RecyclerView and two buttons. They are found in the order
 * list, first button, second button, and the method throws with the missing view's resource name
 * if any lookup returns null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ListWithButtonsBinding {
    public final Button photosButton;
    public final Button addPhotoButton;
    private final LinearLayout rootView;
    public final RecyclerView photoList;

    /**
     * Positional arguments: the list, then the two buttons. The buttons share a type, so they must
     * stay in this order.
     */
    private ListWithButtonsBinding(LinearLayout linearLayout, RecyclerView recyclerView, Button button, Button button2) {
        this.rootView = linearLayout;
        this.photoList = recyclerView;
        this.photosButton = button;
        this.addPhotoButton = button2;
    }

    public static ListWithButtonsBinding bind(View view) {
        int id = 2131296871;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296871);
        if (recyclerView != null) {
            id = 2131296872;
            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296872);
            if (button != null) {
                id = 2131296873;
                Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296873);
                if (button2 != null) {
                    // Reached only when all three children are found. The root must be a
                    // LinearLayout or the cast throws.
                    return new ListWithButtonsBinding((LinearLayout) view, recyclerView, button, button2);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
