package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.PlateNumberIdentification;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Consumer;

/**
 * Passes each FiltersVersion to NetworkMapper.markSuggestedVersion together with the single
 * PlateNumberIdentification captured at construction. Every call works on that same instance.
 */
public final class FiltersVersionConsumer implements Consumer {
  public final PlateNumberIdentification plateNumberIdentification;

  public FiltersVersionConsumer(PlateNumberIdentification plateNumberIdentification) {
    this.plateNumberIdentification = plateNumberIdentification;
  }

  @Override
  public final void accept(Object filtersVersion) {
    NetworkMapper.markSuggestedVersion(plateNumberIdentification, (FiltersVersion) filtersVersion);
  }
}
