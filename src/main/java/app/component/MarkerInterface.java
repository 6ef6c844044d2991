/*
 * Empty interface with no methods; it only adds a type to whatever implements it.
 */
package app.component;

public interface MarkerInterface {}
