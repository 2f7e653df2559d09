package template;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills a string resource's {name} placeholders with the values put under those names. A
 * placeholder without a value stays as it is.
 */
public final class TemplateFormatter {

    private final String template;
    private final Map<String, String> values = new LinkedHashMap<>();

    private TemplateFormatter(String template) {
        this.template = template;
    }

    public static TemplateFormatter from(Context context, int templateId) {
        return new TemplateFormatter(context.getString(templateId));
    }

    public TemplateFormatter put(String name, String value) {
        values.put(name, value);
        return this;
    }

    public CharSequence format() {
        String text = template;
        for (Map.Entry<String, String> value : values.entrySet()) {
            text = text.replace("{" + value.getKey() + "}", value.getValue() == null ? "" : value.getValue());
        }
        return text;
    }
}
