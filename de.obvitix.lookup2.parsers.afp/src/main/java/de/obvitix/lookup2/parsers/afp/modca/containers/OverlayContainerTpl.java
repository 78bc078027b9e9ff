/*
 * Describes how an overlay is recognised and parsed. The constructor sets the display name
 * "Overlay", the icon, an inner length, a structured-field type check against 0xD3A8DF and a bold
 * decorator. constitute registers the child templates: overlay-level records plus nested container
 * templates for environment groups and objects. No position pattern is set here, unlike the object
 * environment group template. instantiate creates an OverlayContainer, whose label is extended
 * with the BMO long name.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.checks.CheckSFIDMatch;
import de.obvitix.lookup2.parsers.afp.decorators.PetrolBoldDecorator;
import de.obvitix.lookup2.parsers.afp.modca.TraversableForMetadata;
import de.obvitix.lookup2.parsers.afp.modca.fields.SFTypeIDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BMOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.EMOTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IOBTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.IPSTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.LLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.NOPTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.SFxTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.TLETpl;
import de.obvitix.lookup2.parsers.afp.modca.records.UnknownBytesRecordTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.RichContainer;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Overlay Container Template 
 */
public class OverlayContainerTpl extends RichContainerTpl implements TraversableForMetadata {

	/** The static <em>Overlay Container Template</em> instance. */
	public static final OverlayContainerTpl INSTANCE = new OverlayContainerTpl();

	/**
	 * Builds the single shared template held in INSTANCE; the child templates are added later by
	 * constitute.
	 */
	public OverlayContainerTpl() {
		super("Overlay", null, Icons.SF_GROUP.getImage(), (L2RichLengthTpl) InnerLengthTpl.INSTANCE);
		// Accepts the overlay only when the value read through SFTypeIDTpl, with argument 2,
		// equals 0xD3A8DF.
		addCheck(new CheckSFIDMatch(2, SFTypeIDTpl.INSTANCE, ValueFactory.createValue(0xD3A8DF)));
		setDecorator(PetrolBoldDecorator.INSTANCE);
	}

	/** {@inheritDoc} */
	public void constitute() {
		// Besides the BMO, EMO and other record templates, the nested container templates
		// registered below let whole groups such as presentation text or image objects be parsed
		// as children of the overlay.
		addElementTemplate(BMOTpl.INSTANCE);
		addElementTemplate(ActiveEnvironmentGroupContainerTpl.INSTANCE);
		addElementTemplate(BarCodeObjectContainerTpl.INSTANCE);
		addElementTemplate(GraphicsObjectContainerTpl.INSTANCE);
		addElementTemplate(IMImageObjectContainerTpl.INSTANCE);
		addElementTemplate(ImageObjectContainerTpl.INSTANCE);
		addElementTemplate(ObjectContainerGroupContainerTpl.INSTANCE);
		addElementTemplate(PresentationTextContainerTpl.INSTANCE);
		addElementTemplate(IOBTpl.INSTANCE);
		addElementTemplate(IPSTpl.INSTANCE);
		addElementTemplate(LLETpl.INSTANCE);
		addElementTemplate(TLETpl.INSTANCE);
		addElementTemplate(NOPTpl.INSTANCE);
		addElementTemplate(EMOTpl.INSTANCE);
		addElementTemplate(SFxTpl.INSTANCE);
		addElementTemplate(UnknownBytesRecordTpl.INSTANCE);
	}

	/** {@inheritDoc} */
	@Override
	public RichContainer instantiate(L2ParentElement parentElement) {
		// Uses OverlayContainer instead of the generic context so that the displayed label can
		// show the BMO long name.
		return new OverlayContainer(parentElement, this);
	}

}
