/*
 * Maps an inflated view hierarchy whose root is a ConstraintLayout onto typed final fields, mostly
 * ImageViews and TextViews plus one inner ConstraintLayout. Only bind is offered, so the caller
 * supplies a root it has already inflated. bind looks up each required child in a fixed order and
 * calls the private constructor only when all are present. Otherwise it throws, naming the first
 * missing id. Field names are numbered, so which image or label a field holds is fixed only by the
 * lookup order in bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are built only by bind, and their final fields never change afterward.
 */
public final class SummaryBinding2 {
    /**
     * The view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;
    /**
     * imageOne to imageTwelve take the first twelve lookups in bind, in order; imageThirteen and
     * imageFourteen come later, after labelOne and labelTwo.
     */
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final ImageView imageSeven;
    public final ImageView imageEight;
    public final ImageView imageNine;
    public final ImageView imageTen;
    public final ImageView imageEleven;
    public final ImageView imageTwelve;
    /**
     * labelOne and labelTwo are the thirteenth and fourteenth lookups, between the twelfth and
     * thirteenth images.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final ImageView imageThirteen;
    public final ImageView imageFourteen;
    /**
     * An inner ConstraintLayout, separate from rootLayout; bind requires it like the other
     * children.
     */
    public final ConstraintLayout contentLayout;
    /**
     * labelThree through labelNine are the last seven lookups, after contentLayout, in field
     * order.
     */
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;
    public final TextView labelNine;

    /**
     * Called only by bind. Arguments arrive in lookup order and are stored without null checks,
     * since bind has already rejected any missing view. The parameter order here, the assignments
     * and the argument list in bind must stay aligned.
     */
    private SummaryBinding2(ConstraintLayout rootLayout, ImageView one, ImageView two, ImageView three, ImageView four, ImageView five, ImageView six, ImageView seven, ImageView eight, ImageView nine, ImageView ten, ImageView eleven, ImageView twelve, TextView labelOne, TextView labelTwo, ImageView thirteen, ImageView fourteen, ConstraintLayout contentLayout, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine) {
        this.rootLayout = rootLayout;
        this.imageOne = one;
        this.imageTwo = two;
        this.imageThree = three;
        this.imageFour = four;
        this.imageFive = five;
        this.imageSix = six;
        this.imageSeven = seven;
        this.imageEight = eight;
        this.imageNine = nine;
        this.imageTen = ten;
        this.imageEleven = eleven;
        this.imageTwelve = twelve;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.imageThirteen = thirteen;
        this.imageFourteen = fourteen;
        this.contentLayout = contentLayout;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    public static SummaryBinding2 bind(View view) {
        // i is set to each id just before its lookup, so on the first null result it names the
        // missing view. For example, if the first eleven images exist but the twelfth does not, i
        // holds the twelfth image's id when the chain falls through, and that resource name goes
        // into the exception.
        int i = 2131297274;
        // findChildViewById returns null when no view below the root has this id; a match of
        // another class makes the cast throw ClassCastException instead.
        ImageView iv1 = (ImageView) ViewBindings.findChildViewById(view, 2131297274);
        if (iv1 != null) {
            i = 2131297275;
            ImageView iv2 = (ImageView) ViewBindings.findChildViewById(view, 2131297275);
            if (iv2 != null) {
                i = 2131297276;
                ImageView iv3 = (ImageView) ViewBindings.findChildViewById(view, 2131297276);
                if (iv3 != null) {
                    i = 2131297277;
                    ImageView iv4 = (ImageView) ViewBindings.findChildViewById(view, 2131297277);
                    if (iv4 != null) {
                        i = 2131297278;
                        ImageView iv5 = (ImageView) ViewBindings.findChildViewById(view, 2131297278);
                        if (iv5 != null) {
                            i = 2131297279;
                            ImageView iv6 = (ImageView) ViewBindings.findChildViewById(view, 2131297279);
                            if (iv6 != null) {
                                i = 2131297280;
                                ImageView iv7 = (ImageView) ViewBindings.findChildViewById(view, 2131297280);
                                if (iv7 != null) {
                                    i = 2131297281;
                                    ImageView iv8 = (ImageView) ViewBindings.findChildViewById(view, 2131297281);
                                    if (iv8 != null) {
                                        i = 2131297282;
                                        ImageView iv9 = (ImageView) ViewBindings.findChildViewById(view, 2131297282);
                                        if (iv9 != null) {
                                            i = 2131297283;
                                            ImageView iv10 = (ImageView) ViewBindings.findChildViewById(view, 2131297283);
                                            if (iv10 != null) {
                                                i = 2131297284;
                                                ImageView iv11 = (ImageView) ViewBindings.findChildViewById(view, 2131297284);
                                                if (iv11 != null) {
                                                    i = 2131297285;
                                                    ImageView iv12 = (ImageView) ViewBindings.findChildViewById(view, 2131297285);
                                                    if (iv12 != null) {
                                                        i = 2131297286;
                                                        // First TextView lookup; through the constructor,
                                                        // the variable one becomes the field labelOne.
                                                        TextView one = (TextView) ViewBindings.findChildViewById(view, 2131297286);
                                                        if (one != null) {
                                                            i = 2131297287;
                                                            TextView two = (TextView) ViewBindings.findChildViewById(view, 2131297287);
                                                            if (two != null) {
                                                                i = 2131297294;
                                                                ImageView iv13 = (ImageView) ViewBindings.findChildViewById(view, 2131297294);
                                                                if (iv13 != null) {
                                                                    i = 2131297295;
                                                                    ImageView iv14 = (ImageView) ViewBindings.findChildViewById(view, 2131297295);
                                                                    if (iv14 != null) {
                                                                        i = 2131297296;
                                                                        // The inner layout is required even though every
                                                                        // lookup, including the ones after it, searches from
                                                                        // the root rather than from this layout.
                                                                        ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297296);
                                                                        if (content != null) {
                                                                            i = 2131297298;
                                                                            TextView three = (TextView) ViewBindings.findChildViewById(view, 2131297298);
                                                                            if (three != null) {
                                                                                i = 2131297299;
                                                                                TextView four = (TextView) ViewBindings.findChildViewById(view, 2131297299);
                                                                                if (four != null) {
                                                                                    i = 2131297300;
                                                                                    TextView five = (TextView) ViewBindings.findChildViewById(view, 2131297300);
                                                                                    if (five != null) {
                                                                                        i = 2131297301;
                                                                                        TextView six = (TextView) ViewBindings.findChildViewById(view, 2131297301);
                                                                                        if (six != null) {
                                                                                            i = 2131297302;
                                                                                            TextView seven = (TextView) ViewBindings.findChildViewById(view, 2131297302);
                                                                                            if (seven != null) {
                                                                                                i = 2131297304;
                                                                                                TextView eight = (TextView) ViewBindings.findChildViewById(view, 2131297304);
                                                                                                if (eight != null) {
                                                                                                    i = 2131297306;
                                                                                                    TextView nine = (TextView) ViewBindings.findChildViewById(view, 2131297306);
                                                                                                    if (nine != null) {
                                                                                                        // Reached only after all lookups succeed; the root
                                                                                                        // is cast to ConstraintLayout last, so a root of
                                                                                                        // another type throws ClassCastException at this
                                                                                                        // point.
                                                                                                        return new SummaryBinding2((ConstraintLayout) view, iv1, iv2, iv3, iv4, iv5, iv6, iv7, iv8, iv9, iv10, iv11, iv12, one, two, iv13, iv14, content, three, four, five, six, seven, eight, nine);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName turns i into a resource name and
        // throws Resources.NotFoundException if these resources lack that id.
        String resourceName = view.getResources().getResourceName(i);
        // Failure is an exception, never a null return, so callers receive either a complete
        // binding or none.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
