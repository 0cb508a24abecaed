/*
 * Declares accessors for per-state animation data: the active Animation, its playtime, duration,
 * loop count and maximum loop count, which the render mixins read by casting render states to this
 * interface.
 */
package net.cyrirex.inspectanimations.iface;

import net.cyrirex.inspectanimations.Animation;

public interface IAnimationState {
	Animation inspectanimations$getAnimation();
	void inspectanimations$setAnimation(Animation animation);
	long inspectanimations$getPlaytime();
	void inspectanimations$setPlaytime(long time);
	int inspectanimations$getDuration();
	void inspectanimations$setDuration(int duration);
	int inspectanimations$getLoops();
	void inspectanimations$setLoops(int loops);
	int inspectanimations$getMaxLoops();
	void inspectanimations$setMaxLoops(int maxLoops);
}
