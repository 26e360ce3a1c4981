/*
 * Concrete AuthUserSimple that writes id, remote_avatar_url and nickname to a Parcel as three
 * strings. Its CREATOR reads them back in the same order into the null-checking constructor.
 */
package com.soltabex.iranshao.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AuthUserSimple extends $AutoValue_AuthUserSimple {
  public static final Parcelable.Creator<AutoValue_AuthUserSimple> CREATOR =
      new Parcelable.Creator<AutoValue_AuthUserSimple>() {
        @Override
        public AutoValue_AuthUserSimple createFromParcel(Parcel in) {
          // The read order must match writeToParcel, and a null string read from the parcel makes
          // the superclass constructor throw NullPointerException.
          return new AutoValue_AuthUserSimple(
              in.readString(),
              in.readString(),
              in.readString()
          );
        }

        @Override
        public AutoValue_AuthUserSimple[] newArray(int size) {
          return new AutoValue_AuthUserSimple[size];
        }
      };

  AutoValue_AuthUserSimple(
      String id,
      String remote_avatar_url,
      String nickname
  ) {
    super(
        id,
        remote_avatar_url,
        nickname
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id());
    dest.writeString(remote_avatar_url());
    dest.writeString(nickname());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
