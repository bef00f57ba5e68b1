/*
 * Runs the main menu once per update call. A key press stores a pending step, and the step is
 * applied to the selection only once Clock.elapsed(ticks) exceeds 80, which paces movement. The
 * index wraps around the MAIN_MENU length from GameText. When activateTimer passes 60, the current
 * entry acts on Player, MainCanvas and Stage, and then all menu state resets.
 */
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDletStateChangeException;

public final class MenuController {
    
    int[] sequence = { 3, 0, 1, 2, 3, 0 };
    int selected = 0;
    
    int ticks;
    int pendingAction = 0;
    
    int activateTimer;
    
    int spareCounter;

    public final void update() {
        // New keys are ignored while a step is pending.
        if ( pendingAction == 0) {
            // key state indices: 2/4 move up, 8/6 move down, 5/12 select, 13 exit
            if (MainCanvas.keys[2] || MainCanvas.keys[4]) {
                pendingAction = -1;
            } else if (MainCanvas.keys[8] || MainCanvas.keys[6]) {
                pendingAction = 1;
            } else if (MainCanvas.keys[5] || MainCanvas.keys[12]) {
                // The continue entry (index 1) can be chosen only when MainCanvas.savedGame is
                // non-null.
                if(selected != 1 || MainCanvas.savedGame != null){
                    pendingAction = 2;
                }
            } else if (MainCanvas.keys[13]) {
                try {
                    // TMidlet's destroyApp just calls notifyDestroyed, which ends the application.
                    TMidlet.instance.destroyApp(true);
                } catch (MIDletStateChangeException ex) {
                    ex.printStackTrace();
                }
            }
        } else {
            if ( Clock.elapsed( ticks ) > 80 ) {
                selected += pendingAction;
                ticks = 0;
                pendingAction = 0;
            }
        }
        // Wraps the index around. With four entries, -1 becomes 3 and 4 becomes 0.
        if (selected < 0) {
            selected = GameText.MAIN_MENU.length - 1;
        } else if (selected > GameText.MAIN_MENU.length - 1) {
            selected = 0;
        }
        // activateTimer is only reset in this class, so it must be raised elsewhere before any
        // entry acts.
        if ( activateTimer > 60) {
            switch (selected) {
                case 0:
                    // A new game sets three lives, score 0 and level 1, switches to state 5, and
                    // marks the stage as not loaded.
                    Player.instance.lives = 3;
                    Player.instance.score = 0;
                    Player.instance.dead = false;
                    Player.instance.hurt = false;
                    Player.instance.jumping = false;
                    Player.instance.velocity = 0;
                    Player.instance.frameIndex = 0;
                    Player.instance.level = 1;
                    MainCanvas.state = 5;
                    Stage.loaded = false;
                    break;
                case 1:
                    // Continue loads the save first. Unlike case 0, it leaves lives, score and
                    // level untouched here and clears only motion and damage flags.
                    SaveGame.load();
                    Player.instance.dead = false;
                    Player.instance.hurt = false;
                    Player.instance.jumping = false;
                    Player.instance.velocity = 0;
                    Player.instance.frameIndex = 0;
                    MainCanvas.state = 5;
                    Stage.loaded = false;
                    break;
                case 2:
                    MainCanvas.state = 3;
                    break;
                case 3:
                    try {
                        // If platformRequest throws, notifyDestroyed is skipped and the
                        // application keeps running.
                        TMidlet.instance.platformRequest("http://portal.example");
                        TMidlet.instance.notifyDestroyed();
                    } catch (ConnectionNotFoundException  ex) {
                        ex.printStackTrace();
                    }
                    break;
            }
            // Whichever entry ran, the menu returns to the first entry and the shared MainCanvas
            // timer and counter are cleared.
            selected = 0;
            pendingAction = 0;
            activateTimer = 0;
            MainCanvas.timer = 0;
            MainCanvas.counter = 0;
        }
    }
}
