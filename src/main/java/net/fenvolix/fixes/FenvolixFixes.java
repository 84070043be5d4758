/*
 * Creates and loads the fixes config, then starts the configured fixes and logs how many started
 * if the enabled flag is true; otherwise it logs that fixes are off.
 */
package net.fenvolix.fixes;

import net.fenvolix.utils.F;

public class FenvolixFixes
{
	// Config settings
	public FenvolixFixesConfig fixesConfig;

	public FenvolixFixes enable()
	{
		// Create config file
		fixesConfig = new FenvolixFixesConfig();
		fixesConfig.loadConfig();
		
		if(fixesConfig.isEnabled())
		{
			F.log("[FenvolixFixes] " + fixesConfig.loadFixes() + " fixes loaded.", F.Type.AQUA);
		} else
			F.log("[FenvolixFixes] not enabled.", F.Type.RED);

		return this;
	}
}
