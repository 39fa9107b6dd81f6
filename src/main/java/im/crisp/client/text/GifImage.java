/*
 * Reads an entire GIF stream into memory, checks its header, and decodes it with Movie; frames are
 * then rendered on request into new bitmaps. decode must return STATUS_OK before any getter or
 * getFrame is called, since those read the movie it sets.
 */
package im.crisp.client.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An animated GIF, decoded with the platform's {@link Movie}; frames are drawn on demand.
 */
public final class GifImage {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    /**
     * Stays null until a decode gets past the header check; a failed Movie decode can leave it
     * null.
     */
    private Movie movie;

    /**
     * @return STATUS_OK, STATUS_FORMAT_ERROR when the bytes are no GIF, STATUS_OPEN_ERROR when
     * they cannot be read.
     */
    public int decode(InputStream stream, int length) {
        if (stream == null) {
            return STATUS_OPEN_ERROR;
        }
        byte[] bytes;
        try {
            // The length is only a starting buffer size, at least 32 bytes; the whole stream is
            // read whatever length says.
            ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(length, 32));
            byte[] buffer = new byte[4096];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            bytes = out.toByteArray();
        } catch (IOException e) {
            return STATUS_OPEN_ERROR;
        }
        // At least the six header bytes, starting with "GIF", are needed; anything shorter or
        // different is rejected before Movie sees it.
        if (bytes.length < 6 || bytes[0] != 'G' || bytes[1] != 'I' || bytes[2] != 'F') {
            return STATUS_FORMAT_ERROR;
        }
        movie = Movie.decodeByteArray(bytes, 0, bytes.length);
        // A movie with no width is treated as a format error, as is a failed decode.
        return movie == null || movie.width() <= 0 ? STATUS_FORMAT_ERROR : STATUS_OK;
    }

    public int getWidth() {
        return movie.width();
    }

    public int getHeight() {
        return movie.height();
    }

    /** Length of one loop in ms (at least 1). */
    public int getDuration() {
        // A movie reporting 0 ms gives 1, which keeps the modulo in getFrame from dividing by
        // zero.
        return Math.max(movie.duration(), 1);
    }

    /** The frame shown at this time, looping. */
    public Bitmap getFrame(long timeMs) {
        // A new ARGB bitmap is made on every call, so the caller owns each frame.
        Bitmap frame = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // Example: with a 1000 ms loop, 2500 ms shows the frame at 500 ms; the modulo keeps the
        // value small enough for the int cast.
        movie.setTime((int) (timeMs % getDuration()));
        movie.draw(new Canvas(frame), 0, 0);
        return frame;
    }
}
