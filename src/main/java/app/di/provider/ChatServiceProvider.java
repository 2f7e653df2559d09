/*
 * Each get takes a fresh value from the Retrofit provider and returns the chat service that
 * NetworkModule.createChatService builds from it.
 */
package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.ChatService;

import retrofit2.Retrofit;

/**
 * Supplies ChatService instances created by NetworkModule.createChatService.
 */
public final class ChatServiceProvider implements javax.inject.Provider {
  private final NetworkModule module;

  private final javax.inject.Provider retrofitProvider;

  public ChatServiceProvider(NetworkModule module, javax.inject.Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatService get() {
    // The raw provider's value is cast to Retrofit here; a binding of another type fails at this
    // cast with ClassCastException.
    return module.createChatService((Retrofit) retrofitProvider.get());
  }

  public static ChatServiceProvider create(NetworkModule module, javax.inject.Provider retrofitProvider) {
    return new ChatServiceProvider(module, retrofitProvider);
  }
}
