/*
 * Mutable holder for a named set of actions. updated_at is a boxed Long and may be null, and
 * toString prints each contained Action through its own toString.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class ActionSet {
    public String id, name;
    public Long updated_at;
    public ArrayList<Action> actions;

    @Override
    public String toString() {
        return "ActionSet{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", updated_at=" + updated_at +
                ", actions=" + actions +
                '}';
    }
}
