/*
 * Parcelable model of a sticker pack, with fixed metadata set at construction plus a mutable tray
 * image, image data version, added flag and sticker list. setStickers keeps totalSize equal to the
 * sum of the stickers' sizeBytes at the moment of the call. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them.
 */
package app.stickerpacks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerPack implements Parcelable {
    public final String identifier;
    public final String publisher;
    public final String name;
    public final String publisherEmail;
    public final String publisherWebsite;
    public final String privacyPolicyUrl;
    public final String licenseAgreementUrl;
    public final String androidPlayStoreLink;
    public final String iosAppStoreLink;
    public final boolean isEnabled;
    public final boolean isAnimated;
    public String trayImageFile;
    public String imageDataVersion;
    /**
     * StickerPackListAdapter reads this to choose between the add and added states of a row's
     * button.
     */
    public boolean isAdded;
    /**
     * setStickers derives this value, and it is not updated if the stickers or their sizes change
     * later.
     */
    public long totalSize;
    /**
     * This is null until setStickers is called or the parcel supplies it; the no-argument
     * constructor leaves it null.
     */
    public List<StickerFile> stickers;

    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        @Override
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        @Override
        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setTrayImageFile(String trayImageFile) {
        this.trayImageFile = trayImageFile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(publisher);
        dest.writeString(name);
        dest.writeString(publisherWebsite);
        dest.writeString(publisherEmail);
        dest.writeString(privacyPolicyUrl);
        dest.writeString(licenseAgreementUrl);
        dest.writeString(androidPlayStoreLink);
        dest.writeString(trayImageFile);
        // The typed list is written with StickerFile.writeToParcel and rebuilt with
        // StickerFile.CREATOR. A null list is written as such and reads back as null.
        dest.writeTypedList(stickers);
        dest.writeLong(totalSize);
        dest.writeString(imageDataVersion);
        // Booleans travel as bytes, 1 for true and 0 for false, and any nonzero byte reads back as
        // true.
        dest.writeByte((byte) (isAdded ? 1 : 0));
        dest.writeString(iosAppStoreLink);
        dest.writeByte((byte) (isEnabled ? 1 : 0));
        dest.writeByte((byte) (isAnimated ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public StickerPack(String identifier, String publisher, String name, String publisherWebsite,
                       String publisherEmail, String privacyPolicyUrl, String licenseAgreementUrl,
                       String androidPlayStoreLink, String iosAppStoreLink, boolean isEnabled,
                       boolean isAnimated) {
        this.identifier = identifier;
        this.publisher = publisher;
        this.name = name;
        this.publisherWebsite = publisherWebsite;
        this.publisherEmail = publisherEmail;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.licenseAgreementUrl = licenseAgreementUrl;
        this.androidPlayStoreLink = androidPlayStoreLink;
        this.iosAppStoreLink = iosAppStoreLink;
        this.isEnabled = isEnabled;
        this.isAnimated = isAnimated;
    }

    /**
     * Reads follow writeToParcel's order: iosAppStoreLink comes after isAdded, and isEnabled and
     * isAnimated come last. Adding a field means editing both methods at the same position.
     */
    public StickerPack(Parcel in) {
        identifier = in.readString();
        publisher = in.readString();
        name = in.readString();
        publisherWebsite = in.readString();
        publisherEmail = in.readString();
        privacyPolicyUrl = in.readString();
        licenseAgreementUrl = in.readString();
        androidPlayStoreLink = in.readString();
        trayImageFile = in.readString();
        stickers = in.createTypedArrayList(StickerFile.CREATOR);
        totalSize = in.readLong();
        imageDataVersion = in.readString();
        isAdded = in.readByte() != 0;
        iosAppStoreLink = in.readString();
        isEnabled = in.readByte() != 0;
        isAnimated = in.readByte() != 0;
    }

    /**
     * Builds an entry with empty strings and isEnabled true, leaving stickers, trayImageFile and
     * imageDataVersion null. StickerPackListAdapter appends one of these as its last row.
     */
    public StickerPack() {
        identifier = "";
        publisher = "";
        name = "";
        publisherWebsite = "";
        publisherEmail = "";
        privacyPolicyUrl = "";
        licenseAgreementUrl = "";
        androidPlayStoreLink = "";
        iosAppStoreLink = "";
        isEnabled = true;
        isAnimated = false;
    }

    public void setStickers(List<StickerFile> stickers) {
        this.stickers = stickers;
        totalSize = 0L;
        // A null list throws NullPointerException here, after the field has already been assigned.
        // For sizes 1000 and 2500 the total is 3500.
        for (StickerFile sticker : stickers) {
            totalSize += sticker.sizeBytes;
        }
    }

    public void setImageDataVersion(String imageDataVersion) {
        this.imageDataVersion = imageDataVersion;
    }
}
