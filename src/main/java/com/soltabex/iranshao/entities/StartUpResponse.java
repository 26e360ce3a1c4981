/*
 * Startup reply with a success flag, an image and a link; toString shows only image and link.
 */
package com.soltabex.iranshao.entities;

public class StartUpResponse {
    public boolean success;
    public String link;
    public String image;

    @Override
    public String toString() {
        return "image: " + image + " link: " + link;
    }
}
