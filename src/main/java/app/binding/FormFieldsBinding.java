/*
 * Binds a scrollable form layout: the root is a ScrollView, and it holds nine MultiSelectSpinners,
 * four EditTexts, two currency fields of the custom edit-text type, two CheckBoxes, two TextViews,
 * two ConstraintLayouts and two LinearLayouts. bind walks these ids one by one, stores the root
 * itself as formScroll midway through, and builds the holder only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first missing resource. The inflate
 * overloads create the view tree from a layout resource, optionally attach it to a parent, and
 * then pass it to bind. getRoot exposes the root ScrollView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;
import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, so each public field of a returned
 * instance is non-null.
 */
public final class FormFieldsBinding {
    /**
     * This is the same object as formScroll. bind passes the root twice to the constructor.
     */
    private final ScrollView rootView;
    public final MultiSelectSpinner makes;
    public final MultiSelectSpinner classifications;
    public final MultiSelectSpinner clusters;
    /**
     * Not found by lookup. It is the bound root cast to ScrollView, so it is identical to
     * getRoot().
     */
    public final ScrollView formScroll;
    public final MultiSelectSpinner labels;
    public final ConstraintLayout containerLeft;
    public final ConstraintLayout containerRight;
    public final MultiSelectSpinner gearBoxes;
    public final MultiSelectSpinner status;
    public final EditText mileageMin;
    public final TextView labelPlate;
    public final EditText mileageMax;
    public final TextView labelMileage;
    public final MultiSelectSpinner channels;
    public final CheckBox notEnoughPhotos;
    public final PvoEditTextCurrency sellingPriceMin;
    public final PvoEditTextCurrency sellingPriceMax;
    public final CheckBox readyToGo;
    public final EditText firstRegistrationYearMin;
    public final EditText firstRegistrationYearMax;
    public final MultiSelectSpinner sites;
    public final MultiSelectSpinner models;
    public final LinearLayout sectionTop;
    public final LinearLayout sectionBottom;
    /**
     * Arguments are assigned to fields by position, not by matching names. The parameter in each
     * position fills the field declared in that position. For example, the second argument becomes
     * makes, the tenth becomes status and the eleventh becomes mileageMin. Reordering parameters
     * or fields without reordering the other side would swap views silently, since several share a
     * type.
     */
    private FormFieldsBinding(ScrollView rootView, MultiSelectSpinner spinnerBrand,
                              MultiSelectSpinner spinnerCategory, MultiSelectSpinner spinnerCountry,
                              ScrollView formScroll, MultiSelectSpinner spinnerColor, ConstraintLayout containerLeft,
                              ConstraintLayout containerRight, MultiSelectSpinner spinnerGearbox,
                              MultiSelectSpinner spinnerFuel, EditText inputPlate, TextView labelPlate,
                              EditText inputMileage, TextView labelMileage, MultiSelectSpinner spinnerOption,
                              CheckBox checkboxWarranty, PvoEditTextCurrency priceField,
                              PvoEditTextCurrency discountField, CheckBox checkboxTrade, EditText inputNote,
                              EditText inputEmail, MultiSelectSpinner spinnerRegion, MultiSelectSpinner spinnerModel,
                              LinearLayout sectionTop, LinearLayout sectionBottom) {
        // The first and fifth arguments are the same ScrollView when called from bind.
        this.rootView = rootView;
        this.makes = spinnerBrand;
        this.classifications = spinnerCategory;
        this.clusters = spinnerCountry;
        this.formScroll = formScroll;
        this.labels = spinnerColor;
        this.containerLeft = containerLeft;
        this.containerRight = containerRight;
        this.gearBoxes = spinnerGearbox;
        this.status = spinnerFuel;
        // Both mileage fields and both firstRegistrationYear fields are plain EditText, so nothing
        // here restricts their input. Any checks on the text belong to the code that reads these
        // fields.
        this.mileageMin = inputPlate;
        this.labelPlate = labelPlate;
        this.mileageMax = inputMileage;
        this.labelMileage = labelMileage;
        this.channels = spinnerOption;
        // notEnoughPhotos and readyToGo are the two CheckBox fields. They hold the views only and
        // do not record a checked state at bind time.
        this.notEnoughPhotos = checkboxWarranty;
        // The two selling price fields share the custom currency edit-text type. The seventeenth
        // and eighteenth arguments land in them in that order.
        this.sellingPriceMin = priceField;
        this.sellingPriceMax = discountField;
        this.readyToGo = checkboxTrade;
        this.firstRegistrationYearMin = inputNote;
        this.firstRegistrationYearMax = inputEmail;
        this.sites = spinnerRegion;
        this.models = spinnerModel;
        this.sectionTop = sectionTop;
        this.sectionBottom = sectionBottom;
    }
    /**
     * Requires a ScrollView root whose subtree holds all twenty-three looked-up ids. Lookups stop
     * at the first null, so the reported id is the first missing one in the order of the nested
     * ifs. A view with the right id but a different class fails at its cast with
     * ClassCastException instead.
     */
    public static FormFieldsBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = 2131297578;
            // Each cast runs before its null check. Casting null yields null in Java, so an absent
            // view reaches the null check and only a wrong class throws here.
            MultiSelectSpinner spinnerBrand = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, 2131297578);
            if (spinnerBrand != null) {
                id = 2131297579;
                MultiSelectSpinner spinnerCategory = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, 2131297579);
                if (spinnerCategory != null) {
                    id = 2131297580;
                    MultiSelectSpinner spinnerCountry = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, 2131297580);
                    if (spinnerCountry != null) {
                        // The root cast sits after the third lookup, not at the start. A root that
                        // is not a ScrollView therefore passes the first three lookups and then
                        // throws ClassCastException. If one of those three views is also missing,
                        // the missing-view message is thrown first.
                        ScrollView formScroll = (ScrollView) rootView;
                        id = 2131297582;
                        MultiSelectSpinner spinnerColor = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, 2131297582);
                        if (spinnerColor != null) {
                            id = 2131297583;
                            ConstraintLayout containerLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131297583);
                            if (containerLeft != null) {
                                id = 2131297584;
                                ConstraintLayout containerRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131297584);
                                if (containerRight != null) {
                                    id = 2131297585;
                                    MultiSelectSpinner spinnerGearbox = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, 2131297585);
                                    if (spinnerGearbox != null) {
                                        id = 2131297586;
                                        MultiSelectSpinner spinnerFuel = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, 2131297586);
                                        if (spinnerFuel != null) {
                                            id = 2131297587;
                                            // This view is stored in mileageMin, through the
                                            // constructor's positional mapping.
                                            EditText inputPlate = (EditText) ViewBindings.findChildViewById(rootView, 2131297587);
                                            if (inputPlate != null) {
                                                id = 2131297588;
                                                TextView labelPlate = (TextView) ViewBindings.findChildViewById(rootView, 2131297588);
                                                if (labelPlate != null) {
                                                    id = 2131297589;
                                                    EditText inputMileage = (EditText) ViewBindings.findChildViewById(rootView, 2131297589);
                                                    if (inputMileage != null) {
                                                        id = 2131297590;
                                                        TextView labelMileage = (TextView) ViewBindings.findChildViewById(rootView, 2131297590);
                                                        if (labelMileage != null) {
                                                            id = 2131297591;
                                                            MultiSelectSpinner spinnerOption = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, 2131297591);
                                                            if (spinnerOption != null) {
                                                                id = 2131297592;
                                                                // A CheckBox lookup. It follows the same null rule
                                                                // as the spinners, so the layout must declare it or
                                                                // bind fails.
                                                                CheckBox checkboxWarranty = (CheckBox) ViewBindings.findChildViewById(rootView, 2131297592);
                                                                if (checkboxWarranty != null) {
                                                                    id = 2131297593;
                                                                    PvoEditTextCurrency priceField = (PvoEditTextCurrency) ViewBindings.findChildViewById(rootView, 2131297593);
                                                                    if (priceField != null) {
                                                                        id = 2131297594;
                                                                        PvoEditTextCurrency discountField = (PvoEditTextCurrency) ViewBindings.findChildViewById(rootView, 2131297594);
                                                                        if (discountField != null) {
                                                                            id = 2131297595;
                                                                            CheckBox checkboxTrade = (CheckBox) ViewBindings.findChildViewById(rootView, 2131297595);
                                                                            if (checkboxTrade != null) {
                                                                                id = 2131297596;
                                                                                EditText inputNote = (EditText) ViewBindings.findChildViewById(rootView, 2131297596);
                                                                                if (inputNote != null) {
                                                                                    id = 2131297597;
                                                                                    EditText inputEmail = (EditText) ViewBindings.findChildViewById(rootView, 2131297597);
                                                                                    if (inputEmail != null) {
                                                                                        id = 2131297598;
                                                                                        MultiSelectSpinner spinnerRegion = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, 2131297598);
                                                                                        if (spinnerRegion != null) {
                                                                                            id = 2131297599;
                                                                                            MultiSelectSpinner spinnerModel = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, 2131297599);
                                                                                            if (spinnerModel != null) {
                                                                                                id = 2131297600;
                                                                                                LinearLayout sectionTop = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297600);
                                                                                                if (sectionTop != null) {
                                                                                                    id = 2131297601;
                                                                                                    LinearLayout sectionBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131297601);
                                                                                                    if (sectionBottom != null) {
                                                                                                        // formScroll is passed both as the root and as the
                                                                                                        // formScroll argument, which is why getRoot() and
                                                                                                        // formScroll return the same view.
                                                                                                        return new FormFieldsBinding(formScroll, spinnerBrand,
                                                                                                                spinnerCategory, spinnerCountry, formScroll, spinnerColor,
                                                                                                                containerLeft, containerRight, spinnerGearbox, spinnerFuel, inputPlate,
                                                                                                                labelPlate, inputMileage, labelMileage, spinnerOption, checkboxWarranty,
                                                                                                                priceField, discountField, checkboxTrade, inputNote, inputEmail,
                                                                                                                spinnerRegion, spinnerModel, sectionTop, sectionBottom);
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
            // Reached only when some lookup returned null. id holds the last value assigned before
            // the break. For example, if the first four lookups succeed and the fifth does not, id
            // is the fifth lookup's value.
            break missingId;
        }
        // Turns the numeric id into its resource name for the message. getResourceName throws
        // Resources.NotFoundException instead if the id has no resource entry.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * The no-parent form. The view is inflated without a parent's layout params and is never
     * attached.
     */
    public static FormFieldsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * The tree is inflated with attachToRoot false, so inflate returns the layout root itself
     * rather than the parent. Attachment is then done by hand. Passing attachToParent true with a
     * null parent throws NullPointerException at addView.
     */
    public static FormFieldsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131492939, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Binding runs after attachment. If a view is missing, bind throws after the view has
        // already been added to parent.
        return bind(view);
    }
    /**
     * Returns the ScrollView that bind received, which is also the formScroll field.
     */
    public ScrollView getRoot() {
        return rootView;
    }
}
