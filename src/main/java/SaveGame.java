import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import javax.microedition.rms.RecordStore;

/**
 * The game's one save record in the record store: level, lives and score.
 */
final class SaveGame {

    // The saved record, or null while none exists.
    static byte[] read() {
        try {
            RecordStore rs = RecordStore.openRecordStore("save", true);
            // Record ids start at 1, so record 1 is the first record added.
            byte[] data = rs.getNumRecords() > 0 ? rs.getRecord(1) : null;
            rs.closeRecordStore();
            return data;
        } catch (Exception e) {
            // Any store error reads as no save.
            return null;
        }
    }

    // Saves the player's progress and keeps it in MainCanvas.savedGame.
    static void save() throws Exception {
        Player p = Player.instance;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The write order fixes the layout: three 4-byte ints, 12 bytes in all. load reads them
        // back in the same order.
        out.writeInt(p.level);
        out.writeInt(p.lives);
        out.writeInt(p.score);
        byte[] data = bytes.toByteArray();
        RecordStore rs = RecordStore.openRecordStore("save", true);
        // Overwriting record 1 keeps the save to one record.
        if (rs.getNumRecords() > 0) {
            rs.setRecord(1, data, 0, data.length);
        } else {
            rs.addRecord(data, 0, data.length);
        }
        rs.closeRecordStore();
        // This is set only after the store write succeeds; a throw above leaves it unchanged.
        MainCanvas.savedGame = data;
    }

    // Sets the player's level, lives and score from MainCanvas.savedGame.
    static void load() {
        Player p = Player.instance;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(MainCanvas.savedGame));
        try {
            p.level = in.readInt();
            p.lives = in.readInt();
            p.score = in.readInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
