/*
 * One step in a pace breakdown; change, km and pace are all text, so they need parsing before any
 * numeric use.
 */
package com.soltabex.iranshao.entities;

public class PaceStep {
    public String change;
    public String km;
    public String pace;

    @Override
    public String toString() {
        return "PaceStep{" +
                "change='" + change + '\'' +
                ", km='" + km + '\'' +
                ", pace='" + pace + '\'' +
                '}';
    }
}
