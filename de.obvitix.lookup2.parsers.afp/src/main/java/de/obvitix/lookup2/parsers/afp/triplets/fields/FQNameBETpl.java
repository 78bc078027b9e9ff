package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;

/**
* Tripletdefinition and information for the AFP field FQName type BE.<br/>
*/
public class FQNameBETpl extends FQNameTpl
{
/**
* Use this instance when accessing the FQName BE field definition.
*/
public static final FQNameBETpl INSTANCE = new FQNameBETpl();

/**
 * Builds the runtime-typed BE variant instead of the plain FQName field.
 */
@Override
public RichField instantiate(L2ParentElement parentElement)
{
return new FQNameBE(parentElement, this);
}
}
