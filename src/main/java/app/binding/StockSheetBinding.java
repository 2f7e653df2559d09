/*
 * Gives typed access to the stock sheet screen. inflate builds the layout with no parent, bind
 * casts the root to ScrollView, and the constructor resolves 30 child views with one find call per
 * field. These are a progress bar, a content container, fifteen text views, twelve buttons and a
 * RecyclerView. find infers each return type from its assignment target and throws
 * NullPointerException naming the first absent id, so construction either yields every view or
 * fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

/**
 * Binds the stock vehicle sheet (activity_stock_sheet).
 */
public final class StockSheetBinding {
    /**
     * Cast from the inflated view in bind; a root of another class throws ClassCastException
     * there.
     */
    private final ScrollView rootView;
    public final ProgressBar progress;
    public final LinearLayout content;
    public final TextView titleText;
    public final TextView versionText;
    public final TextView plateText;
    public final TextView vinText;
    public final TextView statusText;
    public final TextView siteText;
    public final TextView daysText;
    public final TextView mileageText;
    public final TextView priceText;
    public final TextView photosText;
    /**
     * photoPathText, photoPathButton and photoPathList are bound to three distinct ids
     * (stock_sheet_photo_path, stock_sheet_photo_path_button, stock_sheet_photo_paths), so the
     * similar names never share a view.
     */
    public final TextView photoPathText;
    public final TextView equipmentsText;
    public final TextView optionsText;
    public final TextView accessoriesText;
    public final TextView diversText;
    public final Button informationsButton;
    public final Button stockInformationsButton;
    public final Button specificationsButton;
    public final Button priceSheetButton;
    public final Button commercialButton;
    public final Button buyButton;
    public final Button saleButton;
    public final Button photosButton;
    public final Button photoPathButton;
    public final Button testDriveButton;
    public final Button mailButton;
    public final Button shareButton;
    public final RecyclerView photoPathList;

    private StockSheetBinding(ScrollView rootView) {
        this.rootView = rootView;
        // Resolution follows declaration order; an absent id stops the constructor at that line,
        // and the fields after it are never looked up.
        progress = find(rootView, R.id.stock_sheet_progress);
        content = find(rootView, R.id.stock_sheet_content);
        titleText = find(rootView, R.id.stock_sheet_title);
        versionText = find(rootView, R.id.stock_sheet_version);
        plateText = find(rootView, R.id.stock_sheet_plate);
        vinText = find(rootView, R.id.stock_sheet_vin);
        statusText = find(rootView, R.id.stock_sheet_status);
        siteText = find(rootView, R.id.stock_sheet_site);
        daysText = find(rootView, R.id.stock_sheet_days);
        mileageText = find(rootView, R.id.stock_sheet_mileage);
        priceText = find(rootView, R.id.stock_sheet_price);
        // photosText and photosButton use stock_sheet_photos and stock_sheet_photos_button;
        // renaming either id in the layout must be mirrored here.
        photosText = find(rootView, R.id.stock_sheet_photos);
        photoPathText = find(rootView, R.id.stock_sheet_photo_path);
        equipmentsText = find(rootView, R.id.stock_sheet_equipments);
        optionsText = find(rootView, R.id.stock_sheet_options);
        accessoriesText = find(rootView, R.id.stock_sheet_accessories);
        diversText = find(rootView, R.id.stock_sheet_divers);
        informationsButton = find(rootView, R.id.stock_sheet_informations);
        stockInformationsButton = find(rootView, R.id.stock_sheet_stock_informations);
        specificationsButton = find(rootView, R.id.stock_sheet_specifications);
        priceSheetButton = find(rootView, R.id.stock_sheet_price_sheet);
        commercialButton = find(rootView, R.id.stock_sheet_commercial);
        buyButton = find(rootView, R.id.stock_sheet_buy);
        saleButton = find(rootView, R.id.stock_sheet_sale);
        photosButton = find(rootView, R.id.stock_sheet_photos_button);
        photoPathButton = find(rootView, R.id.stock_sheet_photo_path_button);
        testDriveButton = find(rootView, R.id.stock_sheet_test_drive);
        mailButton = find(rootView, R.id.stock_sheet_mail);
        shareButton = find(rootView, R.id.stock_sheet_share);
        photoPathList = find(rootView, R.id.stock_sheet_photo_paths);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static StockSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is returned unattached and its XML
        // layout params are dropped.
        return bind(inflater.inflate(R.layout.activity_stock_sheet, null, false));
    }

    /**
     * A missing view throws NullPointerException naming its id.
     */
    public static StockSheetBinding bind(View view) {
        return new StockSheetBinding((ScrollView) view);
    }

    /**
     * T is inferred from the field being assigned, so a field type that does not match the layout
     * class throws ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // The message is the fixed prefix plus the id's package:type/entry resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
