package de.obvitix.common.bundles.cpmff.universal;

import de.obvitix.common.bundles.cpmff.attributes.FileResourceAttributes;

/**
 * Profile of the document view's resource manager: where resources are searched.
 */
public class CpResMgrProfile extends UniProfile implements FileResourceAttributes {
}
