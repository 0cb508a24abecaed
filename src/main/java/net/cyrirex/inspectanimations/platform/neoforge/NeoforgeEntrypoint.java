/*
 * Common NeoForge entry point that registers two game rules, the network payloads and a login
 * hook. A client's AnimationPayload is relayed by the server to players near the sender, gated by
 * send_inspections and ranged by inspect_radius. At login each player receives a HandshakePayload
 * telling them whether relaying is on.
 */
package net.cyrirex.inspectanimations.platform.neoforge;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.minecraft.world.level.gamerules.GameRuleType;
import net.minecraft.world.level.gamerules.GameRuleTypeVisitor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.cyrirex.inspectanimations.InspectAnimations;
import net.cyrirex.inspectanimations.payload.AnimationPayload;
import net.cyrirex.inspectanimations.payload.HandshakePayload;

@Mod(InspectAnimations.MOD_ID)
public class NeoforgeEntrypoint {
    public static final DeferredRegister<GameRule<?>> GAMERULE_REGISTER = DeferredRegister.create(BuiltInRegistries.GAME_RULE, InspectAnimations.MOD_ID);
    /**
     * Boolean rule, default true; the int mapping gives 1 for true and 0 for false.
     */
    public static final DeferredHolder<GameRule<?>, GameRule<Boolean>> FORWARD_INSPECT =
            GAMERULE_REGISTER.register("send_inspections", () -> new GameRule<>(GameRuleCategory.PLAYER, GameRuleType.BOOL, BoolArgumentType.bool(), GameRuleTypeVisitor::visitBoolean, Codec.BOOL, b -> b ? 1 : 0, true, FeatureFlagSet.of()));
    /**
     * Relay radius in blocks, default 100, taken from the rule each time a payload is relayed.
     */
    public static final DeferredHolder<GameRule<?>, GameRule<Integer>> INSPECT_RADIUS =
            GAMERULE_REGISTER.register("inspect_radius", () -> new GameRule<>(GameRuleCategory.PLAYER, GameRuleType.INT, IntegerArgumentType.integer(), GameRuleTypeVisitor::visitInteger, Codec.INT, i -> i, 100, FeatureFlagSet.of()));
    /**
     * Game rules and payload registration go on the mod bus; the login hook goes on the game event
     * bus.
     */
    public NeoforgeEntrypoint(IEventBus bus) {
        InspectAnimations.onInitialize();
        GAMERULE_REGISTER.register(bus);
        bus.addListener(NeoforgeEntrypoint::register);
        NeoForge.EVENT_BUS.addListener(NeoforgeEntrypoint::playerJoin);
    }

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // Network version "1", marked optional so a peer without these channels can still connect.
        PayloadRegistrar registrar = event.registrar("1").optional();
        // Bidirectional because clients send animations up and the server relays the same payload
        // down; the client-side handler is registered in the client subscriber.
        registrar.playBidirectional(
                AnimationPayload.TYPE,
                AnimationPayload.CODEC,
                NeoforgeEntrypoint::handleAnimationPayloadServer
        );
        // Client-bound only, so the server registers no handler for it.
        registrar.playToClient(
                HandshakePayload.TYPE,
                HandshakePayload.CODEC
        );
    }

    public static void handleAnimationPayloadServer(AnimationPayload data, IPayloadContext context) {
        // A payload is relayed only on a server level, while the rule is on and when its entity id
        // is the sender's own; any other payload is dropped.
        if (context.player() instanceof ServerPlayer player && player.level() instanceof ServerLevel level
            && player.level().getGameRules().get(FORWARD_INSPECT.get())
            && player.getId() == data.entityId()) {

            // The sender is passed as the excluded player, so it reaches players within the radius
            // but not the sender, e.g. every other player within 100 blocks with the default rule.
            PacketDistributor.sendToPlayersNear(level,
                    player, player.getX(), player.getY(), player.getZ(),
                    player.level().getGameRules().get(INSPECT_RADIUS.get()), data);

        }
    }

    @SubscribeEvent
    public static void playerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // Reads the rule at login; changing it later does not resend the flag to players
            // already online.
            PacketDistributor.sendToPlayer(player, player.level().getGameRules().get(FORWARD_INSPECT.get()) ? HandshakePayload.DEFAULT : new HandshakePayload(false));
        }
    }
}
