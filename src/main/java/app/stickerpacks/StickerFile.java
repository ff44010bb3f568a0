/*
 * Parcelable holder for a sticker's name, its image file list and its size in bytes.
 */
package app.stickerpacks;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StickerFile implements Parcelable {
    public final List<String> imageFiles;
    public final String name;
    /**
     * The name-and-list constructor does not set this, so it stays 0 until assigned;
     * StickerPack.setStickers sums this field, so it must be set before that call.
     */
    public long sizeBytes;

    public static final Creator<StickerFile> CREATOR = new Creator<StickerFile>() {
        @Override
        public StickerFile createFromParcel(Parcel in) {
            return new StickerFile(in);
        }

        @Override
        public StickerFile[] newArray(int size) {
            return new StickerFile[size];
        }
    };

    public StickerFile(String name, List<String> imageFiles) {
        this.name = name;
        this.imageFiles = imageFiles;
    }

    public StickerFile(Parcel in) {
        // Fields are read in the order writeToParcel writes them (name, list, size), and changing
        // one order without the other shifts every later field.
        name = in.readString();
        imageFiles = in.createStringArrayList();
        sizeBytes = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(imageFiles);
        dest.writeLong(sizeBytes);
    }
}
