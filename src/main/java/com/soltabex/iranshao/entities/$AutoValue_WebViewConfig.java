/*
 * Immutable value with six non-null strings, a boolean canShare and an int come4, offering
 * accessors, toString, equals and hashCode. Its Builder checks that all eight properties were
 * supplied before it constructs AutoValue_WebViewConfig, which adds Parcel support. The
 * constructor does not null-check the two primitives. The Builder stores them boxed instead, so
 * that an unset value can be told apart from false or 0.
 */
package com.soltabex.iranshao.entities;

abstract class $AutoValue_WebViewConfig extends WebViewConfig {

  private final String title;

  private final String link;

  private final boolean canShare;

  private final String id;

  private final String refer;

  private final String userSlug;

  private final int come4;

  private final String readState;

  $AutoValue_WebViewConfig(
      String title,
      String link,
      boolean canShare,
      String id,
      String refer,
      String userSlug,
      int come4,
      String readState) {
    // Only the six String arguments are null-checked, in parameter order; canShare and come4 are
    // primitives and always carry a value.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (link == null) {
      throw new NullPointerException("Null link");
    }
    this.link = link;
    this.canShare = canShare;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (refer == null) {
      throw new NullPointerException("Null refer");
    }
    this.refer = refer;
    if (userSlug == null) {
      throw new NullPointerException("Null userSlug");
    }
    this.userSlug = userSlug;
    this.come4 = come4;
    if (readState == null) {
      throw new NullPointerException("Null readState");
    }
    this.readState = readState;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public boolean canShare() {
    return canShare;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String refer() {
    return refer;
  }

  @Override
  public String userSlug() {
    return userSlug;
  }

  @Override
  public int come4() {
    return come4;
  }

  @Override
  public String readState() {
    return readState;
  }

  @Override
  public String toString() {
    return "WebViewConfig{"
        + "title=" + title + ", "
        + "link=" + link + ", "
        + "canShare=" + canShare + ", "
        + "id=" + id + ", "
        + "refer=" + refer + ", "
        + "userSlug=" + userSlug + ", "
        + "come4=" + come4 + ", "
        + "readState=" + readState
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Primitives are compared with == and strings with equals. Any WebViewConfig whose accessors
    // return equal results is equal to this one, whatever its concrete class.
    if (o instanceof WebViewConfig) {
      WebViewConfig that = (WebViewConfig) o;
      return (this.title.equals(that.title()))
           && (this.link.equals(that.link()))
           && (this.canShare == that.canShare())
           && (this.id.equals(that.id()))
           && (this.refer.equals(that.refer()))
           && (this.userSlug.equals(that.userSlug()))
           && (this.come4 == that.come4())
           && (this.readState.equals(that.readState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold, in the order equals compares the fields.
    // canShare contributes 1231 for true and 1237 for false, the constants Boolean.hashCode uses.
    // come4 is XORed in unchanged, so come4 = 5 XORs 5 into the running value.
    int h = 1;
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= link.hashCode();
    h *= 1000003;
    h ^= canShare ? 1231 : 1237;
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= refer.hashCode();
    h *= 1000003;
    h ^= userSlug.hashCode();
    h *= 1000003;
    h ^= come4;
    h *= 1000003;
    h ^= readState.hashCode();
    return h;
  }

  /**
   * canShare and come4 are held as Boolean and Integer so that null marks them as not yet set. A
   * primitive would default to false or 0, and build() could not detect the omission. The setters
   * autobox their arguments.
   */
  static final class Builder extends WebViewConfig.Builder {
    private String title;
    private String link;
    private Boolean canShare;
    private String id;
    private String refer;
    private String userSlug;
    private Integer come4;
    private String readState;
    Builder() {
    }
    /**
     * Copies all eight properties from an existing value, autoboxing the primitives, so a builder
     * made this way already passes build().
     */
    Builder(WebViewConfig source) {
      this.title = source.title();
      this.link = source.link();
      this.canShare = source.canShare();
      this.id = source.id();
      this.refer = source.refer();
      this.userSlug = source.userSlug();
      this.come4 = source.come4();
      this.readState = source.readState();
    }
    @Override
    public WebViewConfig.Builder title(String title) {
      this.title = title;
      return this;
    }
    @Override
    public WebViewConfig.Builder link(String link) {
      this.link = link;
      return this;
    }
    @Override
    public WebViewConfig.Builder canShare(boolean canShare) {
      this.canShare = canShare;
      return this;
    }
    @Override
    public WebViewConfig.Builder id(String id) {
      this.id = id;
      return this;
    }
    @Override
    public WebViewConfig.Builder refer(String refer) {
      this.refer = refer;
      return this;
    }
    @Override
    public WebViewConfig.Builder userSlug(String userSlug) {
      this.userSlug = userSlug;
      return this;
    }
    @Override
    public WebViewConfig.Builder come4(int come4) {
      this.come4 = come4;
      return this;
    }
    @Override
    public WebViewConfig.Builder readState(String readState) {
      this.readState = readState;
      return this;
    }
    @Override
    public WebViewConfig build() {
      // Lists every unset property in declaration order; for example, with link and come4 unset
      // the message is "Missing required properties: link come4". Otherwise the boxed fields are
      // unboxed into the constructor, which cannot throw on them because they were checked
      // non-null here.
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.link == null) {
        missing += " link";
      }
      if (this.canShare == null) {
        missing += " canShare";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.refer == null) {
        missing += " refer";
      }
      if (this.userSlug == null) {
        missing += " userSlug";
      }
      if (this.come4 == null) {
        missing += " come4";
      }
      if (this.readState == null) {
        missing += " readState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WebViewConfig(
          this.title,
          this.link,
          this.canShare,
          this.id,
          this.refer,
          this.userSlug,
          this.come4,
          this.readState);
    }
  }

}
