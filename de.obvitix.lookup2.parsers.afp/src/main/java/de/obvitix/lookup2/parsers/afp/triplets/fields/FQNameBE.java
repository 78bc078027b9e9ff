/*
 * Decodes and labels the Fully Qualified Name field of an FQN triplet whose shape depends on other
 * fields. It reads the sibling FQNFmtBE field under the same parent, and for UNDF also the
 * ObjClass and RegObjId fields in the grandparent. getTitle and getRuntimeDataType run the same
 * case selection: one picks the label, the other the decoder. getValue decodes with that type,
 * using raw bytes when there is none, and caches the result.
 */
package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.afp.ObjectClasses;
import de.obvitix.lookup2.parsers.afp.RegisteredObjectTypes;
import de.obvitix.lookup2.parsers.afp.datatypes.StringTextExtRefEncoding;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichDataType;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichValue;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.BinaryInteger;
import de.obvitix.lookup2.parsers.impl.rich.datatypes.RawBlob;
import de.obvitix.lookup2.plugins.api.L2Exception;

/**
 * Field class for the BE variant of the fully qualified name, instantiated by FQNameBETpl.
 */
public class FQNameBE extends AbstractRuntimeDataTypeRichField
{
public FQNameBE(final L2ParentElement parentElement, final RichFieldTpl template)
{
super(parentElement, template);
}

@Override
public String getTitle()
{
// Without a parent there is no sibling format field to consult, so the template title is used.
if (getParent() == null)
{
return super.getTitle();
}
else
{
// The format field is looked up among the siblings under the same parent, while the object class
// and object id are looked up one level higher, in the grandparent.
final RichField fqnFmtBE = (RichField) ((L2RichParentElement) getParent()).findDownTpl(FQNFmtBETpl.class);
final FQNFmtBETpl.FQNFmtBEValues fqnFmtEntityBE = (FQNFmtBETpl.FQNFmtBEValues) fqnFmtBE.matchingEntity();
if (fqnFmtEntityBE == null)
{
return super.getTitle();
}
// Only UNDF gets a specific title; every other format keeps the template title. The cases here
// must stay aligned with getRuntimeDataType so the label matches the decoder.
switch (fqnFmtEntityBE)
{
case UNDF:
final RichField objClass = (RichField) ((L2RichParentElement) getParent().getParent()).findDownTpl(ObjClassTpl.class);
final ObjectClasses objectClass = (ObjectClasses) objClass.matchingEntity();
switch (objectClass)
{
case X01:
final RichField objId = (RichField) ((L2RichParentElement) getParent().getParent()).findDownTpl(RegObjIdTpl.class);
final RegisteredObjectTypes objectId = (RegisteredObjectTypes) objId.matchingEntity();
// The registered object types listed here all read as a local ID; unlisted ids keep the template
// title.
switch (objectId)
{
case EPS:
case STIFF_TRANS:
case PCX:
case GIF:
case SPDF:
case PDF_RES:
case PCL:
case EPS_TRANS:
case SPDF_TRANS:
case TTF:
case TTC:
case JPEG2000:
case STIFF:
case MTIFF_TRANS:
case MTIFF:
case MPDF:
case MPDF_TRANS:
case AFPC_PNG:
case AFPC_TIFF:
case AFPC_SVG:
return "Local ID";
default:
return super.getTitle();
}
case X40:
return "Local ID";
case X41:
return "Font Local ID";
default:
return super.getTitle();
}
default:
return super.getTitle();
}
}
}

@Override
public L2RichValue<?> getValue() throws L2Exception
{
// The value is decoded on the first call and kept in the field, so later calls return the same
// object without reading the chunk again.
if (value == null)
{
final L2RichDataType<?> runtimeDataType = getRuntimeDataType();
// A null runtime type, from a missing or non-UNDF format, makes the bytes show as a raw blob.
final L2RichDataType<?> dataType = runtimeDataType != null ? runtimeDataType : (L2RichDataType<?>) RawBlob.INSTANCE;
// A zero-length chunk yields the data type's empty value instead of decoding an empty buffer.
if (getChunk().getExtent() > 0L)
{
value = dataType.toValue(getChunk().getBuffer(), getContext());
}
else
{
value = dataType.emptyValue();
}
}
return value;
}

/**
* Resolves the data type from the FQN format of the parent and the object class
* and registered object id of the enclosing triplet. Returns <code>null</code>
* for formats other than UNDF.
*/
@Override
protected L2RichDataType<?> getRuntimeDataType()
{
// Stays null for any format other than UNDF; getValue then shows the value as raw bytes.
L2RichDataType<?> dataType = null;
final RichField fqnFmtBE = (RichField) ((L2RichParentElement) getParent()).findDownTpl(FQNFmtBETpl.class);
final FQNFmtBETpl.FQNFmtBEValues fqnFmtEntityBE = (FQNFmtBETpl.FQNFmtBEValues) fqnFmtBE.matchingEntity();
if (fqnFmtEntityBE == null)
{
return dataType;
}
switch (fqnFmtEntityBE)
{
case UNDF:
final RichField objClass = (RichField) ((L2RichParentElement) getParent().getParent()).findDownTpl(ObjClassTpl.class);
final ObjectClasses objectClass = (ObjectClasses) objClass.matchingEntity();
switch (objectClass)
{
case X01:
final RichField objId = (RichField) ((L2RichParentElement) getParent().getParent()).findDownTpl(RegObjIdTpl.class);
final RegisteredObjectTypes objectId = (RegisteredObjectTypes) objId.matchingEntity();
switch (objectId)
{
case EPS:
case STIFF_TRANS:
case PCX:
case GIF:
case SPDF:
case PDF_RES:
case PCL:
case EPS_TRANS:
case SPDF_TRANS:
case TTF:
case TTC:
case JPEG2000:
case STIFF:
case MTIFF_TRANS:
case MTIFF:
case MPDF:
case MPDF_TRANS:
case AFPC_PNG:
case AFPC_TIFF:
case AFPC_SVG:
// The chunk length picks the decoder: an extent of 1 byte is read as an unsigned binary integer,
// while an extent of 8 bytes is read as text.
dataType = getChunk().getExtent() > 1L ? StringTextExtRefEncoding.INSTANCE : (L2RichDataType<?>) BinaryInteger.UBIN;
break;
default:
// Registered object ids outside the list fall back to raw bytes.
dataType = RawBlob.INSTANCE;
}
break;
case X40:
dataType = StringTextExtRefEncoding.INSTANCE;
break;
case X41:
dataType = getChunk().getExtent() > 1L ? StringTextExtRefEncoding.INSTANCE : (L2RichDataType<?>) BinaryInteger.UBIN;
break;
default:
// Any other object class under UNDF is shown as raw bytes.
dataType = RawBlob.INSTANCE;
}
break;
default:
break;
}
return dataType;
}
}
