/*
 * Dagger members-injection helpers for LoginSupportActivity, each writing one package-private
 * @Inject field directly.
 */
package fr.evvivex.pvo2mobility.ui.login.support;

import app.data.DataRepository;
import app.data.SessionManager;

import dagger.MembersInjector;

/**
 * Abstract with only static methods, so it is used without an instance.
 */
public abstract class LoginSupportInjector implements MembersInjector<LoginSupportActivity> {
    public static void injectLoginUseCase(LoginSupportActivity instance, DataRepository loginUseCase) {
        instance.loginUseCase = loginUseCase;
    }

    public static void injectAnalytics(LoginSupportActivity instance, SessionManager analytics) {
        instance.analytics = analytics;
    }
}
