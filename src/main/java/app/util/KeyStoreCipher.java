/*
 * Encrypts and decrypts strings with an AES key held in the Android keystore under an alias chosen
 * by the caller, using GCM with no padding. encrypt creates the key on first use and returns the
 * IV and the ciphertext as two Base64 parts joined by a colon. decrypt splits that form, rebuilds
 * the GCM parameters and looks the key up without creating it. Checked failures are swallowed and
 * returned as an empty string, so an empty result can mean either a failure or an empty plaintext.
 */
package app.util;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public abstract class KeyStoreCipher {

    /**
     * Returns the existing key for the alias, or generates and stores a new one. It returns null
     * if any keystore step throws.
     */
    private static SecretKey getOrCreateKey(String keyAlias) {

        KeyStore keyStore;
        SecretKey secretKey = null;

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The Android keystore takes no input stream, so load(null) just initialises it.
            keyStore.load(null);

            if (!keyStore.containsAlias(keyAlias)) {

                // The key is limited to encryption and decryption with GCM and no padding, so any
                // Cipher used with it must name exactly that transformation.
                KeyGenParameterSpec keySpec = new KeyGenParameterSpec.Builder(keyAlias,
                                KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build();


                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

                keyGenerator.init(keySpec);
                secretKey = keyGenerator.generateKey();
            } else {
                KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias,
                        null);
                secretKey = entry.getSecretKey();
            }

        } catch (KeyStoreException | CertificateException | IOException | UnrecoverableEntryException |
                NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException ignored) {}


        return secretKey;

    }

    /**
     * Lookup only. An alias with no entry yields null, and decrypt then returns an empty string
     * rather than creating a fresh key that could not open older ciphertext.
     */
    private static SecretKey getKey(String keyAlias) {

        KeyStore keyStore;
        SecretKey secretKey = null;

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore.getEntry(keyAlias, null);
            if (entry != null) {
                secretKey = entry.getSecretKey();
            }
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException |
                UnrecoverableEntryException ignored) {
        }

        return secretKey;
    }

    public static String encrypt(String keyAlias, String textToEncrypt) {

        SecretKey secretKey = getOrCreateKey(keyAlias);

        if (secretKey != null) {
            try {

                Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_GCM + "/"
                        + KeyProperties.ENCRYPTION_PADDING_NONE);

                // No IV is supplied, so the keystore cipher generates a random one. That IV must
                // be read back with getIV() and stored alongside the ciphertext for decryption.
                cipher.init(Cipher.ENCRYPT_MODE, secretKey);

                byte[] ivBytes = cipher.getIV();

                // GCM appends its authentication tag to the output, so encryptedBytes is longer
                // than the plaintext by the length of the tag.
                byte[] encryptedBytes = cipher.doFinal(textToEncrypt.getBytes(StandardCharsets.UTF_8));

                /* Encode iv and encrypted content using Base64, joined as "iv:ciphertext" */

                String b64EncodedIv = Base64.encodeToString(ivBytes, 0);
                String b64EncodedEncryptedText = Base64.encodeToString(encryptedBytes, 0);

                return b64EncodedIv + ":" + b64EncodedEncryptedText;

            } catch (NoSuchAlgorithmException | NoSuchPaddingException |
                    InvalidKeyException | BadPaddingException | IllegalBlockSizeException ignored) {}

        }

        // Reached when no key could be obtained or encryption threw.
        return "";
    }

    public static String decrypt(String keyAlias, String textToDecrypt) {

        String[] components = new String[0];
        if (TextUtils2.isNotEmpty(textToDecrypt)) {
            // Base64 output never contains a colon, so for strings produced by encrypt the first
            // part is the IV and the second is the ciphertext.
            components = textToDecrypt.split(":");
        } else {
            return "";
        }

        String encodedIv = components[0];
        String encodedCipherText = components[1];

        byte[] iv = Base64.decode(encodedIv, Base64.DEFAULT);

        SecretKey secretKey = getKey(keyAlias);

        try {
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_GCM + "/"
                    + KeyProperties.ENCRYPTION_PADDING_NONE);

            // The 128-bit tag length matches the keystore's default for GCM encryption, so the tag
            // that encrypt appended is checked here. A wrong key or altered text fails with an
            // AEADBadTagException, which is a BadPaddingException, and the method returns an empty
            // string.
            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            if (secretKey != null) {
                cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

                byte[] encryptedBytes = Base64.decode(encodedCipherText, Base64.DEFAULT);
                byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

                return new String(decryptedBytes, StandardCharsets.UTF_8);
            }
        } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                InvalidKeyException | BadPaddingException | IllegalBlockSizeException ignored) {}


        return "";
    }
}
