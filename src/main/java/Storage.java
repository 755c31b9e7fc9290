import java.io.IOException;

import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class Storage {
    // Байты последней прочитанной записи
    public static byte[] data;

    public static boolean load(String name, int id) throws IOException {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            try {
                data = rs.getRecord(id);
                return true;
            } finally {
                rs.closeRecordStore();
            }
        } catch (InvalidRecordIDException e) {
            return false;
        } catch (RecordStoreException e) {
            throw new IOException(e.toString());
        }
    }

    public static void save(String name, int id, byte[] data) {
        try {
            RecordStore rs = RecordStore.openRecordStore(name, true);
            try {
                rs.setRecord(id, data, 0, data.length);
            } catch (InvalidRecordIDException e) {
                // Записи ещё нет
                rs.addRecord(data, 0, data.length);
            } finally {
                rs.closeRecordStore();
            }
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }
}
