// Stand-in for the page analytics tracker's event (an outside analytics service), under the name the
// code gives it: an event name and its fields.
package tracking;

import java.util.Map;

public final class SpinnerHelper {
    private final String name;
    private final Map<String, Object> fields;

    public SpinnerHelper(String name, Map<String, Object> fields) {
        this.name = name;
        this.fields = fields;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getFields() {
        return fields;
    }
}
