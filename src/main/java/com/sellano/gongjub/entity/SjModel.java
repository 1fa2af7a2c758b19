/*
 * Holds a shelf book as a LitePal row that can also pass between screens: its file path, cover
 * image path, reading position postion, and a time in milliseconds.
 */
package com.sellano.gongjub.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A book on the user's shelf: its .txt file, cover image and reading position.
 */
public class SjModel extends LitePalSupport implements Parcelable {
    public int id;
    public String name;
    public String path;
    public String imagepath;
    public int postion;
    public long currenttimemillis;

    public SjModel() {
    }

    /**
     * Reads in the exact order writeToParcel writes: id, name, path, imagepath, postion,
     * currenttimemillis. A change to one side must be matched on the other.
     */
    protected SjModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        path = in.readString();
        imagepath = in.readString();
        postion = in.readInt();
        currenttimemillis = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(imagepath);
        dest.writeInt(postion);
        // The long is written with writeLong so the full millisecond value is kept.
        dest.writeLong(currenttimemillis);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild SjModel objects and arrays.
     */
    public static final Creator<SjModel> CREATOR = new Creator<SjModel>() {
        @Override
        public SjModel createFromParcel(Parcel in) {
            return new SjModel(in);
        }

        @Override
        public SjModel[] newArray(int size) {
            return new SjModel[size];
        }
    };
}
