/*
 * Stand-in backend (test stub): PNG images the image endpoints send, drawn with the JDK (headless
 * AWT) from the data - a plain tile in a row's colour with its label, and a bar chart of values.
 */
package standin.backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

final class Images {

    static {
        System.setProperty("java.awt.headless", "true");
    }

    private Images() {
    }

    private static Color color(String hex, Color fallback) {
        try {
            return hex == null || hex.isEmpty() ? fallback : new Color(Integer.parseInt(hex.replace("#", ""), 16));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** A solid tile of the given colour (#rrggbb) with the label centred in white. */
    static byte[] tile(String hexColor, String label, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(color(hexColor, new Color(0x3A6EA5)));
        g.fillRect(0, 0, w, h);
        if (label != null && !label.isEmpty()) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(Color.WHITE);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(10, h / 6)));
            int tw = g.getFontMetrics().stringWidth(label);
            g.drawString(label, Math.max(2, (w - tw) / 2), h / 2 + g.getFontMetrics().getAscent() / 3);
        }
        g.dispose();
        return png(img);
    }

    /** A bar chart of the values with their labels under the bars. */
    static byte[] bars(List<String> labels, List<Double> values, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(0x999999));
        int base = h - 24;
        g.drawLine(8, base, w - 8, base);
        double max = 0;
        for (Double v : values) {
            max = Math.max(max, v == null ? 0 : v);
        }
        int n = Math.max(1, values.size());
        int slot = (w - 16) / n;
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 10));
        for (int i = 0; i < values.size(); i++) {
            double v = values.get(i) == null ? 0 : values.get(i);
            int bh = max <= 0 ? 0 : (int) Math.round((base - 12) * v / max);
            int x = 8 + i * slot + slot / 6;
            g.setColor(new Color(0x2E8B57));
            g.fillRect(x, base - bh, Math.max(2, slot * 2 / 3), bh);
            g.setColor(new Color(0x333333));
            g.drawString(labels.get(i), x, h - 8);
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
