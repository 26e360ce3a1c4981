/*
 * Concrete WebViewConfig that flattens its eight properties into a Parcel and rebuilds them
 * through CREATOR in the same order. The strings are written as strings and the two primitives as
 * ints.
 */
package com.soltabex.iranshao.entities;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WebViewConfig extends $AutoValue_WebViewConfig {
  public static final Parcelable.Creator<AutoValue_WebViewConfig> CREATOR =
      new Parcelable.Creator<AutoValue_WebViewConfig>() {
        @Override
        public AutoValue_WebViewConfig createFromParcel(Parcel in) {
          // canShare is decoded as readInt() == 1, so any value other than 1 becomes false. The
          // sequence of reads must match writeToParcel exactly.
          return new AutoValue_WebViewConfig(
              in.readString(),
              in.readString(),
              in.readInt() == 1,
              in.readString(),
              in.readString(),
              in.readString(),
              in.readInt(),
              in.readString()
          );
        }

        @Override
        public AutoValue_WebViewConfig[] newArray(int size) {
          return new AutoValue_WebViewConfig[size];
        }
      };

  AutoValue_WebViewConfig(
      String title,
      String link,
      boolean canShare,
      String id,
      String refer,
      String userSlug,
      int come4,
      String readState
  ) {
    super(
        title,
        link,
        canShare,
        id,
        refer,
        userSlug,
        come4,
        readState
    );
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(title());
    dest.writeString(link());
    // canShare is encoded as 1 for true and 0 for false, matching the == 1 test used when reading
    // it back.
    dest.writeInt(canShare() ? 1 : 0);
    dest.writeString(id());
    dest.writeString(refer());
    dest.writeString(userSlug());
    dest.writeInt(come4());
    dest.writeString(readState());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
