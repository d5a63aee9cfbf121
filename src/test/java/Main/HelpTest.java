/*
 * Checks the help screen's page turning, read from the page number that its back soft key shows,
 * and MessageBox's breaking of lines and pages, drawn into a white image.
 */
package Main;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.*;

public class HelpTest extends Phone
{
    /**
     * Waits for the back soft key to show that page.
     */
    private static void page(final String p) throws InterruptedException
    {
        waitUntil("page " + p, new Until()
        {
            public boolean met()
            {
                return canvas.s2.equals(p);
            }
        });
        // The page is drawn before the next turn is taken.
        Thread.sleep(100);
    }

    @Test
    public void turningTheHelpPages() throws Exception
    {
        open(2);
        shows(game.help);
        waitUntil("the page", new Until()
        {
            public boolean met()
            {
                return canvas.s2.startsWith("1/");
            }
        });
        // of is "/N" for N pages; of.substring(1) is N itself.
        String of = canvas.s2.substring(1);
        assertTrue(Integer.parseInt(of.substring(1)) > 1);
        // RIGHT and DOWN go forward and LEFT and UP go back, both wrapping: pages 2, 1, N, 1, N,
        // 1.
        int[] keys = {RIGHT, LEFT, LEFT, DOWN, UP, DOWN};
        String[] pages = {"2", "1", of.substring(1), "1", of.substring(1), "1"};
        for (int i = 0; i < keys.length; i++)
        {
            key(keys[i]);
            page(pages[i] + of);
        }
        // FIRE, SOFT and BACK each leave for the menu; the help is opened again before each one
        // after the first.
        int[] out = {FIRE, SOFT, BACK};
        for (int i = 0; i < out.length; i++)
        {
            if (i > 0)
                open(2);
            shows(game.help);
            key(out[i]);
            shows(game.menu);
        }
    }

    @Test
    public void theTextBoxBreaksLinesAndPages()
    {
        Font font = GameCanvas.primaryFont;
        // A newline breaks, and pages hold height / lineHeight lines.
        assertEquals(2, new MessageBox("A\nB", 200, 13, 13, font).pageCount());
        // Three lines at two a page: (3 + 2 - 1) / 2 = 2 pages.
        assertEquals(2, new MessageBox("A\nB\nC", 200, 26, 13, font).pageCount());
        assertEquals(1, new MessageBox("A B C", 200, 26, 13, font).pageCount());
        // A height of 1300 gives 100 lines a page, so page 0 holds every wrapped line.
        MessageBox r = new MessageBox("one two three four five six seven eight nine ten eleven", 60,
                1300, 13, font);
        Image im = Image.createImage(200, 200);
        Graphics g = im.getGraphics();
        g.setColor(0xffffff);
        g.fillRect(0, 0, 200, 200);
        g.setColor(0);
        r.drawPage(g, 0, 0, 0);
        int[] p = new int[200 * 200];
        im.getRGB(p, 0, 200, 0, 0, 200, 200);
        int lines = 0;
        for (int i = 0; i < p.length; i++)
        {
            if ((p[i] & 0xffffff) == 0)
            {
                // No black pixel may reach x = 60, the box width, and the lowest black row gives
                // the line count at 13 pixels a line; more than two lines shows that the words
                // wrapped.
                assertTrue("ink at x=" + i % 200, i % 200 < 60);
                lines = Math.max(lines, i / 200 / 13 + 1);
            }
        }
        assertTrue(lines > 2);
    }
}
