/*
 * Describes one entry of a photo path: category and subcategory codes, a logo position, a rank and
 * a free subcategory label. These are parcelled field by field in declaration order.
 * getFullCategoryLabel builds the same readable label as Photo.getFullCategoryLabel. It resolves
 * the codes through PhotoPathCategory and PhotoPathSubcategory with the given Context.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.data.app.enumeration.PhotoPathCategory;
import fr.evvivex.pvo2mobility.data.app.enumeration.PhotoPathSubcategory;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import app.util.TextUtils2;

@Getter
@Setter
@ToString
@AllArgsConstructor
public class PhotoPathView implements Parcelable {

    private String category;

    private String logoPosition;

    private Integer rank;

    private String subcategory;

    private String subcategoryLabel;

    protected PhotoPathView(Parcel in) {
        category = in.readString();
        logoPosition = in.readString();
        // rank is nullable, so it goes through writeValue/readValue with a type tag, and a null
        // written on one side reads back as null.
        rank = (Integer) in.readValue(Integer.class.getClassLoader());
        subcategory = in.readString();
        subcategoryLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(category);
        dest.writeString(logoPosition);
        dest.writeValue(rank);
        dest.writeString(subcategory);
        dest.writeString(subcategoryLabel);
    }

    public static final Creator<PhotoPathView> CREATOR = new Creator<PhotoPathView>() {
        @Override
        public PhotoPathView createFromParcel(Parcel in) {
            return new PhotoPathView(in);
        }

        @Override
        public PhotoPathView[] newArray(int size) {
            return new PhotoPathView[size];
        }
    };

    /**
     * With category label "A", subcategory label "B" and separator " - ", this returns "A - B". A
     * FREE subcategory uses subcategoryLabel instead, with null treated as "". If the resulting
     * subcategory label fails TextUtils2.isNotEmpty, only "A" is returned and the separator is
     * dropped.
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
