/*
 * Supplies the shared Moshi by delegating to UseCaseModule.createMoshi on every get(); no instance
 * is stored here.
 */
package app.di.provider;

import com.squareup.moshi.Moshi;

/**
 * Supplies the Moshi shared by every Retrofit chain.
 */
public final class MoshiProvider implements javax.inject.Provider {
  private final UseCaseModule module;

  public MoshiProvider(UseCaseModule module) {
    this.module = module;
  }

  @Override
  public Moshi get() {
    // Any reuse of a single Moshi across chains has to come from scoping around this provider.
    return module.createMoshi();
  }

  public static MoshiProvider create(UseCaseModule module) {
    return new MoshiProvider(module);
  }
}
