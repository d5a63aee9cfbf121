/*
 * Checks dressing the doll with the direction keys, and that PaletteImage's palette changes reach
 * the pixels of each image made from it.
 */
package Main;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.*;

public class DollTest extends Phone
{
    @Test
    public void dressingTheDoll() throws Exception
    {
        game.v_hair = 0;
        game.v_body = 0;
        game.v_legs = 0;
        toClothes();
        assertEquals(0xf0e0c0, pixel(5, 99));
        key(DOWN);
        assertEquals(1, game.v_hair);
        // The hair's first shade in the second variant's colours.
        assertEquals(0x18085a, pixel(60, 10));
        // The chosen part blinks.
        Thread.sleep(700);
        assertEquals(0x303048, pixel(60, 10));
        key(UP);
        // From 1, two UPs wrap through 0 to 17, the last of 18 hair variants.
        key(UP);
        assertEquals(17, game.v_hair);
        key(RIGHT);
        key(DOWN);
        assertEquals(1, game.v_body);
        key(LEFT);
        // Two LEFTs from the body reach the legs, where UP wraps from 0 to 23 and DOWN goes back
        // to 0.
        key(LEFT);
        key(UP);
        assertEquals(23, game.v_legs);
        key(DOWN);
        assertEquals(0, game.v_legs);
        key(FIRE);
        waitFor(game.mn_needles);
        key(BACK);
        waitFor(game.mn_clothes);
        key(BACK);
        shows(game.mn_gender);
        key(BACK);
        key(BACK);
        shows(game.menu);
    }

    @Test
    public void recolouringReachesThePixels()
    {
        PaletteImage c = new PaletteImage("/070.png");
        c.setPaletteColor(0, (byte) 200, (byte) 10, (byte) 30);
        Image a = c.createImage();
        c.setPaletteColor(0, (byte) 1, (byte) 2, (byte) 3);
        // a was made before this change and keeps the first colour, as the asserts below show.
        Image b = c.createImage();
        int[] p = new int[1];
        a.getRGB(p, 0, 1, 60, 10, 1, 1);
        // Alpha ff, then 200, 10 and 30 as c8, 0a and 1e.
        assertEquals(0xffc80a1e, p[0]);
        b.getRGB(p, 0, 1, 60, 10, 1, 1);
        assertEquals(0xff010203, p[0]);
        // Away from the part, the image is clear.
        b.getRGB(p, 0, 1, 0, 0, 1, 1);
        assertEquals(0, p[0] >>> 24);
    }
}
