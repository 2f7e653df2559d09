/*
 * Describes one photo: its id, display and original URLs, category and subcategory codes, a free
 * subcategory label, rank, damage flag and type, and lets it cross Android Parcel boundaries.
 * writeToParcel and the Parcel constructor share one field order, and that order differs from the
 * declaration order, since urlOriginal comes after damage. A new field must be added at the same
 * position in both. getFullCategoryLabel turns the stored codes into readable text through the
 * PhotoPathCategory and PhotoPathSubcategory lookups.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.data.app.enumeration.PhotoPathCategory;
import fr.evvivex.pvo2mobility.data.app.enumeration.PhotoPathSubcategory;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import app.util.TextUtils2;

// Two photos are equal when they share the same id.
@EqualsAndHashCode(of = "id")
@Getter
@Setter
@ToString
public class Photo implements Parcelable {

    private String id;

    private Url url;

    private String category;

    private String subcategory;

    private String subcategoryLabel;

    private Integer rank;

    private boolean damage;

    private Url urlOriginal;

    private String type;

    public Photo(String id, Url url, Url urlOriginal, String category, String subcategory, String subcategoryLabel, Integer rank, Boolean damage, String type) {
        this.id = id;
        this.url = url;
        this.urlOriginal = urlOriginal;
        this.category = category;
        this.subcategory = subcategory;
        this.subcategoryLabel = subcategoryLabel;
        this.rank = rank;
        // damage is a primitive boolean, so a null flag is stored as false.
        this.damage = damage != null ? damage : false;
        this.type = type;
    }

    protected Photo(Parcel in) {
        id = in.readString();
        url = in.readParcelable(Url.class.getClassLoader());
        category = in.readString();
        subcategory = in.readString();
        subcategoryLabel = in.readString();
        // rank may be null, so it travels through writeValue/readValue, which record a type tag,
        // rather than writeInt.
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        // The flag is parcelled as one byte, 1 for true and 0 for false.
        damage = in.readByte() != 0;
        urlOriginal = in.readParcelable(Url.class.getClassLoader());
        type = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(url, flags);
        dest.writeString(category);
        dest.writeString(subcategory);
        dest.writeString(subcategoryLabel);
        dest.writeValue(rank);
        dest.writeByte((byte) (damage ? 1 : 0));
        dest.writeParcelable(urlOriginal, flags);
        dest.writeString(type);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    /**
     * Joins the category label, the separator and the subcategory label. With category label "A",
     * subcategory label "B" and separator " / ", it returns "A / B". For the FREE subcategory, the
     * stored subcategoryLabel replaces the enum's label, and null counts as "". When
     * TextUtils2.isNotEmpty rejects the subcategory label, only "A" is returned.
     */
    public String getFullCategoryLabel(Context context, String separator) {
        PhotoPathCategory category = PhotoPathCategory.get(this.category, context);
        String categoryLabel = category.getLabel();

        PhotoPathSubcategory subcategory = PhotoPathSubcategory.get(this.subcategory, context);
        String subcategoryLabel;
        if (subcategory.equals(PhotoPathSubcategory.FREE)) {
            subcategoryLabel = this.subcategoryLabel != null ? this.subcategoryLabel : "";
        } else {
            subcategoryLabel = subcategory.getLabel();
        }

        if (TextUtils2.isNotEmpty(subcategoryLabel)) {
            categoryLabel = categoryLabel.concat(separator).concat(subcategoryLabel);
        }

        return categoryLabel;
    }
}
