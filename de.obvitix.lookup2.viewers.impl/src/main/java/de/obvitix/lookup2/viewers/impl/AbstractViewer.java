/*
 * Base viewer that keeps the factory and configuration handed to it by callers, and finds the
 * shared view part through the injected part service; getViewPart works only after partService has
 * been injected.
 */
package de.obvitix.lookup2.viewers.impl;

import de.obvitix.lookup2.viewers.api.L2Viewer;
import de.obvitix.lookup2.viewers.api.L2ViewerConfig;
import de.obvitix.lookup2.viewers.api.L2ViewerFactory;

import jakarta.inject.Inject;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EPartService;

public abstract class AbstractViewer implements L2Viewer
{
	@Inject
	EPartService partService;

	private L2ViewerFactory factory;
	private L2ViewerConfig config;

	@Override
	public void setFactory(L2ViewerFactory factory)
	{
		this.factory = factory;
	}

	@Override
	public L2ViewerFactory getFactory()
	{
		return factory;
	}

	@Override
	public L2ViewerConfig getConfig()
	{
		return config;
	}

	@Override
	public void setConfig(L2ViewerConfig config)
	{
		this.config = config;
	}

	@Override
	public MPart getViewPart()
	{
		// The part id is fixed, so every subclass that keeps this method gets the same part,
		// whichever viewer asks.
		return partService.findPart("de.obvitix.lookup2.part.view");
	}
}
