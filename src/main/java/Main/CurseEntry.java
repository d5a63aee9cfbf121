/*
 * Multi-tap text entry for the curse. Digit keys 2–9 add or cycle letters, LEFT or key 18193
 * deletes, and FIRE submits the text to Strings.applyCurse for acceptance. After a submission the
 * next key leaves the screen: to the death animation, or the death screen if there is none, when
 * accepted, and to the menu when rejected. text holds up to 31 entered characters plus the cursor,
 * with unused slots set to 0.
 */
package Main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class CurseEntry extends GameScreen
{
    private Game game;

    private int charCount;
    private int lastDigit;
    private long lastKeyTime;
    private char[] text;

    /**
     * Before a letter is typed at these counts, a space goes in first, which splits the text into
     * display lines.
     */
    private final static byte[] spaceAt = {5, 11, 19};

    private boolean finished;
    private boolean accepted;

    public CurseEntry(Game pParent, ScreenCanvas c)
    {
        super(c);
        game = pParent;
        text = new char[33];
    }

    public final void enter()
    {
        charCount = 0;
        text[0] = 0;
        accepted = false;
        finished = false;
        canvas.setCommands(20, 19);
    }

    /**
     * Any call here renews the timestamp, which restarts the 500 ms multi-tap window.
     */
    public final void keyReleased(int a)
    {
        lastKeyTime = System.currentTimeMillis();
    }

    public final void keyPressed(int k)
    {
        int ka = canvas.getGameAction(k);

        if (finished)
        {
            if (accepted)
            {
                if (game.mn_deathani != null)
                {
                    canvas.show(game.mn_deathani);

                } else
                    canvas.show(game.mn_deathscreen);
            }
            else
                canvas.show(game.menu);
            return;
        }

        if (k == 2069)
        {
            canvas.show(game.menu);
            return;
        }

        // FIRE submits only when the key is neither 18193 nor a digit, so digit keys that map to
        // FIRE still type letters.
        if (ka == Canvas.FIRE && k != 18193 && (k < '0' || k > '9'))
        {
            game.curse = new String(text, 0, charCount);
            System.err.println(game.curse);
            finished = true;
            // An accepted curse has mn_clothes rebuild the figure images for the final drawing.
            accepted = Strings.applyCurse(game, game.curse);
            if (accepted)
            {
                game.mn_clothes.rebuildImages();
            }
        }

        // After more than 500 ms without a key, the same digit starts a new letter instead of
        // cycling.
        if (System.currentTimeMillis() - lastKeyTime > 500)
            lastDigit = -1;

        if (k >= '2' && k <= '9')
        {
            k -= '0';
            // Pressing the same digit within the window cycles the last letter through the table:
            // 2 gives 'A', then 'B' (index 0), then 'C', then 'A' again. 7 cycles P, Q, R, S and 9
            // cycles W, X, Y, Z.
            if (k == lastDigit && charCount > 0 && text[charCount - 1] >= 'A')
                text[charCount - 1] = "BCAEFDHIGKLJNOMQRSPUVTXYZW".charAt(text[charCount - 1] - 'A');
            else if (charCount < 31)
            {
                int i;
                for (i = 0; i < spaceAt.length; i++)
                    if (charCount == spaceAt[i])
                    {
                        text[charCount++] = ' ';
                    }
                text[charCount++] = "  ADGJMPTW".charAt(k);
            } else
                k = -1;
            lastDigit = k;
        } else
        {
            if (k == 18193 || ka == Canvas.LEFT)
            {
                if (charCount != 0)
                    text[--charCount] = 0;
                // If the count lands just past an auto-space (6, 12 or 20), the space goes too.
                // Deleting index 6 leaves a count of 6, then the space at index 5 is removed,
                // leaving 5.
                for (int i = 0; i < spaceAt.length; i++)
                    if (charCount == spaceAt[i] + 1)
                    {
                        text[--charCount] = 0;
                    }
            }
            lastDigit = -1;
        }

        canvas.requestRepaint();
        lastKeyTime = System.currentTimeMillis();
    }

    public final void paint(Graphics g)
    {

        int i, j;

        g.setFont(GameCanvas.secondaryFont);

        if (finished)
        {
            if (!accepted)
            {
                game.DrawBackground(g, false, 0, 0);
                g.setColor(0xff0000);
                for (i = 0; i < 2; i++)
                {
                    Strings.drawOutlined(g, Strings.table[10 + i],
                            64, 58 + 15 * i,
                            0xffff00,
                            0xff0000,
                            Graphics.TOP | Graphics.HCENTER);
                }
                return;
            }

            // Once accepted, the figure is drawn with all three needles and curseentered is set
            // for other screens.
            game.DrawBackground(g, true, 7, 7);
            game.curseentered = true;
            return;
        }

        game.DrawBackground(g, false, 0, 0);

        g.setColor(0xff0000);
        for (i = 0; i < 2; i++)
        {
            Strings.drawOutlined(g, Strings.table[8 + i],
                    64, 10 + 15 * i,
                    0xffff00,
                    0xff0000,
                    Graphics.TOP | Graphics.HCENTER);
        }

        // The cursor '_' is written at charCount only while painting, and is reset to 0 at the
        // end.
        text[charCount] = '_';

        int linesCount;

        // The first line shows indices 0–10 and skips the space at 11. The second shows up to 7
        // characters from index 12, and the third starts at index 20 and includes the cursor.
        if (charCount < 11)
            linesCount = 1;
        else if (charCount < 20)
            linesCount = 2;
        else
            linesCount = 3;

        j = 9;
        // Text box background
        GameCanvas.drawBox(g, j, 36, 110, 44, 0xffff92, 0);

        g.setColor(0xff0000);
        j += 4;
        g.setFont(GameCanvas.secondaryFont);
        g.drawChars(text, 0, linesCount == 1 ? charCount + 1 : 11,
                j, 40, Graphics.TOP | Graphics.LEFT);
        if (linesCount > 1 && charCount > 11)
        {
            g.drawChars(text, 12, linesCount == 2 ? charCount - 11 : 7,
                    j, 52, Graphics.TOP | Graphics.LEFT);
            if (linesCount > 2 && charCount > 19)
                g.drawChars(text, 20, charCount - 19,
                        j, 64, Graphics.TOP | Graphics.LEFT);
        }

        text[charCount] = 0;
    }
}
