package constants;

import java.util.Arrays;
import java.util.List;

/**
 * Right-name prefixes kept on the device besides DataRepository's exact allow-list: the rights
 * behind the drawer's sections (SessionManager.saveCredential turns them into menu flags).
 */
public final class RightPrefixes {

    public static final List<String> PREFIXES = Arrays.asList(
            "CRM.LIST.SHOW",
            "TRADEIN.LIST",
            "RECEIVE.LIST.SHOW",
            "MOBILE.REPORTING",
            "VEHICLE.SHEET");

    private RightPrefixes() {
    }
}
