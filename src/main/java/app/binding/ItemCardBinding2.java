/*
 * Wraps a ConstraintLayout card with two images and two texts. Each child is resolved by id in
 * turn, and the method throws with the resource name of the first absent child.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemCardBinding2 {
    public final ImageView badgeImage;
    public final ImageView thumbnailImage;
    public final TextView titleText;
    private final ConstraintLayout rootView;
    public final TextView subtitleText;

    /**
     * Order matters: thumbnail, title, subtitle, then badge. The two ImageView slots and the two
     * TextView slots could be swapped without any compile error.
     */
    private ItemCardBinding2(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.thumbnailImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.badgeImage = imageView2;
    }

    public static ItemCardBinding2 bind(View view) {
        // id is reassigned before each lookup, so when the chain stops it names exactly the view
        // that returned null.
        int id = 2131296612;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296612);
        if (imageView != null) {
            id = 2131296759;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296759);
            if (textView != null) {
                id = 2131297240;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297240);
                if (textView2 != null) {
                    id = 2131297241;
                    ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297241);
                    if (imageView2 != null) {
                        // Because the cast happens here, a root that is not a ConstraintLayout
                        // fails with ClassCastException only after all four children were found.
                        return new ItemCardBinding2((ConstraintLayout) view, imageView, textView, textView2, imageView2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
