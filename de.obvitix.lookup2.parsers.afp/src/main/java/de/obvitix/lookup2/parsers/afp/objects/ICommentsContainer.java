/*
 * Metadata container that also exposes a list of Comment objects, with operations to add and
 * remove them.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import java.util.List;

public interface ICommentsContainer extends IMetadataContainer {

    List<Comment> getComments();

    void addComment(Comment comment);
    void removeComment(Comment comment);
    
}
