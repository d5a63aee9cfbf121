package Main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AppearanceEditor extends GameScreen
{
    Game game;


    /**
     * Gender chooses between the male and female hair and leg id sets, while body ids are the same
     * for both.
     */
    private final static String maleHairIds[] =
    {"07", "08", "09"};

    private final static String femaleHairIds[] =
    {"10", "11", "12"};

    private final static String bodyIds[] =
    {"13", "14", "06"};

    private final static String maleLegIds[] =
    {"01", "02", "05", "03"};

    private final static String femaleLegIds[] =
    {"01", "02", "05", "04"};

    private PaletteImage[] hairImages;
    private PaletteImage[] bodyImages;
    private PaletteImage[] legImages;

    /**
     * Six rows of twelve values. buildImage picks a row by variant modulo the row count and passes
     * it to PaletteImage.setPaletteColor three values at a time. The row count also sets how many
     * variants each base image offers.
     */
    private final static short variants[][] =
    {
        {0, 0, 0, 74, 74, 74, 115, 106, 98, 172, 164, 140},
        {24, 8, 90, 8, 74, 131, 16, 106, 180, 123, 164, 197},
        {90, 49, 16, 131, 90, 41, 164, 131, 82, 205, 164, 123},
        {82, 0, 0, 156, 0, 8, 197, 0, 8, 222, 98, 98},
        {0, 65, 16, 8, 90, 32, 32, 148, 65, 139, 197, 156},
        {41, 74, 98, 74, 131, 172, 106, 189, 238, 180, 222, 246}
    };


    /**
     * Part being edited: 0 is hair, 1 is body, 2 is legs.
     */
    private int part;

    /**
     * Time of the last key press; the blink phase in painting is measured from it, so the active
     * part shows right after input.
     */
    private long lastInput;

    private String hairIds[];

    private String legIds[];

    // 0 = not yet build, 1 = built
    private int built;

    public AppearanceEditor(Game pParent, ScreenCanvas c)
    {
        super(c);
        game = pParent;
    }

    public final void enter()
    {
        int k;

        built = 0;

        // Gender 0 takes the male sets, and any other value takes the female ones.
        if (game.gender == 0)
        {
            k = maleHairIds.length;
            hairIds = maleHairIds;
        }
        else
        {
            k = femaleHairIds.length;
            hairIds = femaleHairIds;
        }

        hairImages = new PaletteImage[k];

        k = bodyIds.length;
        bodyImages = new PaletteImage[k];

        if (game.gender == 0)
        {
            k = maleLegIds.length;
            legIds = maleLegIds;
        }
        else
        {
            k = femaleLegIds.length;
            legIds = femaleLegIds;
        }
        legImages = new PaletteImage[k];

        for (int i = 0; i < hairIds.length; i++)
        {
            // The resource path is "/" + id + "0.png", so id "07" gives "/070.png".
            hairImages[i] = new PaletteImage(
                    "/" + hairIds[i] + "0.png");
        }
        for (int i = 0; i < bodyIds.length; i++)
        {
            bodyImages[i] = new PaletteImage(
                    "/" + bodyIds[i] + "0.png");
        }
        for (int i = 0; i < legIds.length; i++)
        {
            legImages[i] = new PaletteImage(
                    "/" + legIds[i] + "0.png");
        }
        part = 0;
        lastInput = System.currentTimeMillis();

        game.i_hair = null;
        game.i_body = null;
        game.i_legs = null;

        // Each stored v_* must lie in 0..(images*6-1) for the current gender, or the id lookup
        // runs past the array. For example, v_hair 8 picks hairIds[1] (8/6) and row 2 (8%6).
        game.i_hair = new DollPart(
                hairIds[game.v_hair / variants.length],
                buildImage(0, game.v_hair));
        game.i_body = new DollPart(
                bodyIds[game.v_body / variants.length],
                buildImage(1, game.v_body));
        game.i_legs = new DollPart(
                legIds[game.v_legs / variants.length],
                buildImage(2, game.v_legs));

        canvas.setCommands(" ", 19);
    }

    public final void leave()
    {
        legImages = null;
        bodyImages = null;
        hairImages = null;
    }

	/**
	 * Runs the full setup and then releases the image arrays, leaving only the built DollPart
	 * objects in Game. CurseEntry calls this once a curse is accepted.
	 */
	public final void rebuildImages()
	{
		enter();
		leave();
    }

    /**
     * The variant index encodes both the base image (variant / 6) and the value row (variant % 6).
     * For example, type 2 with variant 13 uses legImages[2] and row 1.
     */
    public final Image buildImage(int type, int variant)
    {

        short vars[] = variants[variant % variants.length];

        PaletteImage g;

        if (type == 0)
        {
            g = hairImages[variant / variants.length];
        }
        else if (type == 1)
        {
            g = bodyImages[variant / variants.length];
        }
        else
        {
            g = legImages[variant / variants.length];
        }
        // Twelve values give four calls, i = 0..3. The shorts are cast to byte, so values over 127
        // wrap negative (172 becomes -84).
        for (int i = 0; i < vars.length / 3; i++)
        {
            g.setPaletteColor(i, (byte) vars[i * 3], (byte) vars[i * 3 + 1],
                    (byte) vars[i * 3 + 2]);
        }
        built = 1;

        return g.createImage();
    }


    public final void keyPressed(int gameCode)
    {
        // Checked before getGameAction, so this code always goes back whatever action it maps to.
        if (gameCode == 2069)
        {
            canvas.show(game.mn_gender);
            return;
        }

        int k = canvas.getGameAction(gameCode);
        switch (k)
        {
            case Canvas.RIGHT:
                part++;
                if (part > 2)
                    part = 0;
                lastInput = System.currentTimeMillis();
                break;

            case Canvas.LEFT:
                part--;
                if (part < 0)
                    part = 2;
                lastInput = System.currentTimeMillis();
                break;

            case Canvas.UP:
                lastInput = System.currentTimeMillis();

                switch (part)
                {
                    case 0:
                        game.v_hair--;
                        if (game.v_hair < 0)
                        {
                            // Wraps to the last combined index: three male hair images times six
                            // rows is 18, so the index becomes 17.
                            game.v_hair = hairImages.length * variants.length - 1;
                        }
                        // Dropping the old reference first lets the old image be collected while
                        // the new one is built.
                        game.i_hair = null;
                        game.i_hair = new DollPart(
                                hairIds[game.v_hair / variants.length],
                                buildImage(0, game.v_hair));
                        break;

                    case 1:
                        game.v_body--;
                        if (game.v_body < 0)
                        {
                            game.v_body = bodyImages.length * variants.length - 1;
                        }
                        game.i_body = null;
                        game.i_body = new DollPart(
                                bodyIds[game.v_body / variants.length],
                                buildImage(1, game.v_body));
                        break;

                    case 2:
                        game.v_legs--;
                        if (game.v_legs < 0)
                        {
                            game.v_legs = legImages.length * variants.length - 1;
                        }
                        game.i_legs = null;
                        game.i_legs = new DollPart(
                                legIds[game.v_legs / variants.length],
                                buildImage(2, game.v_legs));
                        break;
                }
                break;
            case Canvas.DOWN:
                lastInput = System.currentTimeMillis();

                switch (part)
                {
                    case 0:
                        game.v_hair++;
                        // Going past images*6-1 wraps the index back to 0.
                        if (game.v_hair >= hairImages.length * variants.length)
                        {
                            game.v_hair = 0;
                        }
                        game.i_hair = null;
                        game.i_hair = new DollPart(
                                hairIds[game.v_hair / variants.length],
                                buildImage(0, game.v_hair));
                        break;

                    case 1:
                        game.v_body++;
                        if (game.v_body >= bodyImages.length * variants.length)
                        {
                            game.v_body = 0;
                        }
                        game.i_body = null;
                        game.i_body = new DollPart(
                                bodyIds[game.v_body / variants.length],
                                buildImage(1, game.v_body));
                        break;

                    case 2:
                        game.v_legs++;
                        if (game.v_legs >= legImages.length * variants.length)
                        {
                            game.v_legs = 0;
                        }
                        game.i_legs = null;
                        game.i_legs = new DollPart(
                                legIds[game.v_legs / variants.length],
                                buildImage(2, game.v_legs));
                        break;
                }
                break;
            case Canvas.FIRE:
                // Confirms the look and moves on to game.mn_needles.
                canvas.showAfterGc(game.mn_needles);
                break;
        }
    }

    public final void paint(Graphics g)
    {
        int mask = 0;
        // Bit 512 of the elapsed milliseconds flips every 512 ms. The active part is therefore
        // visible for 512 ms, then hidden for 512 ms, and starts visible after each key.
        long t = System.currentTimeMillis() - lastInput;

        // Mask determines, what (if anything) is painted
        // bit 0 = hair, bit 1 = body, bit 2 = legs

        if (part != 0 || (t & 512) == 0)
        {
            mask |= 1;
        }
        if (part != 1 || (t & 512) == 0)
        {
            mask |= 2;
        }
        if (part != 2 || (t & 512) == 0)
        {
            mask |= 4;
        }
        // The name tag is drawn too, and no needles are shown.
        game.DrawBackground(g, true, mask, 0);
    }
}
