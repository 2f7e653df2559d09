/*
 * Binds a LinearLayout that shows a notice text and three pairs of container and total, where the
 * totals are AppCompatTextView. bind resolves the seven children one by one in a fixed order and
 * returns only when all of them exist. The first absent child is reported through a
 * NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class LabelRowBinding {
    /**
     * bind fetches containers and totals alternately, container first, and stores them in that
     * order.
     */
    public final LinearLayout firstContainer;
    public final AppCompatTextView feeTotal;
    public final LinearLayout secondContainer;
    public final AppCompatTextView reclamationInfoTotal;
    public final LinearLayout thirdContainer;
    public final AppCompatTextView reclamationTotal;
    public final TextView reclamationNotice;
    private final LinearLayout rootView;

    /**
     * The notice text is the second argument, before the containers, although its field is
     * declared last. Arguments map by position, not by declaration order.
     */
    private LabelRowBinding(LinearLayout linearLayout, TextView textView, LinearLayout linearLayout2, AppCompatTextView appCompatTextView, LinearLayout linearLayout3, AppCompatTextView appCompatTextView2, LinearLayout linearLayout4, AppCompatTextView appCompatTextView3) {
        this.rootView = linearLayout;
        this.reclamationNotice = textView;
        this.firstContainer = linearLayout2;
        this.feeTotal = appCompatTextView;
        this.secondContainer = linearLayout3;
        this.reclamationInfoTotal = appCompatTextView2;
        this.thirdContainer = linearLayout4;
        this.reclamationTotal = appCompatTextView3;
    }

    public static LabelRowBinding bind(View view) {
        // The notice is looked up first. Its id, like each later one, is stored before the search
        // so the error can name it.
        int id = 2131296561;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296561);
        if (textView != null) {
            id = 2131296876;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296876);
            if (linearLayout != null) {
                id = 2131296877;
                // Cast to AppCompatTextView, so a view of any other class under this id throws
                // ClassCastException instead of taking the null path.
                AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296877);
                if (appCompatTextView != null) {
                    id = 2131296878;
                    LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296878);
                    if (linearLayout2 != null) {
                        id = 2131296879;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296879);
                        if (appCompatTextView2 != null) {
                            id = 2131296880;
                            LinearLayout linearLayout3 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296880);
                            if (linearLayout3 != null) {
                                id = 2131296881;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296881);
                                if (appCompatTextView3 != null) {
                                    return new LabelRowBinding((LinearLayout) view, textView, linearLayout, appCompatTextView, linearLayout2, appCompatTextView2, linearLayout3, appCompatTextView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored integer id into its package:type/name form for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
