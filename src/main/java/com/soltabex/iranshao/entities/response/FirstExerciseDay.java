/*
 * Holds a success flag and a first exercise date kept as an unparsed String.
 */
package com.soltabex.iranshao.entities.response;

public class FirstExerciseDay {
    public boolean success;
    public String first_exercise_date;

    @Override
    public String toString() {
        return "FirstExerciseDay" + first_exercise_date;
    }
}
