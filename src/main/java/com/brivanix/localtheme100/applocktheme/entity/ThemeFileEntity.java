/*
 * Holds one asset's file name and its directory name, and packs both into a Parcel so a list of
 * them can travel as an Intent extra.
 */
package com.brivanix.localtheme100.applocktheme.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeFileEntity implements Parcelable {
    public final String fileName;
    public final String dirName;

    public ThemeFileEntity(String fileName, String dirName) {
        this.fileName = fileName;
        this.dirName = dirName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fileName);
        dest.writeString(dirName);
    }

    public static final Creator<ThemeFileEntity> CREATOR = new Creator<ThemeFileEntity>() {
        @Override
        public ThemeFileEntity createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so fileName is read first, matching the write
            // order in writeToParcel; reordering either side swaps the two fields.
            return new ThemeFileEntity(in.readString(), in.readString());
        }

        @Override
        public ThemeFileEntity[] newArray(int size) {
            return new ThemeFileEntity[size];
        }
    };
}
