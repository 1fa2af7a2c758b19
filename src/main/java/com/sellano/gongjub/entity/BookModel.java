/*
 * Holds a bundled book as a LitePal table row that can also pass between screens in a Parcel.
 */
package com.sellano.gongjub.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * A bundled article of the 书城 shelf: its title, HTML content and type.
 */
public class BookModel extends LitePalSupport implements Parcelable {
    public int id;
    public String title;
    public String content;
    public String type;

    public BookModel() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: id, title, content, type. Both
     * must change together.
     */
    protected BookModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        content = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild BookModel objects and arrays from a Parcel.
     */
    public static final Creator<BookModel> CREATOR = new Creator<BookModel>() {
        @Override
        public BookModel createFromParcel(Parcel in) {
            return new BookModel(in);
        }

        @Override
        public BookModel[] newArray(int size) {
            return new BookModel[size];
        }
    };
}
