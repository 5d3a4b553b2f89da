/*
 * An EventBus message whose other fields a subscriber reads according to what.
 */
package com.welvorix.buding.event;

/** what 1: the personal data changed; what 5: the voice label (temperament, sex) changed. */
public class PersonalDataEvent {
    public int what;
    public String temperament;
    public int sex;
}
