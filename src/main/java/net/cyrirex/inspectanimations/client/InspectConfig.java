/*
 * Holds the mod's client settings as static fields and builds the YACL settings screen that edits
 * them, with each on-screen option bound to one field through a reset value, a getter and a
 * setter. Fields marked @SerialEntry are written by HANDLER to a pretty-printed JSON5 file in the
 * platform's config directory. The screen has two categories: a main one with the default
 * animation and per-animation toggles, durations and loop counts, and an experimental one with
 * cancel triggers, max delta, a block animation override and per-animation item lists. Saving in
 * the screen runs save(), which stops an inspection in progress on the local player before the
 * file is written.
 */
package net.cyrirex.inspectanimations.client;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.api.ButtonOption;
import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.LabelOption;
import dev.isxander.yacl3.api.ListOption;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.EnumControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.StringControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.InspectAnimations;

/**
 * Every member is static, and the class object itself is handed to ConfigClassHandler as the
 * config type, so all state lives in the fields below rather than in an instance.
 */
public class InspectConfig {
    // Translation keys used by the config screen
    public static final String TITLE = "inspectanimations.title";
    /**
     * Used twice, as the group title and as the enum option's label, and paired with its
     * description key in both places.
     */
    public static final String DEFAULT_ANIMATION = "inspectanimations.category.default_animation";
    public static final String DEFAULT_ANIMATION_DESCRIPTION = "inspectanimations.description.default_animation";
    public static final String ANIMATIONS = "inspectanimations.category.animations";
    public static final String ANIMATIONS_DESCRIPTION = "inspectanimations.description.animations";
    /**
     * Joined with a literal space in front of each animation's translated name, giving one enable
     * label per animation toggle.
     */
    public static final String ENABLE = "inspectanimations.option.enable";
    /**
     * Appended after two newlines to each animation toggle's own description, whose key is the
     * animation's translation key with ".description" added.
     */
    public static final String DISABLE_DESCRIPTION = "inspectanimations.description.disable";
    /**
     * Placed after the animation name on each of the four duration sliders, and all four share
     * DURATION_DESCRIPTION.
     */
    public static final String DURATION = "inspectanimations.option.duration";
    public static final String DURATION_DESCRIPTION = "inspectanimations.option.duration.description";
    /**
     * Only the Flourish and Flip sections have a loop slider, so these two keys appear only there.
     */
    public static final String LOOPS = "inspectanimations.option.loop";
    public static final String LOOPS_DESCRIPTION = "inspectanimations.option.loop.description";
    public static final String EXPERIMENTAL = "inspectanimations.experimental";
    /**
     * Used both as the group name and as the slider label in the experimental category.
     */
    public static final String MAX_DELTA = "inspectanimations.option.max_delta";
    public static final String MAX_DELTA_DESCRIPTION = "inspectanimations.option.max_delta.description";
    /**
     * Titles the group that holds the item-list enable toggle and the link button; its description
     * key is also reused on each of the five item list groups.
     */
    public static final String CUSTOM_ITEM_ANIMATIONS = "inspectanimations.option.custom_item_animations";
    public static final String CUSTOM_ITEM_ANIMATIONS_DESCRIPTION = "inspectanimations.option.custom_item_animations.description";
    public static final String CUSTOM_ITEM_ANIMATIONS_ENABLE = "inspectanimations.option.enable_custom_item_animations";
    public static final String CUSTOM_ITEM_ANIMATIONS_ENABLE_DESCRIPTION = "inspectanimations.option.enable_custom_item_animations.description";
    /**
     * Serves as the group name and as the enum option label for the block override; the toggle
     * inside uses the selector keys below.
     */
    public static final String CUSTOM_BLOCK_ANIMATION = "inspectanimations.option.custom_block_animations";
    public static final String CUSTOM_BLOCK_ANIMATION_DESCRIPTION = "inspectanimations.option.custom_block_animations.description";
    public static final String CUSTOM_BLOCK_ANIMATION_TOGGLE = "inspectanimationsoption.custom_block_animation.selector";
    public static final String CUSTOM_BLOCK_ANIMATION_TOGGLE_DESCRIPTION = "inspectanimationsoption.custom_block_animation.selector.description";
    /**
     * Labels a button whose visible text is a fixed literal, not a translation.
     */
    public static final String OPEN_ITEM_TAGS_LINK = "inspectanimations.option.item_tags_link";
    /**
     * Not a translation key: this literal address is shown as the button's description and is
     * passed to the game's link confirmation screen, so the browser opens only after the player
     * confirms.
     */
    public static final String ITEM_TAG_URL = "https://minecraft.wiki/w/Item_tag_(Java_Edition)";
    /**
     * Titles the group holding the attack and use toggles; its description key is reused as the
     * description of both toggles.
     */
    public static final String CANCEL_ANIMATIONS = "inspectanimations.option.cancel_animations";
    public static final String CANCEL_ANIMATIONS_DESCRIPTION = "inspectanimations.option.cancel_animations.description";
    public static final String CANCEL_ON_USE = "inspectanimations.option.cancel_use";
    public static final String CANCEL_ON_ATTACK = "inspectanimations.option.cancel_attack";
    /**
     * The screen's setter for this field also writes ClientVars.selectedAnimation, so the two are
     * changed together whenever the value is applied from the GUI.
     */
    @SerialEntry
    public static Animation defaultAnimation = Animation.TURN;
    /**
     * Enable flags, one per animation section of the main category, each edited with a tick box;
     * Random and None are reset to false by their options, the other four to true.
     */
    @SerialEntry
    public static boolean random = true; // Random animation
    @SerialEntry
    public static boolean none = false; // None animation
    @SerialEntry
    public static boolean flip = true; // Flip animation
    @SerialEntry
    public static boolean toss = true; // Toss animation
    @SerialEntry
    public static boolean turn = true; // Turn animation
    /**
     * Flourish's flag is edited the same way as the others, with a reset value of true.
     */
    @SerialEntry
    public static boolean flourish = true;
    /**
     * Both cancel flags sit in the experimental category's cancel group and are reset to true by
     * their tick boxes.
     */
    @SerialEntry
    public static boolean cancelOnUse = true;
    @SerialEntry
    public static boolean cancelOnAttack = true;
    // Animation durations
    @SerialEntry
    public static int flipDuration = 600;
    /**
     * The sliders allow 20 to 1800 in steps of 20 for flip, toss and turn, and 20 to 2400 for
     * flourish; these limits apply only to edits made in the screen, not to values read from the
     * file.
     */
    @SerialEntry
    public static int tossDuration = 600;
    @SerialEntry
    public static int turnDuration = 600;
    @SerialEntry
    public static int flourishDuration = 800;
    // Number of loops in animations
    @SerialEntry
    public static int flourishLoops = 5;
    /**
     * Loop counts exist only for flourish and flip, each edited with a slider from 1 to 20 in
     * whole steps.
     */
    @SerialEntry
    public static int flipLoops = 2;
    /**
     * Toggle for the block override, edited in the experimental category together with
     * customBlockAnimation.
     */
    @SerialEntry
    public static boolean doCustomBlockAnimation = false;
    /**
     * Edited with an enum controller that lists the Animation values by their translated names;
     * the option's reset value is TOSS.
     */
    @SerialEntry
    public static Animation customBlockAnimation = Animation.NONE;
    /**
     * Enable toggle for the per-animation item lists stored in customItemAnimations.
     */
    @SerialEntry
    public static boolean doCustomItemAnimations = false;
    /**
     * Maps an animation to a set of identifier strings; the defaults mix plain item ids and
     * "#"-prefixed tag ids. Map.of yields an immutable map, so it is copied into a HashMap because
     * the list setters in get() call put on it. Each key here has its own list editor in the
     * experimental category, and RANDOM has no entry.
     */
    @SerialEntry
    public static HashMap<Animation, HashSet<String>> customItemAnimations = new HashMap<>(Map.of(
            Animation.NONE, new HashSet<>(),
            Animation.FLIP, new HashSet<>(Collections.singleton("minecraft:trident")),
            Animation.TOSS, new HashSet<>(Collections.singleton("#minecraft:axes")),
            Animation.TURN, new HashSet<>(Collections.singleton("minecraft:netherite_sword")),
            Animation.FLOURISH, new HashSet<>(Collections.singleton("#minecraft:swords"))
    ));
    /**
     * Not serialized; it supplies both the starting value of maxDelta and the reset value of the
     * max delta slider, so changing it moves both.
     */
    public static int defaultMaxDelta = 40;
    /**
     * Edited with a slider from 1 to 80 in steps of 1, reset to defaultMaxDelta.
     */
    @SerialEntry
    public static int maxDelta = defaultMaxDelta;

    /**
     * One shared empty label inserted between animation sections as a visual gap; the same
     * instance is added to the group several times.
     */
    public static final LabelOption SPACER = LabelOption.create(Component.literal(""));

    /**
     * Binds this class to a GSON serializer with JSON5 output and pretty printing, writing
     * inspect-animations.json5 inside the directory returned by the cross-platform helper's config
     * path; the handler id is built with the mod's id helper. save() writes the file through it.
     */
    public static ConfigClassHandler<InspectConfig> HANDLER = ConfigClassHandler.createBuilder(InspectConfig.class)
            .id(InspectAnimations.id("inspectanimations_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(InspectAnimations.xplat().getConfigPath().resolve("inspect-animations.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build())
            .build();

    /**
     * Builds a new screen on every call, reading each option's current value through its getter at
     * that time; parentScreen is the screen YACL returns to when this one closes.
     */
    public static Screen get(Screen parentScreen) {
        // The builder nests option into group into category into the root: the main category holds
        // the default-animation group and one group of animation sections, and the experimental
        // category holds the cancel, max delta, block and item groups followed by the five item
        // list groups, before save is wired and the screen is generated.
        return YetAnotherConfigLib.createBuilder()
                .title(tr(TITLE))
                .category(ConfigCategory.createBuilder()
                        .name(tr(TITLE))
                        .group(OptionGroup.createBuilder()
                                .name(tr(DEFAULT_ANIMATION))
                                .description(OptionDescription.of(tr(DEFAULT_ANIMATION_DESCRIPTION)))
                                .option(Option.<Animation>createBuilder()
                                        .name(tr(DEFAULT_ANIMATION))
                                        .description(OptionDescription.of(tr(DEFAULT_ANIMATION_DESCRIPTION)))
                                        .binding(
                                                Animation.TURN,
                                                () -> defaultAnimation,
                                                v -> {
                                                    // The stored default and the client's current
                                                    // selection are set together, so choosing a new
                                                    // default replaces whatever selection was active as
                                                    // soon as the value is applied.
                                                    defaultAnimation = v;
                                                    ClientVars.selectedAnimation = v;
                                                }
                                        )
                                        .controller(opt -> EnumControllerBuilder.create(opt).enumClass(Animation.class)
                                                .formatValue(value -> tr(value.getTranslationKey())))
                                        .build()
                                )
                                .build()
                        )
                        .group(OptionGroup.createBuilder()
                                .name(tr(ANIMATIONS))
                                // Option descriptions can have multiple lines by passing more args
                                .description(OptionDescription.of(tr(ANIMATIONS_DESCRIPTION)))
                                .option(LabelOption.create(tr(Animation.TURN.getTranslationKey()))) // A LabelOption displays text in the GUI
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(ENABLE).append(Component.literal(" ")).append(tr(Animation.TURN.getTranslationKey())))
                                        .description(OptionDescription.of(tr(Animation.TURN.getTranslationKey()+".description").append(Component.literal("\n\n")).append(tr(DISABLE_DESCRIPTION))))
                                        .binding(
                                                true,
                                                () -> turn,
                                                v -> turn = v
                                        )
                                        .controller(TickBoxControllerBuilder::create) // A tick box controller basically acts as a boolean
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(Option.<Integer>createBuilder()
                                        .name(tr(Animation.TURN.getTranslationKey()).append(Component.literal(" ")).append(tr(DURATION)))
                                        .description(OptionDescription.of(tr(DURATION_DESCRIPTION)))
                                        .binding(
                                                600,
                                                () -> turnDuration,
                                                v -> turnDuration = v
                                        )
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                                .range(20, 1800)
                                                .step(20) // Set the smallest increment possible client-side
                                                .formatValue(value -> Component.literal(value.toString()))
                                        )
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(SPACER)
                                .option(LabelOption.create(tr(Animation.TOSS.getTranslationKey()))) // A LabelOption displays text in the GUI
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(ENABLE).append(Component.literal(" ")).append(tr(Animation.TOSS.getTranslationKey())))
                                        .description(OptionDescription.of(tr(Animation.TOSS.getTranslationKey()+".description").append(Component.literal("\n\n")).append(tr(DISABLE_DESCRIPTION))))
                                        .binding(
                                                true,
                                                () -> toss,
                                                v -> toss = v
                                        )
                                        .controller(TickBoxControllerBuilder::create) // A tick box controller basically acts as a boolean
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(Option.<Integer>createBuilder()
                                        .name(tr(Animation.TOSS.getTranslationKey()).append(Component.literal(" ")).append(tr(DURATION)))
                                        .description(OptionDescription.of(tr(DURATION_DESCRIPTION)))
                                        .binding(
                                                600,
                                                () -> tossDuration,
                                                v -> tossDuration = v
                                        )
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                                .range(20, 1800)
                                                .step(20) // Set the smallest increment possible client-side
                                                .formatValue(value -> Component.literal(value.toString()))
                                        )
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(SPACER)
                                .option(LabelOption.create(tr(Animation.FLOURISH.getTranslationKey())))
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(ENABLE).append(Component.literal(" ")).append(tr(Animation.FLOURISH.getTranslationKey())))
                                        .description(OptionDescription.of(tr(Animation.FLOURISH.getTranslationKey()+".description").append(Component.literal("\n\n")).append(tr(DISABLE_DESCRIPTION))))
                                        .binding(
                                                true,
                                                () -> flourish,
                                                v -> flourish = v
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(Option.<Integer>createBuilder()
                                        .name(tr(Animation.FLOURISH.getTranslationKey()).append(Component.literal(" ")).append(tr(DURATION)))
                                        .description(OptionDescription.of(tr(DURATION_DESCRIPTION)))
                                        .binding(
                                                800,
                                                () -> flourishDuration,
                                                v -> flourishDuration = v
                                        )
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                                .range(20, 2400)
                                                .step(20)
                                                .formatValue(value -> Component.literal(value.toString()))
                                        )
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(Option.<Integer>createBuilder()
                                        .name(tr(Animation.FLOURISH.getTranslationKey()).append(Component.literal(" ")).append(tr(LOOPS)))
                                        .description(OptionDescription.of(tr(LOOPS_DESCRIPTION)))
                                        .binding(
                                                5,
                                                () -> flourishLoops,
                                                v -> flourishLoops = v
                                        )
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                                .range(1, 20)
                                                .step(1)
                                                .formatValue(value -> Component.literal(value.toString()))
                                        )
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(SPACER)
                                .option(LabelOption.create(tr(Animation.FLIP.getTranslationKey())))
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(ENABLE).append(Component.literal(" ")).append(tr(Animation.FLIP.getTranslationKey())))
                                        .description(OptionDescription.of(tr(Animation.FLIP.getTranslationKey()+".description").append(Component.literal("\n\n")).append(tr(DISABLE_DESCRIPTION))))
                                        .binding(
                                                true,
                                                () -> flip,
                                                v -> flip = v
                                        )
                                        .controller(TickBoxControllerBuilder::create) // A tick box controller basically acts as a boolean
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(Option.<Integer>createBuilder()
                                        .name(tr(Animation.FLIP.getTranslationKey()).append(Component.literal(" ")).append(tr(DURATION)))
                                        .description(OptionDescription.of(tr(DURATION_DESCRIPTION)))
                                        .binding(
                                                600,
                                                () -> flipDuration,
                                                v -> flipDuration = v
                                        )
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                                .range(20, 1800)
                                                .step(20) // Set the smallest increment possible client-side
                                                .formatValue(value -> Component.literal(value.toString()))
                                        )
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(Option.<Integer>createBuilder()
                                        .name(tr(Animation.FLIP.getTranslationKey()).append(Component.literal(" ")).append(tr(LOOPS)))
                                        .description(OptionDescription.of(tr(LOOPS_DESCRIPTION)))
                                        .binding(
                                                2,
                                                () -> flipLoops,
                                                v -> flipLoops = v
                                        )
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                                .range(1, 20)
                                                .step(1)
                                                .formatValue(value -> Component.literal(value.toString()))
                                        )
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .option(SPACER)
                                .option(LabelOption.create(tr(Animation.RANDOM.getTranslationKey())))
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(ENABLE).append(Component.literal(" ")).append(tr(Animation.RANDOM.getTranslationKey())))
                                        .description(OptionDescription.of(tr(Animation.RANDOM.getTranslationKey()+".description").append(Component.literal("\n\n")).append(tr(DISABLE_DESCRIPTION))))
                                        .binding(
                                                false,
                                                () -> random,
                                                v -> {
                                                    // Only the field is updated; unlike the default
                                                    // animation setter, no ClientVars value changes
                                                    // here.
                                                    random = v;
                                                }
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build()
                                )
                                .option(SPACER)
                                .option(LabelOption.create(tr(Animation.NONE.getTranslationKey())))
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(ENABLE).append(Component.literal(" ")).append(tr(Animation.NONE.getTranslationKey())))
                                        .description(OptionDescription.of(tr(Animation.NONE.getTranslationKey()+".description").append(Component.literal("\n\n")).append(tr(DISABLE_DESCRIPTION))))
                                        .binding(
                                                false,
                                                () -> none,
                                                v -> none = v
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build()
                                ) // builds a conventional option, not the config class (confusing)
                                .build() // Builds the conventional group, returning back to the category
                        ) // Returns back to the builder as a conventional category
                        .build() // builds a conventional category
                ) // returns to the builder object
                .category(ConfigCategory.createBuilder()
                        .name(tr(EXPERIMENTAL))
                        .group(OptionGroup.createBuilder()
                                .name(tr(CANCEL_ANIMATIONS))
                                .description(OptionDescription.of(tr(CANCEL_ANIMATIONS_DESCRIPTION)))
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(CANCEL_ON_ATTACK))
                                        .description(OptionDescription.of(tr(CANCEL_ANIMATIONS_DESCRIPTION)))
                                        .binding(
                                                true,
                                                () -> cancelOnAttack,
                                                v -> cancelOnAttack = v
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build()
                                )
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(CANCEL_ON_USE))
                                        .description(OptionDescription.of(tr(CANCEL_ANIMATIONS_DESCRIPTION)))
                                        .binding(
                                                true,
                                                () -> cancelOnUse,
                                                v -> cancelOnUse = v
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build()
                                )
                                .build()
                        )
                        .group(OptionGroup.createBuilder()
                                .name(tr(MAX_DELTA))
                                .description(OptionDescription.of(tr(MAX_DELTA_DESCRIPTION)))
                                .option(Option.<Integer>createBuilder()
                                        .name(tr(MAX_DELTA))
                                        .description(OptionDescription.of(tr(MAX_DELTA_DESCRIPTION)))
                                        .binding(
                                                defaultMaxDelta,
                                                () -> maxDelta,
                                                v -> maxDelta = v
                                        )
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt)
                                                .range(1, 80)
                                                .step(1)
                                                .formatValue(value -> Component.literal(value.toString()))
                                        )
                                        .build()
                                )
                                .build()
                        )
                        .group(OptionGroup.createBuilder()
                                .name(tr(CUSTOM_BLOCK_ANIMATION))
                                .description(OptionDescription.of(tr(CUSTOM_BLOCK_ANIMATION_DESCRIPTION)))
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(CUSTOM_BLOCK_ANIMATION_TOGGLE))
                                        .description(OptionDescription.of(tr(CUSTOM_BLOCK_ANIMATION_TOGGLE_DESCRIPTION)))
                                        .binding(
                                                false,
                                                () -> doCustomBlockAnimation,
                                                v -> doCustomBlockAnimation = v
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build()
                                )
                                .option(Option.<Animation>createBuilder()
                                        .name(tr(CUSTOM_BLOCK_ANIMATION))
                                        .description(OptionDescription.of(tr(CUSTOM_BLOCK_ANIMATION_DESCRIPTION)))
                                        .binding(
                                                Animation.TOSS,
                                                () -> customBlockAnimation,
                                                v -> customBlockAnimation = v
                                        )
                                        .controller(opt -> EnumControllerBuilder.create(opt).enumClass(Animation.class)
                                                .formatValue(value -> tr(value.getTranslationKey())))
                                        .build()
                                )
                                .build()
                        )
                        .group(OptionGroup.createBuilder()
                                .name(tr(CUSTOM_ITEM_ANIMATIONS))
                                .description(OptionDescription.of(tr(CUSTOM_ITEM_ANIMATIONS_DESCRIPTION)))
                                .option(Option.<Boolean>createBuilder()
                                        .name(tr(CUSTOM_ITEM_ANIMATIONS_ENABLE))
                                        .description(OptionDescription.of(tr(CUSTOM_ITEM_ANIMATIONS_ENABLE_DESCRIPTION)))
                                        .binding(
                                                false,
                                                () -> doCustomItemAnimations,
                                                v -> doCustomItemAnimations = v
                                        )
                                        .controller(TickBoxControllerBuilder::create)
                                        .build()
                                )
                                .option(ButtonOption.createBuilder()
                                        .name(tr(OPEN_ITEM_TAGS_LINK))
                                        .description(OptionDescription.of(Component.literal(ITEM_TAG_URL)))
                                        .text(Component.literal("minecraft.wiki"))
                                        .action((yaclScreen, buttonOption) -> ConfirmLinkScreen.confirmLinkNow(yaclScreen, URI.create(ITEM_TAG_URL)))
                                        .build()
                                )
                                .build()
                        )
                        .group(ListOption.<String>createBuilder()
                                .name(tr(Animation.TURN.getTranslationKey()).append(Component.literal(" ")).append(tr("stat.itemsButton")))
                                .description(OptionDescription.of(tr(CUSTOM_ITEM_ANIMATIONS_DESCRIPTION)))
                                .binding(new ArrayList<>(customItemAnimations.get(Animation.TURN)),()->new ArrayList<>(customItemAnimations.get(Animation.TURN)),
                                        v -> {
                                            // The reset value is a copy taken when the screen is
                                            // built and the getter returns a fresh copy each time,
                                            // so GUI edits never touch the stored set; applying
                                            // replaces the set with a HashSet of the list,
                                            // dropping order and duplicates, e.g.
                                            // ["minecraft:trident", "#minecraft:axes",
                                            // "minecraft:trident"] is stored as two entries.
                                            customItemAnimations.put(Animation.TURN,new HashSet<>(v));
                                        })
                                .controller(StringControllerBuilder::create)
                                .initial("") // New entries added in the GUI start empty
                                .build()
                        )
                        .group(ListOption.<String>createBuilder()
                                .name(tr(Animation.TOSS.getTranslationKey()).append(Component.literal(" ")).append(tr("stat.itemsButton")))
                                .description(OptionDescription.of(tr(CUSTOM_ITEM_ANIMATIONS_DESCRIPTION)))
                                .binding(new ArrayList<>(customItemAnimations.get(Animation.TOSS)),()->new ArrayList<>(customItemAnimations.get(Animation.TOSS)),
                                        v -> {
                                            // Same copy-in, copy-out binding for Toss; put
                                            // overwrites the previous set instead of merging into
                                            // it.
                                            customItemAnimations.put(Animation.TOSS,new HashSet<>(v));
                                        })
                                .controller(StringControllerBuilder::create)
                                .initial("") // New entries added in the GUI start empty
                                .build()
                        )
                        .group(ListOption.<String>createBuilder()
                                .name(tr(Animation.FLOURISH.getTranslationKey()).append(Component.literal(" ")).append(tr("stat.itemsButton")))
                                .description(OptionDescription.of(tr(CUSTOM_ITEM_ANIMATIONS_DESCRIPTION)))
                                .binding(new ArrayList<>(customItemAnimations.get(Animation.FLOURISH)),()->new ArrayList<>(customItemAnimations.get(Animation.FLOURISH)),
                                        v -> {
                                            // The Flourish entry becomes a new set object, so a
                                            // reference held to the old set no longer reflects
                                            // later edits.
                                            customItemAnimations.put(Animation.FLOURISH,new HashSet<>(v));
                                        })
                                .controller(StringControllerBuilder::create)
                                .initial("") // New entries added in the GUI start empty
                                .build()
                        )
                        .group(ListOption.<String>createBuilder()
                                .name(tr(Animation.FLIP.getTranslationKey()).append(Component.literal(" ")).append(tr("stat.itemsButton")))
                                .description(OptionDescription.of(tr(CUSTOM_ITEM_ANIMATIONS_DESCRIPTION)))
                                .binding(new ArrayList<>(customItemAnimations.get(Animation.FLIP)),()->new ArrayList<>(customItemAnimations.get(Animation.FLIP)),
                                        v -> {
                                            // Flip list, applied the same way as the others.
                                            customItemAnimations.put(Animation.FLIP,new HashSet<>(v));
                                        })
                                .controller(StringControllerBuilder::create)
                                .initial("") // New entries added in the GUI start empty
                                .build()
                        )
                        .group(ListOption.<String>createBuilder()
                                .name(tr(Animation.NONE.getTranslationKey()).append(Component.literal(" ")).append(tr("stat.itemsButton")))
                                .description(OptionDescription.of(tr(CUSTOM_ITEM_ANIMATIONS_DESCRIPTION)))
                                .binding(new ArrayList<>(customItemAnimations.get(Animation.NONE)),()->new ArrayList<>(customItemAnimations.get(Animation.NONE)),
                                        v -> {
                                            // The None list is stored like every other key's, and
                                            // all five lists reach disk only when save() calls
                                            // HANDLER.save().
                                            customItemAnimations.put(Animation.NONE,new HashSet<>(v));
                                        })
                                .controller(StringControllerBuilder::create)
                                .initial("") // New entries added in the GUI start empty
                                .build()
                        )
                        .build() // builds a conventional category
                ) // returns to the builder object
                .save(InspectConfig::save) // Call this to issue THIS class' save method
                // when the Save and Close button is pressed in the GUI
                .build() // builds the screen and everything within
                .generateScreen(parentScreen); // generates the screen from the object
    }

    /**
     * Converts a key into a {@link MutableComponent Component}.
     * @param key Translation key.
     * @return A new {@link MutableComponent}.
     */
    static MutableComponent tr(String key) {
        // Creates a translatable component, so text resolves from the client's language files when
        // shown and a key with no translation is displayed as the key itself.
        return Component.translatable(key);
    }

    /**
     * Called by the screen when the player saves, after the option setters above have written
     * their values into the static fields.
     */
    public static void save() {
        // No player exists outside a world, for example on the title screen, so there the cancel
        // step is skipped and only the file is written.
        if(Minecraft.getInstance().player != null) {
            // Only an inspection already in progress is cancelled, so it stops before the newly
            // applied values are written.
            if(ClientVars.isInspecting) {
                AnimationHelper.cancelAnimation(Minecraft.getInstance().player);
            }
        }
        HANDLER.save(); // Must call this to save the config object to disk
    }
}
