/*
 * Shows the five-entry main menu over the title image and sends a confirmed choice to another
 * screen held by Game, or ends the application. Key handling ignores input until the first paint
 * has cleared notPainted. The selection wraps within 0–4, and each move asks the canvas to
 * repaint. selection and loaded are static, so every instance shares them and each construction
 * resets them.
 */
package Main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MainMenu extends GameScreen
{
    /**
     * Keeps key handling shut until painting has run once, so keys that arrive before the menu is
     * visible are dropped.
     */
    private boolean notPainted = true;
    private Game game;
    int originX;
    int labelX;

    private static int selection;
    private static boolean loaded;

    MainMenu(Game parent, ScreenCanvas c)
    {
        super(c);
        originX = 64;
        labelX = originX - 42;
        selection = 0;

        game = parent;

        loaded = false;
    }

    public final void enter()
    {
        canvas.setCommands(" ", " ");
    }

    public final void keyPressed(int gameCode)
    {
        int k = canvas.getGameAction(gameCode);

        if (notPainted)
            return;

        // Key codes 18193 and 2069 count as FIRE whatever getGameAction returned for them.
        if (gameCode == 18193 || gameCode == 2069)
            k = Canvas.FIRE;

        switch (k)
        {
            case Canvas.UP:
                // Wraps around: UP from 0 gives -1, and adding 5 gives 4, the last entry.
                selection--;
                if (selection < 0)
                    selection += 5;
                canvas.requestRepaint();
                break;

            case Canvas.DOWN:
                selection++;
                if (selection >= 5)
                    selection -= 5;
                canvas.requestRepaint();
                break;
            case Canvas.FIRE:
                // Cleared on every confirm, so any later visit to the curse flow starts as not
                // entered.
                game.curseentered = false;
                switch (selection)
                {
                    case 0:
                        game.canvas.show(game.mn_name);
                        break;

                    case 1:
                        game.canvas.show(game.mn_curse);
                        break;

                    case 2:
                        game.canvas.show(game.help);
                        break;

                    case 3:
                        game.canvas.show(game.credits);
                        break;

                    case 4:
                        // Entry 4 ends the application through Abort; as the last case it needs no
                        // break.
                        game.Abort();
                }
                break;
        }
    }

    public final void paint(Graphics g)
    {
        notPainted = false;

        g.setFont(GameCanvas.primaryFont);

        g.drawImage(game.title, 0, 0, Graphics.TOP | Graphics.LEFT);

        // Rows are 18 pixels apart. Row 0 has its tag at y=21 and its text at y=23, and row 4 has
        // them at 93 and 95.
        for (int i = 0; i < 5; i++)
        {
            g.drawImage(game.nametag, originX, 24 + 18 * i - 3, Graphics.TOP | Graphics.HCENTER);
            g.setFont(selection == i ? GameCanvas.secondaryFont : GameCanvas.primaryFont);

            g.setColor(selection == i ? 0xff0000 : 0x000000);

            // The labels are Strings.table[1] to Strings.table[5]. The selected label is drawn in the
            // secondary font and red, the others in the primary font and black.
            g.drawString(Strings.table[1 + i],
                    originX, 24 + 18 * i + 1 - 2, Graphics.TOP | Graphics.HCENTER);
        }
    }


}
