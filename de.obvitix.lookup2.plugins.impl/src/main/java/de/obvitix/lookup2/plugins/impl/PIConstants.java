/*
 * Defines the event topic that ResLibManager posts whenever its library set is replaced.
 */
package de.obvitix.lookup2.plugins.impl;

public final class PIConstants {

   public static final String RESOURCE_LIBRARY_CHANGED_EVENT = "RESLIB__RESOURCE_LIBRARY_CHANGED_EVENT";
   
}
