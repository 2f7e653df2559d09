// Stand-in for an R8-made outline (no library API) under the name the code gives it: it took a value
// whose class R8 had removed, and its callers throw right after it.
package androidx.appcompat.app;

public final class G_2 {
    private G_2() {
    }

    public static void a(Object value) {
    }
}
