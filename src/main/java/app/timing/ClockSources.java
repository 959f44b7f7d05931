/*
 * Holds two shared B5.q_2 instances built with the arguments 4 and 5.
 */
package app.timing;

import B5.q_2;

public abstract class ClockSources {
    public static final q_2 elapsedClock = new q_2(4);
    public static final q_2 systemClock = new q_2(5);
}
