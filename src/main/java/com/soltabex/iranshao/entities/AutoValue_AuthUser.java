/*
 * Concrete AuthUser that adds Android Parcel support. writeToParcel writes the eleven properties
 * as strings, and CREATOR reads them back in exactly the same order into the constructor, which
 * passes them to the null-checking superclass constructor. The read and write orders must stay in
 * step, because a Parcel carries no field names.
 */
package com.soltabex.iranshao.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AuthUser extends $AutoValue_AuthUser {
  public static final Parcelable.Creator<AutoValue_AuthUser> CREATOR =
      new Parcelable.Creator<AutoValue_AuthUser>() {
        @Override
        public AutoValue_AuthUser createFromParcel(Parcel in) {
          // Reads happen in argument order; if the parcel yields a null string, the superclass
          // constructor throws NullPointerException.
          return new AutoValue_AuthUser(
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString(),
              in.readString()
          );
        }

        @Override
        public AutoValue_AuthUser[] newArray(int size) {
          return new AutoValue_AuthUser[size];
        }
      };

  AutoValue_AuthUser(
      String provider,
      String uid,
      String access_token,
      String expires_at,
      String refresh_token,
      String screen_name,
      String location,
      String signature,
      String profile_image_url,
      String gender,
      String unionid
  ) {
    super(
        provider,
        uid,
        access_token,
        expires_at,
        refresh_token,
        screen_name,
        location,
        signature,
        profile_image_url,
        gender,
        unionid
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(provider());
    dest.writeString(uid());
    dest.writeString(access_token());
    dest.writeString(expires_at());
    dest.writeString(refresh_token());
    dest.writeString(screen_name());
    dest.writeString(location());
    dest.writeString(signature());
    dest.writeString(profile_image_url());
    dest.writeString(gender());
    dest.writeString(unionid());
  }

  @Override
  public int describeContents() {
    // 0 declares that the written contents hold no file descriptors.
    return 0;
  }
}
