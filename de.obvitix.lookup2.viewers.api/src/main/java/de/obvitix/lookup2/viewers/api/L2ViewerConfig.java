/*
 * Fixes the type of every viewer config to VIEWER.
 */
package de.obvitix.lookup2.viewers.api;

import de.obvitix.lookup2.plugins.api.L2Config;

public interface L2ViewerConfig extends L2Config {

    @Override
    default L2ConfigType getType() {
        return L2ConfigType.VIEWER;
    }
}
