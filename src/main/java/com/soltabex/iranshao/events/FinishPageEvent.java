package com.soltabex.iranshao.events;

public class FinishPageEvent {
    public int Come4;
    public boolean PN2;
    public String PN1;

    /**
     * Only Come4 is set here; PN2 starts false and PN1 null.
     */
    public FinishPageEvent(int Come4) {
        this.Come4 = Come4;
    }

    public boolean isPN2() {
        return PN2;
    }

    public void setPN2(boolean PN2) {
        this.PN2 = PN2;
    }

    public String getPN1() {
        return PN1;
    }

    public void setPN1(String PN1) {
        this.PN1 = PN1;
    }
}
