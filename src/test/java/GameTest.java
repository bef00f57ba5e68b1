/*
 * Drives the game in MicroEmulator's headless host. Each test launches the MIDlet, takes its
 * current display as the MainCanvas, feeds key codes through press, then checks the static fields
 * of MainCanvas, Player, Stage, GameText and SaveGame. Those fields outlive a launch, so a test
 * that needs another record store calls start again.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

/** Runs TMidlet in MicroEmulator's headless host and presses its keys. */
public class GameTest {

    MainCanvas canvas;
    String shown;

    @Before
    public void start() throws Exception {
        start("memory");
    }

    void start(String rms) throws Exception {
        Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "TMidlet"});
        // The fixed wait lets the MIDlet show its canvas before getCurrent is read.
        Thread.sleep(300);
        canvas = (MainCanvas) Display.getDisplay(TMidlet.instance).getCurrent();
    }

    // Holds each key for 100 ms, then lets the game act on it.
    void press(int... codes) throws Exception {
        for (int code : codes) {
            canvas.keyPressed(code);
            Thread.sleep(100);
            canvas.keyReleased(code);
            // 300 ms is five 60 ms frames, time for the loop's per-frame menu update to act on the
            // released key.
            Thread.sleep(300);
        }
    }

    boolean running() {
        return MIDletBridge.getCurrentMIDlet() == TMidlet.instance;
    }

    @Test
    public void startShowsMenu() {
        assertTrue(canvas.isShown());
        assertEquals(0, MainCanvas.state);
        assertArrayEquals(new String[] {"Chơi Mới", "Chơi Tiếp", "Hướng Dẫn", "Hack Khác"}, GameText.MAIN_MENU);
    }

    @Test
    public void movesWrapAtBothEnds() throws Exception {
        press('8', -2, '6');
        assertEquals(3, canvas.menu.selected);
        press(-4);
        assertEquals(0, canvas.menu.selected);
        press('2');
        assertEquals(3, canvas.menu.selected);
        press('4', -1);
        assertEquals(1, canvas.menu.selected);
    }

    @Test
    public void newGameResetsAndSaves() throws Exception {
        Player p = Player.instance;
        p.level = p.lives = p.score = 7;
        press(-6);
        assertEquals(5, MainCanvas.state);
        // The 7s set above show that the new game overwrote level, lives and score.
        assertEquals("1 3 0", p.level + " " + p.lives + " " + p.score);
        assertTrue(Stage.loaded);
        // The save made on entering state 5 holds three ints, 12 bytes, and the record read back
        // must equal the copy kept in savedGame.
        assertArrayEquals(MainCanvas.savedGame, SaveGame.read());
    }

    @Test
    public void continueRestoresSaveAfterRestart() throws Exception {
        // A file store outlives a relaunch: select on the first item starts and saves a new game,
        // and the second launch reads that record.
        start("file");
        press('5');
        start("file");
        Player p = Player.instance;
        p.level = p.lives = p.score = 7;
        press('8', '5');
        assertEquals(5, MainCanvas.state);
        assertEquals("1 3 0", p.level + " " + p.lives + " " + p.score);
    }

    @Test
    public void continueIgnoredWithoutSave() throws Exception {
        // A fresh memory store holds no record, so read gave null.
        assertNull(MainCanvas.savedGame);
        press('8', '5');
        assertEquals(0, MainCanvas.state);
        assertEquals(1, canvas.menu.selected);
    }

    @Test
    public void guideOpensAndLeavesWithoutActing() throws Exception {
        press('8', '8', -5);
        assertEquals(3, MainCanvas.state);
        // In state 3, keyPressed returns before setKey, so -7 leaves the guide instead of reaching
        // exit slot 13.
        press(-7);
        assertEquals(0, MainCanvas.state);
        assertTrue(running());
        // the next choice acts on the item under the cursor: Chơi Mới
        press('5');
        assertEquals(5, MainCanvas.state);
    }

    @Test
    public void hackOpensPortalAndEnds() throws Exception {
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable e) {
                shown = text;
            }
        });
        // '2' moves up from item 0 and wraps to the last item.
        press('2', '5');
        assertTrue(shown.endsWith("http://portal.example"));
        assertFalse(running());
    }

    @Test
    public void exitKeyEnds() throws Exception {
        press(-7);
        assertFalse(running());
    }

    @Test
    public void wrapKeepsOrderAndWidth() {
        TextRenderer r = TextRenderer.instance;
        int width = r.font.stringWidth("Huyến Luyện");
        // Leading, doubled and trailing spaces yield empty words that add nothing to a line.
        assertArrayEquals(new String[] {"Huyến Luyện", "Huyến Luyện", "Huyến"},
                r.wrap(" Huyến Luyện  Huyến Luyện Huyến ", width));
        // At width 1 every word is too wide, so each stands alone on its own line.
        assertArrayEquals(new String[] {"Khóa", "Huyến"}, r.wrap("Khóa Huyến", 1));
    }
}
