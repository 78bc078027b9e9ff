/*
 * Menu contributor variant whose generated entries all carry the "openInNewWindow" tag.
 */
package de.obvitix.lookup2.handlers.files;

public class OpenAsTypeInNewWindowMenuContributor extends OpenAsTypeMenuContributor {

   public OpenAsTypeInNewWindowMenuContributor() {
      super(true);
   }
}
