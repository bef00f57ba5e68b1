import java.util.Vector;
import javax.microedition.lcdui.Font;

/**
 * The font the canvas draws with, and text wrapped to a width in it.
 */
final class TextRenderer {

    static TextRenderer instance;

    Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    // Splits text at spaces into lines at most width wide; a longer word stands alone.
    String[] wrap(String text, int width) {
        Vector lines = new Vector();
        String line = "";
        int end;
        // end + 1 steps past the space; after the last word, end equals the length and the loop
        // stops.
        for (int i = 0; i < text.length(); i = end + 1) {
            end = text.indexOf(' ', i);
            if (end < 0) {
                end = text.length();
            }
            String word = text.substring(i, end);
            // An empty line takes the next word whatever its width, so a word wider than width
            // gets a line of its own.
            if (line.length() > 0 && font.stringWidth(line + " " + word) > width) {
                lines.addElement(line);
                line = "";
            }
            // Runs of spaces give empty words, which are skipped, so they add no blank lines or
            // doubled spaces.
            if (word.length() > 0) {
                line = line.length() > 0 ? line + " " + word : word;
            }
        }
        if (line.length() > 0) {
            lines.addElement(line);
        }
        // Empty or all-space text gives an empty array.
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
