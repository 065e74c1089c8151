/*
 * Holds a step, a factory flag and registration parameters; either constructor leaves the flag
 * false and the parameter null.
 */
package com.garvenex.eventbus;

import com.garvenex.bean.LaborRegisterParameter;

public class RegisterEvent {
    public int step;
    public boolean isFactory;
    public LaborRegisterParameter parameter;

    public RegisterEvent(int step) {
        this.step = step;
    }

    public RegisterEvent() {
    }
}
