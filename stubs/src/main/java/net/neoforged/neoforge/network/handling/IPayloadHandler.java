// Stand-in for NeoForge's IPayloadHandler (the loader can't be had here).
package net.neoforged.neoforge.network.handling;

public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
