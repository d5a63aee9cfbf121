/*
 * One part of the doll (hair, top or legs): its id and its built image.
 */
package Main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DollPart
{
    String id;
    Image image;

    public DollPart(String id, Image image)
    {
        this.id = id;
        this.image = image;
    }

    /**
     * Draws the image centred at (x + cx, cy).
     */
    public void draw(Graphics g, int x, int cx, int cy)
    {
        g.drawImage(image, x + cx, cy, Graphics.HCENTER | Graphics.VCENTER);
    }
}
