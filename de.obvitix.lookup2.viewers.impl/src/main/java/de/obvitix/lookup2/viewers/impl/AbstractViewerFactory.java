/*
 * Gathers viewer configurations into one list in the order added; getConfigs returns that same
 * list, not a copy.
 */
package de.obvitix.lookup2.viewers.impl;

import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractViewerFactory implements L2ViewerFactory
{
	private List<L2Config> configs = new ArrayList<>();

	@Override
	public void addConfig(L2ViewerConfig config)
	{
		// Duplicates are not filtered, so adding one config twice lists it twice.
		configs.add(config);
	}

	@Override
	public List<L2Config> getConfigs()
	{
		return configs;
	}

}
