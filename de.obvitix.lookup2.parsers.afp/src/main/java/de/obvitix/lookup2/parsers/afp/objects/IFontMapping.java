/*
 * Resource mapping that also exposes the Charset used as the user encoding.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.nio.charset.Charset;

public interface IFontMapping<T extends IResource> extends IMapping<T> {
    
    Charset getUserEncoding();
    
}
