// Stand-in for NeoForge's RegisterEvent (the loader can't be had here): the mod bus event on which entries enter the registries.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent { }
