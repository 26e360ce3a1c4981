package com.soltabex.iranshao.entities;

public class Dest {

    /*{"id":"1","body":"为了世界的和平，你们放心吧！&amp;Smile=e6","photo_normal":"...","url":"..."}]}*/
    public String id;
    /**
     * body is stored as sent, so entities like &amp; stay escaped.
     */
    public String body;
    public String photo_normal;

    @Override
    public String toString() {
        return "Dest{" +
                "id='" + id + '\'' +
                ", body='" + body + '\'' +
                ", photo_normal='" + photo_normal + '\'' +
                '}';
    }

    /**
     * Declared after toString and not printed by it.
     */
    public String url;

}
