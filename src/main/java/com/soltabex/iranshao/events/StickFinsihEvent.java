package com.soltabex.iranshao.events;

/**
 * The sticker editor is done; path is the file of the finished image.
 */
public class StickFinsihEvent {
    private String path;

    public StickFinsihEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
