/**
 * The stage of Player.instance.level; MainCanvas loads it while loaded is false.
 */
final class Stage {

    /**
     * While this is false, the next frame in state 5 saves the game and then sets it true.
     */
    static boolean loaded;
}
