/*
 * Builds a permission request Intent and parses its reply into a map from permission name to
 * granted flag. Before any launch, getSynchronousResult can answer directly. It returns an empty
 * map for no permissions and an all-true map when every permission is already held. Otherwise it
 * returns null and the caller is expected to launch the Intent. The action and extra keys written
 * by Companion.buildRequestIntent are the ones parseResult reads back.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.ArraysKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.RangesKt;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    public static final Companion Companion = new Companion(null);

    @Override
    public Intent createIntent(Context context, Object input) {
        // Casts the untyped input to String[]; any other input type throws ClassCastException
        // here.
        return this.createIntent(context, (String[]) input);
    }

    public Intent createIntent(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        return RequestMultiplePermissions.Companion.buildRequestIntent(input);
    }


    @Override
    public ContractResult getSynchronousResult(Context context, Object input) {
        return getSynchronousResultimpl(context, (String[]) input);
    }

    public ContractResult<Map<String, Boolean>> getSynchronousResultimpl(Context context, String[] input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");

        // An empty request can be answered at once with an empty map, without checking or
        // launching anything.
        if (input.length == 0) {
            return new ContractResult(MapsKt.emptyMap());
        }

        boolean allGranted = true;
        for (String permission : input) {
            // 0 is PackageManager.PERMISSION_GRANTED, so the loop stops at the first permission
            // that is not held.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                allGranted = false;
                break;
            }
        }

        // Only a result when every permission is already granted
        if (!allGranted) {
            // Null rather than an empty map tells the caller no shortcut result exists and the
            // request must be launched.
            return null;
        }

        // For 2 permissions, mapCapacity gives 3, which is then raised to the floor of 16.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(input.length), 16);
        Map map = new LinkedHashMap<>(capacity);
        for (String permission : input) {
            Pair pair = TuplesKt.to(permission, Boolean.TRUE);
            map.put(pair.getFirst(), pair.getSecond());
        }
        return new ContractResult(map);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK; any other code, such as 0 for a cancel, yields an empty map.
        if (resultCode != -1) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }

        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // Both arrays are needed to pair names with results; if either is missing the reply is
        // treated as empty.
        if (grantResults != null && permissions != null) {
            Collection grantStates = new ArrayList<>(grantResults.length);
            for (int result : grantResults) {
                grantStates.add(result == 0);
            }

            // zip pairs by position and stops at the shorter array, so ["A","B"] with [0,-1] gives
            // {A=true, B=false}. A repeated name keeps the last pair.
            return MapsKt.toMap((Iterable) CollectionsKt.zip((Iterable) ArraysKt.asList(permissions), grantStates));
        }

        return MapsKt.emptyMap();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final Intent buildRequestIntent(String[] input) {
            Intrinsics.checkNotNullParameter(input, "input");
            // The input array is stored under the same extra key that parseResult reads from the
            // reply.
            Intent putExtra = (new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")).putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);

            // Throws if putExtra returned null; the string is only the message used in that case.
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)");
            return putExtra;
        }
    }
}
