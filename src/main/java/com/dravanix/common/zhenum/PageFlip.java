/*
 * Names previous, current and next pages with codes 0, 1 and 2, matching their ordinals.
 */
package com.dravanix.common.zhenum;

public enum PageFlip { 

	Page_previous(0),
	Page_current(1),
	Page_next(2);
	
	private int intVlue; 
	private PageFlip(int intVlue) { 
		this.intVlue = intVlue; 
	} 
	public final int getIntVlue() { 
		return intVlue; 
	}
	
}
