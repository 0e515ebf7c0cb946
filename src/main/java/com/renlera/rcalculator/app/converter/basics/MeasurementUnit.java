/*
 * Holds a display name, lookup id and factor against the converter's reference unit; the
 * two-argument constructor uses factor 0, so such a unit as target makes Converter.eval divide by
 * zero.
 */
package com.renlera.rcalculator.app.converter.basics;

public class MeasurementUnit {

    private String fullName;
    private String id;
    private double value;

    public MeasurementUnit(String fullName, String id, double value) {
        this.fullName = fullName;
        this.id = id;
        this.value = value;
    }

    public MeasurementUnit(String fullName, String id) {
        this(fullName, id, 0);
    }

    public String getFullName() {
        return fullName;
    }

    public String getId() {
        return id;
    }

    public double getValue() {
        return value;
    }
}
