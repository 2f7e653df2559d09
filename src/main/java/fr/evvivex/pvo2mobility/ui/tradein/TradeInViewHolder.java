package fr.evvivex.pvo2mobility.ui.tradein;

import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.TextGridBinding;
import app.util.TextHighlighter;
import app.util.VehicleFormat;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder;

/**
 * One row of the trade-in list: make and model with the Argus referential badge, version, plate
 * number and mileage. The search text is highlighted in the model and the plate number.
 */
public class TradeInViewHolder extends BaseViewHolder<VehicleList> {

    public TradeInViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(VehicleList vehicle, String query) {
        TextGridBinding binding = TextGridBinding.bind(itemView);
        int highlight = ContextCompat.getColor(itemView.getContext(), R.color.text_search_match);
        String title = VehicleFormat.joinMakeSubmodel(vehicle.getMark(), vehicle.getSubmodel());
        VehicleFormat.setBadgedText(vehicle.getArgusRepositoryCompliance(), null, itemView.getContext(), binding.nameText, title, query, highlight);
        binding.emailText.setText(VehicleFormat.emptyIfNull(vehicle.getVersion()));
        binding.phoneText.setText(VehicleFormat.emptyIfNull(vehicle.getPlateNumber()));
        TextHighlighter.highlightSearchMatch(Pvo2Application.getCurrentLocale(), highlight, query, binding.phoneText);
        // -1 stands for no mileage.
        binding.addressText.setText(vehicle.getMileage() != -1 ? Pvo2Application.instance.getString(R.string.text_row_with_suffix,
                String.valueOf(vehicle.getMileage()), Pvo2Application.instance.getString(R.string.unit_suffix_kilometer)) : "");
        binding.statusText.setVisibility(View.GONE);
        binding.noteText.setVisibility(View.GONE);
    }
}
