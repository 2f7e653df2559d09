/*
 * Fills one list row's views from a VehicleList and, when a search query is given, highlights it
 * in the make-and-submodel text. Each group of views (mileage and date, VIN and plate, status tag
 * and cost, make and version, site, seller, co-seller) gets both its text and its visibility set
 * on every call. A recycled row therefore shows only the new vehicle's data. When the vehicle is
 * null, no row view is touched and only the highlight step runs.
 */
package fr.evvivex.pvo2mobility.ui.receive;

import android.view.View;

import androidx.core.content.ContextCompat;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder;

import app.binding.DetailPanelBinding;

import app.util.TextHighlighter;
import app.util.TextUtils2;
import app.util.VehicleFormat;

public class ReceiveViewHolder extends BaseViewHolder<VehicleList> {

    public ReceiveViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(VehicleList vehicle, String query) {

        // The binding is rebuilt from itemView on every bind call instead of being kept in a
        // field.
        DetailPanelBinding binding = DetailPanelBinding.bind(itemView);

        if (vehicle != null) {
            // A mileage of -1 leaves the text empty. Any other value, e.g. 12500, is passed as a
            // string with the kilometre suffix string into text_row_with_suffix.
            binding.cityText.setText(vehicle.getMileage() != -1 ? Pvo2Application.instance.getString(R.string.text_row_with_suffix, String.valueOf(vehicle.getMileage()), Pvo2Application.instance.getString(R.string.unit_suffix_kilometer)) : "");
            // A null entry date gives empty text; otherwise the date is formatted for the current
            // app locale.
            binding.phoneText.setText(vehicle.getEntryDate() != null ? VehicleFormat.formatDate(vehicle.getEntryDate(), Pvo2Application.getCurrentLocale()) : "");

            // VIN || PLATE NUMBER
            if ("".equals(vehicle.getVin())) {
                // Only an exactly empty VIN hides both VIN views. A null VIN fails the equals
                // check and takes the else branch, which shows the views.
                binding.footerText.setVisibility(View.GONE);
                binding.zipText.setVisibility(View.GONE);
            } else {
                binding.footerText.setVisibility(View.VISIBLE);
                binding.zipText.setVisibility(View.VISIBLE);

                binding.footerText.setText(TextUtils2.isNotEmpty(vehicle.getVin()) ? vehicle.getVin() : "");
            }
            // The plate number is set whatever the VIN branch decided.
            binding.addressText.setText(TextUtils2.isNotEmpty(vehicle.getPlateNumber()) ? vehicle.getPlateNumber() : "");

            // TIME || VALUE
            if ("DONE".equals(vehicle.getReceiveStatus())) {
                // DONE shows only the done tag; the cost text and its icon are hidden.
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(R.string.tag_drawer_done);
                binding.timeText.setBackgroundResource(R.drawable.background_receive_tag_done);
                binding.valueText.setVisibility(View.GONE);
                binding.iconImage.setVisibility(View.GONE);
            } else if ("TO_DO".equals(vehicle.getReceiveStatus())) {
                // TO_DO shows the tag and also the cost text and icon.
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(R.string.tag_drawer_to_do);
                binding.timeText.setBackgroundResource(R.drawable.background_receive_tag_to_do);

                binding.valueText.setVisibility(View.VISIBLE);
                binding.iconImage.setVisibility(View.VISIBLE);
                // A positive total, e.g. 350, gives green estimate text with the cost icon, and
                // exactly 0 gives red free-cost text with the check icon. A null or negative total
                // sets no text, colour or icon.
                if (vehicle.getReclamationCostsEstimationTotal() != null) {
                    if (vehicle.getReclamationCostsEstimationTotal() > 0) {
                        binding.valueText.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.color_green));
                        binding.iconImage.setImageResource(R.drawable.icon_cost);
                        binding.valueText.setText(R.string.list_row_receive_status_estimate);
                    } else if (vehicle.getReclamationCostsEstimationTotal() == 0) {
                        binding.valueText.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.color_red));
                        binding.iconImage.setImageResource(R.drawable.icon_check);
                        binding.valueText.setText(R.string.list_row_receive_status_free_cost);
                    }
                }
            } else {
                // Any other status, including null, hides the tag and both cost views.
                binding.timeText.setVisibility(View.GONE);
                binding.valueText.setVisibility(View.GONE);
                binding.iconImage.setVisibility(View.GONE);
            }

            // STATE || UNIT
            String stateText = TextUtils2.isNotEmpty(vehicle.getMark()) ? vehicle.getMark() : "";
            // The submodel is appended with a leading space only when non-empty. Mark "A" and
            // submodel "B" give "A B"; an empty mark with submodel "B" gives " B".
            stateText += (TextUtils2.isNotEmpty(vehicle.getSubmodel()) ? " " + vehicle.getSubmodel() : "");
            binding.stateText.setText(stateText);
            binding.unitText.setText(TextUtils2.isNotEmpty(vehicle.getVersion()) ? vehicle.getVersion() : "");

            // NOTE
            String siteLabel = vehicle.getSiteLabel();

            binding.noteText.setText(siteLabel == null ? "" : siteLabel);

            // CUSTOMER_SELLER
            if (vehicle.getCustomerSeller() == null || "".equals(vehicle.getCustomerSeller())) {
                // A null or empty-string seller hides the seller views.
                binding.badgeImage.setVisibility(View.GONE);
                binding.nameText.setVisibility(View.GONE);
                binding.emailText.setVisibility(View.GONE);
            } else {
                binding.badgeImage.setVisibility(View.VISIBLE);
                binding.nameText.setVisibility(View.VISIBLE);
                binding.emailText.setVisibility(View.VISIBLE);

                // The name is lowercased before title-casing, so an all-caps seller is shown in
                // title case.
                binding.nameText.setText(TextUtils2.toTitleCase(vehicle.getCustomerSeller().toLowerCase()));
                binding.emailText.setText(Pvo2Application.instance.getString(R.string.list_row_title));
            }

            // CO_CUSTOMER_SELLER
            if (vehicle.getCoCustomerSeller() == null || "".equals(vehicle.getCoCustomerSeller())) {
                // Same null-or-empty rule as the seller block, applied to the avatar, title and
                // subtitle views.
                binding.avatarImage.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                binding.subtitleText.setVisibility(View.GONE);
            } else {
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);

                binding.titleText.setText(TextUtils2.toTitleCase(vehicle.getCoCustomerSeller().toLowerCase()));
                binding.subtitleText.setText(Pvo2Application.instance.getString(R.string.list_row_subtitle));
            }
        }

        // The highlight touches only stateText and runs even when the vehicle is null, using the
        // purple colour from the row's own context.
        if (TextUtils2.isNotEmpty(query)) {
            int color = ContextCompat.getColor(itemView.getContext(), R.color.color_purple);

            TextHighlighter.highlightSearchMatch(Pvo2Application.getCurrentLocale(), color, query, binding.stateText);
        }
    }
}
