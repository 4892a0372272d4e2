/*
 * Entry point for the mod: at startup it registers the commands, then the event handlers.
 */
package uorb.regionmod;

import net.fabricmc.api.ModInitializer;

public class RegionMod implements ModInitializer {
	public static final String MOD_ID = "region-mod";

	@Override
	public void onInitialize() {
		CommandRegistry.register();
		EventHandler.register();
	}
}
