/*
 * Interprets one repeating group of a Map Data Resource structured field once its bytes are read.
 * It pulls a code page pair, a local identifier, a local name and a resource name out of the
 * group's triplets. It then picks a character encoding and attaches a mapping to the object held
 * in the global context variable "MOST_RECENT_OBJECT". When the named resource is not yet in the
 * registry, it creates and registers a virtual resource file for it. The collected fields then
 * drive getLabel and the getters.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ObjectClasses;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.objects.DataResource;
import de.obvitix.lookup2.parsers.afp.objects.DataResourceMapping;
import de.obvitix.lookup2.parsers.afp.objects.FontDataResourceMapping;
import de.obvitix.lookup2.parsers.afp.objects.IDataResourceMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.IFontDataResourceMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.IImageMappingsContainer;
import de.obvitix.lookup2.parsers.afp.objects.Image;
import de.obvitix.lookup2.parsers.afp.objects.ImageMapping;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.VirtualResourceFile;
import de.obvitix.lookup2.parsers.afp.triplets.fields.CPGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQName84;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameBE;
import de.obvitix.lookup2.parsers.afp.triplets.fields.GCSGIDTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ObjClassTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.ResLID4Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.afp.triplets.records.T20Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T22Tpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T50;
import de.obvitix.lookup2.parsers.afp.triplets.records.T8B;
import de.obvitix.lookup2.parsers.afp.triplets.records.Triplet;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.StringValue;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.nio.charset.Charset;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

public class MDRRG
extends RichRecordContext {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP MO:DCA)");

	/**
	 * Starts empty rather than null, so getLabel and the registry lookups always have a string
	 * even when no name triplet was found.
	 */
	private String resName = "";
	private String cpName = null;
	/**
	 * -1 means no local identifier was found; getLabel treats any value above -1 as present.
	 */
	private long localId = -1;
	private String localName = null;
	

	public MDRRG(L2ParentElement parentElement, RichRecordTpl template) {
		super(parentElement, template);
	}
	
	/**
	 * Returns the superclass result unchanged, and stops at once if the superclass declines.
	 * Extraction failures do not stop reading; they are logged and the record is marked
	 * Marker.ERROR. Later steps overwrite earlier ones: an X85 name replaces the cpName built from
	 * T20, and an X41 numeric name replaces the T22 local id.
	 */
	@Override
	public boolean afterRead() {
		boolean proceed = super.afterRead();
		if (!proceed) {
			return proceed;
		}
		
		//evaluate the code page ...
		Triplet t20 = (Triplet) findDownTpl(T20Tpl.class);
		
		if (t20 != null) {
			try {
				
				RichField gcsgid = (RichField) t20.findDownTpl(GCSGIDTpl.class);
				RichField cpgid = (RichField) t20.findDownTpl(CPGIDTpl.class);
				
				this.cpName = "(" + (gcsgid.getValue().asLong() == 0xffffL ? "*" : gcsgid.getValue().asLong()) + "/" + cpgid.getValue().asLong() + ")";
			}
			catch (L2Exception e) {
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		
		//evaluate the local id tripl.
		Triplet t22 = (Triplet) findDownTpl(T22Tpl.class);
		
		if (t22 != null) {
			try {
				
				RichField resLID = (RichField) t22.findDownTpl(ResLID4Tpl.class);
				
				this.localId = (int) resLID.getValue().asLong();
			}
			catch (L2Exception e) {
				LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
				setMarker(Marker.ERROR);
			}
		}
		
		//evaluate the name ...
		ResourceObjectTypes objectType = ResourceObjectTypes.OBJECT;
		
		// Walks the T02 siblings in order, casting each findNext result back to T02; the loop ends
		// when findNext returns null.
		for (T02 t02 = findDown(T02.class); t02 != null; t02 = (T02) t02.findNext()) {
			
			RichField fqnType = (RichField) t02.findDownTpl(FQNTypeTpl.class);
			FQNTypeTpl.FQNTypeValues fqnTypeEntity = (FQNTypeTpl.FQNTypeValues) fqnType.matchingEntity();
			
			switch (fqnTypeEntity) {
			// Here the meaning of the name depends on the object class triplet. X40 gives a local
			// name, X41 gives either a local name or a numeric local id, and any other class gives
			// the resource name.
			case XBE:
				//evaluate the object class ...
				objectType = ResourceObjectTypes.OBJECT;
				try {
					RichField objClass = (RichField) findDownTpl(ObjClassTpl.class);
					ObjectClasses objectClass = (ObjectClasses) objClass.matchingEntity();
					
					switch (objectClass) {
					case X40: { //local name
						this.localName = t02.findDown(FQNameBE.class).getValue().asString().trim();
						break;
					}
					case X41: {
						L2RichValue<?> value = t02.findDown(FQNameBE.class).getValue();
						// The runtime value type decides the target: a StringValue sets localName,
						// a LongValue sets localId, and any other type is ignored.
						if (value instanceof StringValue) {
							this.localName = value.asString().trim();
						}
						else if (value instanceof LongValue) {
							this.localId = value.asLong();
						}
						break;
					}
					default: {
						this.resName = t02.findDown(FQNameBE.class).getValue().asString().trim();
					}
					}
					
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
				break;
			case XCE:
			case XDE: {
				objectType = ResourceObjectTypes.OBJECT;
				try {
					this.resName = t02.findDown(FQName.class).getValue().asString().trim();
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
				break;
			}
			case X84: {
				objectType = ResourceObjectTypes.IOCA;
				try {
					this.resName = t02.findDown(FQName84.class).getValue().asString().trim();
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
				break;
			}
			// This name replaces the "(gcsgid/cpgid)" form built from T20.
			case X85: {
				objectType = ResourceObjectTypes.OBJECT;
				try {
					this.cpName = t02.findDown(FQName.class).getValue().asString().trim();
				} catch (L2Exception e) {
					LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this, e.getLocalizedMessage(), e);
					setMarker(Marker.ERROR);
				}
				break;
			}
			}
		}
		
		//look for the required charset
		Charset userEncoding = null;
		
		T50 t50 = findDown(T50.class);
		
		if (t50 != null) {
			userEncoding = t50.getCharset();
		}
		
		T8B t8B = findDown(T8B.class);
		
		if (t8B != null && userEncoding == null) {
			userEncoding = t8B.getCharset();
		}
		
		//adding object to most recent object ...
		L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable("MOST_RECENT_OBJECT");
		
		switch (objectType) {
		case IOCA: {
			
			if (mostRecentObject instanceof IImageMappingsContainer) {
			
				// Looks up the resource by type and name in the root ModcaDOM's registry, so
				// repeated references to one name share a single Image.
				Image image = (Image) ((ModcaDOM) mostRecentObject.getRootObject()).getResourceRegistry().getResourceObject(objectType, resName);
				if (image == null) {
					
					// When unknown, a virtual resource file is created and added to the context's
					// ResourceRegistry. The Image is then linked back with setResourceObject, so a
					// later lookup of the same name can return it.
					VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), resName, null, ResourceObjectTypes.IOCA);
					getContextVariable(ResourceRegistry.class).addResource(resourceFile);
					
					image = new Image(resourceFile, null);
					resourceFile.setResourceObject(image);
				}
				
				((IImageMappingsContainer) mostRecentObject).addMapping(new ImageMapping(mostRecentObject, this, image, localId));
			}
			
			break;
		}
		case OBJECT: {
			
			// A font mapping, which carries userEncoding, is chosen only when the container
			// accepts font mappings and a T8B triplet exists. Otherwise a plain data resource
			// mapping is added if the container supports that.
			if (mostRecentObject instanceof IFontDataResourceMappingsContainer && t8B != null) {
				
				DataResource dataResource = (DataResource) ((ModcaDOM) mostRecentObject.getRootObject()).getResourceRegistry().getResourceObject(objectType, resName);
				if (dataResource == null) {
					
					VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), resName, null, ResourceObjectTypes.OBJECT);
					getContextVariable(ResourceRegistry.class).addResource(resourceFile);
					
					dataResource = new DataResource(resourceFile, null);
					resourceFile.setResourceObject(dataResource);
				}
				
				((IFontDataResourceMappingsContainer) mostRecentObject).addFontMapping(new FontDataResourceMapping(mostRecentObject, this, dataResource, localId, userEncoding));
				
			}
			else if (mostRecentObject instanceof IDataResourceMappingsContainer) {
				// Same lookup-or-create step as the font branch, but the resulting mapping carries
				// no encoding.
				DataResource dataResource = (DataResource) ((ModcaDOM) mostRecentObject.getRootObject()).getResourceRegistry().getResourceObject(objectType, resName);
				if (dataResource == null) {
					
					VirtualResourceFile resourceFile = new VirtualResourceFile(mostRecentObject.getRootObject(), resName, null, ResourceObjectTypes.OBJECT);
					getContextVariable(ResourceRegistry.class).addResource(resourceFile);
					
					dataResource = new DataResource(resourceFile, null);
					resourceFile.setResourceObject(dataResource);
				}
				
				((IDataResourceMappingsContainer) mostRecentObject).addMapping(new DataResourceMapping(mostRecentObject, this, dataResource, localId));
			}
			
			break;
		}
		}
		
		return proceed;
	}
	
	@Override
	public String getLabel() {
		
		String label = resName;
		
		if (localId > -1) {
			label = localId + " -> " + resName;
		}
		else if (localName != null) {
			label = localName + " -> " + resName;
		}
		
		if (cpName != null) {
			label = label + "/" + cpName;
		}
		
		return label;
	}
	
	public String getResName() {
		return resName;
	}
	
	public String getCpName() {
		return cpName;
	}
	
	public long getLocalId() {
		return localId;
	}
	
	public String getLocalName() {
		return localName;
	}

}
