/*
 * Maps one stock card row into 25 typed fields, each resolved in the constructor through a generic
 * find helper that takes its target type from the field it is assigned to. inflate builds the row,
 * adds it to the parent itself if asked, then calls bind. bind only casts the root and calls the
 * constructor. Each find returns a non-null view or throws NullPointerException, so a finished
 * binding holds every one of its views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

/**
 * Binds one stock list row (view_card_stock).
 */
public final class StockItemBinding {
    private final LinearLayout rootView;
    public final TextView markText;
    public final ImageView labelIcon;
    public final ImageView readyIcon;
    public final TextView versionText;
    public final TextView bodyText;
    public final TextView plateText;
    public final TextView mileageLabel;
    public final TextView mileageText;
    public final TextView entryNumberLabel;
    public final TextView entryNumberText;
    public final TextView colorText;
    public final TextView gearboxText;
    public final TextView classificationLabel;
    public final TextView classificationText;
    public final TextView daysInStockText;
    public final TextView siteText;
    public final TextView statusText;
    public final TextView photosText;
    public final TextView channelText;
    public final TextView priceText;
    /**
     * A container for the badges, but the four badge views below are searched from the row root
     * like every other field, not from this container.
     */
    public final LinearLayout channelBadges;
    public final TextView privatePersonBadge;
    public final TextView merchantBadge;
    public final TextView biddingBadge;
    public final TextView destructionBadge;

    private StockItemBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order; the first absent id throws, and the ids after it are never
        // looked up.
        markText = find(rootView, R.id.mark_text);
        // labelIcon and readyIcon receive ImageView; if the layout has another view class under
        // either id, this assignment throws ClassCastException.
        labelIcon = find(rootView, R.id.label_icon);
        readyIcon = find(rootView, R.id.ready_icon);
        versionText = find(rootView, R.id.version_text);
        bodyText = find(rootView, R.id.body_text);
        plateText = find(rootView, R.id.plate_text);
        mileageLabel = find(rootView, R.id.mileage_label);
        mileageText = find(rootView, R.id.mileage_text);
        entryNumberLabel = find(rootView, R.id.entry_number_label);
        entryNumberText = find(rootView, R.id.entry_number_text);
        colorText = find(rootView, R.id.color_text);
        gearboxText = find(rootView, R.id.gearbox_text);
        classificationLabel = find(rootView, R.id.classification_label);
        classificationText = find(rootView, R.id.classification_text);
        daysInStockText = find(rootView, R.id.days_in_stock_text);
        siteText = find(rootView, R.id.site_text);
        statusText = find(rootView, R.id.status_text);
        photosText = find(rootView, R.id.photos_text);
        channelText = find(rootView, R.id.channel_text);
        priceText = find(rootView, R.id.price_text);
        channelBadges = find(rootView, R.id.channel_badges);
        privatePersonBadge = find(rootView, R.id.private_person_badge);
        merchantBadge = find(rootView, R.id.merchant_badge);
        biddingBadge = find(rootView, R.id.bidding_badge);
        destructionBadge = find(rootView, R.id.destruction_badge);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static StockItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the row root itself, which bind
        // must cast to LinearLayout; passing parent still resolves the XML layout params against
        // it.
        View view = inflater.inflate(R.layout.view_card_stock, parent, false);
        // When attachToParent is true the row is added here, so parent must be non-null in that
        // case.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * A missing view throws NullPointerException naming its id.
     */
    public static StockItemBinding bind(View view) {
        return new StockItemBinding((LinearLayout) view);
    }

    /**
     * T is set by the caller's assignment target, so one helper serves every field type;
     * StockSheetBinding has a helper of the same shape.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // For example, if channel_text is absent, the message is the prefix followed by its full
        // resource name, and the constructor never completes.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
