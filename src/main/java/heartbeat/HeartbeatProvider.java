/*
 * Supplies a user agent string to whoever holds this interface.
 */
package heartbeat;

public interface HeartbeatProvider {
   String getUserAgent();
}
