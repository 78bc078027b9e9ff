package ch.ixleno.jviewengine.toolkit;

import net.compart.cplib.docponent.Page;

/**
 * toolkit callback object for accessing toolkit pages
 */
public interface IToolkitPageCallback
{
	/**
	 * this callback method should return the toolkit page for the specified requested page
	 * @param scrollPageID - the scrollpage ID which refers to the requested toolkit page 
	 * @return the requested toolkit page or null
	 */
	public Page getToolkitPage(int scrollPageID);
}
