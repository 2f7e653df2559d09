/*
 * Reads a saved sign-in account from the app's private shared-preferences file through one
 * process-wide instance. getInstance creates that instance lazily under a static lock, and binds
 * it to the application context, so context arguments after the first call only need to be
 * non-null. Every read goes through getString, which holds a per-instance lock. getDefaultAccount
 * reads twice: first the default entry, then the account entry whose key is built from that value.
 */
package auth.signin;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import java.util.Objects;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class SignInAccountStore {
   /**
    * Created once by getInstance and read or written only while instanceLock is held.
    */
   private static SignInAccountStore instance;
   private static final Lock instanceLock = new ReentrantLock();
   private final Lock lock = new ReentrantLock();
   private final SharedPreferences preferences;

   SignInAccountStore(Context context) {
      // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
      this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
   }

   public static SignInAccountStore getInstance(Context context) {
      Objects.requireNonNull(context);
      Lock globalLock = instanceLock;
      globalLock.lock();

      SignInAccountStore store;
      try {
         if (instance == null) {
            // Storing the application context keeps the singleton from holding a short-lived
            // context such as an Activity.
            instance = new SignInAccountStore(context.getApplicationContext());
         }

         store = instance;
      } finally {
         globalLock.unlock();
      }

      return store;
   }

   /**
    * Joins the parts with a colon: createKey("googleSignInAccount", "x") gives
    * "googleSignInAccount:x".
    */
   private static final String createKey(String prefix, String value) {
      return prefix + ":" + value;
   }

   /**
    * Two-step lookup: the default entry supplies the suffix of the account key. A missing or empty
    * default, a missing account entry, or a JSONException from zaa all give null.
    */
   public GoogleSignInAccount getDefaultAccount() {
      String value = this.getString("defaultGoogleSignInAccount");
      value = !TextUtils.isEmpty(value) ? this.getString(createKey("googleSignInAccount", value)) : null;
      if (value != null) {
         try {
            return GoogleSignInAccount.zaa(value);
         } catch (JSONException e) {
         }
      }

      return null;
   }

   protected final String getString(String key) {
      this.lock.lock();

      try {
         // Gives null when the key is absent, and getDefaultAccount relies on that null.
         return this.preferences.getString(key, (String)null);
      } finally {
         this.lock.unlock();
      }
   }
}
