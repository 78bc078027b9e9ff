package de.obvitix.common.bundles;

import org.eclipse.e4.core.di.annotations.Creatable;

import jakarta.inject.Singleton;

/**
 * The start settings of the program (its {@code eclipse.ini}), injectable into the application's
 * life cycle.
 */
@Creatable
@Singleton
public class EclipseINI {
}
