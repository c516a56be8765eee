/*
 * Part of the STAND-IN for the app's API server (see ApiServer): small placeholder files that it
 * serves under /files/ instead of the real ad picture, question pictures, recordings and video.
 */
package com.melridor.jiakao.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

final class Placeholders {
    private Placeholders() {
    }

    /** A w x h PNG in a colour taken from the name. */
    static byte[] png(String name, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A mono 8 kHz 8-bit WAV: a 440 Hz tone of the given length. */
    static byte[] wav(double seconds) {
        int rate = 8000, n = (int) (rate * seconds);
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate)
                .putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(n);
        for (int i = 0; i < n; i++) b.put((byte) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return b.array();
    }

    /** A small file standing in for a video: an MP4 header box only (no playable track). */
    static byte[] mp4() {
        ByteBuffer b = ByteBuffer.allocate(24);
        b.putInt(24).put("ftyp".getBytes()).put("isom".getBytes()).putInt(0x200).put("isom".getBytes()).put("mp41".getBytes());
        return b.array();
    }
}
