// Stand-in for the mod loader's Mixin part, as a Java agent: boots the real Mixin and MixinExtras, adds the mixin
// configs named in the agent argument and weaves every class as it loads. Tests and the starts run with it.
package net.cyrirex.standin.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "com/llamalad7/", "org/objectweb/", "org/junit/", "org/apache/maven/", "net/cyrirex/standin/mixin/"};

    public static void premain(String configs, Instrumentation inst) throws Exception {
        // Generated classes are defined through ClassLoader.defineClass, which java.lang keeps closed.
        inst.redefineModule(Object.class.getModule(), Set.of(), Map.of(),
                Map.of("java.lang", Set.of(MixinAgent.class.getModule())), Set.of(), Map.of());
        Method defineClass = ClassLoader.class.getDeclaredMethod("defineClass", String.class, byte[].class, int.class, int.class);
        defineClass.setAccessible(true);

        MixinBootstrap.init();
        for (String config : configs.split(",")) Mixins.addConfiguration(config);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();

        Set<String> generated = new HashSet<>();
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || name == null) return null;
                for (String prefix : SKIPPED) if (name.startsWith(prefix)) return null;
                try {
                    byte[] woven = transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                    // Mixin copies a mixin's synthetic classes (such as an enum switch map) under new names that exist
                    // nowhere on disk: define each one the woven class refers to.
                    Set<String> referenced = new HashSet<>();
                    new ClassReader(woven).accept(new ClassRemapper(new ClassWriter(0), new Remapper() {
                        @Override public String map(String internalName) {
                            referenced.add(internalName);
                            return internalName;
                        }
                    }), 0);
                    for (String other : referenced) {
                        if (loader.getResource(other + ".class") != null || !generated.add(other)) continue;
                        byte[] synthetic = transformer.generateClass(MixinEnvironment.getCurrentEnvironment(), other.replace('/', '.'));
                        if (synthetic != null) defineClass.invoke(loader, other.replace('/', '.'), synthetic, 0, synthetic.length);
                    }
                    return woven;
                } catch (Throwable t) {
                    // The JVM drops a transformer's exception silently and loads the class unwoven.
                    System.err.println("[mixin agent] could not transform " + name);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
