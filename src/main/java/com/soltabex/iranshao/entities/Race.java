/*
 * Minimal race reference: name, id, start date and link, all as text.
 */
package com.soltabex.iranshao.entities;

public class Race {
    public String name;
    public String id;
    public String start_date;
    public String url;

    @Override
    public String toString() {
        return "Race{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", start_date='" + start_date + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
