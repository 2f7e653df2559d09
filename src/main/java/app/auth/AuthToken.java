/*
 * Wraps a single token string as a value object whose equality, hash code and string form all
 * derive only from that string.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

/**
 * Holds a token value.
 */
public class AuthToken {

    private String token;

    public AuthToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument or any object that is not an AuthToken fails instanceof and yields
        // false, while subclasses still pass.
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) obj;
        return Objects.equal(this.token, other.token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }

    @Override
    public String toString() {
        return Objects.toStringHelper(this).add("token", token).toString();
    }
}
