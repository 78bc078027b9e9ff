package de.obvitix.lookup2.viewers.multi;

import de.obvitix.common.bundles.cpmff.ProfilesHandler;

import org.eclipse.e4.core.contexts.ContextFunction;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IContextFunction;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.ui.model.application.MApplication;
import org.osgi.service.component.annotations.Component;

/**
 * Hands the document view's {@link MultiViewProfilesHandler} to every context that asks for a
 * {@link ProfilesHandler} (the AFP parser, the AFP preference pages and handlers). It is made once,
 * in the application context, and kept there.
 */
@Component(service = IContextFunction.class, property = IContextFunction.SERVICE_CONTEXT_KEY
		+ "=de.obvitix.common.bundles.cpmff.ProfilesHandler")
public class ProfilesHandlerContextFunction extends ContextFunction {

	@Override
	public Object compute(IEclipseContext context, String contextKey) {
		MApplication application = context.get(MApplication.class);
		// Without an MApplication, the context that asked is used instead.
		IEclipseContext applicationContext = application != null ? application.getContext() : context;
		// Created in the application context, so the handler's injections and cached state outlive
		// the part that asked for it.
		ProfilesHandler profilesHandler = ContextInjectionFactory.make(MultiViewProfilesHandler.class, applicationContext);
		applicationContext.set(ProfilesHandler.class, profilesHandler);
		return profilesHandler;
	}
}
