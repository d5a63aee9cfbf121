/*
 * The running game for the tests: the real MIDlet, started once in MicroEmulator's headless phone,
 * and driven as a player does, with key codes into its canvas. Each test class extends it.
 */
package Main;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import org.junit.Before;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public abstract class Phone
{
    /**
     * Each test starts at the main menu, and ends there.
     */
    @Before
    public void atMenu() throws Exception
    {
        start();
        shows(game.menu);
    }

    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT = 18193, BACK = 2069;

    static Game game;
    static ScreenCanvas canvas;

    interface Until
    {
        boolean met();
    }

    /**
     * The game, started on the first call and taken through its title to the main menu.
     */
    static synchronized Game start() throws Exception
    {
        if (game == null)
        {
            System.setProperty("java.awt.headless", "true");
            Headless.main(new String[] {"--appclassloader", "system", "Main.Game"});
            waitUntil("the game's canvas", new Until()
            {
                public boolean met()
                {
                    return MIDletBridge.getCurrentMIDlet() instanceof Game
                            && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() != null;
                }
            });
            game = (Game) MIDletBridge.getCurrentMIDlet();
            canvas = (ScreenCanvas) Display.getDisplay(game).getCurrent();
            waitUntil("the title", new Until()
            {
                public boolean met()
                {
                    return canvas.screen instanceof TitleScreen;
                }
            });
            // The title takes no key while it animates, then FIRE ends it.
            key(FIRE);
            Thread.sleep(1000);
            assertTrue(canvas.screen instanceof TitleScreen);
            long end = System.currentTimeMillis() + 15000;
            while (game.menu == null || canvas.screen != game.menu)
            {
                assertTrue("the title never ended", System.currentTimeMillis() < end);
                key(FIRE);
                Thread.sleep(250);
            }
            // The menu takes keys once it has been drawn.
            Thread.sleep(200);
        }
        return game;
    }

    /**
     * Ends the game through the menu's last entry, then starts it anew.
     */
    static void restart() throws Exception
    {
        // On a phone the game's VM ends with it; here the old canvas's timer and the repaint flag
        // that all canvases share would stay.
        canvas.timer.cancel();
        GameCanvas._fRePaint = false;
        game = null;
        selected = 0;
        death = 0;
        start();
    }

    static void key(int code)
    {
        canvas.keyPressed(code);
        canvas.keyReleased(code);
    }

    /**
     * Letters typed by multi-tap, a pause before a letter on the same key as the last one.
     */
    static void type(String letters, int pause) throws InterruptedException
    {
        String keys = "22233344455566677778889999";
        char last = 0;
        for (int i = 0; i < letters.length(); i++)
        {
            char c = letters.charAt(i);
            if (c < 'A')
                continue;
            char k = keys.charAt(c - 'A');
            if (k == last)
                Thread.sleep(pause);
            for (int n = keys.indexOf(k); n <= c - 'A'; n++)
                key(k);
            last = k;
        }
    }

    /**
     * The main menu's entry, chosen with DOWN and FIRE.
     */
    static void open(int entry)
    {
        select(entry);
        key(FIRE);
    }

    static void select(int entry)
    {
        while (selected != entry)
        {
            key(DOWN);
            selected = (selected + 1) % 5;
        }
    }

    /**
     * The menu's selection, which stays from one visit to the next.
     */
    static int selected;

    /**
     * From the menu, an unnamed male doll, to dressing.
     */
    static void toClothes() throws InterruptedException
    {
        open(0);
        waitFor(game.mn_name);
        key(FIRE);
        waitFor(game.mn_gender);
        if (game.gender != 0)
            key(DOWN);
        key(FIRE);
        waitFor(game.mn_clothes);
    }

    /**
     * From the menu, a doll with three needles in spot 11, to the death choice.
     */
    static void toDeaths() throws InterruptedException
    {
        toClothes();
        key(FIRE);
        waitFor(game.mn_needles);
        holdUntil(UP, 62);
        for (int i = 0; i < 3; i++)
            key(FIRE);
        waitFor(game.mn_death);
    }

    /**
     * The death choice's selection, which stays from one visit to the next.
     */
    static int death;

    /**
     * From the menu, that death, until the death screen.
     */
    static void kill(int d) throws InterruptedException
    {
        toDeaths();
        while (death != d)
        {
            key(RIGHT);
            death = (death + 1) % 5;
        }
        key(FIRE);
        waitFor(game.mn_deathscreen);
    }

    /**
     * Holds UP or DOWN until the hand's point has passed y on the screen.
     */
    static void holdUntil(final int code, final int y) throws InterruptedException
    {
        canvas.keyPressed(code);
        waitUntil("the hand", new Until()
        {
            public boolean met()
            {
                return code == UP ? hand()[1] <= y : hand()[1] >= y;
            }
        });
        canvas.keyReleased(code);
    }

    /**
     * From the death screen, its three keys once it takes keys, back to the menu.
     */
    static void leaveDeathScreen() throws InterruptedException
    {
        Thread.sleep(2100);
        key(FIRE);
        key(FIRE);
        key(FIRE);
        shows(game.menu);
    }

    /**
     * Where the hand points, found by its colour.
     */
    static int[] hand()
    {
        int[] f = frame();
        for (int i = 0; i < f.length; i++)
            if (f[i] == 0xf0c090)
                return new int[] {i % 128, i / 128 + 12};
        return null;
    }

    static void waitUntil(String what, Until u) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 10000;
        while (!u.met())
        {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    static void waitFor(final GameScreen screen) throws InterruptedException
    {
        waitUntil(String.valueOf(screen), new Until()
        {
            public boolean met()
            {
                return canvas.screen == screen;
            }
        });
    }

    static void shows(GameScreen screen)
    {
        assertSame(screen, canvas.screen);
    }

    /**
     * The current screen as it draws now, a colour a pixel.
     */
    static int[] frame()
    {
        Image im = Image.createImage(128, 128);
        canvas.screen.paint(im.getGraphics());
        int[] p = new int[128 * 128];
        im.getRGB(p, 0, 128, 0, 0, 128, 128);
        for (int i = 0; i < p.length; i++)
            p[i] &= 0xffffff;
        return p;
    }

    static int pixel(int x, int y)
    {
        return frame()[x + 128 * y];
    }
}
