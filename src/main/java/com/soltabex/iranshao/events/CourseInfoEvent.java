/*
 * Event carrying one description string, given in the constructor and exposed both as a public
 * field and through a getter and setter.
 */
package com.soltabex.iranshao.events;

public class CourseInfoEvent {

    public String DesCription;

    public String getDesCription() {
        return DesCription;
    }

    public void setDesCription(String desCription) {
        DesCription = desCription;
    }

    public CourseInfoEvent(String desCription) {
        DesCription = desCription;
    }
}
