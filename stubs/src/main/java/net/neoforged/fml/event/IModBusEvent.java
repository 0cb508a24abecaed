// Stand-in for FML's IModBusEvent (the loader can't be had here): marks the events of a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent { }
