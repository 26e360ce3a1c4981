/*
 * One diary post shown in news, with its title, cover, summary, link, creation time and its author
 * as a SocietyUser.
 */
package com.soltabex.iranshao.entities;

public class NewsDiary {
    public String id;
    public String title;
    public String cover;
    public String created_at;
    public String summary;
    public String url;
    public SocietyUser user;

    @Override
    public String toString() {
        // Prints the author by calling its toString, so a null user shows as "null".
        return "NewsDiary{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", created_at='" + created_at + '\'' +
                ", summary='" + summary + '\'' +
                ", url='" + url + '\'' +
                ", user=" + user +
                '}';
    }
}
