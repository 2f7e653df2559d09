/*
 * Consumer given to the rights check in IdentificationFragment.onViewCreated. Whatever value it
 * receives is passed on to that fragment's startCamera.
 */
package app.tradein.identification;

import java.util.function.Consumer;

public final class ActivityRunnerConsumer implements Consumer {
  public final IdentificationFragment fragment;

  public ActivityRunnerConsumer(IdentificationFragment fragment) {
    this.fragment = fragment; }

  @Override
  public void accept(Object value) {
    fragment.startCamera(value); }
}
