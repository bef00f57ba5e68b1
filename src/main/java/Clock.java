/**
 * Game clock: the loop counts frames, and a frame lasts MainCanvas.FRAME ms.
 */
final class Clock {

    // ms in the given number of frames
    static int elapsed(int ticks) {
        // For example, 10 frames at 60 ms each give 600 ms.
        return ticks * MainCanvas.FRAME;
    }
}
