/*
 * Empty translation holder, injected with @Translation into HtmlBrowser.
 */
package de.obvitix.lookup2.viewers.html;

public class Messages {
}
