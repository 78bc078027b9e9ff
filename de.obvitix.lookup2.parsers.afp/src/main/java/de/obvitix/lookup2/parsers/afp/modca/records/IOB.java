/*
 * Turns an Include Object record into links in the document model once its fields are read.
 * afterRead first runs the base read, then takes the object name from the ObjName field, which a
 * T02 triplet of FQN type X01 may replace. It then reads the object type and fetches the DOM
 * object stored in the global context variable "MOST_RECENT_OBJECT". If that object accepts
 * pointers of the matching kind, it gets a pointer to a resource object found by type and name in
 * the root ModcaDOM's registry. When the registry has none, a VirtualResourceFile with a fresh
 * resource object is built and registered first. getLabel and getName expose the name.
 */
package de.obvitix.lookup2.parsers.afp.modca.records;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.afp.ResourceObjectTypes;
import de.obvitix.lookup2.parsers.afp.modca.fields.ObjNameTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.ObjTypeTpl;
import de.obvitix.lookup2.parsers.afp.objects.Barcode;
import de.obvitix.lookup2.parsers.afp.objects.BarcodePointer;
import de.obvitix.lookup2.parsers.afp.objects.DataResource;
import de.obvitix.lookup2.parsers.afp.objects.DataResourcePointer;
import de.obvitix.lookup2.parsers.afp.objects.Graphics;
import de.obvitix.lookup2.parsers.afp.objects.GraphicsPointer;
import de.obvitix.lookup2.parsers.afp.objects.IBarcodePointersContainer;
import de.obvitix.lookup2.parsers.afp.objects.IDataResourcePointersContainer;
import de.obvitix.lookup2.parsers.afp.objects.IGraphicsPointersContainer;
import de.obvitix.lookup2.parsers.afp.objects.IImagePointersContainer;
import de.obvitix.lookup2.parsers.afp.objects.IPageSegmentPointersContainer;
import de.obvitix.lookup2.parsers.afp.objects.IPresentationTextObjectPointersContainer;
import de.obvitix.lookup2.parsers.afp.objects.Image;
import de.obvitix.lookup2.parsers.afp.objects.ImagePointer;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.PageSegment;
import de.obvitix.lookup2.parsers.afp.objects.PageSegmentPointer;
import de.obvitix.lookup2.parsers.afp.objects.PresentationTextObject;
import de.obvitix.lookup2.parsers.afp.objects.PresentationTextObjectPointer;
import de.obvitix.lookup2.parsers.afp.objects.ResourceRegistry;
import de.obvitix.lookup2.parsers.afp.objects.VirtualResourceFile;
import de.obvitix.lookup2.parsers.afp.rich.RichAFPRecordContext;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNTypeTpl;
import de.obvitix.lookup2.parsers.afp.triplets.fields.FQNameTpl;
import de.obvitix.lookup2.parsers.afp.triplets.records.T02;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichField;
import de.obvitix.lookup2.parsers.api.rich.L2RichValueEntity;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Record context built by IOBTpl.instantiate; its state is filled only by afterRead, so the
 * accessors return null for the name before that call.
 */
public class IOB extends RichAFPRecordContext
{
    private static final CdoLogger LOGGER = new CdoLogger( "Parser (AFP MO:DCA)" );
    /**
     * Stays null until afterRead, and also stays null if reading the ObjName field throws and no
     * X01 T02 triplet supplies a name.
     */
    private String name = null;
    /**
     * Set from the ObjTypeTpl field's matching entity and used to pick the switch branch that
     * decides which resource kind is linked.
     */
    private ObjTypeTpl.Values objectType = null;

    public IOB( L2ParentElement parentElement, RichRecordTpl template )
    {
        super( parentElement, template );

    }

    @Override
    public boolean afterRead()
    {
        // The base read must succeed first; on false nothing below runs and no pointer is created.
        boolean proceed = super.afterRead();

        // if an error occurred, return
        if ( !proceed ) return proceed;

        // The ObjName field is located through its template class rather than by position, so
        // field order changes in IOBTpl do not affect this lookup.
        RichField element = (RichField) findDownTpl( ObjNameTpl.class );
        try
        {
            name = element.getValue().toString().trim();

            if ( name != null && !name.isEmpty() )
            {
                // The raw chunk bytes are inspected rather than the decoded value; the length
                // check keeps a one-byte chunk from indexing past its end.
                byte[] array = element.getChunk().getBytes();
                // Example: a chunk whose first two bytes are 0xFF 0xFF gives the name "*",
                // whatever the decoded text was.
                if ( array.length > 1 && array[0] == (byte) 0xFF && array[1] == (byte) 0xFF )
                {
                    name = "*";
                }
            }
        }
        catch ( L2Exception e )
        {
            // The failure is logged with the context window's hash code and the field, and the
            // record is marked ERROR. Processing goes on, so the type lookup and linking below
            // still run.
            LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), element.getId(), element, e.getLocalizedMessage(), e );
            
            setMarker( Marker.ERROR );
        }

        // The matching entity is cast directly to ObjTypeTpl.Values, so the switch below depends
        // on that enum type.
        objectType = (ObjTypeTpl.Values) ( (L2RichField) findDownTpl( ObjTypeTpl.class ) ).matchingEntity();

        // The triplet is optional; without it the ObjName value stands.
        T02 t02 = findDown( T02.class );
        if ( t02 != null )
        {
            RichField fqnType = (RichField) t02.findDownTpl( FQNTypeTpl.class );
            L2RichValueEntity fqnTypeEntity = fqnType.matchingEntity();
            RichField fqName = (RichField) t02.findDownTpl( FQNameTpl.class );
            // Only FQN type X01 replaces the name, and because this runs after the ObjName step,
            // the triplet's name wins when both are present.
            if ( fqnTypeEntity == FQNTypeTpl.FQNTypeValues.X01 )
            {
                try
                {
                    name = fqName.getValue().toString().trim();
                }
                catch ( L2Exception e )
                {
                    // Same handling as the ObjName failure: log, mark ERROR, keep the earlier name
                    // and carry on.
                    LOGGER.fatal( getContextVariable( MTrimmedWindow.class ).hashCode(), t02.getId(), t02, e.getLocalizedMessage(), e );
                    
                    setMarker( Marker.ERROR );
                }
            }
        }

        // Holds the DOM object the include is attached to; the cast means whatever is stored under
        // this key must be an L2DOMObject or null.
        L2DOMObject mostRecentObject = (L2DOMObject) getGlobalContextVariable( "MOST_RECENT_OBJECT" );

        // All six cases follow one pattern: check the container interface, look up by resource
        // type and name, create a virtual resource if absent, then add a pointer. Types not listed
        // link nothing.
        switch ( objectType )
        {
            // Links a page segment; nothing happens if the most recent object cannot hold page
            // segment pointers.
            case X5F:
                if ( mostRecentObject instanceof IPageSegmentPointersContainer )
                {
                    // The registry is reached through the root object, cast to ModcaDOM, and the
                    // result is cast to PageSegment.
                    PageSegment pageSegment = (PageSegment) ( (ModcaDOM) mostRecentObject.getRootObject() ).getResourceRegistry().getResourceObject( ResourceObjectTypes.PAGESEGMENT, name );

                    // On a miss a placeholder resource is created under the same name. The new
                    // file is added to the registry taken from the record's own context, not the
                    // root's.
                    if ( pageSegment == null )
                    {
                        VirtualResourceFile resourceFile = new VirtualResourceFile( mostRecentObject.getRootObject(), name, null, ResourceObjectTypes.PAGESEGMENT );
                        getContextVariable( ResourceRegistry.class ).addResource( resourceFile );
                        pageSegment = new PageSegment( resourceFile, null );
                        // Links the file back to its resource object so both sides refer to each
                        // other.
                        resourceFile.setResourceObject( pageSegment );
                    }
                    ( (IPageSegmentPointersContainer) mostRecentObject ).addPageSegmentPointer( new PageSegmentPointer( mostRecentObject, this, pageSegment ) );
                }
                // Each case ends with break, so only one resource kind is linked per record.
                break;

            // Same pattern for ResourceObjectTypes.OBJECT, producing a DataResource and a
            // DataResourcePointer.
            case X92:
                if ( mostRecentObject instanceof IDataResourcePointersContainer )
                {
                    DataResource dataResource = (DataResource) ( (ModcaDOM) mostRecentObject.getRootObject() ).getResourceRegistry().getResourceObject( ResourceObjectTypes.OBJECT, name );

                    if ( dataResource == null )
                    {
                        VirtualResourceFile resourceFile = new VirtualResourceFile( mostRecentObject.getRootObject(), name, null, ResourceObjectTypes.OBJECT );
                        getContextVariable( ResourceRegistry.class ).addResource( resourceFile );
                        dataResource = new DataResource( resourceFile, null );
                        resourceFile.setResourceObject( dataResource );
                    }

                    ( (IDataResourcePointersContainer) mostRecentObject ).addDataResourcePointer( new DataResourcePointer( mostRecentObject, this, dataResource ) );
                }
                break;

            // Same pattern for ResourceObjectTypes.PTOCA, producing a PresentationTextObject.
            case X9B:
                if ( mostRecentObject instanceof IPresentationTextObjectPointersContainer )
                {
                    PresentationTextObject presentationText = (PresentationTextObject) ( (ModcaDOM) mostRecentObject.getRootObject() ).getResourceRegistry().getResourceObject( ResourceObjectTypes.PTOCA, name );

                    if ( presentationText == null )
                    {
                        VirtualResourceFile resourceFile = new VirtualResourceFile( mostRecentObject.getRootObject(), name, null, ResourceObjectTypes.PTOCA );
                        getContextVariable( ResourceRegistry.class ).addResource( resourceFile );
                        presentationText = new PresentationTextObject( resourceFile, null );
                        resourceFile.setResourceObject( presentationText );
                    }

                    ( (IPresentationTextObjectPointersContainer) mostRecentObject ).addPresentationTextPointer( new PresentationTextObjectPointer( mostRecentObject, this, presentationText ) );
                }
                break;

            // Same pattern for ResourceObjectTypes.GOCA, producing a Graphics object.
            case XBB:
                if ( mostRecentObject instanceof IGraphicsPointersContainer )
                {
                    Graphics graphics = (Graphics) ( (ModcaDOM) mostRecentObject.getRootObject() ).getResourceRegistry().getResourceObject( ResourceObjectTypes.GOCA, name );

                    if ( graphics == null )
                    {
                        VirtualResourceFile resourceFile = new VirtualResourceFile( mostRecentObject.getRootObject(), name, null, ResourceObjectTypes.GOCA );
                        getContextVariable( ResourceRegistry.class ).addResource( resourceFile );
                        graphics = new Graphics( resourceFile, null );
                        resourceFile.setResourceObject( graphics );
                    }

                    ( (IGraphicsPointersContainer) mostRecentObject ).addGraphicsPointer( new GraphicsPointer( mostRecentObject, this, graphics ) );
                }
                break;

            // Same pattern for ResourceObjectTypes.BCOCA, producing a Barcode object.
            case XEB:
                if ( mostRecentObject instanceof IBarcodePointersContainer )
                {
                    Barcode barcode = (Barcode) ( (ModcaDOM) mostRecentObject.getRootObject() ).getResourceRegistry().getResourceObject( ResourceObjectTypes.BCOCA, name );

                    if ( barcode == null )
                    {
                        VirtualResourceFile resourceFile = new VirtualResourceFile( mostRecentObject.getRootObject(), name, null, ResourceObjectTypes.BCOCA );
                        getContextVariable( ResourceRegistry.class ).addResource( resourceFile );
                        barcode = new Barcode( resourceFile, null );
                        resourceFile.setResourceObject( barcode );
                    }

                    ( (IBarcodePointersContainer) mostRecentObject ).addBarcodePointer( new BarcodePointer( mostRecentObject, this, barcode ) );
                }
                break;

            // Same pattern for ResourceObjectTypes.IOCA, producing an Image object.
            case XFB:
                if ( mostRecentObject instanceof IImagePointersContainer )
                {
                    Image image = (Image) ( (ModcaDOM) mostRecentObject.getRootObject() ).getResourceRegistry().getResourceObject( ResourceObjectTypes.IOCA, name );

                    if ( image == null )
                    {
                        VirtualResourceFile resourceFile = new VirtualResourceFile( mostRecentObject.getRootObject(), name, null, ResourceObjectTypes.IOCA );
                        getContextVariable( ResourceRegistry.class ).addResource( resourceFile );
                        image = new Image( resourceFile, null );
                        resourceFile.setResourceObject( image );
                    }

                    ( (IImagePointersContainer) mostRecentObject ).addImagePointer( new ImagePointer( mostRecentObject, this, image ) );
                }
                break;
        }

        // Still true at this point; read errors above only set the ERROR marker and do not stop
        // parsing.
        return proceed;
    }

    /**
     * Example: record id "IOB" with name "*" gives "IOB: *"; an unread name shows as "null".
     */
    @Override
    public String getLabel()
    {
        return getId() + ": " + name;
    }

    public String getName()
    {
        return name;
    }
}
