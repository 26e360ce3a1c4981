/*
 * Holds app version details: a version name, a numeric code, a download link and a description.
 */
package com.soltabex.iranshao.entities;

public class VersionResponse {
    public String version;
    public int version_code;
    public String download_url;
    public String description;
}
