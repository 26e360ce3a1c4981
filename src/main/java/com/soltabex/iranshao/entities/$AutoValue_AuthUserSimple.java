/*
 * Immutable value holding three non-null strings, id, remote_avatar_url and nickname, with
 * accessors, toString, equals and hashCode over them. Its Builder's build() checks that all three
 * were set before it constructs AutoValue_AuthUserSimple, the subclass that adds Parcel support.
 */
package com.soltabex.iranshao.entities;

abstract class $AutoValue_AuthUserSimple extends AuthUserSimple {

  private final String id;

  private final String remote_avatar_url;

  private final String nickname;

  $AutoValue_AuthUserSimple(
      String id,
      String remote_avatar_url,
      String nickname) {
    // Checks run in field order, so with both id and nickname null, the exception reports only
    // "Null id".
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (remote_avatar_url == null) {
      throw new NullPointerException("Null remote_avatar_url");
    }
    this.remote_avatar_url = remote_avatar_url;
    if (nickname == null) {
      throw new NullPointerException("Null nickname");
    }
    this.nickname = nickname;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String remote_avatar_url() {
    return remote_avatar_url;
  }

  @Override
  public String nickname() {
    return nickname;
  }

  @Override
  public String toString() {
    return "AuthUserSimple{"
        + "id=" + id + ", "
        + "remote_avatar_url=" + remote_avatar_url + ", "
        + "nickname=" + nickname
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AuthUserSimple counts, compared through its accessors, so equality holds across
    // implementations that carry the same three values.
    if (o instanceof AuthUserSimple) {
      AuthUserSimple that = (AuthUserSimple) o;
      return (this.id.equals(that.id()))
           && (this.remote_avatar_url.equals(that.remote_avatar_url()))
           && (this.nickname.equals(that.nickname()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computes ((1*1000003 ^ id.hashCode())*1000003 ^ remote_avatar_url.hashCode())*1000003 ^
    // nickname.hashCode(), with int overflow wrapping. The fields are folded in the same order
    // equals uses, so equal values hash alike.
    int h = 1;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= remote_avatar_url.hashCode();
    h *= 1000003;
    h ^= nickname.hashCode();
    return h;
  }

  static final class Builder extends AuthUserSimple.Builder {
    private String id;
    private String remote_avatar_url;
    private String nickname;
    Builder() {
    }
    Builder(AuthUserSimple source) {
      this.id = source.id();
      this.remote_avatar_url = source.remote_avatar_url();
      this.nickname = source.nickname();
    }
    @Override
    public AuthUserSimple.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public AuthUserSimple.Builder remote_avatar_url(String remote_avatar_url) {
      this.remote_avatar_url = remote_avatar_url;
      return this;
    }
    @Override
    public AuthUserSimple.Builder nickname(String nickname) {
      this.nickname = nickname;
      return this;
    }
    @Override
    public AuthUserSimple build() {
      // Every unset property is appended before the throw; for example, leaving only nickname
      // unset gives "Missing required properties: nickname". Setting a property to null counts as
      // leaving it unset.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.remote_avatar_url == null) {
        missing += " remote_avatar_url";
      }
      if (this.nickname == null) {
        missing += " nickname";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_AuthUserSimple(
          this.id,
          this.remote_avatar_url,
          this.nickname);
    }
  }

}
