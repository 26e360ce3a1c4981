/*
 * Declares the eleven string properties of a user as abstract accessors, plus a fluent Builder to
 * set them. builder() hands out the concrete builder, whose build() returns a Parcelable
 * implementation, so callers depend only on these abstract types.
 */
package com.soltabex.iranshao.entities;

import android.os.Parcelable;

public abstract class AuthUser implements Parcelable {
  public abstract String provider();
  public abstract String uid();
  public abstract String access_token();
  public abstract String expires_at();
  public abstract String refresh_token();
  public abstract String screen_name();
  public abstract String location();
  public abstract String signature();
  public abstract String profile_image_url();
  public abstract String gender();
  public abstract String unionid();

  /**
   * Each call returns a fresh, empty builder. Its build() throws IllegalStateException unless all
   * eleven properties have been given non-null values.
   */
  public static Builder builder() {
    return new $AutoValue_AuthUser.Builder();
  }

  public static abstract class Builder {
    public abstract Builder provider(String provider);
    public abstract Builder uid(String uid);
    public abstract Builder access_token(String access_token);
    public abstract Builder expires_at(String expires_at);
    public abstract Builder refresh_token(String refresh_token);
    public abstract Builder screen_name(String screen_name);
    public abstract Builder location(String location);
    public abstract Builder signature(String signature);
    public abstract Builder profile_image_url(String profile_image_url);
    public abstract Builder gender(String gender);
    public abstract Builder unionid(String unionid);
    public abstract AuthUser build();
  }
}
