/*
 * Gives typed access to a LinearLayout-rooted grid of label and value TextViews arranged in row
 * LinearLayouts. bind resolves sixteen descendants: eleven TextViews and four LinearLayouts, plus
 * the root. It looks them up in the same order as the constructor's parameters and builds the
 * holder only when all are present. The first missing id produces a NullPointerException carrying
 * that id's resource name. After construction the public final fields are read directly by
 * callers. The holder keeps no other state.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * bind is the only way to get an instance, and it rejects null lookups, so each field of a
 * returned instance points at a view in the bound tree.
 */
public final class InfoGridBinding {
    /**
     * This is the view passed to bind, cast to LinearLayout only after all sixteen lookups
     * succeed.
     */
    private final LinearLayout root;
    public final TextView labelName;
    public final TextView labelPhone;
    public final TextView labelEmail;
    public final TextView labelAddress;
    public final TextView labelZip;
    public final TextView labelCity;
    public final TextView labelCountry;
    /**
     * The row containers are bound as fields alongside the TextViews. Lookups search the whole
     * subtree under the root, so a TextView nested inside a row is found the same way as a direct
     * child.
     */
    public final LinearLayout rowTop;
    public final LinearLayout rowMiddle;
    public final TextView valueName;
    public final TextView valuePhone;
    public final LinearLayout rowBottom;
    public final LinearLayout rowExtra;
    public final TextView valueEmail;
    public final TextView valueAddress;
    public final TextView valueCity;
    private InfoGridBinding(LinearLayout root, TextView labelName, TextView labelPhone,
                            TextView labelEmail, TextView labelAddress, TextView labelZip,
                            TextView labelCity, TextView labelCountry, LinearLayout rowTop,
                            LinearLayout rowMiddle, TextView valueName, TextView valuePhone,
                            LinearLayout rowBottom, LinearLayout rowExtra, TextView valueEmail,
                            TextView valueAddress, TextView valueCity) {
        this.root = root;
        this.labelName = labelName;
        this.labelPhone = labelPhone;
        this.labelEmail = labelEmail;
        this.labelAddress = labelAddress;
        this.labelZip = labelZip;
        this.labelCity = labelCity;
        this.labelCountry = labelCountry;
        this.rowTop = rowTop;
        this.rowMiddle = rowMiddle;
        this.valueName = valueName;
        this.valuePhone = valuePhone;
        this.rowBottom = rowBottom;
        this.rowExtra = rowExtra;
        this.valueEmail = valueEmail;
        this.valueAddress = valueAddress;
        this.valueCity = valueCity;
    }
    /**
     * Expects a LinearLayout root containing all sixteen ids somewhere in its subtree. The order
     * of the nested ifs decides which id is reported when several are missing, and it matches the
     * constructor's parameter order, not the order of the numeric ids.
     */
    public static InfoGridBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = 2131297800;
            // A null result is only tested on the next line. A view of another class under this id
            // fails here with ClassCastException rather than reaching the missing-view path.
            TextView labelName = (TextView) ViewBindings.findChildViewById(rootView, 2131297800);
            if (labelName != null) {
                id = 2131297801;
                TextView labelPhone = (TextView) ViewBindings.findChildViewById(rootView, 2131297801);
                if (labelPhone != null) {
                    id = 2131297809;
                    TextView labelEmail = (TextView) ViewBindings.findChildViewById(rootView, 2131297809);
                    if (labelEmail != null) {
                        id = 2131297812;
                        TextView labelAddress = (TextView) ViewBindings.findChildViewById(rootView, 2131297812);
                        if (labelAddress != null) {
                            // This lookup is fifth in the chain, so if the first four views exist
                            // and this one does not, the error names this id's resource.
                            id = 2131297788;
                            TextView labelZip = (TextView) ViewBindings.findChildViewById(rootView, 2131297788);
                            if (labelZip != null) {
                                id = 2131297835;
                                TextView labelCity = (TextView) ViewBindings.findChildViewById(rootView, 2131297835);
                                if (labelCity != null) {
                                    id = 2131297836;
                                    TextView labelCountry = (TextView) ViewBindings.findChildViewById(rootView, 2131297836);
                                    if (labelCountry != null) {
                                        id = 2131297840;
                                        // The first of the four LinearLayout lookups. It follows
                                        // the same null rule as the TextViews, so an empty row
                                        // container must still be declared with this id.
                                        LinearLayout rowTop = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297840);
                                        if (rowTop != null) {
                                            id = 2131297841;
                                            LinearLayout rowMiddle = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297841);
                                            if (rowMiddle != null) {
                                                id = 2131297838;
                                                TextView valueName = (TextView) ViewBindings.findChildViewById(rootView, 2131297838);
                                                if (valueName != null) {
                                                    id = 2131297839;
                                                    TextView valuePhone = (TextView) ViewBindings.findChildViewById(rootView, 2131297839);
                                                    if (valuePhone != null) {
                                                        id = 2131297842;
                                                        LinearLayout rowBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297842);
                                                        if (rowBottom != null) {
                                                            id = 2131297843;
                                                            LinearLayout rowExtra = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297843);
                                                            if (rowExtra != null) {
                                                                id = 2131297851;
                                                                TextView valueEmail = (TextView) ViewBindings.findChildViewById(rootView, 2131297851);
                                                                if (valueEmail != null) {
                                                                    id = 2131297852;
                                                                    TextView valueAddress = (TextView) ViewBindings.findChildViewById(rootView, 2131297852);
                                                                    if (valueAddress != null) {
                                                                        id = 2131297853;
                                                                        TextView valueCity = (TextView) ViewBindings.findChildViewById(rootView, 2131297853);
                                                                        if (valueCity != null) {
                                                                            // The root cast happens last. A root of the wrong
                                                                            // class passes all sixteen lookups and only then
                                                                            // throws ClassCastException.
                                                                            return new InfoGridBinding((LinearLayout) rootView, labelName,
                                                                                    labelPhone, labelEmail, labelAddress, labelZip, labelCity,
                                                                                    labelCountry, rowTop, rowMiddle, valueName, valuePhone,
                                                                                    rowBottom, rowExtra, valueEmail, valueAddress, valueCity);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. id keeps the value set just before that
            // lookup, so the message below names the first absent view in chain order.
            break missingId;
        }
        // getResourceName resolves the id to its resource name for the message. It throws
        // Resources.NotFoundException if the id is undefined.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
