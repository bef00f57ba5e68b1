import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The game's screen: runs the loop and draws the menu (state 0), the guide (3) and the stage (5).
 */
final class MainCanvas extends Canvas implements Runnable {

    /**
     * This is also the sleep between frames and the step for menu.activateTimer, so the game runs
     * at about 16 frames a second.
     */
    static final int FRAME = 60; // ms a frame

    // key state: digits at their own index, 12 select, 13 exit
    static boolean[] keys = new boolean[14];
    /**
     * This stays null until a save record exists or SaveGame.save runs.
     */
    static byte[] savedGame;
    static int state, timer, counter, width;
    static Thread loop;

    MenuController menu = new MenuController();

    MainCanvas() {
        setFullScreenMode(true);
        width = getWidth();
        // paint reads TextRenderer.instance.font, so it must be set before the canvas can be
        // shown.
        TextRenderer.instance = new TextRenderer();
        new GameText(0);
        savedGame = SaveGame.read();
        state = 0;
    }

    // The loop runs while the canvas is shown; a newer loop replaces the old one.
    protected void showNotify() {
        // The previous thread stops at its next check of loop, so only one loop keeps running.
        loop = new Thread(this);
        loop.start();
    }

    protected void hideNotify() {
        // Clearing loop ends run() at its next frame.
        loop = null;
    }

    public void run() {
        while (loop == Thread.currentThread()) {
            timer++;
            try {
                if (state == 0) {
                    // update() only resets these: a pending move counts frames, a pending choice ms.
                    if (menu.pendingAction == 2) {
                        menu.activateTimer += FRAME;
                    } else if (menu.pendingAction != 0) {
                        menu.ticks++;
                    }
                    menu.update();
                } else if (state == 5 && !Stage.loaded) {
                    // loaded is set only after save returns, so a throwing save is tried again on
                    // the next frame.
                    SaveGame.save();
                    Stage.loaded = true;
                }
                repaint();
                // The sleep is inside the try, so a failure is printed and the loop keeps going.
                Thread.sleep(FRAME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void paint(Graphics g) {
        Font font = TextRenderer.instance.font;
        int h = font.getHeight();
        g.setColor(0);
        g.fillRect(0, 0, width, getHeight());
        g.setColor(0xFFFFFF);
        g.setFont(font);
        if (state == 0) {
            for (int i = 0; i < GameText.MAIN_MENU.length; i++) {
                String item = GameText.MAIN_MENU[i];
                // Items sit two line heights apart, starting at y 60.
                text(g, i == menu.selected ? "> " + item + " <" : item, 60 + i * 2 * h);
            }
        } else if (state == 3) {
            // The guide scrolls up with timer until its last line is shown.
            int y = 10 - Math.max(0, Math.min(timer / 2, (GameText.INTRO_LINES.length + 2) * h + 20 - getHeight()));
            text(g, GameText.GUIDE_TITLE, y);
            for (int i = 0; i < GameText.INTRO_LINES.length; i++) {
                text(g, GameText.INTRO_LINES[i], y + (i + 2) * h);
            }
        } else if (state == 5) {
            Player p = Player.instance;
            text(g, GameText.LOADING_PREFIX + GameText.LEVEL_TEXT + " " + p.level, 60);
            text(g, "Mạng: " + p.lives + "  Điểm: " + p.score, 60 + 2 * h);
        }
    }

    private void text(Graphics g, String s, int y) {
        g.drawString(s, width / 2, y, Graphics.TOP | Graphics.HCENTER);
    }

    protected void keyPressed(int code) {
        if (state == 3) {
            // Any key leaves the guide; the press does not reach the menu.
            state = 0;
            return;
        }
        setKey(code, true);
    }

    protected void keyReleased(int code) {
        setKey(code, false);
    }

    private void setKey(int code, boolean down) {
        int i = -1;
        if (code >= KEY_NUM0 && code <= KEY_NUM9) {
            i = code - KEY_NUM0;
        } else if (code == -6 || code == -7) {
            i = 6 - code; // soft keys: left 12, right 13
        } else {
            // Game actions land on the digit keys in the same position, so the menu sees the same
            // index either way.
            switch (getGameAction(code)) {
                case UP: i = 2; break;
                case DOWN: i = 8; break;
                case LEFT: i = 4; break;
                case RIGHT: i = 6; break;
                case FIRE: i = 5; break;
            }
        }
        // Codes that match no key are ignored.
        if (i >= 0) {
            keys[i] = down;
        }
    }
}
