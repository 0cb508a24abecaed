// Stand-in for NeoForge's loader (FML): finds the mod by its neoforge.mods.toml, constructs its @Mod classes with
// the mod bus, registers @EventBusSubscriber classes, posts the loading events, then plays the session.
package net.cyrirex.standin;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class NeoForgeHost extends LoaderHost {
    /**
     * One mod bus is shared by every mod found, where NeoForge gives each mod its own bus.
     */
    public final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();

    public static void main(String[] args) throws Exception {
        new NeoForgeHost().session();
    }

    @Override public void start() throws Exception {
        for (Class<?> type : annotatedClasses()) {
            if (type.isAnnotationPresent(Mod.class)) construct(type);
            // The Dist and modid values of @EventBusSubscriber are ignored here, so these
            // listeners register on every side.
            if (type.isAnnotationPresent(EventBusSubscriber.class)) subscribe(type);
        }
        // Posted once here, whereas NeoForge posts RegisterEvent once for each registry.
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(new RegisterClientPayloadHandlersEvent());
        // FMLCommonSetupEvent is not posted in this stub, although NeoForge posts it before client
        // setup.
        modBus.post(new FMLClientSetupEvent());
    }

    private void construct(Class<?> type) throws Exception {
        Constructor<?> constructor = type.getConstructors()[0];
        // Only the mod bus can be injected here; NeoForge's mod constructors may also take the
        // ModContainer and the Dist.
        if (constructor.getParameterCount() == 0) constructor.newInstance();
        else constructor.newInstance(modBus);
    }

    /** Each static listener goes on the mod bus when its event is a mod-bus event, else on the game bus. */
    @SuppressWarnings("unchecked")
    private void subscribe(Class<?> type) {
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers())) continue;
            Class<Event> event = (Class<Event>) method.getParameterTypes()[0];
            IEventBus bus = IModBusEvent.class.isAssignableFrom(event) ? modBus : NeoForge.EVENT_BUS;
            bus.addListener(event, posted -> {
                try {
                    method.invoke(null, posted);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** The classes of every mod on the class path that carry @Mod or @EventBusSubscriber, read without loading them. */
    private static List<Class<?>> annotatedClasses() throws Exception {
        List<Class<?>> found = new ArrayList<>();
        for (URL metadata : java.util.Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            Path root = "jar".equals(metadata.getProtocol())
                    ? FileSystems.newFileSystem(metadata.toURI(), Map.of()).getPath("/") : Path.of(metadata.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    try (InputStream in = Files.newInputStream(file)) {
                        String name = annotatedName(new ClassReader(in));
                        if (name != null) found.add(Class.forName(name.replace('/', '.')));
                    }
                }
            }
        }
        return found;
    }

    private static String annotatedName(ClassReader reader) {
        String[] name = new String[1];
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.equals("Lnet/neoforged/fml/common/Mod;") || descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                    name[0] = reader.getClassName();
                }
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return name[0];
    }

    @Override public void tick() {
        // Only the Post phase is posted here; NeoForge also posts ClientTickEvent.Pre each tick.
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        client.runTasks();
    }

    @Override public void frame() {
        NeoForge.EVENT_BUS.post(new RenderFrameEvent.Post());
    }

    @Override protected void joined() {
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(self));
    }

    @Override protected void leaving() {
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
    }
}
