/*
 * Raw Predicate that defers to NetworkMapper.isMakeMatching, comparing each Make element against
 * the one name captured at construction.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.Make;

import java.util.function.Predicate;

public final class MakeNamePredicate implements Predicate {
  public final String makeName;

  public MakeNamePredicate(String makeName) {
    this.makeName = makeName;
  }

  @Override
  public final boolean test(Object make) {
    return NetworkMapper.isMakeMatching(makeName, (Make) make);
  }
}
