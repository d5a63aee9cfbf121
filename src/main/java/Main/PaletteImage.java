/*
 * An indexed-colour PNG resource whose palette can be changed before each image is made from it.
 */
package Main;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class PaletteImage
{
    private byte[] png;

    /**
     * Where the PLTE chunk's data starts in png, and its length.
     */
    private int palette;
    private int paletteLength;

    public PaletteImage(String name)
    {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try
        {
            InputStream in = getClass().getResourceAsStream(name);
            int b;
            while ((b = in.read()) >= 0)
                data.write(b);
            in.close();
        }
        catch (IOException e)
        {
        }
        png = data.toByteArray();
        // Chunks follow the 8-byte signature: length, type, data, CRC.
        for (int at = 8; at + 8 <= png.length; at += paletteLength + 12)
        {
            paletteLength = (png[at] & 0xff) << 24 | (png[at + 1] & 0xff) << 16
                    | (png[at + 2] & 0xff) << 8 | (png[at + 3] & 0xff);
            if (png[at + 4] == 'P' && png[at + 5] == 'L' && png[at + 6] == 'T' && png[at + 7] == 'E')
            {
                palette = at + 8;
                break;
            }
        }
    }

    /**
     * Sets palette entry i to that colour.
     */
    public void setPaletteColor(int i, byte r, byte g, byte b)
    {
        png[palette + i * 3] = r;
        png[palette + i * 3 + 1] = g;
        png[palette + i * 3 + 2] = b;
    }

    /**
     * A new image with the palette as it stands.
     */
    public Image createImage()
    {
        // The CRC-32 of the chunk's type and data, which follows the data.
        int crc = -1;
        for (int i = palette - 4; i < palette + paletteLength; i++)
        {
            crc ^= png[i] & 0xff;
            for (int k = 0; k < 8; k++)
                crc = (crc >>> 1) ^ (0xEDB88320 & -(crc & 1));
        }
        crc = ~crc;
        for (int i = 0; i < 4; i++)
            png[palette + paletteLength + i] = (byte) (crc >>> (24 - 8 * i));
        return Image.createImage(png, 0, png.length);
    }
}
