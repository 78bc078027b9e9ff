/*
 * Topic names for viewer events, each equal to its constant's name.
 */
package de.obvitix.lookup2.viewers.text.events;

public interface TextEventConstants {
	String	TOPIC_VIEWER_DIRTY			= "TOPIC_VIEWER_DIRTY";
	String	TOPIC_VIEWER_NOT_DIRTY		= "TOPIC_VIEWER_NOT_DIRTY";
	String	TOPIC_VIEWER_TEST			= "TOPIC_VIEWER_TEST";
	}
