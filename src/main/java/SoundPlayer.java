/*
 * Wraps one MMAPI Player built from a byte array. start plays from the beginning, and the playing
 * and stopped flags guard stop. load must come before start, and after close a new load is needed.
 */
import java.io.ByteArrayInputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public final class SoundPlayer {
    public String contentType;
    public boolean playing;
    public boolean stopped;
    public Player player;

    public final void start() {
        if (this.player == null) {
            return;
        }
        try {
            Player p = this.player;
            // A running player is stopped, rewound and deallocated before it is started again; any
            // other player is realized first.
            if (p.getState() == Player.STARTED) {
                // Аккуратно останавливаем и перематываем
                try {
                    p.stop();
                    p.setMediaTime(0);
                } catch (Exception ex) {
                    // подавляем ошибки stop/setMediaTime
                }
                p.deallocate();
            } else {
                p.realize();
            }

            // Any exception here or in start leaves playing and stopped unchanged. Without a
            // volume control the player starts at the device's volume.
            VolumeControl volume = (VolumeControl) p.getControl("VolumeControl");
            if (volume != null) volume.setLevel(Config.volume);

            p.start();
            this.stopped = false;
            this.playing = true;
        } catch (Exception e) {
        }
    }

    // Загрузка проигрывателя из массива байт
    public final void load(byte[] data, String contentType) {
        // A null content type keeps the previous player, and so does a failed createPlayer.
        if (contentType == null) {
            return;
        }

        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        try {
            player = Manager.createPlayer(bis, contentType);
            bis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Остановка воспроизведения
    public final void stop() {
        // stopped starts false, so the first stop calls player.stop even if start never ran; later
        // calls do nothing until start clears the flag.
        if (!this.stopped && this.player != null) {
            this.playing = false;
            this.stopped = true;

            try {
                this.player.stop();
            } catch (Exception e) {
                // подавляем ошибки остановки
            }
        }
    }

    // Выгрузка проигрывателя
    public final void close() {
        if (this.player == null) {
            return;
        }
        stop();
        try {
            // An UNREALIZED player is not closed, but the reference is still dropped; an exception
            // from close propagates after the finally block.
            if (this.player.getState() != Player.UNREALIZED) {
                this.player.close();
            }
        } finally {
            // очищаем ссылку
            this.player = null;
            System.gc();
        }
    }
}
