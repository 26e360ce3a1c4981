/*
 * Holds the eleven string properties of an AuthUser as final fields, rejects null for each one in
 * the constructor, and implements the accessors, toString, equals and hashCode over them. The
 * nested Builder collects values through chained setters. Its build() reports every unset property
 * in one exception and then passes the values to AutoValue_AuthUser, which adds Parcel support on
 * top of this class. Because this class is abstract and package-private, it is instantiated
 * through a concrete subclass such as AutoValue_AuthUser.
 */
package com.soltabex.iranshao.entities;

abstract class $AutoValue_AuthUser extends AuthUser {

  /**
   * All eleven fields are final and non-null once construction succeeds; toString, equals and
   * hashCode read them directly rather than through the accessors.
   */
  private final String provider;

  private final String uid;

  private final String access_token;

  private final String expires_at;

  private final String refresh_token;

  private final String screen_name;

  private final String location;

  private final String signature;

  private final String profile_image_url;

  private final String gender;

  private final String unionid;

  $AutoValue_AuthUser(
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
      String unionid) {
    // Each argument is checked in declaration order, and the first null one is named in a
    // NullPointerException, so a null uid together with a null gender reports only "Null uid".
    // Empty strings pass these checks.
    if (provider == null) {
      throw new NullPointerException("Null provider");
    }
    this.provider = provider;
    if (uid == null) {
      throw new NullPointerException("Null uid");
    }
    this.uid = uid;
    if (access_token == null) {
      throw new NullPointerException("Null access_token");
    }
    this.access_token = access_token;
    if (expires_at == null) {
      throw new NullPointerException("Null expires_at");
    }
    this.expires_at = expires_at;
    if (refresh_token == null) {
      throw new NullPointerException("Null refresh_token");
    }
    this.refresh_token = refresh_token;
    if (screen_name == null) {
      throw new NullPointerException("Null screen_name");
    }
    this.screen_name = screen_name;
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (signature == null) {
      throw new NullPointerException("Null signature");
    }
    this.signature = signature;
    if (profile_image_url == null) {
      throw new NullPointerException("Null profile_image_url");
    }
    this.profile_image_url = profile_image_url;
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    if (unionid == null) {
      throw new NullPointerException("Null unionid");
    }
    this.unionid = unionid;
  }

  @Override
  public String provider() {
    return provider;
  }

  @Override
  public String uid() {
    return uid;
  }

  @Override
  public String access_token() {
    return access_token;
  }

  @Override
  public String expires_at() {
    return expires_at;
  }

  @Override
  public String refresh_token() {
    return refresh_token;
  }

  @Override
  public String screen_name() {
    return screen_name;
  }

  @Override
  public String location() {
    return location;
  }

  @Override
  public String signature() {
    return signature;
  }

  @Override
  public String profile_image_url() {
    return profile_image_url;
  }

  @Override
  public String gender() {
    return gender;
  }

  @Override
  public String unionid() {
    return unionid;
  }

  /**
   * Lists every property in declaration order as AuthUser{provider=..., uid=..., ...}, printing
   * each value as it is.
   */
  @Override
  public String toString() {
    return "AuthUser{"
        + "provider=" + provider + ", "
        + "uid=" + uid + ", "
        + "access_token=" + access_token + ", "
        + "expires_at=" + expires_at + ", "
        + "refresh_token=" + refresh_token + ", "
        + "screen_name=" + screen_name + ", "
        + "location=" + location + ", "
        + "signature=" + signature + ", "
        + "profile_image_url=" + profile_image_url + ", "
        + "gender=" + gender + ", "
        + "unionid=" + unionid
        + "}";
  }

  /**
   * Accepts any AuthUser, not only this class, and reads the other side through its accessors, so
   * two implementations with equal property values compare equal. This object's fields are never
   * null, so calling equals on them cannot throw, and a null accessor result from the other side
   * just yields false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthUser) {
      AuthUser that = (AuthUser) o;
      return (this.provider.equals(that.provider()))
           && (this.uid.equals(that.uid()))
           && (this.access_token.equals(that.access_token()))
           && (this.expires_at.equals(that.expires_at()))
           && (this.refresh_token.equals(that.refresh_token()))
           && (this.screen_name.equals(that.screen_name()))
           && (this.location.equals(that.location()))
           && (this.signature.equals(that.signature()))
           && (this.profile_image_url.equals(that.profile_image_url()))
           && (this.gender.equals(that.gender()))
           && (this.unionid.equals(that.unionid()));
    }
    return false;
  }

  /**
   * Fields are folded in the same order equals compares them: h starts at 1, and for each field h
   * is multiplied by 1000003 and XORed with that field's hash, with int overflow wrapping
   * silently. After the first field, h is 1000003 ^ provider.hashCode(). Equal objects therefore
   * get equal hashes.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= provider.hashCode();
    h *= 1000003;
    h ^= uid.hashCode();
    h *= 1000003;
    h ^= access_token.hashCode();
    h *= 1000003;
    h ^= expires_at.hashCode();
    h *= 1000003;
    h ^= refresh_token.hashCode();
    h *= 1000003;
    h ^= screen_name.hashCode();
    h *= 1000003;
    h ^= location.hashCode();
    h *= 1000003;
    h ^= signature.hashCode();
    h *= 1000003;
    h ^= profile_image_url.hashCode();
    h *= 1000003;
    h ^= gender.hashCode();
    h *= 1000003;
    h ^= unionid.hashCode();
    return h;
  }

  /**
   * Mutable accumulator for the properties. Unlike the value class, its fields start as null and
   * may be set to null, which build() treats as unset. Each setter stores its argument and returns
   * this for chaining, and setting the same property twice keeps the last value.
   */
  static final class Builder extends AuthUser.Builder {
    private String provider;
    private String uid;
    private String access_token;
    private String expires_at;
    private String refresh_token;
    private String screen_name;
    private String location;
    private String signature;
    private String profile_image_url;
    private String gender;
    private String unionid;
    Builder() {
    }
    /**
     * Copies every property from an existing AuthUser so that a modified copy can be built. An
     * AuthUser never holds null, so a builder made this way passes build() without further calls.
     */
    Builder(AuthUser source) {
      this.provider = source.provider();
      this.uid = source.uid();
      this.access_token = source.access_token();
      this.expires_at = source.expires_at();
      this.refresh_token = source.refresh_token();
      this.screen_name = source.screen_name();
      this.location = source.location();
      this.signature = source.signature();
      this.profile_image_url = source.profile_image_url();
      this.gender = source.gender();
      this.unionid = source.unionid();
    }
    @Override
    public AuthUser.Builder provider(String provider) {
      this.provider = provider;
      return this;
    }
    @Override
    public AuthUser.Builder uid(String uid) {
      this.uid = uid;
      return this;
    }
    @Override
    public AuthUser.Builder access_token(String access_token) {
      this.access_token = access_token;
      return this;
    }
    @Override
    public AuthUser.Builder expires_at(String expires_at) {
      this.expires_at = expires_at;
      return this;
    }
    @Override
    public AuthUser.Builder refresh_token(String refresh_token) {
      this.refresh_token = refresh_token;
      return this;
    }
    @Override
    public AuthUser.Builder screen_name(String screen_name) {
      this.screen_name = screen_name;
      return this;
    }
    @Override
    public AuthUser.Builder location(String location) {
      this.location = location;
      return this;
    }
    @Override
    public AuthUser.Builder signature(String signature) {
      this.signature = signature;
      return this;
    }
    @Override
    public AuthUser.Builder profile_image_url(String profile_image_url) {
      this.profile_image_url = profile_image_url;
      return this;
    }
    @Override
    public AuthUser.Builder gender(String gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public AuthUser.Builder unionid(String unionid) {
      this.unionid = unionid;
      return this;
    }
    @Override
    public AuthUser build() {
      // Collects the names of all unset properties before failing, so one exception lists them
      // all: with uid and gender unset, the message is "Missing required properties: uid gender".
      // When the collected string is empty, every field is non-null, so the constructor's null
      // checks cannot fail afterwards.
      String missing = "";
      if (this.provider == null) {
        missing += " provider";
      }
      if (this.uid == null) {
        missing += " uid";
      }
      if (this.access_token == null) {
        missing += " access_token";
      }
      if (this.expires_at == null) {
        missing += " expires_at";
      }
      if (this.refresh_token == null) {
        missing += " refresh_token";
      }
      if (this.screen_name == null) {
        missing += " screen_name";
      }
      if (this.location == null) {
        missing += " location";
      }
      if (this.signature == null) {
        missing += " signature";
      }
      if (this.profile_image_url == null) {
        missing += " profile_image_url";
      }
      if (this.gender == null) {
        missing += " gender";
      }
      if (this.unionid == null) {
        missing += " unionid";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Builds the Parcelable subclass, so every built value can be written to a Parcel.
      return new AutoValue_AuthUser(
          this.provider,
          this.uid,
          this.access_token,
          this.expires_at,
          this.refresh_token,
          this.screen_name,
          this.location,
          this.signature,
          this.profile_image_url,
          this.gender,
          this.unionid);
    }
  }

}
