package de.obvitix.lookup2.parsers.afp.triplets.fields;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.lengths.RemainingLengthTpl;

/**
* Tripletdefinition and information for the AFP field FQName.<br/>
*/
public class FQNameTpl extends AbstractRuntimeDataTypeTpl
{
/**
* Use this instance when accessing the FQName field definition.
*/
public static final FQNameTpl INSTANCE = new FQNameTpl();

/**
 * No fixed data type is given; FQName takes whatever bytes remain in the triplet and resolves its
 * type at runtime.
 */
public FQNameTpl()
{
super("FQName", "Fully Qualified Name", RemainingLengthTpl.INSTANCE, null);
}

@Override
public RichField instantiate(L2ParentElement parentElement)
{
return new FQName(parentElement, this);
}
}
