/*
 * Registers a NeoForge config screen factory when the mod is constructed, so the mod list's config
 * button opens InspectConfig.get with the calling screen as parent.
 */
package net.cyrirex.inspectanimations.client;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.cyrirex.inspectanimations.InspectAnimations;

@Mod(InspectAnimations.MOD_ID)
public class InspectConfigMenu {
    public InspectConfigMenu() {
        ModLoadingContext.get().registerExtensionPoint(IConfigScreenFactory.class,
                () -> (client, parent) -> InspectConfig.get(parent));
    }
}
