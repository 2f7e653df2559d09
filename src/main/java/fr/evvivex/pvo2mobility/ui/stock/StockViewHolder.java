/*
 * Fills one stock list row from a VehicleList. The row shows the title with a badge, icons, body,
 * plate, mileage and other details, plus the sales channel with its price and channel badges.
 * Every field on the row is either rewritten or hidden on each call, because the same holder can
 * be bound to different vehicles. Missing values map to empty text, with -1 marking a missing
 * number. The search query is highlighted last, after all texts are in place.
 */
package fr.evvivex.pvo2mobility.ui.stock;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.StockItemBinding;
import app.util.TextHighlighter;
import app.util.TextUtils2;
import app.util.PricingUtils;
import app.util.TintBuilder;
import app.util.VehicleFormat;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.TypeCode;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder;

import java.util.Locale;

public class StockViewHolder extends BaseViewHolder<VehicleList> {
    /**
     * Null until the first bind assigns it; highlightMatches reads it, so it can only run after
     * bind.
     */
    private StockItemBinding binding;

    public StockViewHolder(View itemView) {
        super(itemView);
        // Hands this holder to injectStockViewHolder on the application's repository as soon as it
        // is built.
        Pvo2Application.instance.getRepository().injectStockViewHolder(this);
    }

    @Override
    public void bind(VehicleList vehicle, String query) {
        // Rebuilt from itemView on every bind instead of once in the constructor.
        binding = StockItemBinding.bind(itemView);
        Locale currentLocale = Pvo2Application.getCurrentLocale();
        // Title is the mark, or empty when null, plus a space and the submodel when that is
        // non-empty, e.g. mark "A" and submodel "B" give "A B", while a null mark with "B" gives "
        // B".
        String markTitle = vehicle.getMark() != null ? vehicle.getMark() : "";
        if (TextUtils2.isNotEmpty(vehicle.getSubmodel())) markTitle += ' ' + vehicle.getSubmodel();
        if (markTitle == null) markTitle = "";

        binding.markText.setText(markTitle);
        // The title, compliance value, query and match colour are handed to setBadgedText for
        // markText after the plain title is set.
        VehicleFormat.setBadgedText(vehicle.getArgusRepositoryCompliance(), null, Pvo2Application.instance.getApplicationContext(), binding.markText, markTitle, query, ContextCompat.getColor(itemView.getContext(), R.color.text_search_match));

        // The label icon is tinted high_light_label on each bind and shown only for vehicles that
        // have a label.
        if (vehicle.isHasLabel()) {
            binding.labelIcon.setVisibility(View.VISIBLE);
            TintBuilder.create(Pvo2Application.instance.getApplicationContext())
                    .withColor(R.color.high_light_label)
                    .withDrawable(R.drawable.ic_collection_bold)
                    .tint()
                    .applyTo(binding.labelIcon);
        } else {
            binding.labelIcon.setVisibility(View.GONE);
        }

        if (!vehicle.isReadyToGo()) {
            binding.readyIcon.setVisibility(View.GONE);
        } else {
            binding.readyIcon.setVisibility(View.VISIBLE);
        }
        binding.versionText.setText(vehicle.getVersion());

        // The body text is only updated when bodyUV is present; otherwise it is hidden.
        if (vehicle.getBodyUV() != null) {
            // The type code lookup can give null; the volume suffix is added only for non-empty
            // volume text, e.g. "12" becomes "12 m³".
            TypeCode typeCode = TypeCode.Companion.getByKey(vehicle.getBodyUV().getTypeCode());
            String typeCodeUvValue = "";
            if (TextUtils2.isNotEmpty(vehicle.getBodyUV().getVolume())) {
                typeCodeUvValue = vehicle.getBodyUV().getVolume() + " m³";
            }
            // Shown when a type code or a volume exists: with a type code, vo_body_with_uv
            // combines both, even if the volume is empty; otherwise the volume alone is shown.
            if ((typeCode != null) || (TextUtils2.isNotEmpty(typeCodeUvValue))) {
                binding.bodyText.setVisibility(View.VISIBLE);
                if (typeCode != null) {
                    binding.bodyText.setText(Pvo2Application.instance.getString(R.string.vo_body_with_uv, typeCode.toString(), typeCodeUvValue));
                } else {
                    binding.bodyText.setText(typeCodeUvValue);
                }
            } else {
                binding.bodyText.setVisibility(View.GONE);
            }
        } else {
            binding.bodyText.setVisibility(View.GONE);
        }

        String plateToDisplay = vehicle.getPlateNumber();
        binding.plateText.setText(plateToDisplay != null ? plateToDisplay : "");

        // -1 marks a missing mileage, which hides the label and leaves the text empty; otherwise
        // 45000 becomes "45000 " followed by the vo_unit_km string.
        int mileage = vehicle.getMileage();
        String mileageToDisplay = mileage != -1 ? mileage + " " + Pvo2Application.instance.getString(R.string.vo_unit_km) : "";
        if (mileage == -1) {
            binding.mileageLabel.setVisibility(View.GONE);
        } else {
            binding.mileageLabel.setVisibility(View.VISIBLE);
        }
        binding.mileageText.setText(mileageToDisplay);


        // A null entry number counts as empty, and an empty one hides its label.
        String entryNumberToDisplay = vehicle.getEntryNumber() != null ? vehicle.getEntryNumber() : "";
        if (entryNumberToDisplay.isEmpty()) {
            binding.entryNumberLabel.setVisibility(View.GONE);
        } else {
            binding.entryNumberLabel.setVisibility(View.VISIBLE);
        }
        binding.entryNumberText.setText(entryNumberToDisplay);

        String colorToDisplay = vehicle.getColor();
        binding.colorText.setText(colorToDisplay != null ? colorToDisplay : "");

        binding.gearboxText.setText(vehicle.getGearboxAuto() ?
                Pvo2Application.instance.getString(R.string.vo_value_gearbox_auto) :
                Pvo2Application.instance.getString(R.string.vo_value_gearbox_manual));

        // Unlike entry number, only null hides the classification label; an empty string keeps the
        // label visible with empty text.
        String classificationToDisplay = vehicle.getClassification();
        if (classificationToDisplay == null) {
            binding.classificationLabel.setVisibility(View.GONE);
        } else {
            binding.classificationLabel.setVisibility(View.VISIBLE);
        }
        binding.classificationText.setText(classificationToDisplay != null ? classificationToDisplay : "");

        int daysInStock = vehicle.getDaysInStock();
        // The count picks the plural form of vo_days_in_stock_value and is then formatted into it,
        // so each locale's plural rules decide the wording.
        String quantityString = Pvo2Application.instance.getResources().getQuantityString(R.plurals.vo_days_in_stock_value, daysInStock);
        binding.daysInStockText.setText(String.format(quantityString, daysInStock));

        String siteDescriptionToDisplay = vehicle.getSiteLabel();
        binding.siteText.setText(siteDescriptionToDisplay != null ? siteDescriptionToDisplay : "");

        String statusToDisplay = vehicle.getStatus() != null ? vehicle.getStatus() : "";
        // A non-empty status is mapped to the string resource named "enum_stock_status_" plus the
        // status, e.g. "X" looks up enum_stock_status_X by name at runtime. Each status value
        // needs such a resource: otherwise getIdentifier returns 0 and getString throws.
        if (TextUtils2.isNotEmpty(statusToDisplay)) {
            statusToDisplay = Pvo2Application.instance.
                    getString(Pvo2Application.instance.getResources().
                            getIdentifier("enum_stock_status_" + statusToDisplay, "string",
                                    Pvo2Application.instance.getApplicationContext().getPackageName()));
        }
        binding.statusText.setText(statusToDisplay);

        // The photo count is shown as a plain number with no unit.
        binding.photosText.setText(String.valueOf(vehicle.getNbrOfPhotos()));

        // Channels handling
        boolean isPrivatePersonChannel = vehicle.isPrivatePersonChannel();
        boolean isMerchantChannel = vehicle.isMerchantChannel();
        boolean isBiddingChannel = vehicle.isBiddingChannel();
        boolean isDestructionChannel = vehicle.isDestructionChannel();

        // The first true flag, in the order private person, merchant, bidding, destruction,
        // decides the channel text and which price is shown; bidding never shows a price, and a
        // price of -1 leaves the text empty.
        if (isPrivatePersonChannel) {
            binding.channelText.setText(R.string.vo_channel_private_person);
            if (vehicle.getSellingPrice() != -1) {
                binding.priceText.setText(PricingUtils.formatCurrency(vehicle.getSellingPrice(), vehicle.getSiteCurrency(), Pvo2Application.getCurrentLocale(), false));
            } else {
                binding.priceText.setText("");
            }
        } else if (isMerchantChannel) {
            binding.channelText.setText(R.string.vo_channel_merchant);
            if (vehicle.getMerchantPrice() != -1) {
                binding.priceText.setText(PricingUtils.formatCurrency(vehicle.getMerchantPrice(), vehicle.getSiteCurrency(), Pvo2Application.getCurrentLocale(), false));
            } else {
                binding.priceText.setText("");
            }
        } else if (isBiddingChannel) {
            binding.channelText.setText(R.string.vo_channel_bidding);
            binding.priceText.setText("");
        } else if (isDestructionChannel) {
            binding.channelText.setText(R.string.vo_channel_destruction);
            if (vehicle.getDestructionPrice() != -1) {
                binding.priceText.setText(PricingUtils.formatCurrency(vehicle.getDestructionPrice(), vehicle.getSiteCurrency(), Pvo2Application.getCurrentLocale(), false));
            } else {
                binding.priceText.setText("");
            }
        } else { // Private person by default
            // With no channel flag set, the row reads as private person but shows no price, unlike
            // the private person branch above.
            binding.channelText.setText(R.string.vo_channel_private_person);
            binding.priceText.setText("");
        }
        // Badges are hidden only when private person is the sole channel. In any other case,
        // including no flags at all, the badge row shows one badge per true flag, e.g. private
        // person plus merchant shows both badges while the channel text names only private person.
        if (isPrivatePersonChannel && !isMerchantChannel && !isBiddingChannel && !isDestructionChannel) {
            binding.channelBadges.setVisibility(View.GONE);
        } else {
            binding.channelBadges.setVisibility(View.VISIBLE);
            binding.privatePersonBadge.setVisibility(isPrivatePersonChannel ? View.VISIBLE : View.GONE);
            binding.merchantBadge.setVisibility(isMerchantChannel ? View.VISIBLE : View.GONE);
            binding.biddingBadge.setVisibility(isBiddingChannel ? View.VISIBLE : View.GONE);
            binding.destructionBadge.setVisibility(isDestructionChannel ? View.VISIBLE : View.GONE);
        }
        // Runs after all texts are set so the highlight applies to the final version and plate
        // text.
        highlightMatches(query, currentLocale, ContextCompat.getColor(itemView.getContext(), R.color.text_search_match));
    }

    /**
     * With an empty query nothing is highlighted; only version and plate are searched here, since
     * markText gets the query through setBadgedText.
     */
    private void highlightMatches(String query, Locale locale, int color) {
        if (TextUtils2.isNotEmpty(query)) {
            TextHighlighter.highlightSearchMatch(locale, color, query, binding.versionText);
            TextHighlighter.highlightSearchMatch(locale, color, query, binding.plateText);
        }
    }
}
