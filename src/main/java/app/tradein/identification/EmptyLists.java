package app.tradein.identification;

import fr.evvivex.pvo2mobility.data.app.model.PlateNumberIdentification;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * What the plate step shows of its presenter's results: the sites to choose from, then the
 * identification found for the plate, or the failure.
 */
public interface EmptyLists extends BaseView {

    void showSites(List sites);

    void onIdentificationLoaded(PlateNumberIdentification plateNumberIdentification);

    void onIdentificationError(boolean sold);
}
