/*
 * Represents a provenance with a nullable id, a stored label and a code, and parcels all three in
 * declaration order. getLabel prefers the label that ProvenanceLabel resolves from the code, and
 * falls back to the stored label. toString returns that resolved label, using the application
 * instance as Context.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.enumeration.ProvenanceLabel;

import lombok.Getter;
import lombok.Setter;

import app.util.TextUtils2;

/**
 * Only id and codeEnum get Lombok getters. The label is read through getLabel(Context), which may
 * replace it.
 */
@Setter
public class Provenance implements Parcelable {

    @Getter
    private Integer id;

    private String label;

    @Getter
    private String codeEnum;

    public Provenance(Integer id, String label, String codeEnum) {
        this.id = id;
        this.label = label;
        this.codeEnum = codeEnum;
    }

    protected Provenance(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        label = in.readString();
        codeEnum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(label);
        dest.writeString(codeEnum);
    }

    public static final Creator<Provenance> CREATOR = new Creator<Provenance>() {
        @Override
        public Provenance createFromParcel(Parcel in) {
            return new Provenance(in);
        }

        @Override
        public Provenance[] newArray(int size) {
            return new Provenance[size];
        }
    };

    /**
     * Returns the stored label when codeEnum fails TextUtils2.isNotEmpty, or when ProvenanceLabel
     * finds no match for it. For example, an unmatched code with stored label "X" gives "X".
     */
    public String getLabel(Context context) {
        if (TextUtils2.isNotEmpty(codeEnum)) {
            ProvenanceLabel pvoProvenance = ProvenanceLabel.Companion.get(codeEnum, context);
            return pvoProvenance != null ? pvoProvenance.getLabel() : label;
        }

        return label;
    }

    @Override
    public String toString() {
        return getLabel(Pvo2Application.instance);
    }
}
