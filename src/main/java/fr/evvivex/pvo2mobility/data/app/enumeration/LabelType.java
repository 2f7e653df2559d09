/*
 * Defines two label-type constants, each holding a string resource and a mutable display label.
 * values(context) hands each one to a LabelTypeConsumer.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import fr.evvivex.pvo2mobility.R;

import java.util.Arrays;
import java.util.List;

public enum LabelType {
    GROUP(R.string.value_label_group),
    MANUFACTURER(R.string.value_label_manufacturer);

    private int resource;

    private String label;

    LabelType(int resource) {
        this.resource = resource;
    }

    public static void loadLabel(Context context, LabelType labelType) {
        labelType.label = context.getString(labelType.resource);
    }

    public static List<LabelType> values(Context context) {
        List<LabelType> labelTypes = Arrays.asList(LabelType.values());

        labelTypes.stream().forEach(new LabelTypeConsumer(context));

        return labelTypes;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Writes the shared label directly, so a later loadLabel on the same constant replaces
     * whatever was set here.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return null != label ? label : this.name();
    }
}
