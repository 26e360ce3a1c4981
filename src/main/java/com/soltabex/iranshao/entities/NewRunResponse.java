/*
 * Reply to sending a run: success and error come as text, plus the saved exercise and any medals
 * earned; medals may be null when absent.
 */
package com.soltabex.iranshao.entities;

import java.util.ArrayList;

public class NewRunResponse {
    public String success;
    public String error;
    public Exercise exercise;
    public ArrayList<Medal> medals;

    @Override
    public String toString() {
        return "NewRunResponse{" +
                "success='" + success + '\'' +
                ", error='" + error + '\'' +
                ", exercise=" + exercise +
                ", medals=" + medals +
                '}';
    }
}
