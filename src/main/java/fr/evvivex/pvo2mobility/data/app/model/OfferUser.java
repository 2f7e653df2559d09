/*
 * Holds a user's id, label, photo URL and login, and carries them across Android Parcel
 * boundaries. The Parcel constructor reads the fields in the order writeToParcel writes them: the
 * int id, then the three strings.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@Setter
@ToString
public class OfferUser implements Parcelable {

    private int id;

    private String label;

    private String photoUrl;

    private String login;

    public OfferUser(Integer id, String label, String photoUrl, String login) {
        // id is a primitive int, so a null argument cannot be kept. It is stored as -1, and getId
        // then returns -1 where the caller passed null. That -1 survives a parcel round trip
        // unchanged.
        this.id = id != null ? id : -1; //default value if null
        this.label = label;
        this.photoUrl = photoUrl;
        this.login = login;
    }

    protected OfferUser(Parcel in) {
        id = in.readInt();
        label = in.readString();
        photoUrl = in.readString();
        login = in.readString();
    }

    public static final Creator<OfferUser> CREATOR = new Creator<OfferUser>() {
        @Override
        public OfferUser createFromParcel(Parcel in) {
            return new OfferUser(in);
        }

        @Override
        public OfferUser[] newArray(int size) {
            return new OfferUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeString(photoUrl);
        dest.writeString(login);
    }
}
