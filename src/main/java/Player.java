/**
 * The player's progress and motion; the level's play itself is not in this source.
 */
final class Player {

    static Player instance = new Player();

    /**
     * Only level, lives and score go into the save record.
     */
    int lives, score, level, velocity, frameIndex;
    boolean dead, hurt, jumping;
}
