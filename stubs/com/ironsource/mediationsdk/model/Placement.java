// Stand-in for ironSource's Placement.
package com.ironsource.mediationsdk.model;

/**
 * Name only; no reward fields.
 */
public class Placement {
    private final String name;
    public Placement(String name) { this.name = name; }
    public String getPlacementName() { return name; }
}
