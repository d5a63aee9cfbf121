package Main;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class DeathSelect extends GameScreen
{
    private Image[] images;

    private int imageWidth, imageHeight;
    /**
     * enter() never resets this, so the previous choice stays selected on a later visit.
     */
    private int selection;
    private long lastInput;

    private Game game;

    /**
     * Row jumps: top cells 0, 1, 2 go to 3, 4, 4, and bottom cells 3, 4 go to 0, 2.
     */
    private final static byte[] nextSelection = {3, 4, 4, 0, 2};

    public DeathSelect(Game parent, ScreenCanvas c)
    {
        super(c);
        game = parent;
    }

    public final void enter()
    {
        try
        {
            images = new Image[5];
            images[0] = Image.createImage("/acid.png");
            images[1] = Image.createImage("/fuel.png");
            images[2] = Image.createImage("/kopf_ab.png");
            images[4] = Image.createImage("/shotgun.png");
            // Indices 3 and 4 form the bottom row, and every cell is laid out using the size of
            // images[0].
            images[3] = Image.createImage("/mini_nuke.png");
            imageWidth = images[0].getWidth();
            imageHeight = images[0].getHeight();
        }
        catch (IOException e)
        {
        }
        canvas.setCommands(" ", 19);
    }

	public final void leave()
	{
		images = null;
	}

    public final void keyPressed(int k)
    {

        if (k == 2069)
        {
            canvas.show(game.mn_needles);
            return;
        }
        k = canvas.getGameAction(k);

        switch (k)
        {
            case Canvas.LEFT:
                selection--;
                if (selection < 0)
                    selection = 4;
                lastInput = System.currentTimeMillis();
                break;
            case Canvas.RIGHT:
                selection++;
                if (selection >= 5)
                    selection = 0;
                lastInput = System.currentTimeMillis();
                break;
            case Canvas.UP:
            case Canvas.DOWN:
                selection = nextSelection[selection];
                lastInput = System.currentTimeMillis();
                break;
            case Canvas.FIRE:
                game.deathani = selection;
                canvas.show(game.mn_deathani);
                break;
        }
    }

    public final void paint(Graphics g)
    {
        int i;
        long t;

        game.DrawBackground(g, false, 7, 7);
        t = System.currentTimeMillis() - lastInput;

        g.setFont(GameCanvas.secondaryFont);

        g.setColor(0xff0000);
        for (i = 0; i < 2; i++)
        {
            Strings.drawOutlined(g, Strings.table[12 + i],
                    64, 10 + 15 * i,
                    0xffff00,
                    0xff0000,
                    Graphics.TOP | Graphics.HCENTER);
        }

        for (i = 0; i < 3; i++)
        {
            if (selection != i || (t & 512) == 0)
            {
                // With width w, top cell i starts at 64 - 3w/2 - 5 + (w+5)i. The middle cell
                // therefore starts at 64 - w/2 and is centred on x=64.
                g.drawImage(images[i],
                        64 - imageWidth * 3 / 2 - 5 + (imageWidth + 5) * i,
                        40,
                        Graphics.TOP | Graphics.LEFT);
            }
        }
        for (i = 0; i < 2; i++)
        {
            if (selection != i + 3 || (t & 512) == 0)
            {
                // The bottom cells start at 64-w-2 and at 67, leaving a 5-pixel gap around the
                // centre.
                g.drawImage(images[i + 3],
                        64 - imageWidth - 2 + (imageWidth + 5) * i,
                        40 + imageHeight + 5,
                        Graphics.TOP | Graphics.LEFT);
            }
        }

    }
}
