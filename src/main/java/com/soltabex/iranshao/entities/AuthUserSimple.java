/*
 * Abstract Parcelable value with three string properties, id, remote_avatar_url and nickname.
 * builder() returns an empty concrete builder, and its build() fails unless all three are set to
 * non-null values.
 */
package com.soltabex.iranshao.entities;

import android.os.Parcelable;

public abstract class AuthUserSimple implements Parcelable {
  public abstract String id();
  public abstract String remote_avatar_url();
  public abstract String nickname();

  public static Builder builder() {
    return new $AutoValue_AuthUserSimple.Builder();
  }

  public static abstract class Builder {
    public abstract Builder id(String id);
    public abstract Builder remote_avatar_url(String remote_avatar_url);
    public abstract Builder nickname(String nickname);
    public abstract AuthUserSimple build();
  }
}
