/*
 * Entry MIDlet whose constructor stores itself in the static instance and shows a MainCanvas.
 * startApp and pauseApp do nothing, and destroyApp only notifies the platform that the application
 * has ended.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class TMidlet extends MIDlet {
    
    // instance for global access
    public static TMidlet instance;
    
    private MainCanvas screen = new MainCanvas();

    protected void destroyApp(boolean unconditional) throws MIDletStateChangeException {
        notifyDestroyed();
    }

    protected void pauseApp() {

    }

    protected void startApp(){}

    public TMidlet() {
        instance = this;
        Display d = Display.getDisplay(this);
        d.setCurrent(screen);
    }
    

}
