/*
 * Runs once at process start to set up app-wide services: it publishes itself through the static
 * instance, builds the dependency component, creates a crash handler, initializes Sugar ORM,
 * registers a logout broadcast receiver and, on Android O and later, creates a notification
 * channel. It also holds mutable state shared across screens, namely the current activity and a
 * logged-out flag, which other code sets through the setters. getCurrentLocale and logEvent read
 * the static instance, so they work only once onCreate has assigned it.
 */
package fr.evvivex.pvo2mobility;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orm.SugarContext;

import crash.CrashHandler;

import app.di.AppComponent;

import java.util.Locale;

import notification.NotificationChannelFactory;

import receiver.LogoutReceiver;

import support.ChannelSupport;

public class Pvo2Application extends Application {

	private AppComponent repository;

	/**
	 * Assigned only in onCreate and null until then, so static helpers that read it must not run
	 * earlier.
	 */
	public static Pvo2Application instance;

	private Activity currentActivity;

	private CrashHandler session;

	private boolean loggedOut;

	public AppComponent getRepository() {
		return repository;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public CrashHandler getSession() {
		return session;
	}

	public boolean isLoggedOut() {
		return loggedOut;
	}

	/**
	 * Reads the primary locale of the app's current resource configuration: from API 24 it is the
	 * first entry of the locale list, and on older versions it is the single deprecated locale
	 * field.
	 */
	public static Locale getCurrentLocale() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			return instance.getResources().getConfiguration().getLocales().get(0);
		} else {
			//noinspection deprecation
			return instance.getResources().getConfiguration().locale;
		}

	}

	/**
	 * Sends an analytics event whose only parameter is the label, stored under ITEM_NAME.
	 */
	public void logEvent(String event, String label) {
		Bundle firebaseBundle = new Bundle();
		firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, label);
		FirebaseAnalytics.getInstance(instance).logEvent(event, firebaseBundle);
	}

	public void setCurrentActivity(Activity activity) {
		currentActivity = activity;
	}

	public void setLoggedOut(boolean loggedOut) {
		this.loggedOut = loggedOut;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Must be set before the receiver registration below, which calls through instance.
		instance = this;
		repository = AppComponent.ComponentFactory.create(this);

		session = new CrashHandler();

		//initialize Sugar ORM
		SugarContext.init(this);


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// The exported-state flag exists only from API 33; RECEIVER_NOT_EXPORTED limits the
			// receiver to broadcasts from this app, and older versions use the two-argument form.
			instance.registerReceiver(new LogoutReceiver(), new IntentFilter("fr.evvivex.pvo2mobility.action.logout"), RECEIVER_NOT_EXPORTED);
		} else {
			instance.registerReceiver(new LogoutReceiver(), new IntentFilter("fr.evvivex.pvo2mobility.action.logout"));
		}

		//creating the notification channel
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// getSystemService may return null, and in that case no channel is created.
			if (notificationManager != null) {
				ChannelSupport.prepare();

				String channelName = getString(R.string.channel_name);
				String channelDescription = "test";
				int importance = NotificationManager.IMPORTANCE_DEFAULT;

				NotificationChannel channel = NotificationChannelFactory.create(channelName, channelDescription, importance);
				// Lets notifications posted to this channel show a badge on the launcher icon.
				channel.setShowBadge(true);

				notificationManager.createNotificationChannel(channel);
			}
		}
	}
}
