/*
 * Holds chat prefixes read once from Settings at enum initialisation, and toString returns the
 * stored text for building messages.
 */
package ez.leo.Misc;

import ez.leo.config.Settings;

public enum Prefix {

	SERVER(Settings.getServerprefix()), 
	
	WRONGUSAGE(Settings.getWrongusageprefix()), 
	
	ERROR(Settings.getErrorprefix());
	
	private String spelled;
	
	private Prefix(String spelled) {
		
		this.spelled = spelled;
		
	}
	
	public String toString() {
		
		return spelled;
		
	}
	
}
